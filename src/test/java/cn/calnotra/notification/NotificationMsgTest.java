/*
 * Checks the notifications NotificationMsg posts for chat, push and send-failure events, reading
 * them back from Robolectric's shadow NotificationManager by their ids. setUp drops the singleton
 * so it binds to this test's application, makes user 1000 the current account, and stores three
 * users and a group. msg() and push() build the incoming messages, while text() and tap() read a
 * notification's title or text and the intent a tap would send. The tests cover sender names,
 * suppressed cases, group mentions and tag conversion, pending-count summaries, the on/off switch,
 * push routing and the clearing of the failure notice.
 */
package cn.calnotra.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.calnotra.activitys.MainActivity;
import cn.calnotra.activitys.chat.ChatActivity;
import cn.calnotra.activitys.notice.BusiMsgListActivity;
import cn.calnotra.bean.ChatContactBean;
import cn.calnotra.bean.PushMessageBean;
import cn.calnotra.bean.SimbaChatMessage;
import cn.calnotra.data.ChatContactData;
import cn.calnotra.data.GlobalVarData;
import cn.calnotra.im.msg.MsgQueue;
import pro.simba.db.common.bean.AccountTable;
import pro.simba.db.person.DaoSession;
import pro.simba.db.person.bean.GroupTable;
import pro.simba.db.person.bean.UserInfoTable;
import pro.simba.db.person.manager.PersonDaoManager;
import pro.simba.imsdk.types.GroupType;

@RunWith(RobolectricTestRunner.class)
public class NotificationMsgTest {

    private Context app;
    private NotificationManager nm;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reset first, so the getInstance calls in the tests build an instance with this test's
        // context and manager.
        newNotificationMsg();
        AccountTable account = new AccountTable();
        account.setUserNumber(1000);
        // 1000 is the current user, so a message from 1000 counts as the user's own and <@1000>
        // mentions the user.
        GlobalVarData.getInstance().initCurrentUser(account);
        DaoSession session = PersonDaoManager.getInstance().getSession();
        user(session, 1000, "王五");
        user(session, 1001, "张三");
        user(session, 1002, "李四");
        GroupTable group = new GroupTable();
        group.setGroupNumber(2001);
        group.setGroupName("项目群");
        group.setGroupType(GroupType.GROUP_TYPE_NORMAL);
        // Group 2001 supplies the title the group-message test expects.
        session.getGroupTableDao().insert(group);
    }

    /** The singleton is built once per VM; each test has a new application and notification manager. */
    public static void newNotificationMsg() throws Exception {
        Field instance = NotificationMsg.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Builds a chat message with mMsgType fixed at 1; session is the user or group id, and the
     * tests pair contactType 1 with a userid extra and 2 with a groupid extra.
     */
    public static SimbaChatMessage msg(String id, long session, int contactType, long from, String content) {
        SimbaChatMessage m = new SimbaChatMessage();
        m.msgid = id;
        m.mSessionid = session;
        m.mContactType = contactType;
        m.mFromId = from;
        m.mMsgType = 1;
        m.mContent = content;
        return m;
    }

    private static void user(DaoSession session, long number, String nickName) {
        UserInfoTable user = new UserInfoTable();
        user.setUserNumber(number);
        user.setNickName(nickName);
        session.getUserInfoTableDao().insert(user);
    }

    private static PushMessageBean push() {
        PushMessageBean push = new PushMessageBean();
        push.msg_type = 7;
        push.msg_type_name = "审批";
        push.title = "请假申请";
        return push;
    }

    private static String text(Notification n, String key) {
        // String.valueOf turns a missing extra into the text null instead of throwing, so a wrong
        // key fails the assert rather than the helper.
        return String.valueOf(n.extras.getCharSequence(key));
    }

    private static Intent tap(Notification n) {
        // The saved intent is the one the content PendingIntent was built from, which is what a
        // tap would start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void textFromUserShowsSenderAndOpensChat() {
        // Message from contact 1001 in its own session: the title is the sender's nickname, and
        // the text puts that name before the content.
        NotificationMsg.getInstance().notificationMsg(msg("m1", 1001, 1, 1001, "你好"));

        Notification n = shadowOf(nm).getNotification(NotificationMsg.CHATNOTIFITAG);
        assertEquals("张三", text(n, Notification.EXTRA_TITLE));
        assertEquals("张三: 你好", text(n, Notification.EXTRA_TEXT));
        Intent open = tap(n);
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("m1", open.getStringExtra("msgid"));
        assertEquals(1001, open.getLongExtra("userid", 0));
    }

    @Test
    public void openChatOwnAndSyncMessagesGiveNothing() {
        Intent intent = new Intent(app, ChatActivity.class).putExtra("contacttype", 1).putExtra("userid", 1001L);
        // Only created, never resumed, the chat with user 1001 must still count as open and hold
        // back that contact's messages.
        Robolectric.buildActivity(ChatActivity.class, intent).create();
        NotificationMsg.getInstance().notificationMsg(msg("m1", 1001, 1, 1001, "你好"));
        // Sent from 1000, the current user, so it is the user's own message.
        SimbaChatMessage mine = msg("m2", 1002, 1, 1000, "我发的");
        NotificationMsg.getInstance().notificationMsg(mine);
        SimbaChatMessage sync = msg("m3", 1002, 1, 1002, "同步的");
        // The sync flag alone holds this one back, though it comes from another contact.
        sync.mSyncMsg = true;
        NotificationMsg.getInstance().notificationMsg(sync);
        // Three messages and nothing posted: an open chat, an own message and a sync message each
        // block the notice.
        assertEquals(0, shadowOf(nm).size());

        // Another contact's message still notifies while that chat is open.
        NotificationMsg.getInstance().notificationMsg(msg("m4", 1002, 1, 1002, "在吗"));
        assertEquals("李四", text(shadowOf(nm).getNotification(NotificationMsg.CHATNOTIFITAG), Notification.EXTRA_TITLE));
    }

    @Test
    public void groupMessageConvertsTagsAndMarksAtMe() {
        SimbaChatMessage at = msg("g1", 2001, 2, 1002, "<@1000> 开会[:00]");
        // The group is registered as a chat contact from the message before the notice is built.
        ChatContactData.getInstance().addContactByMsg(at);
        NotificationMsg.getInstance().notificationMsg(at);
        Notification n = shadowOf(nm).getNotification(NotificationMsg.CHATNOTIFITAG);
        assertEquals("项目群", text(n, Notification.EXTRA_TITLE));
        // <@1000> becomes @ plus user 1000's nickname, and since that is the current user the text
        // gets the [有人@我] prefix; the [:00] tag is shown as [微笑].
        assertEquals("[有人@我]李四: @王五 开会[微笑]", text(n, Notification.EXTRA_TEXT));
        assertEquals(2001, tap(n).getLongExtra("groupid", 0));

        SimbaChatMessage other = msg("g2", 2001, 2, 1002, "<@1001> 收到");
        ChatContactData.getInstance().addContactByMsg(other);
        NotificationMsg.getInstance().notificationMsg(other);
        // Mentioning 1001 converts the tag the same way but adds no prefix, since only a mention
        // of the current user does.
        assertEquals("李四: @张三 收到", text(shadowOf(nm).getNotification(NotificationMsg.CHATNOTIFITAG), Notification.EXTRA_TEXT));
    }

    @Test
    public void pendingCountsShapeTheNotice() {
        // Two counts for 3001 before the message make the pending number 2, which the title then
        // shows.
        MsgQueue.getInstance().groupMsgTipsCount(3001);
        MsgQueue.getInstance().groupMsgTipsCount(3001);
        // With the detail switch off, the text becomes a generic line and the content is not
        // shown.
        app.getSharedPreferences("system_set", Context.MODE_PRIVATE).edit().putBoolean("newMsgNotifyDetail", false).commit();
        NotificationMsg.getInstance().notificationMsg(msg("m1", 1001, 1, 1001, "你好"));
        Notification n = shadowOf(nm).getNotification(NotificationMsg.CHATNOTIFITAG);
        assertEquals("张三(2条新消息)", text(n, Notification.EXTRA_TITLE));
        assertEquals("你收到一条新消息", text(n, Notification.EXTRA_TEXT));

        // Clearing 3001 as contact type 2 resets its count; one count each for 3001 and 3002 then
        // gives two contacts and two messages, so the notice becomes a summary under the app title
        // that opens the main screen.
        MsgQueue.getInstance().clearContactMsg(new ChatContactBean(3001, 2));
        MsgQueue.getInstance().groupMsgTipsCount(3001);
        MsgQueue.getInstance().groupMsgTipsCount(3002);
        NotificationMsg.getInstance().notificationMsg(msg("m2", 1001, 1, 1001, "你好"));
        n = shadowOf(nm).getNotification(NotificationMsg.CHATNOTIFITAG);
        assertEquals("党建UC", text(n, Notification.EXTRA_TITLE));
        assertEquals("有2个联系人给你发过来2条消息", text(n, Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), tap(n).getComponent().getClassName());
    }

    @Test
    public void switchOffGivesNothing() {
        // Turning newMsgNotify off blocks chat and push notices alike, leaving the manager empty.
        app.getSharedPreferences("system_set", Context.MODE_PRIVATE).edit().putBoolean("newMsgNotify", false).commit();
        NotificationMsg.getInstance().notificationMsg(msg("m1", 1001, 1, 1001, "你好"));
        NotificationMsg.getInstance().notificationPushMsg(push());
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void pushMessageOpensBusinessList() {
        PushMessageBean push = push();
        NotificationMsg.getInstance().notificationPushMsg(push);

        Notification n = shadowOf(nm).getNotification(NotificationMsg.CHATNOTIFITAG);
        // A push shows its type name as the title and its own title as the text; the tap opens the
        // business list with the push's contact and the notification flag.
        assertEquals("审批", text(n, Notification.EXTRA_TITLE));
        assertEquals("请假申请", text(n, Notification.EXTRA_TEXT));
        Intent open = tap(n);
        assertEquals(BusiMsgListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(push.getContact(), open.getParcelableExtra("busi_msg_contact"));
        assertTrue(open.getBooleanExtra("notification", false));
    }

    @Test
    public void sendFailureIsClearedByNextChatNotice() {
        NotificationMsg.getInstance().notificationMsgSendFail();
        // The failure notice uses its own id, MSGSENDFAIL, apart from the chat notices.
        assertEquals("您有消息发送失败，请查看", text(shadowOf(nm).getNotification(NotificationMsg.MSGSENDFAIL), Notification.EXTRA_TEXT));

        NotificationMsg.getInstance().notificationMsg(msg("m1", 1001, 1, 1001, "你好"));
        // Posting a chat notice cancels the failure notice while the chat notice itself stays.
        assertNull(shadowOf(nm).getNotification(NotificationMsg.MSGSENDFAIL));
        assertNotNull(shadowOf(nm).getNotification(NotificationMsg.CHATNOTIFITAG));
    }
}
