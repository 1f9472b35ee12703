package pro.simba.db.person.manager;

import android.content.Context;

import cn.calnotra.application.SimbaApplication;

import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import pro.simba.db.person.DaoMaster;
import pro.simba.db.person.DaoSession;

/**
 * Opens the person database on the application context, again when that context has changed.
 */
public class PersonDaoManager {

    private static final String DB_NAME = "simba_person.db";
    private static final PersonDaoManager instance = new PersonDaoManager();

    private Context context;
    private DaoSession session;
    private AsyncSession asyncSession;

    public static PersonDaoManager getInstance() {
        return instance;
    }

    public synchronized DaoSession getSession() {
        if (session == null || context != SimbaApplication.mContext) {
            context = SimbaApplication.mContext;
            session = new DaoMaster(new DaoMaster.DevOpenHelper(context, DB_NAME).getWritableDb()).newSession(IdentityScopeType.None);
            asyncSession = session.startAsyncSession();
        }
        return session;
    }

    /** One queue per session, so queued writes run in the order they were given. */
    public synchronized AsyncSession startAsyncSession() {
        getSession();
        return asyncSession;
    }
}
