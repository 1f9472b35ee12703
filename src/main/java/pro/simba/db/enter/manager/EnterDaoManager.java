/*
 * Single shared manager for the enterprise database. Its open override builds a writable database
 * file named DB_NAME and returns a session whose DAOs keep no identity cache.
 */
package pro.simba.db.enter.manager;

import android.content.Context;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import pro.simba.db.DaoSessionManager;
import pro.simba.db.enter.DaoMaster;
import pro.simba.db.enter.DaoSession;

/**
 * The enter database's session.
 */
public class EnterDaoManager extends DaoSessionManager<DaoSession> {

    private static final String DB_NAME = "simba_enter.db";
    private static final EnterDaoManager instance = new EnterDaoManager();

    public static EnterDaoManager getInstance() {
        return instance;
    }

    @Override
    protected DaoSession open(Context context) {
        // IdentityScopeType.None means every load builds new entity objects instead of returning
        // cached ones for the same key.
        return new DaoMaster(new DaoMaster.DevOpenHelper(context, DB_NAME).getWritableDb()).newSession(IdentityScopeType.None);
    }
}
