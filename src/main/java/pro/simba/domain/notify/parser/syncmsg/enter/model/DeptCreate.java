/*
 * Notice that a department was created in an enterprise. It carries the department's id, name,
 * parent department id, synopsis and sort number, all readable only through getters; nothing here
 * checks that the parent exists.
 */
package pro.simba.domain.notify.parser.syncmsg.enter.model;

public class DeptCreate {
    private long enterId;
    private String deptId;
    private String deptName;
    private String parentDeptId;
    private String synopsis;
    private int sortNo;

    public long getEnterId() {
        return enterId;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getParentDeptId() {
        return parentDeptId;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public int getSortNo() {
        return sortNo;
    }
}
