/*
 * Holds one group member's id and display names, with every string starting empty rather than
 * null.
 */
package cn.calnotra.bean;

/**
 * A member of a group with the names it is shown and searched by.
 */
public class GroupRelationBean {

    public long userid;

    public String username = "";

    public String memberAlias = "";

    /**
     * Full pinyin of the name, read and written only through the accessors, unlike the public name
     * fields.
     */
    private String pinyin = "";

    // initials
    private String pinyin2 = "";

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin2() {
        return pinyin2;
    }

    public void setPinyin2(String pinyin2) {
        this.pinyin2 = pinyin2;
    }
}
