/*
 * Notice that a user left an enterprise, naming the enterprise and the user number.
 */
package pro.simba.domain.notify.parser.syncmsg.enter.model;

public class EnterBuddyLeave {
    private long enterId;
    private long userNumber;

    public long getEnterId() {
        return enterId;
    }

    public long getUserNumber() {
        return userNumber;
    }
}
