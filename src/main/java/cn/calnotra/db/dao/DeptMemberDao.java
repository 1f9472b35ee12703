/*
 * Loads and bulk-deletes department membership rows. Every delete goes through one helper that
 * ANDs its conditions and runs a single delete statement. deleteOneEnterRealtion also clears the
 * enterprise user table.
 */
package cn.calnotra.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

import pro.simba.db.enter.DaoSession;
import pro.simba.db.enter.DeptMemberTableDao;
import pro.simba.db.enter.EnterUserTableDao;
import pro.simba.db.enter.bean.DeptMemberTable;
import pro.simba.db.enter.manager.EnterDaoManager;

public class DeptMemberDao {

    private DeptMemberTableDao dao() {
        return EnterDaoManager.getInstance().getSession().getDeptMemberTableDao();
    }

    /** Rows are keyed enterId_deptId_userNumber. */
    public DeptMemberTable searchDeptMember(long enterId, String deptId, long userNumber) {
        // Example: user 5 in department 12 of enterprise 7 has the key 7_12_5.
        return dao().load(enterId + "_" + deptId + "_" + userNumber);
    }

    public void deleteOneDepart(long enterId, String deptId) {
        // Removes every member of one department, for example all rows with enterId 7 and deptId
        // 12.
        delete(dao(), DeptMemberTableDao.Properties.EnterId.eq(enterId), DeptMemberTableDao.Properties.DeptId.eq(deptId));
    }

    public void deleteOneUserOneEnter(long userNumber, long enterId) {
        delete(dao(), DeptMemberTableDao.Properties.EnterId.eq(enterId), DeptMemberTableDao.Properties.UserNumber.eq(userNumber));
    }

    public void deleteByEnterId(long enterId) {
        delete(dao(), DeptMemberTableDao.Properties.EnterId.eq(enterId));
    }

    /** Drops the enterprise's department memberships and its member rows. */
    public void deleteOneEnterRealtion(long enterId) {
        DaoSession session = EnterDaoManager.getInstance().getSession();
        // Memberships are deleted first, then the member rows, as two separate statements.
        delete(session.getDeptMemberTableDao(), DeptMemberTableDao.Properties.EnterId.eq(enterId));
        delete(session.getEnterUserTableDao(), EnterUserTableDao.Properties.EnterId.eq(enterId));
    }

    private static void delete(AbstractDao<?, ?> dao, WhereCondition cond, WhereCondition... more) {
        // All conditions are joined with AND; the delete does not detach entities already loaded,
        // so they may stay in the session.
        dao.queryBuilder().where(cond, more).buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
