/*
 * Marks pending "invite-group" verify messages of the same group as accepted, writing result 1.
 */
package pro.simba.domain.notify.parser.group.operater;

/**
 * 其他终端已同意入群邀请
 */
public class InviteGroupAcceptSyncOperator extends VerifyResultSyncOperator {

    public InviteGroupAcceptSyncOperator() {
        super("invite-group", RESULT_ACCEPT);
    }
}
