/*
 * Queries and deletes department rows in the enterprise database, asking for a session on each
 * call.
 */
package cn.calnotra.db.dao;

import java.util.List;

import pro.simba.db.enter.DepartmentTableDao;
import pro.simba.db.enter.bean.DepartmentTable;
import pro.simba.db.enter.manager.EnterDaoManager;

public class DepartDao {

    private DepartmentTableDao dao() {
        return EnterDaoManager.getInstance().getSession().getDepartmentTableDao();
    }

    /** Rows are keyed enterId_deptId. */
    public DepartmentTable searchDepart(String deptId, long enterId) {
        // Example: deptId "12" in enterprise 7 loads the key 7_12.
        return dao().load(enterId + "_" + deptId);
    }

    /** The departments under one parent ("" for the top level), in sort order. */
    public List<DepartmentTable> searchDepartByParentId(long enterId, String parentId) {
        // Both conditions must hold; rows with equal sort numbers come back in database order.
        return dao().queryBuilder().where(DepartmentTableDao.Properties.EnterpriseId.eq(enterId),
                DepartmentTableDao.Properties.ParentId.eq(parentId))
                .orderAsc(DepartmentTableDao.Properties.SortNo).list();
    }

    public void deleteOneEnter(long enterId) {
        // Bulk delete of every department of the enterprise; objects already loaded into the
        // session stay attached to it.
        dao().queryBuilder().where(DepartmentTableDao.Properties.EnterpriseId.eq(enterId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
