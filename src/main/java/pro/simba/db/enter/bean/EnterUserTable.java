/*
 * Entity for one user as seen inside one enterprise: name, pinyin fields, an identity value and
 * contact numbers. The same user number can appear under several enterprises, so the string key
 * combines both ids. It must be built with generatePrimaryKey or setId before the row is saved.
 */
package pro.simba.db.enter.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Convert;
import pro.simba.db.converter.BuddyIdentityConverter;
import pro.simba.imsdk.types.BuddyIdentity;

@Entity
public class EnterUserTable {
    @Id
    private String id;
    private long enterId;
    private long userNumber;
    private String realName;
    private String pinyin;
    private String pinyin2;
    /**
     * Stored as an integer column, and BuddyIdentityConverter does the mapping in both directions.
     * Changing that converter changes how existing rows read back.
     */
    @Convert(converter = BuddyIdentityConverter.class, columnType = Integer.class)
    private BuddyIdentity identity;
    private String officePhome;
    private String officePhomeExt;
    private String fax;
    private String email;
    private String mobile;

    /**
     * Joins enterId and userNumber with an underscore. For example, enterprise 7 and user 1001
     * give "7_1001", while the same user in enterprise 8 gets "8_1001", a separate row.
     */
    public void generatePrimaryKey() {
        this.id = enterId + "_" + userNumber;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public long getEnterId() { return enterId; }
    public void setEnterId(long enterId) { this.enterId = enterId; }
    public long getUserNumber() { return userNumber; }
    public void setUserNumber(long userNumber) { this.userNumber = userNumber; }
    public String getRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public String getPinyin2() { return pinyin2; }
    public void setPinyin2(String pinyin2) { this.pinyin2 = pinyin2; }
    public BuddyIdentity getIdentity() { return identity; }
    public void setIdentity(BuddyIdentity identity) { this.identity = identity; }
    public String getOfficePhome() { return officePhome; }
    public void setOfficePhome(String officePhome) { this.officePhome = officePhome; }
    public String getOfficePhomeExt() { return officePhomeExt; }
    public void setOfficePhomeExt(String officePhomeExt) { this.officePhomeExt = officePhomeExt; }
    public String getFax() { return fax; }
    public void setFax(String fax) { this.fax = fax; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
}
