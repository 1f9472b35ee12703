/*
 * Read-through cache of GroupBean by group number, filled from the person database's group table.
 * Access is synchronized on the instance, and the cache starts empty again whenever the
 * application context changes.
 */
package cn.calnotra.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.calnotra.application.SimbaApplication;
import cn.calnotra.bean.GroupBean;
import pro.simba.db.person.bean.GroupTable;
import pro.simba.db.person.manager.PersonDaoManager;

/**
 * 群信息缓存，未缓存时从群表读取
 */
public class GroupCacheManager {
    private static GroupCacheManager instance;
    private static Context instanceContext;
    private final Map<Long, GroupBean> cache = new HashMap<>();

    /** One state per application. */
    public static synchronized GroupCacheManager getInstance() {
        if (instance == null || instanceContext != SimbaApplication.mContext) {
            instance = new GroupCacheManager();
            instanceContext = SimbaApplication.mContext;
        }
        return instance;
    }

    public synchronized GroupBean getGroup(long groupNumber) {
        GroupBean group = cache.get(groupNumber);
        if (group == null) {
            // Missing groups are not cached, so repeated lookups of an absent number hit the table
            // each time.
            GroupTable table = PersonDaoManager.getInstance().getSession().getGroupTableDao().load(groupNumber);
            if (table != null) {
                group = new GroupBean();
                group.groupName = table.getGroupName();
                // A null group type becomes 0.
                group.type = table.getGroupType() == null ? 0 : table.getGroupType().getValue();
                group.enterId = table.getEnterId();
                group.departId = table.getDepartId();
                cache.put(groupNumber, group);
            }
        }
        return group;
    }
}
