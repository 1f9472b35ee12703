// Stand-in for the IM SDK's enterprise member info, one member in one department; an empty deptId means the
// enterprise level (pro.simba.imsdk, not served by any registry).
package pro.simba.imsdk.types;

public class EnterMemberInfo {
    private final long enterId;
    private final String deptId;
    private final long userNumber;
    private final String realName;
    private final String mobile;
    private final BuddyIdentity identity;
    private final String position;
    private final int sortNo;

    public EnterMemberInfo(long enterId, String deptId, long userNumber, String realName, String mobile,
                           BuddyIdentity identity, String position, int sortNo) {
        this.enterId = enterId;
        this.deptId = deptId;
        this.userNumber = userNumber;
        this.realName = realName;
        this.mobile = mobile;
        this.identity = identity;
        this.position = position;
        this.sortNo = sortNo;
    }

    public long getEnterId() {
        return enterId;
    }

    public String getDeptId() {
        return deptId;
    }

    public long getUserNumber() {
        return userNumber;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public BuddyIdentity getIdentity() {
        return identity;
    }

    public String getPosition() {
        return position;
    }

    public int getSortNo() {
        return sortNo;
    }
}
