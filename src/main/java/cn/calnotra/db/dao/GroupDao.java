/*
 * Group table queries in the person database, plus one cross-database count used by the local
 * search. Each method asks PersonDaoManager for the session anew, and searchCountByKey also reads
 * the enterprise database.
 */
package cn.calnotra.db.dao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import pro.simba.db.enter.DepartmentTableDao;
import pro.simba.db.enter.EnterTableDao;
import pro.simba.db.enter.EnterUserTableDao;
import pro.simba.db.enter.manager.EnterDaoManager;
import pro.simba.db.person.GroupTableDao;
import pro.simba.db.person.MessageItemTableDao;
import pro.simba.db.person.UserInfoTableDao;
import pro.simba.db.person.bean.GroupTable;
import pro.simba.db.person.manager.PersonDaoManager;

public class GroupDao {

    private GroupTableDao dao() {
        return PersonDaoManager.getInstance().getSession().getGroupTableDao();
    }

    /**
     * Total of the local search for the key: groups by name, friends by nick name, chat messages by
     * content, enterprise users by real name or mobile, departments and enterprises by name.
     */
    public long searchCountByKey(String key) {
        // The key sits between wildcards, so "li" becomes %li% and matches anywhere in the text;
        // an empty key matches every non-null value.
        String like = "%" + key + "%";
        pro.simba.db.person.DaoSession person = PersonDaoManager.getInstance().getSession();
        pro.simba.db.enter.DaoSession enter = EnterDaoManager.getInstance().getSession();
        // Six separate count queries summed as a long; one person can be counted several times,
        // for example as a friend and as an enterprise user.
        return dao().queryBuilder().where(GroupTableDao.Properties.GroupName.like(like)).count()
                + person.getUserInfoTableDao().queryBuilder().where(UserInfoTableDao.Properties.NickName.like(like)).count()
                + person.getMessageItemTableDao().queryBuilder().where(MessageItemTableDao.Properties.Content.like(like)).count()
                + enter.getEnterUserTableDao().queryBuilder().whereOr(EnterUserTableDao.Properties.RealName.like(like),
                        EnterUserTableDao.Properties.Mobile.like(like)).count()
                + enter.getDepartmentTableDao().queryBuilder().where(DepartmentTableDao.Properties.DeptName.like(like)).count()
                + enter.getEnterTableDao().queryBuilder().where(EnterTableDao.Properties.EnterName.like(like)).count();
    }

    public List<GroupTable> searchByEnterId(long enterId) {
        return dao().queryBuilder().where(GroupTableDao.Properties.EnterId.eq(enterId)).list();
    }

    public GroupTable loadByGroupNumber(long groupNumber) {
        return dao().load(groupNumber);
    }

    public List<GroupTable> loadByGroupNumbers(List<Long> groupNumbers) {
        // A single IN query for the given numbers; numbers with no row are simply absent from the
        // result.
        return dao().queryBuilder().where(GroupTableDao.Properties.GroupNumber.in(groupNumbers)).list();
    }

    /** The enterprise's group of this type in the department; an empty deptId finds only a group with no department (the all-staff group). */
    public GroupTable searchByEnterIdAndDepartid(long enterId, String deptId, int groupType) {
        // Enterprise and group type always apply; the department condition is added next.
        QueryBuilder<GroupTable> qb = dao().queryBuilder().where(GroupTableDao.Properties.EnterId.eq(enterId),
                GroupTableDao.Properties.GroupType.eq(groupType));
        if (deptId != null && !deptId.isEmpty()) {
            qb.where(GroupTableDao.Properties.DepartId.eq(deptId));
        } else {
            // whereOr groups the two tests with OR and joins that group to the earlier conditions
            // with AND, so null and empty department ids both count as no department.
            qb.whereOr(GroupTableDao.Properties.DepartId.isNull(), GroupTableDao.Properties.DepartId.eq(""));
        }
        // There is no ordering, so with several matches any one of them may come back; no match
        // gives null.
        List<GroupTable> list = qb.limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** Groups of this type whose admin is the user. */
    public List<GroupTable> searchByAndminAndType(long userNumber, int groupType) {
        // Admin and type must both match.
        return dao().queryBuilder().where(GroupTableDao.Properties.Admin.eq(userNumber),
                GroupTableDao.Properties.GroupType.eq(groupType)).list();
    }

    public void deleteByGroupNumbers(List<Long> groupNumbers) {
        // Deletes the rows by key in one transaction.
        dao().deleteByKeyInTx(groupNumbers);
    }
}
