package cn.calnotra.manager;

import java.util.List;

import pro.simba.db.common.AccountTableDao;
import pro.simba.db.common.bean.AccountTable;
import pro.simba.db.common.manager.CommonDaoManager;

/**
 * The accounts that have logged in on this device.
 */
public class AccountManager {

    private static AccountTableDao dao() {
        return CommonDaoManager.getInstance().getSession().getAccountTableDao();
    }

    public static void save(AccountTable account) {
        dao().insertOrReplace(account);
    }

    /** The account that logged in last, null when none has. */
    public static AccountTable searchByLastLoginTime() {
        List<AccountTable> list = dao().queryBuilder()
                .orderDesc(AccountTableDao.Properties.LastLoginTime).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }
}
