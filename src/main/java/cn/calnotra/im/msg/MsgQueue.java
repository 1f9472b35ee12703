package cn.calnotra.im.msg;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.calnotra.application.SimbaApplication;
import cn.calnotra.bean.ChatContactBean;
import cn.calnotra.bean.SysMsgBean;

/**
 * 未读消息按会话计数，系统消息都记在系统消息会话下
 */
public class MsgQueue {
    private static MsgQueue instance;
    private static Context instanceContext;
    private static final ChatContactBean SYS_MSG_CONTACT = new ChatContactBean(0, 5);
    private final Map<ChatContactBean, Integer> counts = new LinkedHashMap<>();

    /** One state per application. */
    public static synchronized MsgQueue getInstance() {
        if (instance == null || instanceContext != SimbaApplication.mContext) {
            instance = new MsgQueue();
            instanceContext = SimbaApplication.mContext;
        }
        return instance;
    }

    public synchronized void attach(SysMsgBean msg) {
        add(SYS_MSG_CONTACT);
    }

    /** 群提示消息计入该群 */
    public synchronized void groupMsgTipsCount(long groupNumber) {
        add(new ChatContactBean(groupNumber, 2));
    }

    public synchronized void clearContactMsg(ChatContactBean contact) {
        counts.remove(contact);
    }

    /** 未读消息总数 */
    public synchronized int getCount() {
        int count = 0;
        for (int c : counts.values()) {
            count += c;
        }
        return count;
    }

    /** 有未读消息的会话数 */
    public synchronized int getSenderCount() {
        return counts.size();
    }

    private void add(ChatContactBean contact) {
        Integer count = counts.get(contact);
        counts.put(contact, count == null ? 1 : count + 1);
    }
}
