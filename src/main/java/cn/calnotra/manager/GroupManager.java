package cn.calnotra.manager;

import cn.calnotra.bean.ChatContactBean;
import cn.calnotra.data.ChatContactData;
import cn.calnotra.db.DaoFactory;
import cn.calnotra.im.msg.MsgQueue;
import pro.simba.db.person.manager.PersonDaoManager;

public class GroupManager {

    /**
     * 本地删除群：群信息、群成员、会话与未读计数
     */
    public static void deleteGroup(long groupNumber) {
        DaoFactory.getInstance().getGroupMemberDao().deleteByGroupNumber(groupNumber);
        PersonDaoManager.getInstance().getSession().getGroupTableDao().deleteByKey(groupNumber);
        ChatContactBean contact = new ChatContactBean(groupNumber, 2);
        MsgQueue.getInstance().clearContactMsg(contact);
        ChatContactData.getInstance().removeContact(contact);
    }
}
