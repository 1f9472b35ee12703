/*
 * Applies enterprise and department change notices to the local store. Each static handler parses
 * a JSON payload into a model with the shared Gson instance, then edits or deletes rows through
 * DaoFactory or the greenDAO sessions of EnterDaoManager and PersonDaoManager. It then clears
 * in-memory caches and posts EventBus events so screens reload. Most handlers return early when
 * the global first-login flag is set and the message came through sync. Writes are mostly queued
 * with startAsyncSession().runInTx, so they run later on greenDAO's background thread, while code
 * after the queued call in the same method may run first. Rows are addressed by keys joined with
 * underscores, such as enterId_userNumber for enterprise users and enterId_deptId_userNumber for
 * department members.
 */
package pro.simba.domain.notify.parser.syncmsg.enter;

import android.text.TextUtils;

import cn.calnotra.activitys.chat.ChatActivity;
import cn.calnotra.activitys.event.RefreshGroupListEvent;
import cn.calnotra.activitys.event.SyncMsgEvent;
import cn.calnotra.bean.ChatContactBean;
import cn.calnotra.bean.CompanyBean;
import cn.calnotra.cache.CompanyCacheManager;
import cn.calnotra.cache.DepartCacheManager;
import cn.calnotra.cache.UserCacheManager;
import cn.calnotra.data.ChatContactData;
import cn.calnotra.data.GlobalVarData;
import cn.calnotra.db.DaoFactory;
import cn.calnotra.im.msg.MsgQueue;
import cn.calnotra.manager.CommonDepartManager;
import cn.calnotra.manager.GroupManager;
import cn.calnotra.manager.NewContactItemManager;
import cn.calnotra.manager.OrganizationEditManager;
import cn.calnotra.util.EventBusUtil;
import cn.calnotra.util.PinYinHelper;
import cn.calnotra.util.SharePrefs;
import cn.calnotra.util.SimbaMessageGenerator;
import cn.calnotra.util.TextUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import pro.simba.db.enter.DepartmentTableDao;
import pro.simba.db.enter.EnterTableDao;
import pro.simba.db.enter.bean.DepartmentTable;
import pro.simba.db.enter.bean.DeptMemberTable;
import pro.simba.db.enter.bean.EnterTable;
import pro.simba.db.enter.bean.EnterUserTable;
import pro.simba.db.enter.manager.EnterDaoManager;
import pro.simba.db.person.GroupTableDao;
import pro.simba.db.person.bean.GroupMemberTable;
import pro.simba.db.person.bean.GroupTable;
import pro.simba.db.person.manager.PersonDaoManager;
import pro.simba.domain.interactor.enter.DownloadOneEnterFile;
import pro.simba.domain.interactor.group.GetGroupList;
import pro.simba.domain.notify.parser.syncmsg.enter.model.Children;
import pro.simba.domain.notify.parser.syncmsg.enter.model.Dept;
import pro.simba.domain.notify.parser.syncmsg.enter.model.DeptCreate;
import pro.simba.domain.notify.parser.syncmsg.enter.model.DeptInfoModify;
import pro.simba.domain.notify.parser.syncmsg.enter.model.DeptMemberAdd;
import pro.simba.domain.notify.parser.syncmsg.enter.model.DeptMemberInfoModifys;
import pro.simba.domain.notify.parser.syncmsg.enter.model.DeptMemberRemove;
import pro.simba.domain.notify.parser.syncmsg.enter.model.DeptMemberSort;
import pro.simba.domain.notify.parser.syncmsg.enter.model.DeptRemove;
import pro.simba.domain.notify.parser.syncmsg.enter.model.DeptSort;
import pro.simba.domain.notify.parser.syncmsg.enter.model.EnterAllModify;
import pro.simba.domain.notify.parser.syncmsg.enter.model.EnterBuddyAdd;
import pro.simba.domain.notify.parser.syncmsg.enter.model.EnterBuddyIdentityChange;
import pro.simba.domain.notify.parser.syncmsg.enter.model.EnterBuddyInfoModify;
import pro.simba.domain.notify.parser.syncmsg.enter.model.EnterBuddyLeave;
import pro.simba.domain.notify.parser.syncmsg.enter.model.EnterCreate;
import pro.simba.domain.notify.parser.syncmsg.enter.model.EnterDissolve;
import pro.simba.domain.notify.parser.syncmsg.enter.model.EnterInfoModify;
import pro.simba.domain.notify.parser.syncmsg.enter.model.Member;
import pro.simba.imsdk.types.BuddyIdentity;
import pro.simba.imsdk.types.GroupType;

/**
 * Holds no per-instance state: every handler is static, and callers pass the raw JSON content plus
 * the isSync flag, and for member join or leave also the message id and notice text.
 */
public class EnterSyncHandle {

    /**
     * One Gson shared by all handlers; Gson instances keep no per-call state, so concurrent
     * handler calls can use it. A malformed payload makes fromJson throw, and no Gson-based
     * handler here catches that, so the exception reaches the caller.
     */
    private static Gson gson = new Gson();

    /**
     * 企业基础信息更新
     * @param content
     */
    public static void dispenseEnterInfoModify(final String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
            // A message replayed by sync while the first-login flag is set is dropped here, before
            // parsing, so nothing is read, cached or written for it.
            if (GlobalVarData.getInstance().isFristLogin && isSync) {
                return;
            }
            // Gson returns null for a payload such as the JSON literal null, which the following
            // check turns into a no-op.
            EnterInfoModify enterInfoModify = gson.fromJson(content, EnterInfoModify.class);
            if (enterInfoModify != null) {
                final EnterTable enterTable = DaoFactory.getInstance().getEnterDao().searchByEnterid(enterInfoModify.getEnterId());
                // Only an enterprise already stored locally is updated; an unknown enterprise id
                // leaves the database, caches and UI untouched.
                if (enterTable != null) {
                    // A new name also recomputes both pinyin columns and the in-memory company
                    // name, so search and sorting stay in step with the displayed name.
                    if (!TextUtils.isEmpty(enterInfoModify.getEnterName())) {
                        enterTable.setEnterName(enterInfoModify.getEnterName());
                        enterTable.setPinyin(PinYinHelper.getPinYin(enterInfoModify.getEnterName()));
                        enterTable.setPinyin2(PinYinHelper.getPinYinFirst(enterInfoModify.getEnterName()));
                        //更新内存数据
                        GlobalVarData.getInstance().updateOneCompanyName(enterInfoModify.getEnterId(), enterInfoModify.getEnterName());
                    }
                    // Each remaining field is overwritten only when the payload carries a
                    // non-empty value, so a notice cannot blank a field; for example an empty fax
                    // leaves the stored fax as it was.
                    if (!TextUtils.isEmpty(enterInfoModify.getShortName())) {
                        enterTable.setShortName(enterInfoModify.getShortName());
                    }
                    if (!TextUtils.isEmpty(enterInfoModify.getSynopsis())) {
                        enterTable.setSynopsis(enterInfoModify.getSynopsis());
                    }
                    if (!TextUtils.isEmpty(enterInfoModify.getFax())) {
                        enterTable.setFax(enterInfoModify.getFax());
                    }
                    if (!TextUtils.isEmpty(enterInfoModify.getWebsite())) {
                        enterTable.setWebsite(enterInfoModify.getWebsite());
                    }
                    if (!TextUtils.isEmpty(enterInfoModify.getAddress())) {
                        enterTable.setAddress(enterInfoModify.getAddress());
                    }
                    //清空内存缓存
                    CompanyCacheManager.getInstance().clearByGid(enterInfoModify.getEnterId());

                    // The company cache is cleared before this write is queued, and the write runs
                    // later on the async thread. A cache read in between can therefore rebuild
                    // from the old row. The contact reload and both events run inside the
                    // transaction after the save, so listeners see the new row.
                    EnterDaoManager.getInstance().startAsyncSession().runInTx(() -> {
                        //保存数据库
                        EnterDaoManager.getInstance().getSession().getEnterTableDao().insertOrReplace(enterTable);
                        //更新通讯录数据
                        NewContactItemManager.getInstance().initContacts();
                        // The app-fragment refresh is posted sticky, so a screen that registers
                        // later still receives the last one; the enterprise refresh carries the
                        // enterprise id, an empty department id and the tag enter_info_modify.
                        EventBus.getDefault().postSticky(new SyncMsgEvent.SyncRefreshAppFragmentEnter());
                        EventBus.getDefault().post(new SyncMsgEvent.SyncRefreshEnterEvent(enterInfoModify.getEnterId(), "", "enter_info_modify"));
                    });
                }
            }
        }
    }

    /**
     * 企业配置信息更新
     * @param content
     */
    public static void dispenseEnterSetupModify(String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
        }
    }

    /**
     *  创建企业
     *
     * @param content
     */
    public static void dispenseEnterCreate(String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
            if (GlobalVarData.getInstance().isFristLogin && isSync) {
                return;
            }
            EnterCreate enterCreate = gson.fromJson(content, EnterCreate.class);
            if (enterCreate != null) {
                // Only the enterprise id is set on the new row; the other columns are left to the
                // full download started below.
                EnterTable enterTable = new EnterTable();
                enterTable.setEnterId(enterCreate.getEnterId());

                // insertOrReplace makes a repeated create notice for the same enterprise overwrite
                // the row rather than fail. The bare integer event is posted only after that
                // write.
                EnterDaoManager.getInstance().startAsyncSession().runInTx(() -> {
                    EnterDaoManager.getInstance().getSession().getEnterTableDao().insertOrReplace(enterTable);
                    EventBus.getDefault().post(17);
                });
                // Runs right after queuing the insert, without waiting for it; the enterprise id
                // is narrowed to int for this call.
                DownloadOneEnterFile.getInstance().downLoadOneEnter((int)enterCreate.getEnterId());
                //重新获取群列表
                new GetGroupList().execGetGroup();
            }
        }
    }

    /**
     *  删除企业
     *
     * @param content
     */
    public static void dispenseEnterDissolve(String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
            if (GlobalVarData.getInstance().isFristLogin && isSync) {
                return;
            }
            EnterDissolve enterDissolve = gson.fromJson(content, EnterDissolve.class);
            if (enterDissolve != null) {
                //异步删除数据库数据
                EnterDaoManager.getInstance().startAsyncSession().runInTx(() -> {
                    //删除企业信息
                    EnterDaoManager.getInstance().getSession().getEnterTableDao().queryBuilder().where(EnterTableDao.Properties.EnterId.eq(enterDissolve.getEnterId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    //清空企业内存缓存
                    GlobalVarData.getInstance().clearCompanyList();
                    // Clears the whole cached company list and then the current-company entry for
                    // this enterprise; both run on the async thread before the sticky events that
                    // tell screens to leave the enterprise.
                    GlobalVarData.getInstance().clearCurrentCompany(enterDissolve.getEnterId());
                    //更新通讯录数据
                    NewContactItemManager.getInstance().initContacts();
                    EventBus.getDefault().postSticky(new SyncMsgEvent.SyncRefreshAppFragmentEnter());
                    EventBus.getDefault().postSticky(new SyncMsgEvent.SyncExitEnterUIEvent(enterDissolve.getEnterId(), ""));
                });
                //删除所有部门
                DaoFactory.getInstance().getDepartDao().deleteOneEnter(enterDissolve.getEnterId());
                //删除所有部门成员 群成员
                DaoFactory.getInstance().getDeptMemberDao().deleteOneEnterRealtion(enterDissolve.getEnterId());
                // The enterprise's groups are read here, before the group-row delete below is
                // queued, so the list still holds every group to clean up.
                List<GroupTable> groupTableList = DaoFactory.getInstance().getGroupDao().searchByEnterId(enterDissolve.getEnterId());
                if (groupTableList != null && groupTableList.size() > 0) {
                    List<Long> groupNumbers = new ArrayList<>();
                    for (GroupTable groupTable: groupTableList) {
                        if (groupTable != null) {
                            // Each group number is collected for the bulk deletes after the loop;
                            // chat notices with contact type 2 are cleared, the type this class
                            // uses with group numbers, and a sticky exit event is posted per
                            // group.
                            groupNumbers.add(groupTable.getGroupNumber());
                            //清楚聊天通知
                            MsgQueue.getInstance().clearContactMsg(new ChatContactBean(groupTable.getGroupNumber(), 2));
                            //退出群
                            EventBus.getDefault().postSticky(new SyncMsgEvent.SyncExitGroupUIEvent(groupTable.getGroupNumber()));

                        }
                    }
                    // Members and chat contacts are removed for all collected groups in one call
                    // each, and only when at least one group was found.
                    DaoFactory.getInstance().getGroupMemberDao().deleteByGroupNumbers(groupNumbers);
                    ChatContactData.getInstance().removeGroupContacts(groupNumbers);
                }
                //删除企业下的所有群
                PersonDaoManager.getInstance().startAsyncSession().runInTx(()-> {
                    // The group rows live in the person database, so they are deleted in a
                    // separate async session from the enterprise rows above; no order between the
                    // two queued transactions is set by this code.
                    PersonDaoManager.getInstance().getSession().getGroupTableDao().queryBuilder().where(GroupTableDao.Properties.EnterId.eq(enterDissolve.getEnterId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    //更新群列表
                    EventBus.getDefault().post(new RefreshGroupListEvent());
                });
            }
        }
    }

    /**
     * 企业扩容
     *
     * @param content
     */
    public static void dispenseEnterExpansion(String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
        }
    }

    /**
     * 企业用户信息更新
     *
     * @param content
     */
    public static void dispenseEnterBuddyInfoModify(String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
            if (GlobalVarData.getInstance().isFristLogin && isSync) {
                return;
            }
            EnterBuddyInfoModify enterBuddyInfoModify = gson.fromJson(content, EnterBuddyInfoModify.class);
            if (enterBuddyInfoModify != null) {
                //加载用户数据
                EnterUserTable userTable = EnterDaoManager.getInstance().getSession().getEnterUserTableDao().load(enterBuddyInfoModify.getEnterId() + "_" + enterBuddyInfoModify.getUserNumber());
                // A user row missing for this enterprise means the notice is ignored entirely,
                // including group member names.
                if (userTable != null) {
                    // Only a non-empty real name triggers the cascade below; the new name and both
                    // pinyin forms are set on the row first, and the group member rows are updated
                    // from those values.
                    if (!TextUtil.isEmpty(enterBuddyInfoModify.getRealName())) {
                        userTable.setRealName(enterBuddyInfoModify.getRealName());
                        userTable.setPinyin(PinYinHelper.getPinYin(enterBuddyInfoModify.getRealName()));
                        userTable.setPinyin2(PinYinHelper.getPinYinFirst(enterBuddyInfoModify.getRealName()));
                        //更新该用户在企业群中的成员名称
                        List<GroupMemberTable> groupMemberTables = DaoFactory.getInstance().getGroupMemberDao().searchByUserNumber(userTable.getUserNumber());
                        // Membership rows are looked up by user number only, so every group the
                        // user belongs to is a candidate before the type filter.
                        if (groupMemberTables != null && groupMemberTables.size() > 0) {
                            List<Long> groupNumbers = new ArrayList<>();
                            for (GroupMemberTable memberTable: groupMemberTables) {
                                // Skips null rows, group number 0 and duplicates, so each group
                                // number is collected once even when several member rows point at
                                // it.
                                if (memberTable != null && memberTable.getGroupNumber() != 0 && !groupNumbers.contains(memberTable.getGroupNumber())) {
                                    groupNumbers.add(memberTable.getGroupNumber());
                                }
                            }
                            // All groups are loaded in one call; when none are found no member
                            // names change and no refresh events are sent.
                            List<GroupTable> groupTables = DaoFactory.getInstance().getGroupDao().loadByGroupNumbers(groupNumbers);
                            if (groupTables != null && groupTables.size() > 0) {
                                // The same list is reused: it is emptied and refilled with only
                                // the all-staff, department and inner group numbers, so normal
                                // groups keep their member names.
                                groupNumbers.clear();
                                for (GroupTable groupTable : groupTables) {
                                    // For example memberships in groups 9001 (department), 9002
                                    // (normal) and 9003 (all-staff) leave 9001 and 9003 in the
                                    // list.
                                    if (groupTable != null && groupTable.getGroupNumber() != 0 && (groupTable.getGroupType() == GroupType.GROUP_TYPE_ALL ||
                                            groupTable.getGroupType() == GroupType.GROUP_TYPE_DEPT || groupTable.getGroupType() == GroupType.GROUP_TYPE_INNER)) {
                                        groupNumbers.add(groupTable.getGroupNumber());
                                    }
                                }
                                // The group member name change is made by this direct call, ahead
                                // of the user row update queued further down.
                                DaoFactory.getInstance().getGroupMemberDao().updateMembersName(groupNumbers, userTable.getUserNumber(), userTable.getRealName(), userTable.getPinyin(), userTable.getPinyin2());
                                //刷新聊天名称
                                EventBus.getDefault().post(new ChatActivity.RefreshChatUI());
                                //给群发送通知，更新群成员
                                for (long groupId: groupNumbers) {
                                    // One member-refresh event per kept group, after the single
                                    // chat UI refresh.
                                    EventBus.getDefault().post(new SyncMsgEvent.SyncRefreshGroupMemberEvent(groupId));
                                }
                            }
                        }

                    }
                    // The office phone, extension, fax, email and mobile follow the same rule as
                    // the name: empty values keep what is stored.
                    if (!TextUtil.isEmpty(enterBuddyInfoModify.getOfficePhone())) {
                        userTable.setOfficePhome(enterBuddyInfoModify.getOfficePhone());
                    }
                    if (!TextUtil.isEmpty(enterBuddyInfoModify.getOfficePhoneExt())) {
                        userTable.setOfficePhomeExt(enterBuddyInfoModify.getOfficePhoneExt());
                    }
                    if (!TextUtil.isEmpty(enterBuddyInfoModify.getFax())) {
                        userTable.setFax(enterBuddyInfoModify.getFax());
                    }
                    if (!TextUtil.isEmpty(enterBuddyInfoModify.getEmail())) {
                        userTable.setEmail(enterBuddyInfoModify.getEmail());
                    }
                    if (!TextUtil.isEmpty(enterBuddyInfoModify.getMobile())) {
                        userTable.setMobile(enterBuddyInfoModify.getMobile());
                    }
                    //保存数据库
                    EnterDaoManager.getInstance().startAsyncSession().runInTx(() -> {
                        // update needs the row to exist, which holds because it was just loaded;
                        // the refresh event follows the write on the async thread.
                        EnterDaoManager.getInstance().getSession().getEnterUserTableDao().update(userTable);
                        EventBus.getDefault().post(new SyncMsgEvent.SyncRefreshEnterEvent(enterBuddyInfoModify.getEnterId(), "", "enter_buddy_info_modify"));
                    });
                }
            }
        }
    }

    /**
     * 企业用户身份变更
     *
     * @param content
     */
    public static void dispenseEnterBuddyIdentityChange(String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
            if (GlobalVarData.getInstance().isFristLogin && isSync) {
                return;
            }
            EnterBuddyIdentityChange enterBuddyIdentityChange = gson.fromJson(content, EnterBuddyIdentityChange.class);
            if (enterBuddyIdentityChange != null) {
                //加载用户数据
                EnterUserTable userTable = EnterDaoManager.getInstance().getSession().getEnterUserTableDao().load(enterBuddyIdentityChange.getEnterId() + "_" + enterBuddyIdentityChange.getUserNumber());
                if (userTable != null) {
                    // The identity number from the payload is mapped through
                    // BuddyIdentity.findByValue and stored as the enum; no other field of the user
                    // row changes.
                    userTable.setIdentity(BuddyIdentity.findByValue(enterBuddyIdentityChange.getIdentity()));
                    EnterDaoManager.getInstance().startAsyncSession().runInTx(() -> {
                        EnterDaoManager.getInstance().getSession().getEnterUserTableDao().update(userTable);
                        EventBus.getDefault().post(new SyncMsgEvent.SyncRefreshEnterEvent(enterBuddyIdentityChange.getEnterId(), "", "enter_buddy_identity_change"));
                    });
                }
            }
        }
    }

    /**
     * 用户加入企业(内部成员增加)
     *
     * @param content
     */
    public static void dispenseEnterBuddyAdd(final String content, String msgId, String notifyMsg, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
            EnterBuddyAdd enterBuddyAdd = gson.fromJson(content, EnterBuddyAdd.class);
            if (enterBuddyAdd != null) {
                // The current user joining an enterprise and another user joining take different
                // paths. The first-login sync check applies only to the current user, so another
                // user's join is processed even during first-login sync.
                if (enterBuddyAdd.getUserNumber() == GlobalVarData.getInstance().getCurrentUserId()) {
                    //是自己
                    if (GlobalVarData.getInstance().isFristLogin && isSync) {
                        return;
                    }
                    // For the current user the whole enterprise is downloaded again rather than
                    // built from the payload; the enterprise id is narrowed to int for this call.
                    DownloadOneEnterFile.getInstance().downLoadOneEnter((int) enterBuddyAdd.getEnterId());
                } else {
                    //是他人
                    //加载用户
                    EnterUserTable userTable = new EnterUserTable();
                    // A new user row is built from the payload alone, with the user number
                    // narrowed to int; insertOrReplace below overwrites any stored row with the
                    // same key.
                    userTable.setUserNumber((int) enterBuddyAdd.getUserNumber());
                    userTable.setEnterId(enterBuddyAdd.getEnterId());
                    userTable.setRealName(enterBuddyAdd.getRealName());
                    userTable.setIdentity(BuddyIdentity.findByValue(enterBuddyAdd.getIdentity()));
                    userTable.generatePrimaryKey();

                    // This insert is its own queued operation, separate from the department-member
                    // transaction further down.
                    EnterDaoManager.getInstance().startAsyncSession().insertOrReplace(userTable);
                    // The join notice is generated once with the enterprise id as its first
                    // argument, then once more per matching group inside the loop.
                    SimbaMessageGenerator.generatorGroupMsg(userTable.getEnterId(), msgId, notifyMsg, isSync);

                    //加载部门用户
                    List<DeptMemberTable> deptMemberTables = new ArrayList<>();
                    // One department-member row and one group notice per department in the
                    // payload; a payload that lists the user in two departments yields two rows
                    // and up to two group notices.
                    for (Dept bean: enterBuddyAdd.getDepts()) {
                        DeptMemberTable deptMemberTable = new DeptMemberTable();
                        deptMemberTable.setEnterId(enterBuddyAdd.getEnterId());
                        deptMemberTable.setUserNumber(enterBuddyAdd.getUserNumber());
                        deptMemberTable.generatePrimaryKey();
                        deptMemberTable.setDeptId(bean.getDeptId());
                        deptMemberTable.setSortNo(bean.getSortNo());
                        deptMemberTable.setIdentity(bean.getIdentity());
                        deptMemberTable.setPosition(bean.getPosition());
                        // The key is generated again after setDeptId, so the final key is built
                        // with the department filled in. The earlier call runs before the
                        // department is known. dispenseDeptMemberRemove deletes rows by keys of
                        // the form enterId_deptId_userNumber, for example "12_d7_3456".
                        deptMemberTable.generatePrimaryKey();
                        deptMemberTables.add(deptMemberTable);

                        int groupType;
                        // An entry with an empty department id is looked up as the enterprise's
                        // all-staff group, any other as that department's group; for example
                        // deptId "" selects the all-staff type, "d7" the department type.
                        if (TextUtil.isEmpty(deptMemberTable.getDeptId())) {
                            groupType = GroupType.GROUP_TYPE_ALL.getValue();
                        } else {
                            groupType = GroupType.GROUP_TYPE_DEPT.getValue();
                        }
                        // 生成部门（全员）群消息
                        GroupTable table = DaoFactory.getInstance().getGroupDao().searchByEnterIdAndDepartid(deptMemberTable.getEnterId(), deptMemberTable.getDeptId(), groupType);
                        // No notice is generated when no matching group is stored locally.
                        if (table != null) {
                            long groupNumber = table.getGroupNumber();
                            SimbaMessageGenerator.generatorGroupMsg(groupNumber, msgId, notifyMsg, isSync);
                        }
                    }
                    // The department rows are saved before the member count is recalculated and
                    // contacts reloaded, so both read the new rows inside the same transaction.
                    EnterDaoManager.getInstance().startAsyncSession().runInTx(()-> {
                        EnterDaoManager.getInstance().getSession().getDeptMemberTableDao().insertOrReplaceInTx(deptMemberTables);
                        OrganizationEditManager.calculateEnterNumber(enterBuddyAdd.getEnterId());
                        NewContactItemManager.getInstance().initContacts();
                        EventBus.getDefault().post(new SyncMsgEvent.SyncRefreshEnterEvent(enterBuddyAdd.getEnterId(), "", "enter_buddy_add"));
                    });

                }
            }
        }
    }

    /**
     * 用户离开企业
     *
     * @param content
     */
    public static void dispenseEnterBuddyLeave(String content, String msgId, String notifyMsg, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
            EnterBuddyLeave enterBuddyLeave = gson.fromJson(content, EnterBuddyLeave.class);
            if (enterBuddyLeave != null) {
                // Compares the leaving user with the current user: the first branch drops local
                // data for the whole enterprise, the second removes one colleague.
                if (enterBuddyLeave.getUserNumber() == GlobalVarData.getInstance().getCurrentUserId()) {
                    //是自己
                    DaoFactory.getInstance().getDeptMemberDao().deleteByEnterId(enterBuddyLeave.getEnterId());

                    // The enterprise row and all its departments are removed in one queued
                    // transaction, followed by the contact reload.
                    EnterDaoManager.getInstance().startAsyncSession().runInTx(()-> {
                        EnterDaoManager.getInstance().getSession().getEnterTableDao().queryBuilder().where(EnterTableDao.Properties.EnterId.eq(enterBuddyLeave.getEnterId()))
                                .buildDelete().executeDeleteWithoutDetachingEntities();
                        // The delete query is built and run on the same async thread;
                        // forCurrentThread hands back the query instance for the thread that calls
                        // it.
                        EnterDaoManager.getInstance().getSession().getDepartmentTableDao().queryBuilder().where(DepartmentTableDao.Properties.EnterpriseId
                                .eq(enterBuddyLeave.getEnterId())).buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
                        NewContactItemManager.getInstance().initContacts();
                    });

                } else {
                    //是他人
                    // 通讯录中删除人
                    UserCacheManager.getInstance().clearByUserid(enterBuddyLeave.getUserNumber());
                    //发送离开企业群通知
                    SimbaMessageGenerator.generatorGroupMsg(enterBuddyLeave.getEnterId(), msgId, notifyMsg, isSync);
                    // All of the user's group memberships are scanned, across enterprises, and
                    // filtered inside the loop.
                    List<GroupMemberTable> tables = DaoFactory.getInstance().getGroupMemberDao().searchByUserNumber(enterBuddyLeave.getUserNumber());
                    List<Long> groupNumbers = new ArrayList<>();
                    List<String> keys = new ArrayList<>();
                    // Each membership loads its group by number one at a time.
                    for (GroupMemberTable table: tables) {
                        GroupTable groupTable = DaoFactory.getInstance().getGroupDao().loadByGroupNumber(table.getGroupNumber());
                        // Only groups of this enterprise that are not normal groups are affected,
                        // so the user's ordinary chat groups are left alone.
                        if (groupTable != null && groupTable.getGroupType() != GroupType.GROUP_TYPE_NORMAL && groupTable.getEnterId() == enterBuddyLeave.getEnterId()) {
                            if (enterBuddyLeave.getUserNumber() == GlobalVarData.getInstance().getCurrentUserId()) {
                                //是自己退群
                                groupNumbers.add(groupTable.getGroupNumber());
                            } else {
                                // The member row id is kept so the membership can be deleted by
                                // key later; a leave notice is generated in the group, and chat
                                // notices are cleared with the member as a type 1 contact.
                                keys.add(table.getId());
                                //是别人退群
                                SimbaMessageGenerator.generatorGroupMsg(table.getGroupNumber(), msgId, notifyMsg, isSync);
                                MsgQueue.getInstance().clearContactMsg(new ChatContactBean(table.getUserMember(), 1));
                            }
                        }
                    }

                    // During first-login sync the notices above are still generated, but no rows
                    // are deleted; otherwise the department links and the user row go, followed by
                    // the collected groups and member rows.
                    if (!GlobalVarData.getInstance().isFristLogin || !isSync) {
                        // 删除用户部门关系
                        DaoFactory.getInstance().getDeptMemberDao().deleteOneUserOneEnter(enterBuddyLeave.getUserNumber(), enterBuddyLeave.getEnterId());
                        EnterDaoManager.getInstance().startAsyncSession().runInTx(() -> {
                            EnterDaoManager.getInstance().getSession().getEnterUserTableDao().deleteByKey(enterBuddyLeave.getEnterId() + "_" + enterBuddyLeave.getUserNumber());
                            // These deletes run on the async thread together with the user row
                            // delete, after the department links were removed by the direct call
                            // above.
                            DaoFactory.getInstance().getGroupDao().deleteByGroupNumbers(groupNumbers);
                            DaoFactory.getInstance().getGroupMemberDao().deleteMemberByKeys(keys);
                            //发送通讯录界面通知
                            EventBus.getDefault().post(new SyncMsgEvent.SyncRefreshEnterEvent(enterBuddyLeave.getEnterId(), "", "enter_buddy_leave"));
                        });
                    }
                }
            }
        }
    }

    /**
     * 部门信息修改
     *
     * @param content
     */
    public static void dispenseDeptInfoModify(final String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
            if (GlobalVarData.getInstance().isFristLogin && isSync) {
                return;
            }
            DeptInfoModify deptInfoModify = gson.fromJson(content, DeptInfoModify.class);
            if (deptInfoModify != null) {
                // The department is looked up by department id and enterprise id together.
                final DepartmentTable departmentTable = DaoFactory.getInstance().getDepartDao().searchDepart(deptInfoModify.getDeptId(), deptInfoModify.getEnterId());
                // An unknown department triggers a refresh of the whole enterprise instead of a
                // partial edit, and nothing else is done for this notice.
                if (departmentTable == null) {
                    DownloadOneEnterFile.getInstance().refreshOneEnter(deptInfoModify.getEnterId());
                } else {
                    if (!TextUtils.isEmpty(deptInfoModify.getDeptName())) {
                        departmentTable.setDeptName(deptInfoModify.getDeptName());
                        departmentTable.setPinyin(PinYinHelper.getPinYin(deptInfoModify.getDeptName()));
                        departmentTable.setPinyin2(PinYinHelper.getPinYinFirst(deptInfoModify.getDeptName()));
                    }
                    if (!TextUtils.isEmpty(deptInfoModify.getSynopsis())) {
                        departmentTable.setSynopsis(deptInfoModify.getSynopsis());
                    }
                    //部门更新需要修改常用部门
                    if (CommonDepartManager.getInstance().isCommonDepart(deptInfoModify.getDeptId(), GlobalVarData.getInstance().getCurrentUserId(), deptInfoModify.getEnterId())) {
                        // A department already marked common for the current user is registered
                        // again through addMakeCommon after its name has changed; other users'
                        // common lists are not touched.
                        CommonDepartManager.getInstance().addMakeCommon(deptInfoModify.getDeptId(), GlobalVarData.getInstance().getCurrentUserId(), deptInfoModify.getEnterId());
                    }
                    //清空部门数据缓存
                    DepartCacheManager.clear();

                    //保存数据库
                    EnterDaoManager.getInstance().startAsyncSession().runInTx(()-> {
                        // update needs an existing row, which holds because the row was found
                        // above; the refresh event here is posted sticky, unlike most refresh
                        // events in this class.
                        EnterDaoManager.getInstance().getSession().getDepartmentTableDao().update(departmentTable);
                        NewContactItemManager.getInstance().initContacts();
                        EventBus.getDefault().postSticky(new SyncMsgEvent.SyncRefreshEnterEvent(deptInfoModify.getEnterId(), deptInfoModify.getDeptId(), "dept_info_modify"));
                    });
                }
            }
        }
    }

    /**
     * 部门创建
     *
     * @param content
     */
    public static void dispenseDeptCreate(final String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
            if (GlobalVarData.getInstance().isFristLogin && isSync) {
                return;
            }
            DeptCreate deptCreate = gson.fromJson(content, DeptCreate.class);
            if (deptCreate != null) {
                // The row is built only from the payload; no stored department is read except to
                // derive a sort number.
                DepartmentTable departmentTable = new DepartmentTable();
                departmentTable.setDeptId(deptCreate.getDeptId());
                departmentTable.setDeptName(deptCreate.getDeptName());
                departmentTable.setParentId(deptCreate.getParentDeptId());
                // A parent id of "0" is stored as the empty string, the same form dispenseDeptSort
                // uses when it looks up top-level departments.
                if ("0".equals(departmentTable.getParentId())) {
                    departmentTable.setParentId("");
                }
                departmentTable.setEnterpriseId(deptCreate.getEnterId());
                departmentTable.setSynopsis(deptCreate.getSynopsis());

                // A sort number of 0 in the payload means none was given, and one is derived from
                // the siblings under the same parent.
                if (deptCreate.getSortNo() == 0) {
                    List<DepartmentTable> list = DaoFactory.getInstance().getDepartDao().searchDepartByParentId(departmentTable.getEnterpriseId(), departmentTable.getParentId());
                    if (list != null && list.size() > 0) {
                        // The last sibling as returned by the lookup decides the number: if it is
                        // another department the new one gets its sort number plus one, for
                        // example 5 gives 6; if it is this same department, from an earlier
                        // create, its number is kept.
                        DepartmentTable depart = list.get(list.size() - 1);
                        //最后一个同级部门不是当前部门时排在其后
                        if (!depart.getDeptId().equals(deptCreate.getDeptId())) {
                            departmentTable.setSortNo(depart.getSortNo() + 1);
                        } else {
                            departmentTable.setSortNo(depart.getSortNo());
                        }
                    } else {
                        // With no stored siblings the department gets 999.
                        departmentTable.setSortNo(999);
                    }
                } else {
                    departmentTable.setSortNo(deptCreate.getSortNo());
                }
                departmentTable.setPinyin(PinYinHelper.getPinYin(deptCreate.getDeptName()));
                departmentTable.setPinyin2(PinYinHelper.getPinYinFirst(deptCreate.getDeptName()));
                // The key is generated after the enterprise id and department id are set, so it is
                // built from both.
                departmentTable.generatePrimaryKey();

                //清空部门缓存
                DepartCacheManager.clear();
                // Both the department cache and this enterprise's company cache are cleared before
                // the insert is queued.
                CompanyCacheManager.getInstance().clearByGid(deptCreate.getEnterId());
                //保存
                EnterDaoManager.getInstance().startAsyncSession().runInTx(()-> {
                    EnterDaoManager.getInstance().getSession().getDepartmentTableDao().insertOrReplace(departmentTable);
                    EventBus.getDefault().post(new SyncMsgEvent.SyncRefreshEnterEvent(deptCreate.getEnterId(), deptCreate.getDeptId(), "dept_create"));
                });
            }
        }
    }

    /**
     * 部门删除
     *
     * @param content
     */
    public static void dispenseDeptRemove(final String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
            if (GlobalVarData.getInstance().isFristLogin && isSync) {
                return;
            }
            DeptRemove deptRemove = gson.fromJson(content, DeptRemove.class);
            if (deptRemove != null) {
                // 部门关联表删除部门
                DaoFactory.getInstance().getDeptMemberDao().deleteOneDepart(deptRemove.getEnterId(), deptRemove.getDeptId());
                // 删除部门群
                GroupTable groupTable = DaoFactory.getInstance().getGroupDao().searchByEnterIdAndDepartid(deptRemove.getEnterId(), deptRemove.getDeptId(), GroupType.GROUP_TYPE_DEPT.getValue());
                // Only the department group is removed; if none is stored the group cleanup is
                // skipped and the department itself is still deleted.
                if (groupTable != null) {
                    // Member rows are deleted by this direct call, while the group row is deleted
                    // in a separate queued transaction in the person database.
                    DaoFactory.getInstance().getGroupMemberDao().deleteByGroupNumber(groupTable.getGroupNumber());
                    // Inside the transaction the row is deleted by group number, then the
                    // group-list, message-list and sticky exit events are posted.
                    PersonDaoManager.getInstance().startAsyncSession().runInTx(()-> {
                        GroupTableDao daoNormal = PersonDaoManager.getInstance().getSession().getGroupTableDao();
                        daoNormal.deleteByKey(groupTable.getGroupNumber());
                        EventBus.getDefault().post(new SyncMsgEvent.SyncRefreshGroupListEvent());
                        // 更新消息界面
                        EventBus.getDefault().post(new RefreshGroupListEvent());
                        EventBus.getDefault().postSticky(new SyncMsgEvent.SyncExitGroupUIEvent(groupTable.getGroupNumber()));
                    });
                    // Chat notices and the chat contact are removed immediately, without waiting
                    // for the queued group delete.
                    MsgQueue.getInstance().clearContactMsg(new ChatContactBean(groupTable.getGroupNumber(), 2));
                    // 删除消息
                    ChatContactData.getInstance().removeContact(new ChatContactBean(groupTable.getGroupNumber(), 2));
                }
                // 删除常用部门
                if (CommonDepartManager.getInstance().isCommonDepart(deptRemove.getDeptId(), GlobalVarData.getInstance().getCurrentUserId(), deptRemove.getEnterId())) {
                    // The department leaves the current user's common list only if it was on it.
                    CommonDepartManager.getInstance().removeMakeCommon(deptRemove.getDeptId(), GlobalVarData.getInstance().getCurrentUserId(), deptRemove.getEnterId());
                }
                // 部门缓存删除部门
                DepartCacheManager.clear();
                CompanyCacheManager.getInstance().clearByGid(deptRemove.getEnterId());
                // 删除部门
                EnterDaoManager.getInstance().startAsyncSession().runInTx(()-> {
                    // The department key is enterpriseId_deptId, for example "12_d7"; the exit
                    // event is posted before the refresh event, both after the delete.
                    EnterDaoManager.getInstance().getSession().getDepartmentTableDao().deleteByKey(deptRemove.getEnterId() + "_" + deptRemove.getDeptId());
                    NewContactItemManager.getInstance().initContacts();
                    EventBus.getDefault().post(new SyncMsgEvent.SyncExitEnterUIEvent(deptRemove.getEnterId(), deptRemove.getDeptId()));
                    EventBus.getDefault().post(new SyncMsgEvent.SyncRefreshEnterEvent(deptRemove.getEnterId(), deptRemove.getDeptId(), "dept_remove"));
                });
            }
        }
    }

    /**
     * 部门排序
     *
     * @param content
     */
    public static void dispenseDeptSort(final String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
            if (GlobalVarData.getInstance().isFristLogin && isSync) {
                return;
            }
            DeptSort deptSort = gson.fromJson(content, DeptSort.class);
            if (deptSort != null) {
                List<Children> childrens = deptSort.getChildrens();
                // An empty or missing children list makes this notice a no-op.
                if (childrens != null && childrens.size() > 0) {
                    String departId;
                    // An empty or "0" parent id both mean top level, stored as the empty string.
                    if (TextUtil.isEmpty(deptSort.getDeptId()) || deptSort.getDeptId().equals("0")) {
                        departId = "";
                    } else {
                        departId = deptSort.getDeptId();
                    }
                    // Only siblings under that parent are considered; with none stored locally,
                    // the whole enterprise is refreshed instead.
                    List<DepartmentTable> departmentTables = DaoFactory.getInstance().getDepartDao().searchDepartByParentId(deptSort.getEnterId(), departId);
                    if (departmentTables != null && departmentTables.size() > 0) {
                        List<DepartmentTable> temp = new ArrayList<>();
                        // Each child in the payload is matched by department id to a stored
                        // sibling; siblings the payload does not list keep their sort number, and
                        // payload entries with no match are ignored.
                        for (Children bean : childrens) {
                            for (DepartmentTable departmentTable : departmentTables) {
                                if (bean.getDeptId() != null && bean.getDeptId().equals(departmentTable.getDeptId())) {
                                    departmentTable.setSortNo(bean.getSortNo());
                                    temp.add(departmentTable);
                                }
                            }
                        }
                        //保存数据库
                        EnterDaoManager.getInstance().startAsyncSession().runInTx(()-> {
                            // Only matched siblings are written; the department cache is cleared
                            // inside the transaction after the write.
                            EnterDaoManager.getInstance().getSession().getDepartmentTableDao().insertOrReplaceInTx(temp);
                            DepartCacheManager.clear();
                            NewContactItemManager.getInstance().initContacts();
                            EventBus.getDefault().post(new SyncMsgEvent.SyncRefreshEnterEvent(deptSort.getEnterId(), deptSort.getDeptId(), "dept_sort"));
                        });
                    } else {
                        DownloadOneEnterFile.getInstance().refreshOneEnter(deptSort.getEnterId());
                    }
                }
            }
        }
    }

    /**
     * 部门转移
     *
     * @param content
     */
    public static void dispenseDeptTransfer(String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
        }
    }

    /**
     * 部门成员信息更新
     *
     * @param content
     */
    public static void dispenseDeptMemberInfoModify(final String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
            if (GlobalVarData.getInstance().isFristLogin && isSync) {
                return;
            }
            // Unlike the other Gson handlers, the parsed object is used without a null check.
            DeptMemberInfoModifys deptMemberInfoModifys = gson.fromJson(content, DeptMemberInfoModifys.class);
            List<DeptMemberTable> deptMemberTables = new ArrayList<>();
            // One enterprise id applies to every entry, while each entry carries its own
            // department id and user number.
            long enterid = deptMemberInfoModifys.getEnterId();
            if (deptMemberInfoModifys.getDepts() != null) {
                for (Dept deptMemberInfoModify : deptMemberInfoModifys.getDepts()) {
                    // Entries whose member row is not stored locally are skipped; no download or
                    // refresh is started for them.
                    DeptMemberTable deptMemberTable = DaoFactory.getInstance().getDeptMemberDao().searchDeptMember(enterid, deptMemberInfoModify.getDeptId(), deptMemberInfoModify.getUserNumber());
                    if (deptMemberTable != null) {
                        // Only a field that this entry carries is applied, so an explicit 0 is
                        // stored and a missing one keeps the stored value.
                        if (deptMemberInfoModify.hasSortNo()) {
                            deptMemberTable.setSortNo(deptMemberInfoModify.getSortNo());
                        }
                        if (deptMemberInfoModify.hasIdentity()) {
                            deptMemberTable.setIdentity(deptMemberInfoModify.getIdentity());
                        }
                        if (!TextUtils.isEmpty(deptMemberInfoModify.getPosition())) {
                            deptMemberTable.setPosition(deptMemberInfoModify.getPosition());
                        }
                        // Rows are collected and written together, so a batch of changes reaches
                        // the database in one transaction.
                        deptMemberTables.add(deptMemberTable);
                    }
                }
                //清空部门数据缓存
                DepartCacheManager.getInstance().clearDeptMemberCache();
                //保存到数据库
                EnterDaoManager.getInstance().startAsyncSession().runInTx(() -> {
                    // updateInTx writes only rows that were found above; with none found the
                    // transaction is still run and the refresh event is still posted.
                    EnterDaoManager.getInstance().getSession().getDeptMemberTableDao().updateInTx(deptMemberTables);
                    EventBus.getDefault().post(new SyncMsgEvent.SyncRefreshEnterEvent(enterid, "", "dept_member_info_modify"));
                });
            }
        }
    }

    /**
     * 部门成员增加
     *
     * @param content
     */
    public static void dispenseDeptMemberAdd(final String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
            if (GlobalVarData.getInstance().isFristLogin && isSync) {
                return;
            }
            DeptMemberAdd deptMemberAdd = gson.fromJson(content, DeptMemberAdd.class);
            if (deptMemberAdd != null) {

                List<DeptMemberTable> temp = new ArrayList<>();
                for (Dept bean : deptMemberAdd.getDepts()) {
                    // A member is added only under a department that is stored locally.
                    DepartmentTable departmentTable = DaoFactory.getInstance().getDepartDao().searchDepart(bean.getDeptId(), deptMemberAdd.getEnterId());
                    if (departmentTable != null) {
                        // An existing member row is reused and overwritten, otherwise a new one is
                        // built; every field then comes from the payload entry.
                        DeptMemberTable deptMemberTable = DaoFactory.getInstance().getDeptMemberDao().searchDeptMember(deptMemberAdd.getEnterId(), bean.getDeptId(), bean.getUserNumber());
                        if (deptMemberTable == null) {
                            deptMemberTable = new DeptMemberTable();
                        }
                        deptMemberTable.setEnterId(deptMemberAdd.getEnterId());
                        deptMemberTable.setDeptId(bean.getDeptId());
                        deptMemberTable.setUserNumber(bean.getUserNumber());
                        deptMemberTable.setSortNo(bean.getSortNo());
                        deptMemberTable.setIdentity(bean.getIdentity());
                        deptMemberTable.setPosition(bean.getPosition());
                        // The key is generated after enterprise, department and user are set, so a
                        // re-added member gets the same key as before.
                        deptMemberTable.generatePrimaryKey();
                        //自己添加到部门时需要添加到常用部门
                        if (bean.getUserNumber() == GlobalVarData.getInstance().getCurrentUserId()) {
                            // Adding the current user to a department also marks it common for
                            // that user and refetches the group list; the refetch runs once per
                            // such entry.
                            CommonDepartManager.getInstance().addMakeCommon(departmentTable.getDeptId(), bean.getUserNumber(), departmentTable.getEnterpriseId());
                            //需要刷新群列表
                            new GetGroupList().execGetGroup();
                        }
                        // Rows are collected and saved together in one transaction after the loop.
                        temp.add(deptMemberTable);
                    } else {
                        // An unknown department starts an enterprise refresh. If that call returns
                        // true the method returns at once and the rows gathered so far are not
                        // saved; if it returns false only this entry is skipped.
                        if (DownloadOneEnterFile.getInstance().refreshOneEnter(deptMemberAdd.getEnterId())) {
                            return;
                        }
                    }
                }
                //保存
                EnterDaoManager.getInstance().startAsyncSession().runInTx(()-> {
                    EnterDaoManager.getInstance().getSession().getDeptMemberTableDao().insertOrReplaceInTx(temp);
                    OrganizationEditManager.calculateEnterNumber(deptMemberAdd.getEnterId());
                    NewContactItemManager.getInstance().initContacts();
                    EventBus.getDefault().post(new SyncMsgEvent.SyncRefreshEnterEvent(deptMemberAdd.getEnterId(), "", "dept_member_add"));
                });
            }
        }
    }

    /**
     * 部门成员移除
     *
     * @param content
     */
    public static void dispenseDeptMemberRemove(final String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
            if (GlobalVarData.getInstance().isFristLogin && isSync) {
                return;
            }
            DeptMemberRemove deptMemberRemove = gson.fromJson(content, DeptMemberRemove.class);
            if (deptMemberRemove != null) {
                // Two key lists are built: department-member keys in the form
                // enterId_deptId_userNumber and group-member keys in the form
                // groupNumber_userNumber, for example "12_d7_3456" and "9001_3456".
                List<String> deptMemberKeys = new ArrayList<>();
                List<String> groupMemberKeys = new ArrayList<>();
                for (Dept bean : deptMemberRemove.getDepts()) {
                    // Every entry's department link is removed, whether or not a department group
                    // exists.
                    deptMemberKeys.add(deptMemberRemove.getEnterId() + "_" + bean.getDeptId() + "_" + bean.getUserNumber());
                    //部门成员退出部门，同时从部门群中删除这个部门成员
                    GroupTable groupTable = DaoFactory.getInstance().getGroupDao().searchByEnterIdAndDepartid(deptMemberRemove.getEnterId(), bean.getDeptId(), GroupType.GROUP_TYPE_DEPT.getValue());
                    // When the current user leaves a department, the department is removed from
                    // the common list and the local department group is deleted outright. For
                    // another user only that user's membership in the group is removed.
                    if (bean.getUserNumber() == GlobalVarData.getInstance().getCurrentUserId()) {
                        CommonDepartManager.getInstance().removeMakeCommon(bean.getDeptId(), bean.getUserNumber(), deptMemberRemove.getEnterId());
                        if (groupTable != null) {
                            // The group is deleted through GroupManager, and the group-list and
                            // message-list events are posted at once, not inside a transaction.
                            GroupManager.deleteGroup(groupTable.getGroupNumber());
                            // 更新群列表
                            EventBus.getDefault().post(new SyncMsgEvent.SyncRefreshGroupListEvent());
                            // 更新消息界面
                            EventBus.getDefault().post(new RefreshGroupListEvent());
                        }
                    } else {
                        if (groupTable != null) {
                            // No key is added when the department has no local group, so only the
                            // department link is removed for that entry.
                            groupMemberKeys.add(groupTable.getGroupNumber() + "_" + bean.getUserNumber());
                        }
                    }
                }
                // Group members are removed by this direct call, before the department links are
                // deleted in the queued transaction.
                DaoFactory.getInstance().getGroupMemberDao().deleteMemberByKeys(groupMemberKeys);
                EnterDaoManager.getInstance().startAsyncSession().runInTx(()-> {
                    // After the department links go, the member count and contacts are
                    // recalculated on the async thread.
                    EnterDaoManager.getInstance().getSession().getDeptMemberTableDao().deleteByKeyInTx(deptMemberKeys);
                    OrganizationEditManager.calculateEnterNumber(deptMemberRemove.getEnterId());
                    NewContactItemManager.getInstance().initContacts();
                    EventBus.getDefault().post(new SyncMsgEvent.SyncRefreshEnterEvent(deptMemberRemove.getEnterId(), "", "dept_member_remove"));
                });
            }
        }
    }

    /**
     * 部门成员排序
     *
     * @param content
     */
    public static void dispenseDeptMemberSort(final String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
            if (GlobalVarData.getInstance().isFristLogin && isSync) {
                return;
            }
            DeptMemberSort deptMemberSort = gson.fromJson(content, DeptMemberSort.class);
            if (deptMemberSort != null) {
                // All members in the payload belong to the single department named by the payload.
                List<DeptMemberTable> list = new ArrayList<>();
                for (Member bean : deptMemberSort.getMembers()) {
                    // A member not stored under that department is skipped; only the sort number
                    // of found rows changes.
                    DeptMemberTable deptMemberTable = DaoFactory.getInstance().getDeptMemberDao().searchDeptMember(deptMemberSort.getEnterId(), deptMemberSort.getDeptId(), bean.getUserNumber());
                    if (deptMemberTable != null) {
                        deptMemberTable.setSortNo(bean.getSortNo());
                        list.add(deptMemberTable);
                    }
                }
                //保存到数据库
                EnterDaoManager.getInstance().startAsyncSession().runInTx(()-> {
                    // Rows are updated in one transaction, and the refresh event carries the
                    // department id so listeners can reload that department.
                    EnterDaoManager.getInstance().getSession().getDeptMemberTableDao().updateInTx(list);
                    EventBus.getDefault().post(new SyncMsgEvent.SyncRefreshEnterEvent(deptMemberSort.getEnterId(), deptMemberSort.getDeptId(), "dept_member_sort"));
                });
            }
        }
    }

    /**
     * 部门成员转移
     *
     * @param content
     */
    public static void dispenseDeptMemberTransfer(String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
        }
    }

    /**
     * 企业全局变更
     *
     * @param content
     */
    public static void dispenseEnterAllModify(String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
            if (GlobalVarData.getInstance().isFristLogin && isSync) {
                return;
            }
            EnterAllModify enterAllModify = gson.fromJson(content, EnterAllModify.class);
            if (enterAllModify != null) {
                // The whole enterprise is downloaded again, and the refresh event is posted only
                // when the download call returns true.
                if (DownloadOneEnterFile.getInstance().downLoadOneEnter((int) enterAllModify.getEnterId())) {
                    EventBus.getDefault().post(new SyncMsgEvent.SyncRefreshEnterEvent(enterAllModify.getEnterId(), "", "enter_all_modify"));
                }
            }
        }
    }

    /**
     * 个人默认企业变更
     *
     * @param content
     * @param isSync
     */
    public static void dispenseEnterDefaultModify(String content, boolean isSync) {
        if (!TextUtils.isEmpty(content)) {
            if (GlobalVarData.getInstance().isFristLogin && isSync) {
                return;
            }
            // This payload is read with org.json instead of Gson; a non-numeric userNumber or
            // enterId makes getLong throw, which the catch below reports without changing
            // anything.
            try {
                JSONObject jsonObject = new JSONObject(content);
                // A missing key leaves its value at 0; a missing userNumber then matches only if
                // the current user id is 0.
                long userNumber = 0;
                long enterId = 0;
                if (jsonObject.has("userNumber")) {
                    userNumber = jsonObject.getLong("userNumber");
                }
                if (jsonObject.has("enterId")) {
                    enterId = jsonObject.getLong("enterId");
                }

                // Only a notice about the current user changes the default; notices for other
                // users are ignored.
                if (userNumber == GlobalVarData.getInstance().getCurrentUserId()) {
                    CompanyBean companyBean = CompanyCacheManager.getInstance().getCompany(enterId);
                    // The company must be in the company cache, and the stored default must
                    // differ. For example, stored default 5 and enterId 12 switch the default to
                    // 12, while a stored default already 12 changes nothing.
                    if (companyBean != null && SharePrefs.getDefaultOrg(GlobalVarData.getInstance().getCurrentUserId()) != companyBean.enterId) {
                        SharePrefs.setDefaultOrgFlag(GlobalVarData.getInstance().getCurrentUserId(), companyBean.enterId);
                        GlobalVarData.getInstance().setDefaultCompany(companyBean);
                        EventBusUtil.postOrgDefaultRefresh();
                    }
                }
            } catch (Exception e) {
                // Any failure while reading or applying the payload is printed and swallowed, so
                // the default stays as it was.
                e.printStackTrace();
            }
        }
    }

}
