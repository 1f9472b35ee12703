/*
 * Base for all group notification payloads, holding a group number exposed only through a getter.
 */
package pro.simba.domain.notify.parser.group.entity;

/**
 * 群组通知数据的公共部分
 */
public class GroupMsg {
    private long groupNumber;

    public long getGroupNumber() {
        return groupNumber;
    }
}
