/*
 * Builds a fixed lookup table that tells EventBus which methods on each subscriber class receive
 * events. For each method it records the event type, the thread it runs on, its priority and
 * whether it is sticky. The static initializer fills SUBSCRIBER_INDEX once through putIndex, and
 * getSubscriberInfo is the only read path. EventBus calls it when an object registers, once for
 * the object's class and again for each superclass it walks up to. Each entry is matched to a real
 * method by name and parameter type only at registration. A class that is not in the table gets
 * null, and EventBus then scans that class by reflection instead.
 */
package com.study.sangerzhong.studyapp;

import cn.calnotra.activitys.DownloadFileActivity;
import cn.calnotra.activitys.ForwardActivity;
import cn.calnotra.activitys.MobileAuthenticationActivity;
import cn.calnotra.activitys.RegisterActivity;
import cn.calnotra.activitys.base.BaseBrowserActivity;
import cn.calnotra.activitys.call.RecentlyCallFragment;
import cn.calnotra.activitys.chat.ChatActivity;
import cn.calnotra.activitys.event.AppBackRunningNotifiEvent;
import cn.calnotra.activitys.event.AtEvent;
import cn.calnotra.activitys.event.CancelShowPermissionDialogEvent;
import cn.calnotra.activitys.event.ChatActivityCloseEvent;
import cn.calnotra.activitys.event.ClearContactRecordEvent;
import cn.calnotra.activitys.event.DeleteGropMemberEvent;
import cn.calnotra.activitys.event.FriendGroupEvent;
import cn.calnotra.activitys.event.GetEnterPhoneEvent;
import cn.calnotra.activitys.event.GroupItemLongClickEvent;
import cn.calnotra.activitys.event.ImLoginEvent;
import cn.calnotra.activitys.event.InviteEnterResultEvent;
import cn.calnotra.activitys.event.LoadPhoneRegister;
import cn.calnotra.activitys.event.QuitGroupEvent;
import cn.calnotra.activitys.event.RecallMessageEvent;
import cn.calnotra.activitys.event.RefreshChatContactEvent;
import cn.calnotra.activitys.event.RefreshFriendEvent;
import cn.calnotra.activitys.event.RefreshGroupImageEvent;
import cn.calnotra.activitys.event.RefreshGroupInfoEvent;
import cn.calnotra.activitys.event.RefreshGroupListEvent;
import cn.calnotra.activitys.event.RefreshGroupReminderEvent;
import cn.calnotra.activitys.event.RefreshMyDeviceEvent;
import cn.calnotra.activitys.event.RefreshNewContactEvent;
import cn.calnotra.activitys.event.SelectUserActivityCloseEvent;
import cn.calnotra.activitys.event.ShareSpaceEvent;
import cn.calnotra.activitys.event.ShowPermissionDialogEvent;
import cn.calnotra.activitys.event.SyncMsgEvent;
import cn.calnotra.activitys.event.SyncMsgQueryEvent;
import cn.calnotra.activitys.event.SysMsgEvent;
import cn.calnotra.activitys.event.UserEvent;
import cn.calnotra.activitys.event.UserInfoLoadEvent;
import cn.calnotra.activitys.event.UserStatusEvent;
import cn.calnotra.activitys.event.VersionUpdateEvent;
import cn.calnotra.activitys.event.WebViewEvent;
import cn.calnotra.activitys.fragment.GetVerifyFragment;
import cn.calnotra.activitys.fragment.main.BaseMainFragment;
import cn.calnotra.activitys.fragment.main.ContactFragment;
import cn.calnotra.activitys.fragment.main.DiscoverFragment;
import cn.calnotra.activitys.fragment.main.MessageFragment;
import cn.calnotra.activitys.fragment.main.MyFragment;
import cn.calnotra.activitys.friendgroup.AddFriendActivity;
import cn.calnotra.activitys.friendgroup.FriendActivity;
import cn.calnotra.activitys.group.RequestGroupActivity;
import cn.calnotra.activitys.newteleconference.bean.httpbeans.StringResultBean;
import cn.calnotra.activitys.newteleconference.event.DialogEvent.DestroyFloatViewEvent;
import cn.calnotra.activitys.newteleconference.event.DialogEvent.EnterConfMainEvent;
import cn.calnotra.activitys.newteleconference.event.HttpRequsetEvent.ConfHttpRequestBaseEvent;
import cn.calnotra.activitys.newteleconference.event.HttpRequsetEvent.HistoryEvent;
import cn.calnotra.activitys.newteleconference.event.HttpRequsetEvent.MeetingStateEvent;
import cn.calnotra.activitys.newteleconference.event.LongWebSocketEvent.ConferenceStateEvent;
import cn.calnotra.activitys.newteleconference.event.LongWebSocketEvent.EnterConfControlEvent;
import cn.calnotra.activitys.newteleconference.event.LongWebSocketEvent.LongSocketBaseEvent;
import cn.calnotra.activitys.newteleconference.event.LongWebSocketEvent.TmTimeEvent;
import cn.calnotra.activitys.newteleconference.event.OtherEvent.CancelRemoveModeEvent;
import cn.calnotra.activitys.newteleconference.event.OtherEvent.GroupCreateTmSelectNumEvent;
import cn.calnotra.activitys.newteleconference.event.OtherEvent.RemoveFromAllEvent;
import cn.calnotra.activitys.newteleconference.event.OtherEvent.ShowTvHideEDEvent;
import cn.calnotra.activitys.newteleconference.event.SelectMemberEvent.GetDataFromAdapterEvent;
import cn.calnotra.activitys.newteleconference.event.SelectMemberEvent.SelectBaseEvent;
import cn.calnotra.activitys.newteleconference.event.SelectMemberEvent.SelectMemberCountEvent;
import cn.calnotra.activitys.newteleconference.event.ShortWebSocketEvent.CreateOrReservedConfEvent;
import cn.calnotra.activitys.newteleconference.ui.GroupSelectToTmActivity;
import cn.calnotra.activitys.newteleconference.ui.NewConferenceMainActivity;
import cn.calnotra.activitys.newteleconference.ui.fragment.HistoryTmFragment;
import cn.calnotra.activitys.newteleconference.ui.fragment.SelectMemberFragment;
import cn.calnotra.activitys.notice.BsuiMessageActivity;
import cn.calnotra.activitys.notice.BusiMessageActivity;
import cn.calnotra.activitys.org.bean.NextDepartEvent;
import cn.calnotra.activitys.org.fragment.EditDepartSubNodeFragment;
import cn.calnotra.activitys.plusapp.event.CreatePlusAppEvent;
import cn.calnotra.activitys.sso.SSOUserRegisterActivity;
import cn.calnotra.activitys.sso.model.LoginEvent;
import cn.calnotra.application.EventConstant;
import cn.calnotra.bean.BusiMessageBean;
import cn.calnotra.bean.ImLoginTimeoutEvent;
import cn.calnotra.bean.ImSdkLoginEvent;
import cn.calnotra.bean.MyFragmentItem;
import cn.calnotra.bean.NetWorkEvent;
import cn.calnotra.bean.PushMessageBean;
import cn.calnotra.bean.SelectUserTitle;
import cn.calnotra.bean.SimbaChatMessage;
import cn.calnotra.file.upload.EventUploadResult;
import cn.calnotra.im.protocol.InvitationMeetingMessageBody;
import cn.calnotra.im.send.ImMessageSendStatusCache;
import cn.calnotra.selectmember.SelectUserActivity;
import cn.calnotra.selectmember.adapter.SelectTmMemberActivity;
import cn.calnotra.selectmember.event.RightButtonEvent;
import cn.calnotra.selectmember.fragment.AllSelectedFragment;
import cn.calnotra.selectmember.fragment.SelectDepartFragment;
import cn.calnotra.service.EventBeanSiphone;
import cn.calnotra.trafficemergency.support.TrafficUserEvent;

import com.simba.model.event.CircleMsgEvent;
import com.simba.model.event.SmallRedEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import pro.simba.domain.event.RefreshSysMsgEvent;
import pro.simba.domain.event.ShowSysMsgContact;
import pro.simba.domain.interactor.im.subscriber.GetSessionListEvent;
import pro.simba.presentation.view.activity.group.CreateGroupActivity;

/**
 * Holds no per-instance state, because the whole table is static, so every instance answers
 * identically. EventBus only consults it once an instance has been added to the bus builder with
 * addIndex.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber Class, so an entry for a base class never answers a lookup for
     * a subclass. Each level of a class hierarchy is looked up on its own as EventBus walks
     * upward.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // A plain HashMap is used. It is written only inside this static block, through putIndex,
        // and only read afterwards. JVM class initialization finishes the block before any code
        // can call getSubscriberInfo.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Every entry passes true as its second argument, and a new entry should do the same. The
        // three-argument SubscriberMethodInfo form means priority 0 and not sticky. The
        // five-argument form adds the priority and the sticky flag. Here both sticky types replay
        // the last event sent with postSticky as soon as the activity registers, while
        // UserInfoLoadEvent only arrives when posted live.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.contactdetail.SimbaContactDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UserEvent.UserObtainInfoEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncRefreshUserInfoEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", UserInfoLoadEvent.class, ThreadMode.MAIN),
        }));

        // EventPhoneDB also goes to KeyboardFragment, SelectLocalContactsFragment,
        // ChooseContactFragment, RecentlyCallFragment and CallinfoAcitvity. All of them use the
        // same priority 0, so whichever instances are registered receive one post in the order
        // they registered.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.call.PhoneContactFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ShowTvHideEDEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventPhoneDB.class, ThreadMode.MAIN),
        }));

        // The method name and the event class must match a method declared in this exact class.
        // SimpleSubscriberInfo resolves them with getDeclaredMethod at registration, and a rename
        // or parameter change makes registration throw an EventBusException.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.call.KeyboardFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventPhoneDB.class, ThreadMode.MAIN),
        }));

        // ToggleContactEvent fans out to every selection fragment and activity listed here. All of
        // them use ThreadMode.MAIN, so a post made on the main thread runs each handler one after
        // another before post returns.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.selectmember.fragment.SupportSelectFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SelectUserActivity.ToggleContactEvent.class, ThreadMode.MAIN),
        }));

        // An Integer.class subscriber receives any boxed int posted to the bus. So posting 3
        // reaches this activity and every other registered Integer subscriber, such as
        // MessageFragment, ContactFragment and AppFragment. SyncExitEnterUIEvent is sticky here
        // but SyncRefreshEnterEvent is not.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.org.OrganizationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Integer.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncExitEnterUIEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncRefreshEnterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NextDepartEvent.class, ThreadMode.MAIN),
        }));

        // SysMsgEvent and InviteEnterResultEvent replay their last sticky value when the activity
        // registers. RefreshSysMsgEvent is delivered only while the activity is registered.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.SysMsgActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SysMsgEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", RefreshSysMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", InviteEnterResultEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // WebViewEvent is also subscribed by BaseBrowserFragment, so one post reaches both if both
        // are registered.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.BrowserActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", WebViewEvent.class, ThreadMode.MAIN),
        }));

        // SelectUserTitle and SelectContactEvent are also consumed by SelectTmMemberActivity and
        // SelectUserActivity with the same settings.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.selectmember.SelectContactActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SelectUserTitle.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventConstant.SelectContactEvent.class, ThreadMode.MAIN),
        }));

        // Both entries are sticky, so a search screen opened after a sync still receives the last
        // group-list and enterprise refresh events. Other subscribers to these types take them
        // only live.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.search.seek.SeekActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncRefreshGroupListEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncRefreshEnterEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // With event inheritance on, which is the bus default, an Object.class parameter matches
        // every posted event. This handler therefore runs for all events, EventUploadResult and
        // OnBackPressedEvent included, besides their typed handlers.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.base.BaseBrowserActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventUploadResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", BaseBrowserActivity.OnBackPressedEvent.class, ThreadMode.MAIN),
        }));

        // LoadPhoneRegister has only this subscriber in the table.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.contactdetail.LocalContactDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoadPhoneRegister.class, ThreadMode.MAIN),
        }));

        // The subscriber here is a service, yet both handlers still use ThreadMode.MAIN. They run
        // on the Android main thread, so slow work inside them stalls the UI.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.service.AotImService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventBeanSiphone.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AppBackRunningNotifiEvent.class, ThreadMode.MAIN),
        }));

        // A posted event is matched against its own class and, with event inheritance, its
        // supertypes. An event whose class extends ConfHttpRequestBaseEvent can therefore reach
        // more than one of these methods.
        putIndex(new SimpleSubscriberInfo(HistoryTmFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EnterConfMainEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", HistoryEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ConfHttpRequestBaseEvent.class, ThreadMode.MAIN),
        }));

        // These subscriptions mirror GroupListFragment's, apart from GroupItemLongClickEvent.
        // SyncRefreshGroupListEvent is non-sticky here, but postSticky also delivers live, so this
        // fragment still gets sticky posts while it is registered.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.fragment.GroupRecentListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", QuitGroupEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RefreshGroupListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncRefreshGroupListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", DeleteGropMemberEvent.class, ThreadMode.MAIN),
        }));

        // Three of the four entries are sticky. Only QuitGroupEvent is missed if it was posted
        // before the activity registered.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.group.GroupMemberListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", QuitGroupEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RefreshGroupInfoEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncRefreshGroupMemberEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncExitGroupUIEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // EventOrganizationData is shared by most organization screens, including
        // EditDepartActivity, OrganizationEditActivity, SelectContactResultFragment,
        // EditDepartMemberActivity, AddMemberOneActivity, ModifyOrganizationNameActivity,
        // EditDepartSubNodeFragment and AddDepartmentActivity.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.org.EditDepartActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventOrganizationData.class, ThreadMode.MAIN),
        }));

        // Integer.class here joins the same broadcast as the other Integer subscribers, so a boxed
        // int posted for another screen also reaches this fragment.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.selectmember.fragment.SelectContactFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SelectUserActivity.ToggleContactEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UserStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", Integer.class, ThreadMode.MAIN),
        }));

        // UpdateShow is the class nested in BusiMessageActivity, which is a different type from
        // BsuiMessageActivity.UpdateShow. Posts of one do not reach the other's handler, but
        // PushMessageBean reaches both activities.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.notice.BusiMessageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BusiMessageActivity.UpdateShow.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PushMessageBean.class, ThreadMode.MAIN),
        }));

        // FileLoadEvent is nested in the activity and subscribed only here.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.DownloadFileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DownloadFileActivity.FileLoadEvent.class, ThreadMode.MAIN),
        }));

        // SimbaChatMessage is sticky here and in ChatActivity. A message sent with postSticky is
        // replayed to each of them on registration, and the bus keeps only the latest one per
        // event class.
        putIndex(new SimpleSubscriberInfo(BaseMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Integer.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CircleMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SmallRedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SimbaChatMessage.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", UserEvent.ImproveUserInfoEvent.class, ThreadMode.MAIN),
        }));

        // The entry covers only methods declared in BaseSelectUserFragment itself. Subclasses that
        // declare their own handlers need their own entries, or they fall back to reflection.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.selectmember.fragment.BaseSelectUserFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SelectUserActivity.ToggleContactEvent.class, ThreadMode.MAIN),
        }));

        // EventUploadFile goes to four file screens: LocaleFileBrowser, LocaleMediaFileBrowser,
        // LocaleFileMainActivity and LocaleFileGallery.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.fileexplorer.LocaleFileBrowser.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventUploadFile.class, ThreadMode.MAIN),
        }));

        // EnterConfMainEvent is also handled by HistoryTmFragment, and RefreshGroupListEvent by
        // both group list fragments.
        putIndex(new SimpleSubscriberInfo(GroupSelectToTmActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", GroupCreateTmSelectNumEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RemoveFromAllEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EnterConfMainEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RefreshGroupListEvent.class, ThreadMode.MAIN),
        }));

        // SysMsgEvent is sticky here as in SysMsgActivity, so both screens see the latest system
        // message when they register.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.BizGroupActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SysMsgEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // This entry combines the organization tree events with EventOrganizationData and Integer
        // broadcasts. Only SyncExitEnterUIEvent replays on registration.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.org.OrganizationEditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", NextDepartEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncExitEnterUIEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncRefreshEnterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventOrganizationData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", Integer.class, ThreadMode.MAIN),
        }));

        // The sticky flag means a RegisterEvent posted with postSticky before this activity
        // registers is delivered right at registration.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.RegisterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", RegisterActivity.RegisterEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // The Object.class handler receives every posted event while a fragment that declares it
        // is registered.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.fragment.SupportBaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // UserObtainInfoEvent is sticky for this activity and for the other user-detail screens,
        // MainActivity and AddFriendActivity, so each one receives the most recent sticky value
        // when it registers.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.NewContactDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UserEvent.UserObtainInfoEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // MessageSendCheckEvent is nested in ImMessageSendStatusCache and handled only here.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.chat.ChatBaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", QuitGroupEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ImMessageSendStatusCache.MessageSendCheckEvent.class, ThreadMode.MAIN),
        }));

        // MeetingStateEvent is also handled by ChatActivity. None of these six conference events
        // is sticky, so the activity must be registered before they are posted.
        putIndex(new SimpleSubscriberInfo(NewConferenceMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MeetingStateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CreateOrReservedConfEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EnterConfControlEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TmTimeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", StringResultBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ConferenceStateEvent.class, ThreadMode.MAIN),
        }));

        // EventOrganizationData also reaches this fragment, as it does the organization
        // activities.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.org.fragment.SelectContactResultFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventOrganizationData.class, ThreadMode.MAIN),
        }));

        // SureSelectedEvent also goes to SelectUserActivity, CreateGroupActivity and
        // SelectUserCreateGroupActivity, so one post can reach all of them while they are
        // registered.
        putIndex(new SimpleSubscriberInfo(SelectTmMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UserStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SelectUserActivity.ToggleContactEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventConstant.SelectContactEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SelectUserTitle.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SelectUserActivity.SureSelectedEvent.class, ThreadMode.MAIN),
        }));

        // This fragment takes both the phone-database broadcast and the selection toggle.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.selectmember.fragment.SelectLocalContactsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventPhoneDB.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SelectUserActivity.ToggleContactEvent.class, ThreadMode.MAIN),
        }));

        // SyncExitEnterUIEvent is non-sticky here but sticky in OrganizationActivity and
        // OrganizationEditActivity.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.org.EnterInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Integer.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncExitEnterUIEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncRefreshEnterEvent.class, ThreadMode.MAIN),
        }));

        // Priority 1 outranks the priority 0 VersionUpdateEvent subscribers in LoginActivity and
        // MainActivity. When all three are registered, this fragment's handler runs first on a
        // live post. The sticky flag makes it also receive the last version event on registration.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.fragment.AboutSimbaFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VersionUpdateEvent.class, ThreadMode.MAIN, 1, true),
        }));

        // Shares the EventUploadFile subscription with the other local file screens.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.fileexplorer.LocaleMediaFileBrowser.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventUploadFile.class, ThreadMode.MAIN),
        }));

        // This BaseSelectContactFragment is in the activitys.fragment package, which makes it a
        // different class from the selectmember fragments. It is keyed separately.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.fragment.BaseSelectContactFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SelectUserActivity.ToggleContactEvent.class, ThreadMode.MAIN),
        }));

        // SelectMemberCountEvent has only this subscriber.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.newteleconference.ui.CloudCallMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SelectMemberCountEvent.class, ThreadMode.MAIN),
        }));

        // ImSdkLoginEvent is also subscribed by ForwardActivity, GetVerifyFragment, LoginActivity
        // and SplashActivity, all without the sticky flag.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.UserAccountUnityActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ImSdkLoginEvent.class, ThreadMode.MAIN),
        }));

        // MobileAuthenticationEvent is nested in the activity and handled only here.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.MobileAuthenticationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MobileAuthenticationActivity.MobileAuthenticationEvent.class, ThreadMode.MAIN),
        }));

        // RecallMessageEvent reaches this activity and ChatActivity's onRecallMsg.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.video.VideoPreviewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", RecallMessageEvent.class, ThreadMode.MAIN),
        }));

        // These two login results arrive only while the activity is registered.
        putIndex(new SimpleSubscriberInfo(ForwardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ImLoginTimeoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ImSdkLoginEvent.class, ThreadMode.MAIN),
        }));

        // CircleMsgEvent and SmallRedEvent are also subscribed by BaseMainFragment and MyFragment.
        putIndex(new SimpleSubscriberInfo(DiscoverFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", CircleMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SmallRedEvent.class, ThreadMode.MAIN),
        }));

        // Two entries use method names other than onEventMainThread, onRecallMsg and
        // onSyncMsgQueryEvent. The name string must track the declared method. Three event types
        // here replay sticky values: ClearContactRecordEvent, SimbaChatMessage and
        // SyncExitChatUIEvent.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.chat.ChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ClearContactRecordEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", SimbaChatMessage.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onRecallMsg", RecallMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSyncMsgQueryEvent", SyncMsgQueryEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ChatActivityCloseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AtEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MeetingStateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ChatActivity.RefreshChatUI.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ChatActivity.JustRefreshChatUI.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncExitChatUIEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncRefreshChatUIEvent.class, ThreadMode.MAIN),
        }));

        // FriendGroupEvent is sticky and subscribed only here.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.fragment.FriendFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", FriendGroupEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // WebViewEvent is shared with BrowserActivity.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.fragment.BaseBrowserFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", WebViewEvent.class, ThreadMode.MAIN),
        }));

        // This fragment listens to phone-database changes and to Integer broadcasts.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.org.fragment.ChooseContactFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventPhoneDB.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", Integer.class, ThreadMode.MAIN),
        }));

        // Both user-info refreshes replay on registration, while RefreshFriendEvent is live only.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.UserInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UserEvent.UserObtainInfoEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncRefreshUserInfoEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", RefreshFriendEvent.class, ThreadMode.MAIN),
        }));

        // SyncRefreshUserInfoEvent is non-sticky for this fragment, unlike in UserInfoActivity and
        // SimbaContactDetailActivity.
        putIndex(new SimpleSubscriberInfo(MyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", CircleMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SmallRedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UserEvent.UserObtainInfoEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncRefreshUserInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MyFragmentItem.class, ThreadMode.MAIN),
        }));

        // Another EventOrganizationData subscriber among the organization editing screens.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.org.EditDepartMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventOrganizationData.class, ThreadMode.MAIN),
        }));

        // RefreshGroupInfoEvent is sticky here and in GroupMemberListActivity and
        // GroupInfoActivity.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.fragment.ModifyGroupImageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", RefreshGroupInfoEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // JoinGroupEvent is nested in the activity and handled only here.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.group.RequestGroupActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", RequestGroupActivity.JoinGroupEvent.class, ThreadMode.MAIN),
        }));

        // UpdateUserInfoEvent is also handled by MyUserInfoActivity.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.ImproveUserInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UserEvent.UpdateUserInfoEvent.class, ThreadMode.MAIN),
        }));

        // Another EventOrganizationData subscriber.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.org.AddMemberOneActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventOrganizationData.class, ThreadMode.MAIN),
        }));

        // UpdateUI is the type nested in AllSelectedFragment and handled only here.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.selectmember.fragment.AllSelectedFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AllSelectedFragment.UpdateUI.class, ThreadMode.MAIN),
        }));

        // ValidCodeLoginFailedEvent is nested in this fragment. ImSdkLoginEvent is shared with the
        // other login screens.
        putIndex(new SimpleSubscriberInfo(GetVerifyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ImSdkLoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", GetVerifyFragment.ValidCodeLoginFailedEvent.class, ThreadMode.MAIN),
        }));

        // LongSocketBaseEvent and SelectBaseEvent are matched along with their subtypes when event
        // inheritance is on. TmTimeEvent is also handled by NewConferenceMainActivity.
        putIndex(new SimpleSubscriberInfo(SelectMemberFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", CancelRemoveModeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", GetDataFromAdapterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LongSocketBaseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TmTimeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SelectBaseEvent.class, ThreadMode.MAIN),
        }));

        // The Object.class handler receives every event. ShowPermissionDialogEvent and
        // InvitationMeetingMessageBody are sticky here, so they replay when the activity
        // registers.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.base.BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ShowPermissionDialogEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", CancelShowPermissionDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventConstant.ContactChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", InvitationMeetingMessageBody.class, ThreadMode.MAIN, 0, true),
        }));

        // VersionUpdateEvent here runs at priority 0, after AboutSimbaFragment's priority 1
        // handler on the same post.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ImSdkLoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventConstant.FouceUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", VersionUpdateEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.class, ThreadMode.MAIN),
        }));

        // Another ToggleContactEvent subscriber in the selection screens.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.selectmember.fragment.SelectFriendFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SelectUserActivity.ToggleContactEvent.class, ThreadMode.MAIN),
        }));

        // GetSessionListEvent, RefreshChatContactEvent and ImLoginEvent replay their latest sticky
        // value when this fragment registers. The other five event types arrive only live.
        putIndex(new SimpleSubscriberInfo(MessageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Integer.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NetWorkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", GetSessionListEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", ShowSysMsgContact.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RefreshMyDeviceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UserStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RefreshChatContactEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", ImLoginEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // RemoveFromAllEvent is shared with GroupSelectToTmActivity, and ShowTvHideEDEvent with
        // PhoneContactFragment.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.newteleconference.ui.fragment.GroupCreateTmFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", RemoveFromAllEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ShowTvHideEDEvent.class, ThreadMode.MAIN),
        }));

        // Shares EventUploadFile with the other file screens.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.fileexplorer.LocaleFileMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventUploadFile.class, ThreadMode.MAIN),
        }));

        // GetEnterPhoneEvent has only this subscriber.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.fragment.UserDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", GetEnterPhoneEvent.class, ThreadMode.MAIN),
        }));

        // SyncRefreshEnterEvent is non-sticky here.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.org.fragment.DepartSubNodeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncRefreshEnterEvent.class, ThreadMode.MAIN),
        }));

        // ShareSpaceEvent is sticky and handled only here.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.sharespace.ShareSpaceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ShareSpaceEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // RefreshChatContactEvent is sticky here and in MessageFragment, so the latest one is
        // replayed to each fragment as it registers.
        putIndex(new SimpleSubscriberInfo(ContactFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", RefreshNewContactEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", Integer.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RefreshChatContactEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // Three of these four types replay on registration. FouceUpdateEvent, shared with
        // LoginActivity and SplashActivity, does not.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventConstant.FouceUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UserEvent.UserObtainInfoEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", VersionUpdateEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", DestroyFloatViewEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // CreatePlusAppEvent has only this subscriber.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.plusapp.OncePlusActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", CreatePlusAppEvent.class, ThreadMode.MAIN),
        }));

        // SyncRefreshEnterEvent is sticky here but non-sticky for most of its other subscribers.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.MyUserInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UserEvent.UpdateUserInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncRefreshUserInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UserEvent.UserObtainInfoEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncRefreshEnterEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // Another ToggleContactEvent subscriber.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.selectmember.fragment.SelectGroupMemberFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SelectUserActivity.ToggleContactEvent.class, ThreadMode.MAIN),
        }));

        // Joins the EventPhoneDB broadcast.
        putIndex(new SimpleSubscriberInfo(RecentlyCallFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventPhoneDB.class, ThreadMode.MAIN),
        }));

        // GroupItemLongClickEvent is subscribed only here. The remaining types match
        // GroupRecentListFragment.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.fragment.GroupListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", QuitGroupEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", GroupItemLongClickEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RefreshGroupListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncRefreshGroupListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", DeleteGropMemberEvent.class, ThreadMode.MAIN),
        }));

        // These eight subscriptions are identical to TrafficSimpleActivity's, so one post reaches
        // both activities while both are registered. InvitationMeetingMessageBody is non-sticky
        // here, unlike in BaseActivity.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.trafficemergency.TrafficEmergencyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrafficUserEvent.RefreshProvinceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrafficUserEvent.RefresDeviceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrafficUserEvent.RefreshUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrafficUserEvent.RtmpUrlEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", InvitationMeetingMessageBody.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrafficUserEvent.RefreshSubjectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrafficUserEvent.RefreshMicStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrafficUserEvent.ResetParamEvent.class, ThreadMode.MAIN),
        }));

        // CreateGroupActivity comes from the pro.simba package and is keyed by that class.
        putIndex(new SimpleSubscriberInfo(CreateGroupActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SelectUserActivity.SureSelectedEvent.class, ThreadMode.MAIN),
        }));

        // This is the largest selection entry, with nine event types and none sticky.
        // SelectSearchEvent and SelectOneUser are subscribed only here.
        putIndex(new SimpleSubscriberInfo(SelectUserActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SelectUserActivityCloseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RightButtonEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SelectUserTitle.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventConstant.SelectContactEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SelectUserActivity.ToggleContactEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UserStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SelectUserActivity.SelectSearchEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SelectUserActivity.SelectOneUser.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SelectUserActivity.SureSelectedEvent.class, ThreadMode.MAIN),
        }));

        // The fourth EventUploadFile subscriber among the file screens.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.fileexplorer.LocaleFileGallery.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventUploadFile.class, ThreadMode.MAIN),
        }));

        // AddFriendToDbEvent is nested in the activity. UserObtainInfoEvent replays on
        // registration.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.friendgroup.AddFriendActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UserEvent.UserObtainInfoEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", AddFriendActivity.AddFriendToDbEvent.class, ThreadMode.MAIN),
        }));

        // Another EventOrganizationData subscriber.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.org.ModifyOrganizationNameActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventOrganizationData.class, ThreadMode.MAIN),
        }));

        // refreshGroupReminder is the method name resolved for RefreshGroupReminderEvent.
        // RefreshGroupImageEvent is sticky and has only this subscriber.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.group.GroupInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshGroupReminder", RefreshGroupReminderEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", QuitGroupEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RefreshGroupInfoEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncExitGroupUIEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", RefreshGroupImageEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // InitDataEvent here is SelectDepartFragment's nested class, a different type from
        // EditDepartSubNodeFragment.InitDataEvent.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.selectmember.fragment.SelectDepartFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SelectUserActivity.ToggleContactEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SelectDepartFragment.InitDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SelectDepartFragment.UpdataAllCheckBox.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NextDepartEvent.class, ThreadMode.MAIN),
        }));

        // Receives SureSelectedEvent alongside the other selection activities.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.group.SelectUserCreateGroupActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SelectUserActivity.SureSelectedEvent.class, ThreadMode.MAIN),
        }));

        // SwitchFragmentEvent is nested in the activity and handled only here.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.sso.SSOUserRegisterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SSOUserRegisterActivity.SwitchFragmentEvent.class, ThreadMode.MAIN),
        }));

        // Both login and forced-update events arrive here only while the splash screen is
        // registered.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.SplashActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventConstant.FouceUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ImSdkLoginEvent.class, ThreadMode.MAIN),
        }));

        // ImLoginEvent and SyncRefreshAppFragmentEnter replay on registration. BusiMessageBean has
        // only this subscriber.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.fragment.main.AppFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ImLoginEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", Integer.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncRefreshAppFragmentEnter.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", BusiMessageBean.class, ThreadMode.MAIN),
        }));

        // RefreshMyDeviceEvent is shared with MessageFragment.
        putIndex(new SimpleSubscriberInfo(FriendActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", RefreshMyDeviceEvent.class, ThreadMode.MAIN),
        }));

        // This entry is the same list as TrafficEmergencyActivity's.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.trafficemergency.TrafficSimpleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrafficUserEvent.RefreshProvinceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrafficUserEvent.RefresDeviceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrafficUserEvent.RefreshUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrafficUserEvent.RtmpUrlEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", InvitationMeetingMessageBody.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrafficUserEvent.RefreshSubjectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrafficUserEvent.RefreshMicStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrafficUserEvent.ResetParamEvent.class, ThreadMode.MAIN),
        }));

        // EditDepartSubNodeFragment's own InitDataEvent, plus the shared organization refreshes.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.org.fragment.EditDepartSubNodeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EditDepartSubNodeFragment.InitDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SyncMsgEvent.SyncRefreshEnterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventOrganizationData.class, ThreadMode.MAIN),
        }));

        // The last EventOrganizationData subscriber.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.org.AddDepartmentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventOrganizationData.class, ThreadMode.MAIN),
        }));

        // Joins the EventPhoneDB broadcast.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.call.CallinfoAcitvity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventConstant.EventPhoneDB.class, ThreadMode.MAIN),
        }));

        // BsuiMessageActivity.UpdateShow is a separate type from BusiMessageActivity.UpdateShow.
        // PushMessageBean reaches both activities.
        putIndex(new SimpleSubscriberInfo(cn.calnotra.activitys.notice.BsuiMessageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BsuiMessageActivity.UpdateShow.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PushMessageBean.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keys each entry by the class the info describes. A second put for the same class replaces
     * the earlier entry instead of merging method lists.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this for the registering class and then for each superclass, skipping
     * platform classes. A non-null result supplies that level's methods, and null makes EventBus
     * scan that one class by reflection.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The lookup uses the exact class, so for a class with no entry of its own both branches
        // below yield null.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
