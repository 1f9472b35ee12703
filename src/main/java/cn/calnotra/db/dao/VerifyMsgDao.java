package cn.calnotra.db.dao;

import java.util.List;

import pro.simba.db.person.VerifyInfoTableDao;
import pro.simba.db.person.bean.VerifyInfoTable;
import pro.simba.db.person.manager.PersonDaoManager;

public class VerifyMsgDao {

    private VerifyInfoTableDao dao() {
        return PersonDaoManager.getInstance().getSession().getVerifyInfoTableDao();
    }

    public VerifyInfoTable search(String msgId) {
        return dao().load(msgId);
    }

    /** Messages of this biz type, newest first. */
    public List<VerifyInfoTable> searchByType(String bizTypeCode) {
        return dao().queryBuilder().where(VerifyInfoTableDao.Properties.BizTypeCode.eq(bizTypeCode))
                .orderDesc(VerifyInfoTableDao.Properties.SendTime).list();
    }

    public void insert(VerifyInfoTable table) {
        dao().insert(table);
    }

    public void update(VerifyInfoTable table) {
        dao().update(table);
    }

    public void delete(String msgId) {
        dao().deleteByKey(msgId);
    }
}
