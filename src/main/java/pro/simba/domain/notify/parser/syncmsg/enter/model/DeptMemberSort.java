/*
 * Notice giving a new member order for one department of an enterprise, as a list of Member
 * entries.
 */
package pro.simba.domain.notify.parser.syncmsg.enter.model;

import java.util.List;

public class DeptMemberSort {
    private long enterId;
    private String deptId;
    private List<Member> members;

    public long getEnterId() {
        return enterId;
    }

    public String getDeptId() {
        return deptId;
    }

    public List<Member> getMembers() {
        return members;
    }
}
