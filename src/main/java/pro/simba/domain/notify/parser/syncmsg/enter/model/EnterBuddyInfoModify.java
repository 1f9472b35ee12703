/*
 * Notice that a member's contact details in an enterprise changed: real name, office phone and
 * extension, fax, email and mobile. The member is named by enterprise id and user number, and
 * every value is exposed only through getters with no setters.
 */
package pro.simba.domain.notify.parser.syncmsg.enter.model;

public class EnterBuddyInfoModify {
    private long enterId;
    private long userNumber;
    private String realName;
    private String officePhone;
    private String officePhoneExt;
    private String fax;
    private String email;
    private String mobile;

    public long getEnterId() {
        return enterId;
    }

    public long getUserNumber() {
        return userNumber;
    }

    public String getRealName() {
        return realName;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public String getOfficePhoneExt() {
        return officePhoneExt;
    }

    public String getFax() {
        return fax;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }
}
