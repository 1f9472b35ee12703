/*
 * Keeps one shared manager for the common database, created when the class loads. open builds a
 * new master over a writable handle to the file named by DB_NAME and returns a fresh session from
 * it.
 */
package pro.simba.db.common.manager;

import android.content.Context;

import pro.simba.db.DaoSessionManager;
import pro.simba.db.common.DaoMaster;
import pro.simba.db.common.DaoSession;

/**
 * The common database's session.
 */
public class CommonDaoManager extends DaoSessionManager<DaoSession> {

    private static final String DB_NAME = "simba_common.db";
    private static final CommonDaoManager instance = new CommonDaoManager();

    public static CommonDaoManager getInstance() {
        return instance;
    }

    @Override
    protected DaoSession open(Context context) {
        return new DaoMaster(new DaoMaster.DevOpenHelper(context, DB_NAME).getWritableDb()).newSession();
    }
}
