/*
 * Tests AotImUtils.sendTextImMessage against ImServer's test controls: setUp resets the server,
 * sets it online, makes 1000 the current user, stores user 1001 and keeps the message DAO. Each
 * test sends text and checks up to three places: the stored message rows, the messages the server
 * reports as sent and, with a chat open, CurrentChatData's list. The cases are a double send, an
 * offline or unknown target, and a refused send.
 */
package cn.calnotra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.calnotra.activitys.chat.ChatActivity;
import cn.calnotra.data.CurrentChatData;
import cn.calnotra.data.GlobalVarData;
import pro.simba.db.common.bean.AccountTable;
import pro.simba.db.person.MessageItemTableDao;
import pro.simba.db.person.bean.MessageItemTable;
import pro.simba.db.person.bean.UserInfoTable;
import pro.simba.db.person.manager.PersonDaoManager;
import pro.simba.imsdk.ImServer;
import pro.simba.imsdk.types.ImMessage;

@RunWith(RobolectricTestRunner.class)
public class AotImUtilsTest {

    private MessageItemTableDao messages;

    @Before
    public void setUp() {
        // The singleton is reset first, so each test starts with an empty sent list and default
        // flags.
        ImServer.getInstance().reset();
        ImServer.getInstance().setOnline(true);
        AccountTable account = new AccountTable();
        account.setUserNumber(1000);
        GlobalVarData.getInstance().initCurrentUser(account);
        UserInfoTable user = new UserInfoTable();
        user.setUserNumber(1001);
        user.setNickName("张三");
        PersonDaoManager.getInstance().getSession().getUserInfoTableDao().insert(user);
        messages = PersonDaoManager.getInstance().getSession().getMessageItemTableDao();
    }

    @Test
    public void sendTwiceWithChatOpen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("contacttype", 1).putExtra("userid", 1001L);
        // Creating the chat with 1001 makes it the current chat, so sent messages must also appear
        // in CurrentChatData.
        Robolectric.buildActivity(ChatActivity.class, intent).create();

        AotImUtils.sendTextImMessage(1001, "你好");
        // The same text sent twice must give two messages with separate ids, not one.
        AotImUtils.sendTextImMessage(1001, "你好");

        List<MessageItemTable> rows = messages.loadAll();
        assertEquals(2, rows.size());
        assertNotEquals(rows.get(0).getMsgId(), rows.get(1).getMsgId());
        assertEquals(1001, rows.get(0).getSessionId());
        assertEquals("你好", rows.get(1).getContent());
        // Send status 0 is what a successful send leaves; the refused-send test expects 1.
        assertEquals(0, rows.get(1).getSendStatus());
        List<ImMessage> sent = ImServer.getInstance().getSentMessages();
        assertEquals(2, sent.size());
        // Compared as sets, so the order in which the server lists the messages does not matter.
        assertEquals(new HashSet<>(Arrays.asList(rows.get(0).getMsgId(), rows.get(1).getMsgId())),
                new HashSet<>(Arrays.asList(sent.get(0).getMsgId(), sent.get(1).getMsgId())));
        assertEquals(1001, sent.get(1).getSessionId());
        assertTrue(sent.get(1).getContent().contains("你好"));
        assertEquals(2, CurrentChatData.getInstance().mList.size());
        assertEquals(sent.get(1).getMsgId(), CurrentChatData.getInstance().mList.get(1).msgid);
    }

    @Test
    public void offlineOrUnknownUserStoresNothing() {
        ImServer.getInstance().setOnline(false);
        AotImUtils.sendTextImMessage(1001, "你好");
        // Offline gives one toast and no row; then an online send to 9999, a user not stored,
        // gives its own toast.
        assertEquals("连接已断开", ShadowToast.getTextOfLatestToast());

        ImServer.getInstance().setOnline(true);
        AotImUtils.sendTextImMessage(9999, "你好");
        assertEquals("未找到该用户", ShadowToast.getTextOfLatestToast());

        // Neither failed case stores a row or reaches the server.
        assertEquals(0, messages.count());
        assertEquals(0, ImServer.getInstance().getSentMessages().size());
    }

    @Test
    public void refusedSendIsStoredAsFailed() {
        ImServer.getInstance().setSendRefused(true);
        AotImUtils.sendTextImMessage(1001, "你好");

        List<MessageItemTable> rows = messages.loadAll();
        assertEquals(1, rows.size());
        // A refused send still stores the row, marked with status 1, and nothing counts as sent.
        assertEquals(1, rows.get(0).getSendStatus());
        assertEquals(0, ImServer.getInstance().getSentMessages().size());
    }
}
