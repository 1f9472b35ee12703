/*
 * Child department entry in a department sort notice: the department id and its sort number.
 */
package pro.simba.domain.notify.parser.syncmsg.enter.model;

public class Children {
    private String deptId;
    private int sortNo;

    public String getDeptId() {
        return deptId;
    }

    public int getSortNo() {
        return sortNo;
    }
}
