/*
 * Looks up one enterprise member row by composite key: user 5 in enterprise 7 loads 7_5, with the
 * enterprise first even though the parameters take the user first.
 */
package cn.calnotra.db.dao;

import pro.simba.db.enter.bean.EnterUserTable;
import pro.simba.db.enter.manager.EnterDaoManager;

public class EnterUserDao {

    /** Rows are keyed enterId_userNumber. */
    public EnterUserTable searchByUserIdAndEnterId(long userId, long enterId) {
        return EnterDaoManager.getInstance().getSession().getEnterUserTableDao().load(enterId + "_" + userId);
    }
}
