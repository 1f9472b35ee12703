/*
 * Creates local group tip messages and stores them in the message table. Unless a message is a
 * plain sync, it is then surfaced: the contact is added or updated, the message is appended to the
 * open chat when that group is on screen, the last-message cache is updated and a chat refresh
 * event is posted.
 */
package cn.calnotra.util;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import cn.calnotra.activitys.chat.ChatActivity;
import cn.calnotra.bean.ChatContactBean;
import cn.calnotra.bean.SimbaChatMessage;
import cn.calnotra.cache.LastMsgCacheManager;
import cn.calnotra.data.ChatContactData;
import cn.calnotra.data.CurrentChatData;
import cn.calnotra.db.DaoFactory;
import cn.calnotra.im.util.GeneratorMsgIdUtil;
import pro.simba.data.source.im.mapper.MessageItemMapper;

/**
 * 生成群提示消息（入群、退群、网盘上传等），存入该群的会话
 */
public class SimbaMessageGenerator {

    /** 群提示消息的消息类型 */
    private static final int MSG_TYPE_GROUP_TIPS = 10;

    public static void generatorGroupMsg(long groupNumber, String msgId, String content, boolean isSync) {
        // Short form: stamps the message with the current SDK time and never forces display.
        generatorGroupMsg(groupNumber, msgId, content, GeneratorMsgIdUtil.getSDKNoewTime(), isSync, false);
    }

    /**
     * 同一通知可发往多个群，消息 id 取通知 id 加群号；已存过的不再生成。
     * 同步消息只入库，mustShow 时也更新会话界面。
     */
    public static void generatorGroupMsg(long groupNumber, String msgId, String content, long time, boolean isSync, boolean mustShow) {
        // Example: notice "n1" for group 1001 gets id "n1_1001", so the same notice in another
        // group gets its own row while a repeat in the same group is skipped.
        String id = msgId + "_" + groupNumber;
        if (DaoFactory.getInstance().getMessageItemDao().search(id) != null) {
            return;
        }
        SimbaChatMessage msg = new SimbaChatMessage();
        msg.msgid = id;
        msg.mSessionid = groupNumber;
        // Session id and simba id are both the group number; mFromId is left at its default.
        msg.mSimbaid = groupNumber;
        msg.mContactType = 2;
        msg.mMsgType = MSG_TYPE_GROUP_TIPS;
        msg.mContent = content;
        msg.mTime = time;
        msg.mSyncMsg = isSync;
        DaoFactory.getInstance().getMessageItemDao().insert(MessageItemMapper.transformSimbaChatMessage(msg));
        // Sync messages stop here unless mustShow is set; they are stored, but the contact list,
        // the open chat, the cache and the UI are left untouched.
        if (isSync && !mustShow) {
            return;
        }
        ChatContactBean contact = ChatContactData.getInstance().addContactByMsg(msg);
        ChatContactBean currentContact = CurrentChatData.getInstance().getCurrentChatContact();
        if (currentContact != null && currentContact.equals(contact)) {
            // The open chat's list may not exist yet, so it is created before appending.
            if (CurrentChatData.getInstance().mList == null) {
                CurrentChatData.getInstance().mList = new ArrayList<SimbaChatMessage>();
            }
            // Runs only when the open chat's contact equals this group's contact.
            CurrentChatData.getInstance().mList.add(msg);
        }
        LastMsgCacheManager.getInstance().putCache(contact, msg);
        // Posted last, after the list and the cache hold the message, so the refreshed chat sees
        // it.
        EventBus.getDefault().post(new ChatActivity.RefreshChatUI());
    }
}
