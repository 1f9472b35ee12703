/*
 * Entity for one department row. Its text key combines the enterprise and department ids, so the
 * same deptId can appear under different enterprises.
 */
package pro.simba.db.enter.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DepartmentTable {
    @Id
    private String id;
    private String deptId;
    private String deptName;
    private String parentId;
    /**
     * Primitive, so an unset value is 0 and would show up as "0_" in a generated key.
     */
    private long enterpriseId;
    private String synopsis;
    private int sortNo;
    private String pinyin;
    private String pinyin2;

    /**
     * Joins enterpriseId and deptId with an underscore: enterpriseId 12 and deptId "A3" give
     * "12_A3", and a null deptId gives "12_null". Call it after both fields are set and before
     * insert, since the DAO never fills in the key.
     */
    public void generatePrimaryKey() {
        this.id = enterpriseId + "_" + deptId;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getDeptId() { return deptId; }
    public void setDeptId(String deptId) { this.deptId = deptId; }
    public String getDeptName() { return deptName; }
    public void setDeptName(String deptName) { this.deptName = deptName; }
    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }
    public long getEnterpriseId() { return enterpriseId; }
    public void setEnterpriseId(long enterpriseId) { this.enterpriseId = enterpriseId; }
    public String getSynopsis() { return synopsis; }
    public void setSynopsis(String synopsis) { this.synopsis = synopsis; }
    public int getSortNo() { return sortNo; }
    public void setSortNo(int sortNo) { this.sortNo = sortNo; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public String getPinyin2() { return pinyin2; }
    public void setPinyin2(String pinyin2) { this.pinyin2 = pinyin2; }
}
