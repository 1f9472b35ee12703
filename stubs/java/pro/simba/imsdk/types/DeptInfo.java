// Stand-in for the IM SDK's department info; an empty parentDeptId means the enterprise level (pro.simba.imsdk, not served by any registry).
package pro.simba.imsdk.types;

public class DeptInfo {
    private final long enterId;
    private final String deptId;
    private final String parentDeptId;
    private final String deptName;
    private final int sortNo;

    public DeptInfo(long enterId, String deptId, String parentDeptId, String deptName, int sortNo) {
        this.enterId = enterId;
        this.deptId = deptId;
        this.parentDeptId = parentDeptId;
        this.deptName = deptName;
        this.sortNo = sortNo;
    }

    public long getEnterId() {
        return enterId;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getParentDeptId() {
        return parentDeptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getSortNo() {
        return sortNo;
    }
}
