/*
 * Holds the open conversation and its message list, set together in one call. Neither field is
 * synchronized, and the state is replaced by an empty instance when the application context
 * changes.
 */
package cn.calnotra.data;

import android.content.Context;

import java.util.List;

import cn.calnotra.application.SimbaApplication;
import cn.calnotra.bean.ChatContactBean;
import cn.calnotra.bean.SimbaChatMessage;

/**
 * 当前打开的会话及其消息列表，没有打开的会话时为 null
 */
public class CurrentChatData {
    private static CurrentChatData instance;
    private static Context instanceContext;
    private ChatContactBean currentChatContact;
    public List<SimbaChatMessage> mList;

    /** One state per application. */
    public static synchronized CurrentChatData getInstance() {
        if (instance == null || instanceContext != SimbaApplication.mContext) {
            instance = new CurrentChatData();
            instanceContext = SimbaApplication.mContext;
        }
        return instance;
    }

    public ChatContactBean getCurrentChatContact() {
        return currentChatContact;
    }

    /**
     * Both values are stored as given; the list is kept by reference, not copied.
     */
    public void setCurrentChatContact(ChatContactBean contact, List<SimbaChatMessage> list) {
        currentChatContact = contact;
        mList = list;
    }
}
