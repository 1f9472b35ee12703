/*
 * Search row whose type tells which bean field is filled; the highlight fields are CharSequence so
 * styled display text can be stored in them.
 */
package cn.calnotra.bean;

/**
 * One row of the local search. type says which of the beans is set: 110100 user, 110101 group,
 * 110102 department (depart) or enterprise (company only), 110104 chat session or business type.
 */
public class SearchResultBean {
    public int type;
    public CharSequence highLightName;
    /** Set only when the phone number matched the key. */
    public CharSequence highLightPhoneNumber;
    public UserInfoBean user;
    public GroupBean group;
    public DepartBean depart;
    public CompanyBean company;
    public ChatContactBean chatContactBean;
    public BizTypeTable bizTypeTable;
    /**
     * Kept apart from the user bean and read through accessors; nothing in this class ties it to
     * user.userid.
     */
    private long userid;

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    /** A business message type: its icon (URL or drawable name) and group code. */
    public static class BizTypeTable {
        private String typeImgUrl;
        private String bizGroupCode;

        public String getTypeImgUrl() {
            return typeImgUrl;
        }

        public String getBizGroupCode() {
            return bizGroupCode;
        }
    }
}
