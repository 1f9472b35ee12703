// Stand-in for the IM SDK's answer with the user's group list (pro.simba.imsdk, not served by any registry).
package pro.simba.imsdk.handler.result;

import java.util.List;

import pro.simba.imsdk.types.GroupInfo;

public class GroupListResult extends BaseResult {
    private final List<GroupInfo> result;

    public GroupListResult(int resultCode, List<GroupInfo> result) {
        super(resultCode);
        this.result = result;
    }

    public List<GroupInfo> getResult() {
        return result;
    }
}
