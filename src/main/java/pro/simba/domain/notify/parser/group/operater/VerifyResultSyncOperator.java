/*
 * Handles a verify message that another terminal has already answered. It finds every pending
 * local message with the same business type, event code and group, then writes the subclass's
 * result into each one. Afterwards it asks the UI to refresh, unless a sync is running.
 */
package pro.simba.domain.notify.parser.group.operater;

import org.greenrobot.eventbus.EventBus;

import cn.calnotra.db.DaoFactory;
import pro.simba.db.person.bean.VerifyInfoTable;
import pro.simba.domain.event.RefreshSysMsgEvent;
import pro.simba.domain.notify.parser.group.GroupMsgParser;

/**
 * 其他终端已处理的验证消息：把本地同一群待处理（result 0）的该类验证消息置为处理结果
 */
abstract class VerifyResultSyncOperator {

    /** 验证消息的处理结果 */
    static final int RESULT_ACCEPT = 1;
    static final int RESULT_REFUSE = 2;

    private final String verifyEventCode;
    private final int result;

    VerifyResultSyncOperator(String verifyEventCode, int result) {
        this.verifyEventCode = verifyEventCode;
        this.result = result;
    }

    /**
     * Example: a notice for group 7 updates two pending apply-group rows for group 7. It leaves a
     * pending row for group 8 and any row whose result is already non-zero unchanged.
     */
    public void execute(VerifyInfoTable table, boolean isSync) {
        long groupNumber = GroupMsgParser.parseGroupId(table.getData());
        for (VerifyInfoTable data : DaoFactory.getInstance().getVerifyMsgDao().searchByType(table.getBizTypeCode())) {
            if (verifyEventCode.equals(data.getEventCode()) && data.getResult() == 0
                    && GroupMsgParser.parseGroupId(data.getData()) == groupNumber) {
                data.setResult(result);
                DaoFactory.getInstance().getVerifyMsgDao().update(data);
            }
        }
        // During a sync no refresh event is posted.
        if (!isSync) {
            EventBus.getDefault().post(new RefreshSysMsgEvent());
        }
    }
}
