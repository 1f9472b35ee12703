/*
 * Notice that a department's name or synopsis changed. The department is identified by enterprise
 * id plus department id, and the new values come with it.
 */
package pro.simba.domain.notify.parser.syncmsg.enter.model;

public class DeptInfoModify {
    private long enterId;
    private String deptId;
    private String deptName;
    private String synopsis;

    public long getEnterId() {
        return enterId;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getSynopsis() {
        return synopsis;
    }
}
