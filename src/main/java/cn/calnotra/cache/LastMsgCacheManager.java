/*
 * Maps each conversation to its latest message; putCache overwrites the entry for an equal contact
 * and ignores a null contact or null message.
 */
package cn.calnotra.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.calnotra.application.SimbaApplication;
import cn.calnotra.bean.ChatContactBean;
import cn.calnotra.bean.SimbaChatMessage;

/**
 * 各会话的最后一条消息
 */
public class LastMsgCacheManager {
    private static LastMsgCacheManager instance;
    private static Context instanceContext;
    /**
     * Keyed by ChatContactBean, so lookups depend on its equals and hashCode.
     */
    private final Map<ChatContactBean, SimbaChatMessage> cache = new HashMap<>();

    /** One state per application. */
    public static synchronized LastMsgCacheManager getInstance() {
        if (instance == null || instanceContext != SimbaApplication.mContext) {
            instance = new LastMsgCacheManager();
            instanceContext = SimbaApplication.mContext;
        }
        return instance;
    }

    public synchronized void putCache(ChatContactBean contact, SimbaChatMessage msg) {
        if (contact != null && msg != null) {
            cache.put(contact, msg);
        }
    }
}
