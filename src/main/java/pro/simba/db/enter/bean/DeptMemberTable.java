/*
 * Holds one row linking a user number to a department inside an enterprise, with a sort number, an
 * identity code and a position text. The string key is built from the three linking fields by
 * generatePrimaryKey.
 */
package pro.simba.db.enter.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DeptMemberTable {
    @Id
    private String id;
    private long enterId;
    private String deptId;
    private long userNumber;
    private int sortNo;
    private int identity;
    private String position;

    /**
     * Joins enterId, deptId and userNumber with underscores. For example, 7, "d1" and 1001 give
     * "7_d1_1001", and a null deptId becomes the text "null". The id stays null until this method
     * or setId runs.
     */
    public void generatePrimaryKey() {
        this.id = enterId + "_" + deptId + "_" + userNumber;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public long getEnterId() { return enterId; }
    public void setEnterId(long enterId) { this.enterId = enterId; }
    public String getDeptId() { return deptId; }
    public void setDeptId(String deptId) { this.deptId = deptId; }
    public long getUserNumber() { return userNumber; }
    public void setUserNumber(long userNumber) { this.userNumber = userNumber; }
    public int getSortNo() { return sortNo; }
    public void setSortNo(int sortNo) { this.sortNo = sortNo; }
    public int getIdentity() { return identity; }
    public void setIdentity(int identity) { this.identity = identity; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
}
