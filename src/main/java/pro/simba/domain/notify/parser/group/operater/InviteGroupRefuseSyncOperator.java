/*
 * Marks pending "invite-group" verify messages of the same group as refused, writing result 2.
 */
package pro.simba.domain.notify.parser.group.operater;

/**
 * 其他终端已拒绝入群邀请
 */
public class InviteGroupRefuseSyncOperator extends VerifyResultSyncOperator {

    public InviteGroupRefuseSyncOperator() {
        super("invite-group", RESULT_REFUSE);
    }
}
