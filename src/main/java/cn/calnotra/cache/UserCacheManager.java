/*
 * Read-through cache of UserInfoBean by user id over the person database's user table. All map
 * access is synchronized, and the map is replaced with an empty one when the application context
 * changes. clearByUserid sends the next read of that user back to the table.
 */
package cn.calnotra.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.calnotra.application.SimbaApplication;
import cn.calnotra.bean.UserInfoBean;
import pro.simba.db.person.manager.PersonDaoManager;
import pro.simba.utils.mapper.UserInfoMapper;

/**
 * 用户信息缓存，未缓存时从用户表读取
 */
public class UserCacheManager {
    private static UserCacheManager instance;
    private static Context instanceContext;
    private final Map<Long, UserInfoBean> cache = new HashMap<>();

    /** One state per application. */
    public static synchronized UserCacheManager getInstance() {
        if (instance == null || instanceContext != SimbaApplication.mContext) {
            instance = new UserCacheManager();
            instanceContext = SimbaApplication.mContext;
        }
        return instance;
    }

    public synchronized UserInfoBean getUserInfoByUserId(long userId) {
        UserInfoBean user = cache.get(userId);
        if (user == null) {
            // Only a non-null mapped result is cached, so an unknown user is looked up again each
            // time.
            user = UserInfoMapper.userInfoTable2UserInfoBean(
                    PersonDaoManager.getInstance().getSession().getUserInfoTableDao().load(userId));
            if (user != null) {
                cache.put(userId, user);
            }
        }
        return user;
    }

    public String getNickName(long userId) {
        UserInfoBean user = getUserInfoByUserId(userId);
        // Gives null, not "", when the user is unknown.
        return user == null ? null : user.nickName;
    }

    public synchronized void clearByUserid(long userId) {
        cache.remove(userId);
    }
}
