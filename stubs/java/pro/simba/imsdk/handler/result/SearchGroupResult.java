// Stand-in for the IM SDK's public-group search result, one page (pro.simba.imsdk, not served by any registry).
package pro.simba.imsdk.handler.result;

import java.util.List;

import pro.simba.imsdk.types.GroupPublicInfo;

public class SearchGroupResult extends BaseResult {
    private final List<GroupPublicInfo> result;

    public SearchGroupResult(int resultCode, List<GroupPublicInfo> result) {
        super(resultCode);
        this.result = result;
    }

    public List<GroupPublicInfo> getResult() {
        return result;
    }
}
