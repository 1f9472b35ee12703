// Stand-in for the IM SDK's public group info, a public-group search hit (pro.simba.imsdk, not served by any registry).
package pro.simba.imsdk.types;

import java.io.Serializable;

public class GroupPublicInfo implements Serializable {
    private final long groupNumber;
    private final String groupName;
    private final int memberCount;

    public GroupPublicInfo(long groupNumber, String groupName, int memberCount) {
        this.groupNumber = groupNumber;
        this.groupName = groupName;
        this.memberCount = memberCount;
    }

    public long getGroupNumber() {
        return groupNumber;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
