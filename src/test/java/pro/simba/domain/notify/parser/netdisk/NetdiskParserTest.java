/*
 * NetdiskParser.parseEnterMsg must turn only a type-1 netdisk-upload notice into a tip in the
 * group chat named by the data's groupNumber. The tip uses the data's content as text and the
 * notice's send time as its time, and is counted once in MsgQueue. Another event code, or the same
 * code with another message type, stores and counts nothing.
 */
package pro.simba.domain.notify.parser.netdisk;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.calnotra.im.msg.MsgQueue;
import pro.simba.db.person.MessageItemTableDao;
import pro.simba.db.person.bean.MessageItemTable;
import pro.simba.db.person.bean.VerifyInfoTable;
import pro.simba.db.person.manager.PersonDaoManager;

@RunWith(RobolectricTestRunner.class)
public class NetdiskParserTest {

    private MessageItemTableDao messages;

    @Before
    public void setUp() {
        messages = PersonDaoManager.getInstance().getSession().getMessageItemTableDao();
    }

    /**
     * Every notice carries the same data, group 900 plus a content string, so tests differ only by
     * msgType and eventCode.
     */
    private static VerifyInfoTable notice(String msgId, int msgType, String eventCode) {
        VerifyInfoTable t = new VerifyInfoTable();
        t.setMsgId(msgId);
        t.setMsgType(msgType);
        t.setEventCode(eventCode);
        t.setData("{\"groupNumber\":900,\"content\":\"张三上传了文件 a.doc\"}");
        t.setSendTime(1700000000000L);
        t.setCountFlag(1);
        return t;
    }

    @Test
    public void uploadWritesTipInGroupChat() {
        NetdiskParser.parseEnterMsg(notice("n1", 1, "netdisk-upload"), false);

        List<MessageItemTable> tips = messages.queryBuilder().where(MessageItemTableDao.Properties.SessionId.eq(900L)).list();
        assertEquals(1, tips.size());
        assertEquals("张三上传了文件 a.doc", tips.get(0).getContent());
        assertEquals(1700000000000L, tips.get(0).getTime());
        assertEquals(1, MsgQueue.getInstance().getCount());
    }

    @Test
    public void otherNoticesAreIgnored() {
        // One notice varies the event code, the other the message type; both must be dropped.
        NetdiskParser.parseEnterMsg(notice("n1", 1, "netdisk-delete"), false);
        NetdiskParser.parseEnterMsg(notice("n2", 2, "netdisk-upload"), false);

        assertEquals(0, messages.count());
        assertEquals(0, MsgQueue.getInstance().getCount());
    }
}
