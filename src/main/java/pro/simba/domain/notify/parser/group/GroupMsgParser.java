/*
 * Turns stored group notification rows into app-side effects. parseGroupMsg passes each row to
 * checkNoticeMsg, which may run a sync operator, delete superseded invite or apply requests, or
 * write a group chat tip, and then reports whether the row is a verification notice. Only notice
 * rows are saved, once per message id. Outside sync, those rows are also queued, prompted and
 * announced. getGroupMsgDetail maps an event code to its payload class and is shared by
 * parseGroupMsg and deleteOldMsg. parseHaveCode and parseGroupId read single fields from raw JSON
 * with the org.json parser.
 */
package pro.simba.domain.notify.parser.group;

import cn.calnotra.activitys.event.SysMsgEvent;
import cn.calnotra.bean.GroupSysMsg;
import cn.calnotra.bean.SysMsgBean;
import cn.calnotra.db.DaoFactory;
import cn.calnotra.im.msg.MsgQueue;
import cn.calnotra.receiver.AotImCallReceiverHandle;
import cn.calnotra.util.MsgPromptUtil;
import cn.calnotra.util.SimbaMessageGenerator;
import cn.calnotra.util.TimeUtils;

import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import pro.simba.db.person.bean.VerifyInfoTable;
import pro.simba.domain.notify.parser.group.entity.ApplyGroup;
import pro.simba.domain.notify.parser.group.entity.ApplyGroupAccept;
import pro.simba.domain.notify.parser.group.entity.ApplyGroupRefuse;
import pro.simba.domain.notify.parser.group.entity.CancelManagerGroup;
import pro.simba.domain.notify.parser.group.entity.DissolveGroup;
import pro.simba.domain.notify.parser.group.entity.ForbidtalkGroup;
import pro.simba.domain.notify.parser.group.entity.GroupMsg;
import pro.simba.domain.notify.parser.group.entity.GroupNameChange;
import pro.simba.domain.notify.parser.group.entity.InviteGroup;
import pro.simba.domain.notify.parser.group.entity.InviteGroupAccept;
import pro.simba.domain.notify.parser.group.entity.InviteGroupRefuse;
import pro.simba.domain.notify.parser.group.entity.JoinGroup;
import pro.simba.domain.notify.parser.group.entity.QuitGroup;
import pro.simba.domain.notify.parser.group.entity.RemoveGroup;
import pro.simba.domain.notify.parser.group.entity.SetManagerGroup;
import pro.simba.domain.notify.parser.group.operater.ApplyGroupAcceptSyncOperator;
import pro.simba.domain.notify.parser.group.operater.ApplyGroupRefuseSyncOperator;
import pro.simba.domain.notify.parser.group.operater.InviteGroupAcceptSyncOperator;
import pro.simba.domain.notify.parser.group.operater.InviteGroupRefuseSyncOperator;

/**
 * 群组相关的消息处理
 */
public class GroupMsgParser {

    /**
     * Shared by checkNoticeMsg; getGroupMsgDetail builds its own local instance that shadows this
     * one.
     */
    static Gson gson = new Gson();

    /**
     * 公告，不是im消息
     */
    public static void parseGroupMsg(VerifyInfoTable table, boolean isSync, boolean mustShow) {

        // Only rows that checkNoticeMsg reports as notices go on. Sync-operator events and
        // tip-only events such as join-group or group-name-change stop here, after their side
        // effects have run.
        if(checkNoticeMsg(table,isSync,mustShow)){
            // The bean's detail comes from getGroupMsgDetail, which yields null for codes it does
            // not list, for example forbidtalk-group or any default-case code.
            SysMsgBean sm = new SysMsgBean(getGroupMsgDetail(table.getData(),table.getEventCode()),table.getData(),table.getContent(),table.getEventCode(),table.getSendTime());
            sm.setSyncMsg(isSync);
            // Contacts are flagged for update only for live messages, the opposite of the sync
            // flag.
            sm.isUpdateContact = !isSync;
            sm.setBiztype(table.getBizTypeCode());
            // Set before the insert below so the stored row keeps this flag: synced rows are
            // stored as shown, live ones as not shown.
            table.setIsShow(isSync);
            //判断是否已经插入
           if(DaoFactory.getInstance().getVerifyMsgDao().search(table.getMsgId())==null){
               // The insert runs only when no row with this message id exists, so a message
               // delivered twice is stored once.
               DaoFactory.getInstance().getVerifyMsgDao().insert(table);
           }

           // Live messages only: the row is enqueued, a prompt is shown, SysMsgEvent is posted on
           // the default EventBus and the broadcast is sent. Synced history is stored silently.
           if(!isSync){
               MsgQueue.getInstance().attach(sm);
               MsgPromptUtil.prompt(sm);
               EventBus.getDefault().post(new SysMsgEvent());
               AotImCallReceiverHandle.sendBroadcast(257);
           }

        }

    }

    /**
     * 是否是校验消息，不是校验消息展示
     */
    private static boolean checkNoticeMsg(VerifyInfoTable table, boolean isSync ,boolean mustShow) {

        // isNotice decides whether parseGroupMsg stores the row. showTips decides whether a tip is
        // written into the group's chat. gsm carries the group number for the tip and for the
        // unread count.
        boolean isNotice = false;
        boolean showTips = false;
        GroupMsg gsm = null;

        // A null event code makes this switch throw NullPointerException. The four -sync cases
        // hand the row to their operator and leave isNotice false, so those rows are not stored by
        // parseGroupMsg.
        switch (table.getEventCode()){
            case "invite-group-accept-sync":
                InviteGroupAcceptSyncOperator inviteGroupAcceptSyncOperator = new InviteGroupAcceptSyncOperator();
                inviteGroupAcceptSyncOperator.execute(table, isSync);
                break;
            case "invite-group-refuse-sync":

                InviteGroupRefuseSyncOperator inviteGroupRefuseSyncOperator = new InviteGroupRefuseSyncOperator();
                inviteGroupRefuseSyncOperator.execute(table, isSync);
                break;

            case "apply-group-accept-sync":

                ApplyGroupAcceptSyncOperator applyGroupAcceptSyncOperator = new ApplyGroupAcceptSyncOperator();
                applyGroupAcceptSyncOperator.execute(table, isSync);
                break;
            case "apply-group-refuse-sync":
                ApplyGroupRefuseSyncOperator applyGroupRefuseSyncOperator = new ApplyGroupRefuseSyncOperator();
                applyGroupRefuseSyncOperator.execute(table, isSync);
                break;
            //需要校验
            case "invite-group":
            case "apply-group":
                //删除旧的验证消息
                deleteOldMsg(table);

            // invite-group and apply-group both end here after the cleanup, so a new request
            // replaces older ones for the same group.
            isNotice = true;
            break;

            case "invite-group-accept":
                gsm = gson.fromJson(table.getData(), InviteGroupAccept.class);
                isNotice = true;
                break;
            // Unlike invite-group-accept, this event both writes a chat tip and is stored as a
            // notice.
            case "apply-group-accept":
                gsm = gson.fromJson(table.getData(), ApplyGroupAccept.class);
                showTips = true;
                isNotice = true;
                break;
            //需要展示
            case "join-group":
                gsm = gson.fromJson(table.getData(), JoinGroup.class);
                showTips = true;
                break;
            case "quit-group":
                gsm = gson.fromJson(table.getData(), QuitGroup.class);
                showTips = true;
                break;
            // remove-group is stored as a notice but writes no chat tip; its parsed payload still
            // feeds the unread count below.
            case "remove-group":
                isNotice = true;
                gsm = gson.fromJson(table.getData(), RemoveGroup.class);
                break;

            case "forbidtalk-group":
                gsm = gson.fromJson(table.getData(), ForbidtalkGroup.class);
                showTips = true;
                isNotice = false;
                break;
            // Parsed with the same ForbidtalkGroup payload class as forbidtalk-group.
            case "unforbidtalk-group":
                gsm = gson.fromJson(table.getData(), ForbidtalkGroup.class);
                showTips = true;
                isNotice = false;
                break;
            case "group-name-change":
                showTips =true;
                isNotice = false;
                gsm = gson.fromJson(table.getData(), GroupNameChange.class);
                break;
            // Any unlisted code, including invite-group-refuse, apply-group-refuse and
            // dissolve-group, is treated as a notice to be stored.
            default:
                isNotice = true;
                break;
        }

        // Every case that sets showTips also parses gsm first, which supplies the group number for
        // the tip.
        if( showTips){
            SimbaMessageGenerator.generatorGroupMsg(gsm.getGroupNumber(),table.getMsgId(),table.getContent(),table.getSendTime(),isSync,mustShow);
        }

        // The unread tip count rises only for live rows with countFlag 1 and a parsed payload. For
        // example, a live quit-group row with countFlag 1 counts, but the same row during sync
        // does not, and neither does an invite-group row, since gsm stays null.
        if(table.getCountFlag()==1&&gsm!=null&&!isSync){
            MsgQueue.getInstance().groupMsgTipsCount(gsm.getGroupNumber());
        }


        return isNotice;
    }

    /**
     * Removes earlier stored requests of the same biz type and event code whose result is still 0
     * and whose payload names the same group as the incoming row, so only the newest invite or
     * apply per group remains.
     */
    private static void deleteOldMsg(VerifyInfoTable table) {

       List<VerifyInfoTable> list = DaoFactory.getInstance().getVerifyMsgDao().searchByType(table.getBizTypeCode());

            for(VerifyInfoTable data : list) {
                if(data.getEventCode().equals(table.getEventCode()) && data.getResult() == 0) {
                    GroupMsg newGroup =  getGroupMsgDetail(table.getData(),table.getEventCode());
                    GroupMsg oldGroup =  getGroupMsgDetail(data.getData(),data.getEventCode());

                    // The incoming payload is reparsed on each pass. For example, a new
                    // apply-group for group 100 deletes a stored result-0 apply-group for group
                    // 100 but keeps one for group 200.
                    if(newGroup.getGroupNumber() ==  oldGroup.getGroupNumber()) {
                        DaoFactory.getInstance().getVerifyMsgDao().delete(data.getMsgId());
                    }
                }
            }

    }

    /**
     * 邀请/申请群消息,验证码处理
     */
    public static GroupSysMsg parseHaveCode(String json,long sendTime) {
        // optString and optLong fill missing keys with an empty string and 0, so only unparsable
        // JSON makes the result null through the catch. type and result both start at 0.
        GroupSysMsg msg;
                    try {
                        JSONObject bean = new JSONObject(json);
                         msg = new GroupSysMsg();
                        msg.groupName = bean.optString("groupName");
                        msg.groupid = bean.optLong("groupNumber");
                        msg.adminUserid = bean.optLong("userNumber");
                        msg.adminName = bean.optString("nickName");
                        msg.setInvitationCode(bean.optString("invitationCode"));
                        msg.time = TimeUtils.getTime(sendTime + "");
                        msg.type = 0;
                        msg.result = 0;
                        msg.content = bean.optString("data");
                    } catch (Exception e) {
                        msg = null;
                    }
                    return msg;


    }

    /**
     * 从json串中获取 群组编号
     */
    public static long parseGroupId(String json) {
        // Defaults to 0, which is also returned when the JSON cannot be parsed or lacks
        // groupNumber.
        long groupId = 0;
        try {
            JSONObject bean = new JSONObject(json);
            groupId = bean.optLong("groupNumber");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groupId;
    }

    /**
     * eventcode 解析
     */
    public static GroupMsg getGroupMsgDetail(String data,String eventCode){
        Gson gson = new Gson();
        GroupMsg gsm = null;
        // Maps an event code to its payload class. Codes outside these twelve, such as
        // forbidtalk-group or group-name-change, leave the result null, so callers get null rather
        // than an exception.
        switch (eventCode){
            case "invite-group":
                //群邀请
                gsm = gson.fromJson(data, InviteGroup.class);
                break;

            case "apply-group":
                //申请入群
                gsm = gson.fromJson(data, ApplyGroup.class);
                break;

            case "apply-group-accept":
                //同意申请加群
                gsm = gson.fromJson(data, ApplyGroupAccept.class);
                break;

            case "apply-group-refuse":
                //拒绝申请加群
                gsm = gson.fromJson(data, ApplyGroupRefuse.class);
                break;

            case "invite-group-accept":
                //同意群邀请
                gsm = gson.fromJson(data, InviteGroupAccept.class);
                break;

            case "invite-group-refuse":
                //拒绝群邀请
                gsm = gson.fromJson(data, InviteGroupRefuse.class);
                break;

            case "join-group":
                //新成员入群
                gsm = gson.fromJson(data, JoinGroup.class);
                break;

            case "quit-group":
                //主动退群
                gsm = gson.fromJson(data, QuitGroup.class);
                break;

            case "remove-group":
                //被移除群
                gsm = gson.fromJson(data, RemoveGroup.class);
                break;

            case "dissolve-group":
                //解散群
                gsm = gson.fromJson(data, DissolveGroup.class);
                break;

            case "set-manager-group":
                //设置为群管理员
                gsm = gson.fromJson(data, SetManagerGroup.class);
                break;

            case "cancel-manager-group":
                //取消管理员
                gsm = gson.fromJson(data, CancelManagerGroup.class);
                break;
        }

        return gsm;
    }
}
