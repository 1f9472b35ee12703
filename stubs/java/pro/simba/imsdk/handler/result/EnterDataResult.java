// Stand-in for the IM SDK's answer with one enterprise's data (pro.simba.imsdk, not served by any registry).
package pro.simba.imsdk.handler.result;

import java.util.List;

import pro.simba.imsdk.types.DeptInfo;
import pro.simba.imsdk.types.EnterInfo;
import pro.simba.imsdk.types.EnterMemberInfo;

public class EnterDataResult extends BaseResult {
    private final EnterInfo enter;
    private final List<DeptInfo> depts;
    private final List<EnterMemberInfo> members;

    public EnterDataResult(int resultCode, EnterInfo enter, List<DeptInfo> depts, List<EnterMemberInfo> members) {
        super(resultCode);
        this.enter = enter;
        this.depts = depts;
        this.members = members;
    }

    public EnterInfo getEnter() {
        return enter;
    }

    public List<DeptInfo> getDepts() {
        return depts;
    }

    public List<EnterMemberInfo> getMembers() {
        return members;
    }
}
