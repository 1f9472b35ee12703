/*
 * Notice that an enterprise changed as a whole; it carries only the id.
 */
package pro.simba.domain.notify.parser.syncmsg.enter.model;

public class EnterAllModify {
    private long enterId;

    public long getEnterId() {
        return enterId;
    }
}
