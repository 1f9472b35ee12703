/*
 * Marks pending "apply-group" verify messages of the same group as accepted (result 1).
 */
package pro.simba.domain.notify.parser.group.operater;

/**
 * 其他终端已同意入群申请
 */
public class ApplyGroupAcceptSyncOperator extends VerifyResultSyncOperator {

    public ApplyGroupAcceptSyncOperator() {
        super("apply-group", RESULT_ACCEPT);
    }
}
