/*
 * Holds the conversation list in most-recent-first order. addContactByMsg moves or inserts the
 * message's conversation at the front and passes the message to the mention cache; the other
 * methods update a status or remove entries. Every method locks the instance, and entries are
 * matched with ChatContactBean.equals.
 */
package cn.calnotra.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cn.calnotra.application.SimbaApplication;
import cn.calnotra.bean.ChatContactBean;
import cn.calnotra.bean.SimbaChatMessage;
import cn.calnotra.cache.ATCacheManager;

/**
 * 会话列表，最近有消息的会话在前
 */
public class ChatContactData {
    private static ChatContactData instance;
    private static Context instanceContext;
    private final List<ChatContactBean> contacts = new ArrayList<>();

    /** One state per application. */
    public static synchronized ChatContactData getInstance() {
        if (instance == null || instanceContext != SimbaApplication.mContext) {
            instance = new ChatContactData();
            instanceContext = SimbaApplication.mContext;
        }
        return instance;
    }

    /**
     * 按消息新建或更新会话并移到最前，返回该会话
     */
    public synchronized ChatContactBean addContactByMsg(SimbaChatMessage msg) {
        // The new contact already carries the message's send status.
        ChatContactBean contact = msg.getContact(true);
        int index = contacts.indexOf(contact);
        if (index >= 0) {
            // An existing entry is kept rather than replaced, so any other state on it survives;
            // only its send status is refreshed.
            ChatContactBean old = contacts.remove(index);
            old.msgSendStatus = msg.mMsgSendStatus;
            contact = old;
        }
        // Either way, the conversation ends up at index 0.
        contacts.add(0, contact);
        ATCacheManager.getInstance().put(msg);
        return contact;
    }

    public synchronized void updateContactMsgSendStatus(ChatContactBean bean) {
        int index = contacts.indexOf(bean);
        if (index >= 0) {
            contacts.get(index).msgSendStatus = bean.msgSendStatus;
        }
    }

    public synchronized void removeContact(ChatContactBean bean) {
        contacts.remove(bean);
    }

    public synchronized void removeGroupContacts(List<Long> groupNumbers) {
        for (Long groupNumber : groupNumbers) {
            // Contact type 2 is a group, matching how group messages build their contact.
            contacts.remove(new ChatContactBean(groupNumber, 2));
        }
    }
}
