/*
 * Gives one session its own four enterprise-table DAOs. The constructor takes the configurations
 * the master registered, clones each one and applies the requested identity scope. It then builds
 * each DAO on its own clone and registers it under its entity class, so generic session calls such
 * as insert or load find the matching DAO. The getters only return these instances.
 */
package pro.simba.db.enter;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import pro.simba.db.enter.bean.EnterTable;
import pro.simba.db.enter.bean.EnterUserTable;
import pro.simba.db.enter.bean.DepartmentTable;
import pro.simba.db.enter.bean.DeptMemberTable;

// Generated form (greenDAO 3.2.2), kept as source.
public class DaoSession extends AbstractDaoSession {

    /**
     * These clones are owned by this session; the identity scope set on them caches loaded
     * entities for this session alone.
     */
    private final DaoConfig enterTableDaoConfig;
    private final DaoConfig enterUserTableDaoConfig;
    private final DaoConfig departmentTableDaoConfig;
    private final DaoConfig deptMemberTableDaoConfig;

    private final EnterTableDao enterTableDao;
    private final EnterUserTableDao enterUserTableDao;
    private final DepartmentTableDao departmentTableDao;
    private final DeptMemberTableDao deptMemberTableDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the scope set below off the master's copy, so sessions opened with
        // different scope types do not share a cache. A DAO class missing from the map throws
        // here.
        enterTableDaoConfig = daoConfigMap.get(EnterTableDao.class).clone();
        enterTableDaoConfig.initIdentityScope(type);

        enterUserTableDaoConfig = daoConfigMap.get(EnterUserTableDao.class).clone();
        enterUserTableDaoConfig.initIdentityScope(type);

        departmentTableDaoConfig = daoConfigMap.get(DepartmentTableDao.class).clone();
        departmentTableDaoConfig.initIdentityScope(type);

        deptMemberTableDaoConfig = daoConfigMap.get(DeptMemberTableDao.class).clone();
        deptMemberTableDaoConfig.initIdentityScope(type);

        // Each DAO is built after its config has its scope, so it starts with that scope in place.
        enterTableDao = new EnterTableDao(enterTableDaoConfig, this);
        enterUserTableDao = new EnterUserTableDao(enterUserTableDaoConfig, this);
        departmentTableDao = new DepartmentTableDao(departmentTableDaoConfig, this);
        deptMemberTableDao = new DeptMemberTableDao(deptMemberTableDaoConfig, this);

        registerDao(EnterTable.class, enterTableDao);
        registerDao(EnterUserTable.class, enterUserTableDao);
        registerDao(DepartmentTable.class, departmentTableDao);
        registerDao(DeptMemberTable.class, deptMemberTableDao);
    }
    
    public EnterTableDao getEnterTableDao() {
        return enterTableDao;
    }

    public EnterUserTableDao getEnterUserTableDao() {
        return enterUserTableDao;
    }

    public DepartmentTableDao getDepartmentTableDao() {
        return departmentTableDao;
    }

    public DeptMemberTableDao getDeptMemberTableDao() {
        return deptMemberTableDao;
    }

}
