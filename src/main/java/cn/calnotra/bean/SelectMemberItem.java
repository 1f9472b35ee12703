/*
 * Member-picker entry compared by user id alone, so a set of them holds each user only once.
 */
package cn.calnotra.bean;

/**
 * 选人界面的一项，按用户判断相等
 */
public class SelectMemberItem {
    public long userid;

    public static SelectMemberItem createUserMember(long userid) {
        SelectMemberItem item = new SelectMemberItem();
        item.userid = userid;
        return item;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SelectMemberItem && ((SelectMemberItem) o).userid == userid;
    }

    @Override
    public int hashCode() {
        // Mixes the two halves of the long the same way Long.hashCode does, so equal ids always
        // land in equal buckets.
        return (int) (userid ^ (userid >>> 32));
    }
}
