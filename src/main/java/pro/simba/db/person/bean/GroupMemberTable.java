/*
 * greenDAO entity for one user's membership in one group, with the name, alias and pinyin-style
 * strings kept for that member. Rows are keyed by a string built from the group and user numbers,
 * so one user can have a separate row in each group.
 */
package pro.simba.db.person.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class GroupMemberTable {
    /**
     * String primary key. It stays null until it is set directly or built by generatePrimaryKey.
     */
    @Id
    private String id;
    private long groupNumber;
    private long userMember;
    private String memberName;
    private String memberAlias;
    private String pinyin;
    private String pinyin2;
    private String indexer;

    /**
     * Call this only after both numbers are set. Group 1001 and user 42 give "1001_42", while
     * unset fields give "0_0".
     */
    public void generatePrimaryKey() {
        this.id = groupNumber + "_" + userMember;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public long getGroupNumber() { return groupNumber; }
    public void setGroupNumber(long groupNumber) { this.groupNumber = groupNumber; }
    public long getUserMember() { return userMember; }
    public void setUserMember(long userMember) { this.userMember = userMember; }
    public String getMemberName() { return memberName; }
    public void setMemberName(String memberName) { this.memberName = memberName; }
    public String getMemberAlias() { return memberAlias; }
    public void setMemberAlias(String memberAlias) { this.memberAlias = memberAlias; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public String getPinyin2() { return pinyin2; }
    public void setPinyin2(String pinyin2) { this.pinyin2 = pinyin2; }
    public String getIndexer() { return indexer; }
    public void setIndexer(String indexer) { this.indexer = indexer; }
}
