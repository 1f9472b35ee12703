/*
 * Plain entity for one enterprise record keyed by a numeric id. It carries names, two pinyin
 * fields, contact details and a member count, and has no logic beyond getters and setters.
 */
package pro.simba.db.enter.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class EnterTable {
    /**
     * This is a primitive long key, so it can never be null; an instance that was never given an
     * id holds 0.
     */
    @Id
    private long enterId;
    private String enterName;
    private String shortName;
    private String pinyin;
    private String pinyin2;
    private String synopsis;
    private String fax;
    private String website;
    private String address;
    /**
     * A plain int set by the caller; nothing here recounts it from member rows.
     */
    private int memberNum;

    public long getEnterId() { return enterId; }
    public void setEnterId(long enterId) { this.enterId = enterId; }
    public String getEnterName() { return enterName; }
    public void setEnterName(String enterName) { this.enterName = enterName; }
    public String getShortName() { return shortName; }
    public void setShortName(String shortName) { this.shortName = shortName; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public String getPinyin2() { return pinyin2; }
    public void setPinyin2(String pinyin2) { this.pinyin2 = pinyin2; }
    public String getSynopsis() { return synopsis; }
    public void setSynopsis(String synopsis) { this.synopsis = synopsis; }
    public String getFax() { return fax; }
    public void setFax(String fax) { this.fax = fax; }
    public String getWebsite() { return website; }
    public void setWebsite(String website) { this.website = website; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public int getMemberNum() { return memberNum; }
    public void setMemberNum(int memberNum) { this.memberNum = memberNum; }
}
