/*
 * Read-only holder for an enterprise id and six text fields: full name, short name, synopsis, fax,
 * website and address. The class has no setters and no constructor arguments, so it never assigns
 * these values itself.
 */
package pro.simba.domain.notify.parser.syncmsg.enter.model;

public class EnterInfoModify {
    private long enterId;
    private String enterName;
    private String shortName;
    private String synopsis;
    private String fax;
    private String website;
    private String address;

    public long getEnterId() {
        return enterId;
    }

    public String getEnterName() {
        return enterName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getFax() {
        return fax;
    }

    public String getWebsite() {
        return website;
    }

    public String getAddress() {
        return address;
    }
}
