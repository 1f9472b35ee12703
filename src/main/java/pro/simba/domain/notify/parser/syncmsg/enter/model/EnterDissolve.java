/*
 * Holds one enterprise id as a long, readable only through its getter.
 */
package pro.simba.domain.notify.parser.syncmsg.enter.model;

public class EnterDissolve {
    private long enterId;

    public long getEnterId() {
        return enterId;
    }
}
