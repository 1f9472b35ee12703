package cn.calnotra.db.dao;

import pro.simba.db.person.bean.UserInfoTable;
import pro.simba.db.person.manager.PersonDaoManager;

public class UserInfoDao {

    public UserInfoTable searchByUserId(long userId) {
        return PersonDaoManager.getInstance().getSession().getUserInfoTableDao().load(userId);
    }

    public UserInfoTable searchBySimbaNum(long simbaNum) {
        return searchByUserId(simbaNum);
    }
}
