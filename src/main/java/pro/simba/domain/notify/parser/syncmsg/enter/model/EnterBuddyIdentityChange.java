/*
 * Notice that a user's identity in an enterprise changed. The new identity arrives as a plain int.
 */
package pro.simba.domain.notify.parser.syncmsg.enter.model;

public class EnterBuddyIdentityChange {
    private long enterId;
    private long userNumber;
    private int identity;

    public long getEnterId() {
        return enterId;
    }

    public long getUserNumber() {
        return userNumber;
    }

    public int getIdentity() {
        return identity;
    }
}
