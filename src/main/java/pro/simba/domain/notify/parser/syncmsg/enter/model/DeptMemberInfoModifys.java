/*
 * Notice carrying changed department-member entries for one enterprise, as a list of Dept.
 */
package pro.simba.domain.notify.parser.syncmsg.enter.model;

import java.util.List;

public class DeptMemberInfoModifys {
    private long enterId;
    private List<Dept> depts;

    public long getEnterId() {
        return enterId;
    }

    public List<Dept> getDepts() {
        return depts;
    }
}
