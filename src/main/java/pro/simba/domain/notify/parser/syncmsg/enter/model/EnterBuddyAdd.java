/*
 * Notice that a user joined an enterprise. It carries the user's real name, the identity as a
 * plain int, and the departments they were placed in, each as a Dept entry.
 */
package pro.simba.domain.notify.parser.syncmsg.enter.model;

import java.util.List;

public class EnterBuddyAdd {
    private long enterId;
    private long userNumber;
    private String realName;
    private int identity;
    private List<Dept> depts;

    public long getEnterId() {
        return enterId;
    }

    public long getUserNumber() {
        return userNumber;
    }

    public String getRealName() {
        return realName;
    }

    public int getIdentity() {
        return identity;
    }

    public List<Dept> getDepts() {
        return depts;
    }
}
