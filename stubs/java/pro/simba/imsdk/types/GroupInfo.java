// Stand-in for the IM SDK's group info, a row of the user's group list (pro.simba.imsdk, not served by any registry).
package pro.simba.imsdk.types;

public class GroupInfo {
    private final long groupNumber;
    private final String groupName;
    private final GroupType groupType;
    private final long ownerNumber;
    private final long enterId;
    private final String deptId;

    public GroupInfo(long groupNumber, String groupName, GroupType groupType, long ownerNumber, long enterId, String deptId) {
        this.groupNumber = groupNumber;
        this.groupName = groupName;
        this.groupType = groupType;
        this.ownerNumber = ownerNumber;
        this.enterId = enterId;
        this.deptId = deptId;
    }

    public long getGroupNumber() {
        return groupNumber;
    }

    public String getGroupName() {
        return groupName;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public long getOwnerNumber() {
        return ownerNumber;
    }

    public long getEnterId() {
        return enterId;
    }

    public String getDeptId() {
        return deptId;
    }
}
