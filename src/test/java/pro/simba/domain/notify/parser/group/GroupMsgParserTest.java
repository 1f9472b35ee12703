/*
 * Drives GroupMsgParser.parseGroupMsg with notices built by notice and checks the side effects:
 * verify rows and tip messages in the person database, the MsgQueue count, EventBus posts,
 * broadcasts and notifications. Live notices, passed with the second argument false, are stored,
 * counted and announced. Replays, passed with true, are only stored. Accept or refuse sync notices
 * set the result of earlier verify rows. A final test pins the null or zero answers of the helper
 * parsers on unusable data.
 */
package pro.simba.domain.notify.parser.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.calnotra.activitys.chat.ChatActivity;
import cn.calnotra.activitys.event.SysMsgEvent;
import cn.calnotra.im.msg.MsgQueue;
import pro.simba.db.person.MessageItemTableDao;
import pro.simba.db.person.VerifyInfoTableDao;
import pro.simba.db.person.bean.MessageItemTable;
import pro.simba.db.person.bean.VerifyInfoTable;
import pro.simba.db.person.manager.PersonDaoManager;
import pro.simba.domain.event.RefreshSysMsgEvent;

@RunWith(RobolectricTestRunner.class)
public class GroupMsgParserTest {

    /**
     * Every SysMsgEvent, RefreshChatUI and RefreshSysMsgEvent received, in arrival order.
     */
    private final List<Object> events = new ArrayList<>();
    private VerifyInfoTableDao verifies;
    private MessageItemTableDao messages;

    @Subscribe
    public void onEvent(SysMsgEvent e) { events.add(e); }

    @Subscribe
    public void onEvent(ChatActivity.RefreshChatUI e) { events.add(e); }

    @Subscribe
    public void onEvent(RefreshSysMsgEvent e) { events.add(e); }

    @Before
    public void setUp() {
        verifies = PersonDaoManager.getInstance().getSession().getVerifyInfoTableDao();
        messages = PersonDaoManager.getInstance().getSession().getMessageItemTableDao();
        // Registered per test and unregistered in tearDown, so each instance only sees posts from
        // its own test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a group notice with message type 1 and a fixed send time; content is 内容 plus msgId,
     * so a stored tip traces back to its notice, e.g. j1 gives 内容j1.
     */
    private static VerifyInfoTable notice(String msgId, String eventCode, String data, int countFlag) {
        VerifyInfoTable t = new VerifyInfoTable();
        t.setMsgId(msgId);
        t.setMsgType(1);
        t.setBizTypeCode("group");
        t.setEventCode(eventCode);
        t.setData(data);
        t.setContent("内容" + msgId);
        t.setSendTime(1700000000000L);
        t.setCountFlag(countFlag);
        return t;
    }

    private List<MessageItemTable> tips(long group) {
        return messages.queryBuilder().where(MessageItemTableDao.Properties.SessionId.eq(group)).list();
    }

    @Test
    public void inviteTwiceLeavesOnePendingVerifyMessage() {
        GroupMsgParser.parseGroupMsg(notice("m1", "invite-group", "{\"groupNumber\":900,\"groupName\":\"党建群\"}", 1), false, false);
        GroupMsgParser.parseGroupMsg(notice("m2", "invite-group", "{\"groupNumber\":900,\"groupName\":\"党建群\"}", 1), false, false);

        // Both invites name group 900, so one row remains, carrying the later m2 and result 0, the
        // value untouched rows keep in the sync test.
        List<VerifyInfoTable> rows = verifies.loadAll();
        assertEquals(1, rows.size());
        assertEquals("m2", rows.get(0).getMsgId());
        assertEquals(0, rows.get(0).getResult());
        // Counting and announcing still happen per notice: two queue counts, two events and two
        // broadcasts, but only one notification is posted.
        assertEquals(2, MsgQueue.getInstance().getCount());
        assertEquals(2, events.size());
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(2, broadcasts.size());
        assertEquals(257, broadcasts.get(1).getIntExtra("type", 0));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void joinGroupWritesTipAndCounts() {
        GroupMsgParser.parseGroupMsg(notice("j1", "join-group", "{\"groupNumber\":900}", 1), false, false);

        // A join writes a tip with contact type 2 into group 900's session instead of a verify
        // row, counts once and first posts RefreshChatUI.
        List<MessageItemTable> tips = tips(900);
        assertEquals(1, tips.size());
        assertEquals("内容j1", tips.get(0).getContent());
        assertEquals(2, tips.get(0).getContactType());
        assertEquals(1, MsgQueue.getInstance().getCount());
        assertTrue(events.get(0) instanceof ChatActivity.RefreshChatUI);
        assertEquals(0, verifies.count());
    }

    @Test
    public void syncReplaysAreOnlyStored() {
        // Replaying the same join twice still leaves a single tip.
        GroupMsgParser.parseGroupMsg(notice("j1", "join-group", "{\"groupNumber\":900}", 1), true, false);
        GroupMsgParser.parseGroupMsg(notice("j1", "join-group", "{\"groupNumber\":900}", 1), true, false);
        GroupMsgParser.parseGroupMsg(notice("i1", "invite-group", "{\"groupNumber\":901}", 1), true, false);

        assertEquals(1, tips(900).size());
        assertEquals(1, verifies.count());
        // A replayed invite is stored with isShow set, yet nothing is counted, posted or
        // broadcast.
        assertTrue(verifies.load("i1").getIsShow());
        assertEquals(0, MsgQueue.getInstance().getCount());
        assertEquals(0, events.size());
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }

    @Test
    public void syncOperatorsApplyTheOtherDevicesDecision() {
        GroupMsgParser.parseGroupMsg(notice("i1", "invite-group", "{\"groupNumber\":900}", 1), true, false);
        GroupMsgParser.parseGroupMsg(notice("a1", "apply-group", "{\"groupNumber\":900,\"userNumber\":7}", 1), true, false);
        GroupMsgParser.parseGroupMsg(notice("i2", "invite-group", "{\"groupNumber\":901}", 1), true, false);

        // A live accept-sync for group 900 sets only the invite for that group to 1. The apply for
        // 900 and the invite for 901 stay 0, the sync notice gets no row, and one
        // RefreshSysMsgEvent is posted.
        GroupMsgParser.parseGroupMsg(notice("s1", "invite-group-accept-sync", "{\"groupNumber\":900}", 1), false, false);
        assertEquals(1, verifies.load("i1").getResult());
        assertEquals(0, verifies.load("a1").getResult());
        assertEquals(0, verifies.load("i2").getResult());
        assertNull(verifies.load("s1"));
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof RefreshSysMsgEvent);

        // A refuse-sync sets the apply a1 to 2; passed as a replay, it posts no further event and
        // counts nothing.
        GroupMsgParser.parseGroupMsg(notice("s2", "apply-group-refuse-sync", "{\"groupNumber\":900}", 1), true, false);
        assertEquals(2, verifies.load("a1").getResult());
        assertEquals(1, events.size());
        assertEquals(0, MsgQueue.getInstance().getCount());
    }

    @Test
    public void parsersAnswerNullOrZeroOnBadInput() {
        // parseHaveCode answers null for non-JSON, parseGroupId 0 for broken JSON or a missing
        // groupNumber, and getGroupMsgDetail null for the group-name-change code and for null
        // data.
        assertNull(GroupMsgParser.parseHaveCode("不是json", 0));
        assertEquals(900, GroupMsgParser.parseHaveCode("{\"groupNumber\":900}", 1700000000000L).groupid);
        assertEquals(0, GroupMsgParser.parseGroupId("{"));
        assertEquals(0, GroupMsgParser.parseGroupId("{\"groupName\":\"x\"}"));
        assertNull(GroupMsgParser.getGroupMsgDetail("{\"groupNumber\":900}", "group-name-change"));
        assertNull(GroupMsgParser.getGroupMsgDetail(null, "invite-group"));
    }
}
