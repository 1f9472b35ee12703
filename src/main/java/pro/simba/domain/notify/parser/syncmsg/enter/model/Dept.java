/*
 * One department entry in enterprise member notices. The sortNo and identity fields may be absent.
 */
package pro.simba.domain.notify.parser.syncmsg.enter.model;

public class Dept {
    private String deptId;
    private long userNumber;
    // null when the entry does not carry the field
    private Integer sortNo;
    private Integer identity;
    private String position;

    public String getDeptId() {
        return deptId;
    }

    public long getUserNumber() {
        return userNumber;
    }

    /**
     * An absent value reads as 0, so callers must use hasSortNo or hasIdentity to tell a real 0
     * from a missing field.
     */
    public int getSortNo() {
        return sortNo == null ? 0 : sortNo;
    }

    public boolean hasSortNo() {
        return sortNo != null;
    }

    public int getIdentity() {
        return identity == null ? 0 : identity;
    }

    public boolean hasIdentity() {
        return identity != null;
    }

    public String getPosition() {
        return position;
    }
}
