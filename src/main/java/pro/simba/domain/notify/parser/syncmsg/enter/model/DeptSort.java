/*
 * Notice reordering the child departments under one department of an enterprise. Each Children
 * entry carries its own sort number.
 */
package pro.simba.domain.notify.parser.syncmsg.enter.model;

import java.util.List;

public class DeptSort {
    private long enterId;
    private String deptId;
    private List<Children> childrens;

    public long getEnterId() {
        return enterId;
    }

    public String getDeptId() {
        return deptId;
    }

    public List<Children> getChildrens() {
        return childrens;
    }
}
