/*
 * Replaces everything stored locally for one enterprise with a fresh copy from the server. A
 * blocking server call fetches the enterprise, its departments and its members. On success, one
 * transaction on the enterprise database's async queue deletes the old department, membership and
 * user rows and inserts the new ones. That same transaction then recomputes enterprise counts,
 * clears caches and rebuilds contacts. Both entry points return true as soon as this work is
 * queued, not when it is written.
 */
package pro.simba.domain.interactor.enter;

import java.util.HashSet;
import java.util.Set;

import cn.calnotra.cache.CompanyCacheManager;
import cn.calnotra.cache.DepartCacheManager;
import cn.calnotra.data.GlobalVarData;
import cn.calnotra.manager.NewContactItemManager;
import cn.calnotra.manager.OrganizationEditManager;
import cn.calnotra.util.PinYinHelper;
import pro.simba.db.enter.DaoSession;
import pro.simba.db.enter.DepartmentTableDao;
import pro.simba.db.enter.DeptMemberTableDao;
import pro.simba.db.enter.EnterUserTableDao;
import pro.simba.db.enter.bean.DepartmentTable;
import pro.simba.db.enter.bean.DeptMemberTable;
import pro.simba.db.enter.bean.EnterTable;
import pro.simba.db.enter.bean.EnterUserTable;
import pro.simba.db.enter.manager.EnterDaoManager;
import pro.simba.imsdk.ImServer;
import pro.simba.imsdk.handler.result.BaseResult;
import pro.simba.imsdk.handler.result.EnterDataResult;
import pro.simba.imsdk.types.DeptInfo;
import pro.simba.imsdk.types.EnterMemberInfo;

/**
 * 从服务器取一个企业的全部数据（企业、部门、成员）并替换本地该企业的数据
 */
public class DownloadOneEnterFile {

    private static final DownloadOneEnterFile instance = new DownloadOneEnterFile();

    public static DownloadOneEnterFile getInstance() {
        return instance;
    }

    /**
     * 下载企业（新加入或整体变更的企业），服务器有该企业数据时返回 true
     */
    public boolean downLoadOneEnter(int enterId) {
        // The int id widens to long. Unlike refreshOneEnter, this path does not require the
        // enterprise to exist locally.
        return download(enterId);
    }

    /**
     * 刷新本地已有的企业，本地没有该企业或服务器没有数据时返回 false
     */
    public boolean refreshOneEnter(long enterId) {
        // An enterprise missing from the local table returns false without contacting the server.
        if (EnterDaoManager.getInstance().getSession().getEnterTableDao().load(enterId) == null) {
            return false;
        }
        return download(enterId);
    }

    private boolean download(long enterId) {
        // The call returns its result directly, so the calling thread waits for the server.
        EnterDataResult result = ImServer.getInstance().getEnterData(enterId);
        // Any non-OK code leaves local data untouched and returns false.
        if (result.getResultCode() != BaseResult.CODE_OK) {
            return false;
        }
        // 与同步消息的写入走同一个异步队列，保证先后顺序
        EnterDaoManager.getInstance().startAsyncSession().runInTx(() -> {
            DaoSession session = EnterDaoManager.getInstance().getSession();
            // The three deletes run before any insert, so departments, memberships and users the
            // server no longer lists disappear. The deletes go straight to the database without
            // detaching cached entity objects.
            session.getDepartmentTableDao().queryBuilder().where(DepartmentTableDao.Properties.EnterpriseId.eq(enterId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            session.getDeptMemberTableDao().queryBuilder().where(DeptMemberTableDao.Properties.EnterId.eq(enterId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            session.getEnterUserTableDao().queryBuilder().where(EnterUserTableDao.Properties.EnterId.eq(enterId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();

            // The enterprise row is overwritten rather than deleted. Its pinyin and first-letter
            // forms are derived from the new name.
            EnterTable enterTable = new EnterTable();
            enterTable.setEnterId(enterId);
            enterTable.setEnterName(result.getEnter().getEnterName());
            enterTable.setPinyin(PinYinHelper.getPinYin(enterTable.getEnterName()));
            enterTable.setPinyin2(PinYinHelper.getPinYinFirst(enterTable.getEnterName()));
            session.getEnterTableDao().insertOrReplace(enterTable);

            for (DeptInfo dept : result.getDepts()) {
                DepartmentTable departmentTable = new DepartmentTable();
                departmentTable.setDeptId(dept.getDeptId());
                departmentTable.setDeptName(dept.getDeptName());
                departmentTable.setParentId(dept.getParentDeptId());
                departmentTable.setEnterpriseId(enterId);
                departmentTable.setSortNo(dept.getSortNo());
                departmentTable.setPinyin(PinYinHelper.getPinYin(dept.getDeptName()));
                departmentTable.setPinyin2(PinYinHelper.getPinYinFirst(dept.getDeptName()));
                departmentTable.generatePrimaryKey();
                session.getDepartmentTableDao().insertOrReplace(departmentTable);
            }
            // A user appears once per department in the member list. The set writes the user row
            // only once, while every entry still gets its own membership row. For example, user 42
            // listed under departments A and B yields one user row and two membership rows.
            Set<Long> users = new HashSet<>();
            for (EnterMemberInfo member : result.getMembers()) {
                if (users.add(member.getUserNumber())) {
                    EnterUserTable userTable = new EnterUserTable();
                    userTable.setEnterId(enterId);
                    userTable.setUserNumber(member.getUserNumber());
                    userTable.setRealName(member.getRealName());
                    userTable.setMobile(member.getMobile());
                    userTable.setPinyin(PinYinHelper.getPinYin(member.getRealName()));
                    userTable.setPinyin2(PinYinHelper.getPinYinFirst(member.getRealName()));
                    userTable.setIdentity(member.getIdentity());
                    userTable.generatePrimaryKey();
                    session.getEnterUserTableDao().insertOrReplace(userTable);
                }
                DeptMemberTable deptMemberTable = new DeptMemberTable();
                deptMemberTable.setEnterId(enterId);
                deptMemberTable.setDeptId(member.getDeptId());
                deptMemberTable.setUserNumber(member.getUserNumber());
                deptMemberTable.setSortNo(member.getSortNo());
                deptMemberTable.setIdentity(member.getIdentity().getValue());
                deptMemberTable.setPosition(member.getPosition());
                deptMemberTable.generatePrimaryKey();
                session.getDeptMemberTableDao().insertOrReplace(deptMemberTable);
            }
            // These steps run after the inserts in the same queued task, so counts, caches and
            // contacts are rebuilt from the new rows.
            OrganizationEditManager.calculateEnterNumber(enterId);
            CompanyCacheManager.getInstance().clearByGid(enterId);
            DepartCacheManager.clear();
            GlobalVarData.getInstance().clearCompanyList();
            NewContactItemManager.getInstance().initContacts();
        });
        return true;
    }
}
