/*
 * Supplies the singleton greenDAO session for the person database file. The session is created
 * through the open hook of DaoSessionManager.
 */
package pro.simba.db.person.manager;

import android.content.Context;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import pro.simba.db.DaoSessionManager;
import pro.simba.db.person.DaoMaster;
import pro.simba.db.person.DaoSession;

/**
 * The person database's session.
 */
public class PersonDaoManager extends DaoSessionManager<DaoSession> {

    private static final String DB_NAME = "simba_person.db";
    private static final PersonDaoManager instance = new PersonDaoManager();

    public static PersonDaoManager getInstance() {
        return instance;
    }

    @Override
    protected DaoSession open(Context context) {
        // IdentityScopeType.None turns off greenDAO's entity cache. Each load therefore returns a
        // fresh object, and edits to one copy are not seen through another.
        return new DaoMaster(new DaoMaster.DevOpenHelper(context, DB_NAME).getWritableDb()).newSession(IdentityScopeType.None);
    }
}
