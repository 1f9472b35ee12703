package pro.simba.db.common.manager;

import android.content.Context;

import cn.calnotra.application.SimbaApplication;

import pro.simba.db.common.DaoMaster;
import pro.simba.db.common.DaoSession;

/**
 * Opens the common database on the application context, again when that context has changed.
 */
public class CommonDaoManager {

    private static final String DB_NAME = "simba_common.db";
    private static final CommonDaoManager instance = new CommonDaoManager();

    private Context context;
    private DaoSession session;

    public static CommonDaoManager getInstance() {
        return instance;
    }

    public synchronized DaoSession getSession() {
        if (session == null || context != SimbaApplication.mContext) {
            context = SimbaApplication.mContext;
            session = new DaoMaster(new DaoMaster.DevOpenHelper(context, DB_NAME).getWritableDb()).newSession();
        }
        return session;
    }
}
