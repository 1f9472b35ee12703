/*
 * Marks pending "apply-group" verify messages of the same group as refused (result 2).
 */
package pro.simba.domain.notify.parser.group.operater;

/**
 * 其他终端已拒绝入群申请
 */
public class ApplyGroupRefuseSyncOperator extends VerifyResultSyncOperator {

    public ApplyGroupRefuseSyncOperator() {
        super("apply-group", RESULT_REFUSE);
    }
}
