package pro.simba.domain.notify.parser.syncmsg.enter.model;

public class Dept {
    private String deptId;
    private long userNumber;
    private int sortNo;
    private int identity;
    private String position;

    public String getDeptId() {
        return deptId;
    }

    public long getUserNumber() {
        return userNumber;
    }

    public int getSortNo() {
        return sortNo;
    }

    public int getIdentity() {
        return identity;
    }

    public String getPosition() {
        return position;
    }
}
