/*
 * Notice that one department was removed from an enterprise.
 */
package pro.simba.domain.notify.parser.syncmsg.enter.model;

public class DeptRemove {
    private long enterId;
    private String deptId;

    public long getEnterId() {
        return enterId;
    }

    public String getDeptId() {
        return deptId;
    }
}
