/*
 * Process-wide holder created at class load; each DAO helper is built once and always returned as
 * the same object. DepartDao, DeptMemberDao, EnterDao, EnterUserDao and GroupDao ask their manager
 * for a session on every call, so keeping one of them does not tie it to a session.
 */
package cn.calnotra.db;

import cn.calnotra.db.dao.DepartDao;
import cn.calnotra.db.dao.DeptMemberDao;
import cn.calnotra.db.dao.EnterDao;
import cn.calnotra.db.dao.EnterUserDao;
import cn.calnotra.db.dao.GroupDao;
import cn.calnotra.db.dao.GroupMemberDao;
import cn.calnotra.db.dao.MessageItemDao;
import cn.calnotra.db.dao.UserInfoDao;
import cn.calnotra.db.dao.VerifyMsgDao;

/**
 * Hands out the app's DAO helpers over the person and enterprise databases.
 */
public class DaoFactory {

    /**
     * Final and built during class initialisation, so no lazy check or locking is needed.
     */
    private static final DaoFactory instance = new DaoFactory();

    /**
     * The fields are final, so the getters below never return null or a different object.
     */
    private final GroupDao groupDao = new GroupDao();
    private final GroupMemberDao groupMemberDao = new GroupMemberDao();
    private final UserInfoDao userInfoDao = new UserInfoDao();
    private final VerifyMsgDao verifyMsgDao = new VerifyMsgDao();
    private final MessageItemDao messageItemDao = new MessageItemDao();
    private final EnterDao enterDao = new EnterDao();
    private final EnterUserDao enterUserDao = new EnterUserDao();
    private final DeptMemberDao deptMemberDao = new DeptMemberDao();
    private final DepartDao departDao = new DepartDao();

    public static DaoFactory getInstance() {
        return instance;
    }

    public GroupDao getGroupDao() {
        return groupDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public VerifyMsgDao getVerifyMsgDao() {
        return verifyMsgDao;
    }

    public MessageItemDao getMessageItemDao() {
        return messageItemDao;
    }

    public EnterDao getEnterDao() {
        return enterDao;
    }

    public EnterUserDao getEnterUserDao() {
        return enterUserDao;
    }

    public DeptMemberDao getDeptMemberDao() {
        return deptMemberDao;
    }

    public DepartDao getDepartDao() {
        return departDao;
    }
}
