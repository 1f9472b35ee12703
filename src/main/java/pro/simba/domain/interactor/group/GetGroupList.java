/*
 * Fetches the current user's groups from the server and maps each one to a GroupTable row, with
 * the owner number stored as admin. It writes the rows in one async transaction on the person
 * database and then posts RefreshGroupListEvent.
 */
package pro.simba.domain.interactor.group;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import cn.calnotra.activitys.event.RefreshGroupListEvent;
import cn.calnotra.data.GlobalVarData;
import pro.simba.db.person.bean.GroupTable;
import pro.simba.db.person.manager.PersonDaoManager;
import pro.simba.imsdk.ImServer;
import pro.simba.imsdk.handler.result.BaseResult;
import pro.simba.imsdk.handler.result.GroupListResult;
import pro.simba.imsdk.types.GroupInfo;

/**
 * 从服务器获取当前用户的群列表并保存
 */
public class GetGroupList {

    public void execGetGroup() {
        GroupListResult result = ImServer.getInstance().getGroupList(GlobalVarData.getInstance().getCurrentUserId());
        // On failure nothing is written and no event is posted.
        if (result.getResultCode() != BaseResult.CODE_OK) {
            return;
        }
        List<GroupTable> tables = new ArrayList<>();
        for (GroupInfo info : result.getResult()) {
            GroupTable table = new GroupTable();
            table.setGroupNumber(info.getGroupNumber());
            table.setGroupName(info.getGroupName());
            table.setGroupType(info.getGroupType());
            table.setEnterId(info.getEnterId());
            table.setDepartId(info.getDeptId());
            table.setAdmin(info.getOwnerNumber());
            tables.add(table);
        }
        // insertOrReplaceInTx keys on group number, so returned groups are overwritten, but groups
        // missing from the reply are never deleted here. The event is posted after the write
        // inside the same queued task, so listeners read the new rows.
        PersonDaoManager.getInstance().startAsyncSession().runInTx(() -> {
            PersonDaoManager.getInstance().getSession().getGroupTableDao().insertOrReplaceInTx(tables);
            EventBus.getDefault().post(new RefreshGroupListEvent());
        });
    }
}
