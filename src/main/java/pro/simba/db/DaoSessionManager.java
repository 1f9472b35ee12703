/*
 * Lazily opens a greenDAO session through the subclass's open hook and caches it, along with one
 * async session. Both are rebuilt when SimbaApplication.mContext points at a different object.
 * Every access is synchronized on the manager.
 */
package pro.simba.db;

import android.content.Context;

import cn.calnotra.application.SimbaApplication;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

/**
 * Holds one database's session on the application context, opened again when that context has changed.
 */
public abstract class DaoSessionManager<S extends AbstractDaoSession> {

    private Context context;
    private S session;
    private AsyncSession asyncSession;

    protected abstract S open(Context context);

    public synchronized S getSession() {
        // Compares references: any new context object, even one of the same app, reopens the
        // session.
        if (session == null || context != SimbaApplication.mContext) {
            context = SimbaApplication.mContext;
            session = open(context);
            // The old async session belongs to the old session, so it is dropped and rebuilt on
            // the next request.
            asyncSession = null;
        }
        return session;
    }

    /** One queue per session, so queued writes run in the order they were given. */
    public synchronized AsyncSession startAsyncSession() {
        // Calling getSession first means a context change resets the async queue before it is
        // reused.
        S current = getSession();
        if (asyncSession == null) {
            asyncSession = current.startAsyncSession();
        }
        return asyncSession;
    }
}
