package cn.calnotra.db.dao;

import java.util.Collections;
import java.util.List;

import pro.simba.db.person.GroupMemberTableDao;
import pro.simba.db.person.bean.GroupMemberTable;
import pro.simba.db.person.manager.PersonDaoManager;

public class GroupMemberDao {

    private GroupMemberTableDao dao() {
        return PersonDaoManager.getInstance().getSession().getGroupMemberTableDao();
    }

    public List<GroupMemberTable> searchByGroupNumber(long groupNumber) {
        return dao().queryBuilder().where(GroupMemberTableDao.Properties.GroupNumber.eq(groupNumber)).list();
    }

    public List<GroupMemberTable> searchByUserNumber(long userNumber) {
        return dao().queryBuilder().where(GroupMemberTableDao.Properties.UserMember.eq(userNumber)).list();
    }

    /** Gives the user's member rows in these groups the new name and its pinyin. */
    public void updateMembersName(List<Long> groupNumbers, long userNumber, String name, String pinyin, String pinyin2) {
        List<GroupMemberTable> list = dao().queryBuilder().where(GroupMemberTableDao.Properties.GroupNumber.in(groupNumbers),
                GroupMemberTableDao.Properties.UserMember.eq(userNumber)).list();
        for (GroupMemberTable table : list) {
            table.setMemberName(name);
            table.setPinyin(pinyin);
            table.setPinyin2(pinyin2);
        }
        dao().updateInTx(list);
    }

    /** Keys are groupNumber_userNumber. */
    public void deleteMemberByKeys(List<String> keys) {
        dao().deleteByKeyInTx(keys);
    }

    public void deleteByGroupNumber(long groupNumber) {
        deleteByGroupNumbers(Collections.singletonList(groupNumber));
    }

    public void deleteByGroupNumbers(List<Long> groupNumbers) {
        dao().queryBuilder().where(GroupMemberTableDao.Properties.GroupNumber.in(groupNumbers))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
