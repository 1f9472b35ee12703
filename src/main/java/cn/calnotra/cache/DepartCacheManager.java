/*
 * Two read-through caches over the enterprise database: department rows by composite key, and
 * department memberships by user number. Department rows sit in a static map, so clear() empties
 * them for every holder. Memberships belong to the instance and are emptied by
 * clearDeptMemberCache.
 */
package cn.calnotra.cache;

import cn.calnotra.bean.DepartBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pro.simba.db.enter.DeptMemberTableDao;
import pro.simba.db.enter.bean.DepartmentTable;
import pro.simba.db.enter.bean.DeptMemberTable;
import pro.simba.db.enter.manager.EnterDaoManager;

/**
 * Departments by enterprise and id, and each user's department memberships, read from the
 * enterprise tables on first use.
 */
public class DepartCacheManager {
    private static final DepartCacheManager instance = new DepartCacheManager();
    /** Keyed enterId_deptId, as the department table's own key. */
    private static final Map<String, DepartmentTable> departs = new ConcurrentHashMap<>();
    private final Map<Long, List<DeptMemberTable>> deptMembers = new ConcurrentHashMap<>();

    public static DepartCacheManager getInstance() {
        return instance;
    }

    public static void clear() {
        departs.clear();
    }

    public DepartmentTable getDepartTable(String departId, long enterId) {
        // Example: department "12" of enterprise 7 gives the key 7_12.
        String key = enterId + "_" + departId;
        DepartmentTable table = departs.get(key);
        if (table == null) {
            table = EnterDaoManager.getInstance().getSession().getDepartmentTableDao().load(key);
            // Missing rows are not cached, so every lookup of an absent department queries again.
            if (table != null) {
                departs.put(key, table);
            }
        }
        return table;
    }

    public DepartBean getDepart(String departId, long enterId) {
        DepartmentTable table = getDepartTable(departId, enterId);
        // An absent department gives null, not an empty bean.
        if (table == null) {
            return null;
        }
        // The bean is new on each call and carries only the two ids.
        DepartBean depart = new DepartBean();
        depart.departId = table.getDeptId();
        depart.enterId = table.getEnterpriseId();
        return depart;
    }

    public List<DeptMemberTable> getDeptMembers(long userNumber) {
        List<DeptMemberTable> members = deptMembers.get(userNumber);
        if (members == null) {
            // Ordered by enterprise id, then sort number, so element 0 is the first department in
            // the lowest enterprise id.
            members = EnterDaoManager.getInstance().getSession().getDeptMemberTableDao().queryBuilder()
                    .where(DeptMemberTableDao.Properties.UserNumber.eq(userNumber))
                    .orderAsc(DeptMemberTableDao.Properties.EnterId, DeptMemberTableDao.Properties.SortNo)
                    .list();
            // Empty results are cached too, so a user's memberships stay as first read until
            // clearDeptMemberCache runs.
            deptMembers.put(userNumber, members);
        }
        return members;
    }

    public void clearDeptMemberCache() {
        deptMembers.clear();
    }
}
