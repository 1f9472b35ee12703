package cn.calnotra.manager;

import android.database.Cursor;

import pro.simba.db.enter.DaoSession;
import pro.simba.db.enter.DeptMemberTableDao;
import pro.simba.db.enter.bean.EnterTable;
import pro.simba.db.enter.manager.EnterDaoManager;

public class OrganizationEditManager {

    /**
     * 按部门成员重新计算企业人数（同一人在多个部门只算一次）并保存
     */
    public static void calculateEnterNumber(long enterId) {
        DaoSession session = EnterDaoManager.getInstance().getSession();
        EnterTable enterTable = session.getEnterTableDao().load(enterId);
        if (enterTable == null) {
            return;
        }
        int count = 0;
        Cursor cursor = session.getDatabase().rawQuery("SELECT COUNT(DISTINCT " + DeptMemberTableDao.Properties.UserNumber.columnName
                + ") FROM " + DeptMemberTableDao.TABLENAME + " WHERE " + DeptMemberTableDao.Properties.EnterId.columnName + "=?",
                new String[]{String.valueOf(enterId)});
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        enterTable.setMemberNum(count);
        session.getEnterTableDao().update(enterTable);
    }
}
