/*
 * Holds the one data-access object for the account table that a session uses. The constructor
 * clones the configuration the master registered, gives the clone the requested identity scope,
 * builds the DAO on it and registers it under AccountTable, so generic session calls reach it.
 */
package pro.simba.db.common;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import pro.simba.db.common.bean.AccountTable;

// Generated form (greenDAO 3.2.2), kept as source.
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig accountTableDaoConfig;

    private final AccountTableDao accountTableDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // If the map has no entry for AccountTableDao, this line throws.
        accountTableDaoConfig = daoConfigMap.get(AccountTableDao.class).clone();
        accountTableDaoConfig.initIdentityScope(type);

        accountTableDao = new AccountTableDao(accountTableDaoConfig, this);

        registerDao(AccountTable.class, accountTableDao);
    }
    
    public AccountTableDao getAccountTableDao() {
        return accountTableDao;
    }

}
