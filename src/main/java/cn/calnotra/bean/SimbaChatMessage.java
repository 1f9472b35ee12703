/*
 * Chat message record that derives its conversation key, whether the current user sent it, and a
 * display name looked up from the group or user caches.
 */
package cn.calnotra.bean;

import cn.calnotra.cache.GroupCacheManager;
import cn.calnotra.cache.UserCacheManager;
import cn.calnotra.data.GlobalVarData;

/**
 * 聊天消息。mContactType：1 个人，2 群组；mMsgType：1 文本；mMsgSendStatus：0 正常，1 发送失败
 */
public class SimbaChatMessage {
    public String msgid;
    public long mSessionid;
    public long mSimbaid;
    public int mContactType;
    public long mFromId;
    public int mMsgType;
    /** 显示的内容 */
    public String mContent;
    /** 发往服务器的消息体 */
    public String mMsgBody;
    public long mTime;
    public int mMsgSendStatus;
    public int mShow;
    /** 其他终端同步过来的消息 */
    public boolean mSyncMsg;

    public boolean isMyTalk() {
        // With nobody logged in, the current id is 0, so a message whose mFromId is 0 would count
        // as one's own.
        return mFromId == GlobalVarData.getInstance().getCurrentUserId();
    }

    public boolean isSyncMsg() {
        return mSyncMsg;
    }

    public ChatContactBean getContact() {
        return new ChatContactBean(mSessionid, mContactType);
    }

    /**
     * @param withSendStatus 联系人带上本条消息的发送状态
     */
    public ChatContactBean getContact(boolean withSendStatus) {
        ChatContactBean contact = getContact();
        if (withSendStatus) {
            // Only the new contact copy gets the status; without the flag, msgSendStatus is left
            // as the constructor set it.
            contact.msgSendStatus = mMsgSendStatus;
        }
        return contact;
    }

    /**
     * 会话名称：个人为昵称（自己的会话为我的设备），群组为群名
     */
    public String getContactName() {
        if (mContactType == 2) {
            GroupBean group = GroupCacheManager.getInstance().getGroup(mSessionid);
            // Gives null when the group is in neither the cache nor the group table.
            return group == null ? null : group.groupName;
        }
        // The current simba id is the current user number, so a chat with oneself shows the fixed
        // device label.
        if (mSessionid == GlobalVarData.getInstance().getCurrentSimbaId()) {
            return "我的设备";
        }
        return UserCacheManager.getInstance().getNickName(mSessionid);
    }
}
