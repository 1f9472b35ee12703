/*
 * Loads one enterprise row by id, or null when it is absent, fetching the session on each call.
 */
package cn.calnotra.db.dao;

import pro.simba.db.enter.bean.EnterTable;
import pro.simba.db.enter.manager.EnterDaoManager;

public class EnterDao {

    public EnterTable searchByEnterid(long enterId) {
        return EnterDaoManager.getInstance().getSession().getEnterTableDao().load(enterId);
    }
}
