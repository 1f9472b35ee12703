/*
 * Remembers, per group session, the ids of messages that mention the current user. put filters and
 * records them, and isContainsValue asks whether a given message was recorded. Both lock the
 * instance, and whenever the application context changes, a new instance with an empty map
 * replaces the old one.
 */
package cn.calnotra.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import cn.calnotra.application.SimbaApplication;
import cn.calnotra.bean.SimbaChatMessage;
import cn.calnotra.data.GlobalVarData;
import cn.calnotra.view.widget.emojitextview.ChatContentTextUtil;

/**
 * 各群中@当前用户且未读的消息
 */
public class ATCacheManager {
    private static ATCacheManager instance;
    private static Context instanceContext;
    private final Map<Long, Set<String>> cache = new HashMap<>();

    /** One state per application. */
    public static synchronized ATCacheManager getInstance() {
        // The context is compared by reference: any context object other than the remembered one
        // starts a fresh, empty state.
        if (instance == null || instanceContext != SimbaApplication.mContext) {
            instance = new ATCacheManager();
            instanceContext = SimbaApplication.mContext;
        }
        return instance;
    }

    /** 群消息@了当前用户时记下 */
    public synchronized void put(SimbaChatMessage msg) {
        // Only group messages (type 2) sent by others whose text mentions the current user id are
        // kept; one's own messages never mark a mention.
        if (msg.mContactType == 2 && !msg.isMyTalk()
                && ChatContentTextUtil.isAtUser(msg.mContent, GlobalVarData.getInstance().getCurrentUserId())) {
            Set<String> ids = cache.get(msg.mSessionid);
            if (ids == null) {
                ids = new HashSet<>();
                cache.put(msg.mSessionid, ids);
            }
            ids.add(msg.msgid);
        }
    }

    public synchronized boolean isContainsValue(SimbaChatMessage msg) {
        Set<String> ids = cache.get(msg.mSessionid);
        return ids != null && ids.contains(msg.msgid);
    }
}
