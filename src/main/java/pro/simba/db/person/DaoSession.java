/*
 * Per-connection container holding one DAO per personal-database table. The constructor clones
 * each table's config from the master map, gives the clone the requested identity scope, builds
 * the DAO on it, and registers the DAO under its entity class so generic session calls reach the
 * right table. The getters return the same DAO instances for the session's whole life.
 */
package pro.simba.db.person;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import pro.simba.db.person.bean.GroupTable;
import pro.simba.db.person.bean.GroupMemberTable;
import pro.simba.db.person.bean.UserInfoTable;
import pro.simba.db.person.bean.VerifyInfoTable;
import pro.simba.db.person.bean.MessageItemTable;

// Generated form (greenDAO 3.2.2), kept as source.
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-private copies of the master's configs; the identity cache of each table lives on
     * these.
     */
    private final DaoConfig groupTableDaoConfig;
    private final DaoConfig groupMemberTableDaoConfig;
    private final DaoConfig userInfoTableDaoConfig;
    private final DaoConfig verifyInfoTableDaoConfig;
    private final DaoConfig messageItemTableDaoConfig;

    private final GroupTableDao groupTableDao;
    private final GroupMemberTableDao groupMemberTableDao;
    private final UserInfoTableDao userInfoTableDao;
    private final VerifyInfoTableDao verifyInfoTableDao;
    private final MessageItemTableDao messageItemTableDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's cache apart from the master and from other sessions. If the
        // DAO class was never registered in DaoMaster, get returns null and the clone call throws.
        groupTableDaoConfig = daoConfigMap.get(GroupTableDao.class).clone();
        // With None no cache is made. With Session, two loads of the same key return the same
        // object.
        groupTableDaoConfig.initIdentityScope(type);

        groupMemberTableDaoConfig = daoConfigMap.get(GroupMemberTableDao.class).clone();
        groupMemberTableDaoConfig.initIdentityScope(type);

        userInfoTableDaoConfig = daoConfigMap.get(UserInfoTableDao.class).clone();
        userInfoTableDaoConfig.initIdentityScope(type);

        verifyInfoTableDaoConfig = daoConfigMap.get(VerifyInfoTableDao.class).clone();
        verifyInfoTableDaoConfig.initIdentityScope(type);

        messageItemTableDaoConfig = daoConfigMap.get(MessageItemTableDao.class).clone();
        messageItemTableDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs are initialised, because each one takes its
        // config and this session.
        groupTableDao = new GroupTableDao(groupTableDaoConfig, this);
        groupMemberTableDao = new GroupMemberTableDao(groupMemberTableDaoConfig, this);
        userInfoTableDao = new UserInfoTableDao(userInfoTableDaoConfig, this);
        verifyInfoTableDao = new VerifyInfoTableDao(verifyInfoTableDaoConfig, this);
        messageItemTableDao = new MessageItemTableDao(messageItemTableDaoConfig, this);

        // Lets session-level insert, update, load and delete pick the DAO from the entity's class.
        registerDao(GroupTable.class, groupTableDao);
        registerDao(GroupMemberTable.class, groupMemberTableDao);
        registerDao(UserInfoTable.class, userInfoTableDao);
        registerDao(VerifyInfoTable.class, verifyInfoTableDao);
        registerDao(MessageItemTable.class, messageItemTableDao);
    }
    
    public GroupTableDao getGroupTableDao() {
        return groupTableDao;
    }

    public GroupMemberTableDao getGroupMemberTableDao() {
        return groupMemberTableDao;
    }

    public UserInfoTableDao getUserInfoTableDao() {
        return userInfoTableDao;
    }

    public VerifyInfoTableDao getVerifyInfoTableDao() {
        return verifyInfoTableDao;
    }

    public MessageItemTableDao getMessageItemTableDao() {
        return messageItemTableDao;
    }

}
