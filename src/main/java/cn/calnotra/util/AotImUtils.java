/*
 * Builds, sends and records a one-to-one text message to a user given by number. The path checks
 * the IM connection and looks the user up in the cache. It then builds the message, sends it and
 * stores it in the message database. If the open chat is with the same user, the message is also
 * appended to that chat's list. Finally the last-message cache is updated and a refresh event is
 * posted for the chat screen.
 */
package cn.calnotra.util;

import cn.calnotra.activitys.chat.ChatActivity;
import cn.calnotra.application.SimbaApplication;
import cn.calnotra.bean.ChatContactBean;
import cn.calnotra.bean.SimbaChatMessage;
import cn.calnotra.bean.UserInfoBean;
import cn.calnotra.cache.LastMsgCacheManager;
import cn.calnotra.cache.UserCacheManager;
import cn.calnotra.data.ChatContactData;
import cn.calnotra.data.CurrentChatData;
import cn.calnotra.data.GlobalVarData;
import cn.calnotra.db.DaoFactory;
import cn.calnotra.im.com.AotImCom;
import cn.calnotra.im.util.GeneratorMsgIdUtil;

import com.dangjian.uc.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import pro.simba.data.source.im.mapper.MessageItemMapper;
import pro.simba.domain.manager.message.MessageManager;

public class AotImUtils {

    /**
     * 根据 id 拼装并发送文本消息
     *
     * @param simbaNum
     * @param message
     */
    public static void sendTextImMessage(final int simbaNum, final String message) {
        // When offline, a toast is shown and the method returns before any message is built, so
        // nothing is stored or displayed.
        if (!AotImCom.getInstance().isOnLine()) {
            ToastUtils.displayInMid(SimbaApplication.mContext, R.string.link_has_been_disconnected);
            return;
        }

        UserInfoBean user = UserCacheManager.getInstance().getUserInfoByUserId(simbaNum);
        // The id comparison also rejects a cached entry that belongs to a different user.
        if (user != null && user.userid == simbaNum) {
            final SimbaChatMessage chatMessage = obtainMessage(message, user.userid, user.userid);
            final ChatContactBean contact = ChatContactData.getInstance().addContactByMsg(chatMessage);
            // 设置消息内容
            MessageManager.buildMessageContent(chatMessage);
            final boolean result = MessageManager.sendChatMessage(chatMessage);
            // A failed send is still stored and shown. Status 1 marks it as failed, and the
            // contact's send status is updated to match.
            if (!result) {
                chatMessage.mMsgSendStatus = 1;
                ChatContactBean contactBean = chatMessage.getContact(true);
                ChatContactData.getInstance().updateContactMsgSendStatus(contactBean);
            }
            //保存数据库
            DaoFactory.getInstance().getMessageItemDao().insert(MessageItemMapper.transformSimbaChatMessage(chatMessage));
            ChatContactBean currentContact = CurrentChatData.getInstance().getCurrentChatContact();
            if (contact != null && currentContact != null) {
                // Type 1 matches the mContactType set in obtainMessage. The message joins the
                // in-memory list only when the open session is with this same recipient.
                if (currentContact.type == 1 && currentContact.sessionId == user.userid) {
                    if(CurrentChatData.getInstance().mList == null){
                        CurrentChatData.getInstance().mList = new ArrayList<SimbaChatMessage>();
                    }
                    CurrentChatData.getInstance().mList.add(chatMessage);
                }
            }
            // The contact from addContactByMsg is passed as is, even when it is null.
            LastMsgCacheManager.getInstance().putCache(contact, chatMessage);
            EventBus.getDefault().post(new ChatActivity.RefreshChatUI());
        } else {
            ToastUtils.display(SimbaApplication.mContext, "未找到该用户");
        }

    }

    /**
     * 消息载体
     *
     * @param content
     * @param simbaid
     * @param userid
     * @return
     */
    private static SimbaChatMessage obtainMessage(String content, long simbaid, long userid) {
        // simbaid and sessionid both receive the recipient id, and the sender is the current user.
        // The time and msgid come from GeneratorMsgIdUtil.
        SimbaChatMessage msg = new SimbaChatMessage();
        msg.mTime = GeneratorMsgIdUtil.getSDKNoewTime();
        msg.mContent = content;
        msg.mContactType = 1;
        msg.mSimbaid = simbaid;
        msg.mMsgType = 1;
        msg.mFromId = GlobalVarData.getInstance().getCurrentUserId();
        msg.msgid = GeneratorMsgIdUtil.generator();
        msg.mSessionid = userid;
        msg.mShow = 1;
        return msg;
    }
}
