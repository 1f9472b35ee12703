package cn.calnotra.db.dao;

import pro.simba.db.person.bean.MessageItemTable;
import pro.simba.db.person.manager.PersonDaoManager;

public class MessageItemDao {

    public void insert(MessageItemTable table) {
        PersonDaoManager.getInstance().getSession().getMessageItemTableDao().insert(table);
    }

    public MessageItemTable search(String msgId) {
        return PersonDaoManager.getInstance().getSession().getMessageItemTableDao().load(msgId);
    }
}
