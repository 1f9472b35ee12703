/*
 * Copies chat message fields one to one into a new MessageItemTable row for storage.
 */
package pro.simba.data.source.im.mapper;

import cn.calnotra.bean.SimbaChatMessage;
import pro.simba.db.person.bean.MessageItemTable;

/**
 * 聊天消息与消息表的转换
 */
public class MessageItemMapper {

    public static MessageItemTable transformSimbaChatMessage(SimbaChatMessage msg) {
        MessageItemTable table = new MessageItemTable();
        // Only these eight fields are copied; others such as mSimbaid and mSyncMsg do not reach
        // the row.
        table.setMsgId(msg.msgid);
        table.setSessionId(msg.mSessionid);
        table.setContactType(msg.mContactType);
        table.setFromId(msg.mFromId);
        table.setMsgType(msg.mMsgType);
        table.setContent(msg.mContent);
        table.setTime(msg.mTime);
        table.setSendStatus(msg.mMsgSendStatus);
        return table;
    }
}
