/*
 * Read-only pair of a user number and an int sort position; the class never assigns either value
 * itself.
 */
package pro.simba.domain.notify.parser.syncmsg.enter.model;

public class Member {
    private long userNumber;
    private int sortNo;

    public long getUserNumber() {
        return userNumber;
    }

    public int getSortNo() {
        return sortNo;
    }
}
