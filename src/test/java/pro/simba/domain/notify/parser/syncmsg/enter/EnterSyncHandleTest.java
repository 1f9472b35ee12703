/*
 * Exercises the static dispense handlers of EnterSyncHandle against a fixture built in setUp, each
 * handler fed a JSON payload for enterprise 12. Fake ImServer data is downloaded into the
 * enterprise database, groups are fetched, and group member rows are added by hand. After each
 * dispense, waitAsync lets background writes and main-looper work finish before rows, caches,
 * managers and recorded events are read. The checks cover renames with pinyin, department and
 * member changes, and how far removals reach into department groups. They also cover dissolution,
 * the default company, and the rule that nothing changes while the first-login flag is set.
 */
package pro.simba.domain.notify.parser.syncmsg.enter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pro.simba.domain.notify.parser.syncmsg.enter.EnterSyncHandle.*;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.calnotra.activitys.event.SyncMsgEvent;
import cn.calnotra.bean.ChatContactBean;
import cn.calnotra.bean.SimbaChatMessage;
import cn.calnotra.cache.CompanyCacheManager;
import cn.calnotra.data.ChatContactData;
import cn.calnotra.data.GlobalVarData;
import cn.calnotra.manager.CommonDepartManager;
import cn.calnotra.manager.NewContactItemManager;
import cn.calnotra.util.SharePrefs;
import pro.simba.db.common.bean.AccountTable;
import pro.simba.db.enter.DaoSession;
import pro.simba.db.enter.bean.DepartmentTable;
import pro.simba.db.enter.bean.DeptMemberTable;
import pro.simba.db.enter.bean.EnterTable;
import pro.simba.db.enter.manager.EnterDaoManager;
import pro.simba.db.person.bean.GroupMemberTable;
import pro.simba.db.person.manager.PersonDaoManager;
import pro.simba.domain.interactor.enter.DownloadOneEnterFile;
import pro.simba.domain.interactor.group.GetGroupList;
import pro.simba.imsdk.ImServer;
import pro.simba.imsdk.types.BuddyIdentity;
import pro.simba.imsdk.types.DeptInfo;
import pro.simba.imsdk.types.EnterInfo;
import pro.simba.imsdk.types.EnterMemberInfo;
import pro.simba.imsdk.types.GroupInfo;
import pro.simba.imsdk.types.GroupType;

@RunWith(RobolectricTestRunner.class)
public class EnterSyncHandleTest {
    /**
     * Current user: creator in d1, member of groups 900 and 901, and the user the default-company
     * test targets.
     */
    private static final long ME = 100;
    /**
     * Events reduced to type:enterId, member:groupNumber or the raw Integer, in arrival order;
     * synchronized so appends from different posting threads are serialised.
     */
    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());
    private DaoSession enter;

    @Subscribe
    public void on(SyncMsgEvent.SyncRefreshEnterEvent e) { events.add(e.type + ":" + e.enterId); }

    @Subscribe
    public void on(SyncMsgEvent.SyncRefreshGroupMemberEvent e) { events.add("member:" + e.groupNumber); }

    @Subscribe
    public void on(Integer e) { events.add(e); }

    /** Enterprise 12: d1 (me, 201), d2 (202); department group 900 of d1 and normal group 901, both with me and 201. */
    @Before
    public void setUp() {
        AccountTable account = new AccountTable();
        account.setUserNumber(ME);
        GlobalVarData.getInstance().initCurrentUser(account);
        // The server singleton is reset and put online before seeding, so nothing from an earlier
        // test reaches the download.
        ImServer server = ImServer.getInstance();
        server.reset();
        server.setOnline(true);
        server.putEnter(new EnterInfo(12, "旧名"));
        server.putDept(new DeptInfo(12, "d1", "", "研发部", 1));
        server.putDept(new DeptInfo(12, "d2", "", "市场部", 2));
        server.putEnterMember(new EnterMemberInfo(12, "d1", ME, "我", "", BuddyIdentity.BUDDY_IDENTITY_CREATOR, "", 1));
        server.putEnterMember(new EnterMemberInfo(12, "d1", 201, "张三", "13800000201", BuddyIdentity.BUDDY_IDENTITY_NORMAL, "", 2));
        server.putEnterMember(new EnterMemberInfo(12, "d2", 202, "王五", "", BuddyIdentity.BUDDY_IDENTITY_NORMAL, "", 1));
        server.putGroup(new GroupInfo(900, "研发部", GroupType.GROUP_TYPE_DEPT, ME, 12, "d1"), ME, 201);
        server.putGroup(new GroupInfo(901, "朋友", GroupType.GROUP_TYPE_NORMAL, ME, 0, null), ME, 201);
        // The download must succeed; every enterprise row the tests read comes from it, including
        // 201's mobile.
        assertTrue(DownloadOneEnterFile.getInstance().downLoadOneEnter(12));
        // Fetches groups 900 and 901; their member rows are then inserted directly, keyed
        // group_user by generatePrimaryKey, which member() relies on.
        new GetGroupList().execGetGroup();
        for (long g : new long[]{900, 901}) {
            for (long u : new long[]{ME, 201}) {
                GroupMemberTable m = new GroupMemberTable();
                m.setGroupNumber(g);
                m.setUserMember(u);
                m.setMemberName(u == ME ? "我" : "张三");
                m.generatePrimaryKey();
                PersonDaoManager.getInstance().getSession().getGroupMemberTableDao().insert(m);
            }
        }
        waitAsync();
        enter = EnterDaoManager.getInstance().getSession();
        CompanyCacheManager.getInstance().clearByGid(12);
        EventBus.getDefault().removeAllStickyEvents();
        // Subscribing last means events only holds what the test's own dispense calls post.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Calls waitForCompletion on each manager's async session, then runs everything queued on the
     * main looper; tests call it after dispensing and before asserting.
     */
    private static void waitAsync() {
        EnterDaoManager.getInstance().startAsyncSession().waitForCompletion();
        PersonDaoManager.getInstance().startAsyncSession().waitForCompletion();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets payloads use single quotes, e.g. {'enterId':12} becomes {"enterId":12}.
     */
    private static String json(String singleQuoted) {
        return singleQuoted.replace('\'', '"');
    }

    /**
     * Group member rows are keyed group_user, so member(900, 201) loads 900_201, or null once
     * removed.
     */
    private GroupMemberTable member(long group, long user) {
        return PersonDaoManager.getInstance().getSession().getGroupMemberTableDao().load(group + "_" + user);
    }

    /**
     * Department rows are keyed enterpriseId_deptId, e.g. dept("d3") loads 12_d3.
     */
    private DepartmentTable dept(String id) {
        return enter.getDepartmentTableDao().load("12_" + id);
    }

    @Test
    public void infoModifyStoresNameWithPinyinAndPostsEvent() {
        // A rename must reach the enterprise row with full pinyin and initials, the company cache,
        // the title of contact item 1 and an enter_info_modify event.
        dispenseEnterInfoModify(json("{'enterId':12,'enterName':'研发中心'}"), true);
        waitAsync();
        EnterTable t = enter.getEnterTableDao().load(12L);
        assertEquals("研发中心 yanfazhongxin yfzx", t.getEnterName() + " " + t.getPinyin() + " " + t.getPinyin2());
        assertEquals("研发中心", CompanyCacheManager.getInstance().getCompanyName(12));
        assertEquals("研发中心", NewContactItemManager.getInstance().getContactItems().get(1).title);
        assertTrue(events.contains("enter_info_modify:12"));
    }

    @Test
    public void deptCreateWithoutSortNoGoesAfterLastSibling() {
        // Parent 0 is stored as an empty parent id, and sortNo 0 is replaced: d1 and d2 hold 1 and
        // 2, so d3 becomes 3.
        dispenseDeptCreate(json("{'enterId':12,'deptId':'d3','deptName':'财务部','parentDeptId':'0','sortNo':0}"), true);
        waitAsync();
        assertEquals("", dept("d3").getParentId());
        assertEquals(3, dept("d3").getSortNo());
        // Creating d3 again keeps its 3; d11 is the first child of d1 and gets 999.
        dispenseDeptCreate(json("{'enterId':12,'deptId':'d3','deptName':'财务部','parentDeptId':'0','sortNo':0}"), true);
        dispenseDeptCreate(json("{'enterId':12,'deptId':'d11','deptName':'一组','parentDeptId':'d1','sortNo':0}"), true);
        waitAsync();
        assertEquals(3, dept("d3").getSortNo());
        assertEquals(999, dept("d11").getSortNo());
    }

    @Test
    public void deptMemberAddRemoveAndSort() {
        // Adds new user 203 to d2 with a position and ME without one; the member count becomes 4
        // (100, 201, 202, 203), so ME is not counted twice, and d2 becomes a common department for
        // ME.
        dispenseDeptMemberAdd(json("{'enterId':12,'depts':[{'deptId':'d2','userNumber':203,'position':'会计'},{'deptId':'d2','userNumber':100}]}"), true);
        waitAsync();
        assertEquals("会计", enter.getDeptMemberTableDao().load("12_d2_203").getPosition());
        assertEquals(4, enter.getEnterTableDao().load(12L).getMemberNum());
        assertTrue(CommonDepartManager.getInstance().isCommonDepart("d2", ME, 12));

        dispenseDeptMemberSort(json("{'enterId':12,'deptId':'d2','members':[{'userNumber':203,'sortNo':9}]}"), true);
        waitAsync();
        assertEquals(9, enter.getDeptMemberTableDao().load("12_d2_203").getSortNo());

        // d1 is marked common first so that removing ME from it later can be seen to clear the
        // mark.
        CommonDepartManager.getInstance().addMakeCommon("d1", ME, 12);
        // Removing 201 from d1 drops the department row and 201's membership in department group
        // 900 but not in normal group 901; the count falls to 3.
        dispenseDeptMemberRemove(json("{'enterId':12,'depts':[{'deptId':'d1','userNumber':201}]}"), true);
        waitAsync();
        assertNull(enter.getDeptMemberTableDao().load("12_d1_201"));
        assertNull(member(900, 201));
        assertNotNull(member(901, 201));
        assertEquals(3, enter.getEnterTableDao().load(12L).getMemberNum());
        // Removing ME from d1 removes department group 900 entirely, including ME's member row.
        dispenseDeptMemberRemove(json("{'enterId':12,'depts':[{'deptId':'d1','userNumber':100}]}"), true);
        waitAsync();
        assertNull(PersonDaoManager.getInstance().getSession().getGroupTableDao().load(900L));
        assertNull(member(900, ME));
        assertFalse(CommonDepartManager.getInstance().isCommonDepart("d1", ME, 12));
    }

    @Test
    public void memberInfoModifyChangesOnlyTheFieldsEachEntryCarries() {
        // Each entry changes only its own fields: 201 gets sortNo 7 and identity 1, while ME keeps
        // the downloaded sortNo 1 and identity 2 and gains only the position 组长.
        dispenseDeptMemberInfoModify(json("{'enterId':12,'depts':[{'deptId':'d1','userNumber':201,'sortNo':7,'identity':1},{'deptId':'d1','userNumber':100,'position':'组长'}]}"), true);
        waitAsync();
        DeptMemberTable other = enter.getDeptMemberTableDao().load("12_d1_201");
        assertEquals(7 + " " + 1, other.getSortNo() + " " + other.getIdentity());
        DeptMemberTable me = enter.getDeptMemberTableDao().load("12_d1_100");
        assertEquals(1 + " " + 2 + " 组长", me.getSortNo() + " " + me.getIdentity() + " " + me.getPosition());
        assertTrue(events.contains("dept_member_info_modify:12"));
    }

    @Test
    public void enterpriseLevelRemovalLeavesTheDepartmentGroupAndItsMembers() {
        // An empty deptId means removal at enterprise level, and group 900 keeps both members.
        dispenseDeptMemberRemove(json("{'enterId':12,'depts':[{'deptId':'','userNumber':201},{'deptId':'','userNumber':100}]}"), true);
        waitAsync();
        assertNotNull(PersonDaoManager.getInstance().getSession().getGroupTableDao().load(900L));
        assertNotNull(member(900, 201));
        assertNotNull(member(900, ME));
    }

    @Test
    public void downloadedMobileOutlivesTheRefreshForANewDepartment() {
        assertEquals("13800000201", enter.getEnterUserTableDao().load("12_201").getMobile());
        // d3 exists only on the server, yet must appear locally after 202 is added to it; 201's
        // downloaded mobile must survive that refresh.
        ImServer.getInstance().putDept(new DeptInfo(12, "d3", "", "财务部", 3));
        dispenseDeptMemberAdd(json("{'enterId':12,'depts':[{'deptId':'d3','userNumber':202}]}"), true);
        waitAsync();
        assertNotNull(dept("d3"));
        assertEquals("13800000201", enter.getEnterUserTableDao().load("12_201").getMobile());
    }

    @Test
    public void buddyInfoModifyRenamesInEnterpriseGroupOnly() {
        // Renaming 201 sets the enterprise pinyin to lisi and the member name in department group
        // 900 only; the member event for 900 comes before the enterprise event.
        dispenseEnterBuddyInfoModify(json("{'enterId':12,'userNumber':201,'realName':'李四'}"), true);
        waitAsync();
        assertEquals("lisi", enter.getEnterUserTableDao().load("12_201").getPinyin());
        assertEquals("李四", member(900, 201).getMemberName());
        assertEquals("张三", member(901, 201).getMemberName());
        assertEquals(Arrays.asList("member:900", "enter_buddy_info_modify:12"), events);
    }

    @Test
    public void buddyLeaveOfAnotherUserRemovesTheirRows() {
        // Leave of user 201, passed with a msgId, tip text and false: their enterprise user,
        // department member and group 900 rows go, while group 901 keeps them.
        dispenseEnterBuddyLeave(json("{'enterId':12,'userNumber':201}"), "m1", "张三离开了企业", false);
        waitAsync();
        assertNull(enter.getEnterUserTableDao().load("12_201"));
        assertNull(enter.getDeptMemberTableDao().load("12_d1_201"));
        assertNull(member(900, 201));
        assertNotNull(member(901, 201));
    }

    @Test
    public void dissolveRemovesEnterpriseDepartmentsGroupsAndChats() {
        // A chat contact for session 900 with contact type 2 exists first; after the dissolve the
        // same message yields a different contact object.
        SimbaChatMessage msg = new SimbaChatMessage();
        msg.mSessionid = 900;
        msg.mContactType = 2;
        ChatContactBean before = ChatContactData.getInstance().addContactByMsg(msg);
        dispenseEnterDissolve(json("{'enterId':12}"), true);
        waitAsync();
        assertNull(enter.getEnterTableDao().load(12L));
        // Departments, department members and enterprise users all go, as does department group
        // 900, while normal group 901 stays; contact item 1 ends with type 13.
        assertEquals(0, enter.getDepartmentTableDao().count() + enter.getDeptMemberTableDao().count() + enter.getEnterUserTableDao().count());
        assertNull(PersonDaoManager.getInstance().getSession().getGroupTableDao().load(900L));
        assertNull(member(900, ME));
        assertNotNull(PersonDaoManager.getInstance().getSession().getGroupTableDao().load(901L));
        assertNotSame(before, ChatContactData.getInstance().addContactByMsg(msg));
        assertEquals(13, NewContactItemManager.getInstance().getContactItems().get(1).type);
    }

    @Test
    public void defaultModifyChangesDefaultCompanyOfCurrentUserOnly() {
        // Changes for another user (202) or for an enterprise not stored locally (77) leave the
        // default at 0 and post nothing.
        dispenseEnterDefaultModify(json("{'userNumber':202,'enterId':12}"), true);
        dispenseEnterDefaultModify(json("{'userNumber':100,'enterId':77}"), true);
        assertEquals(0, SharePrefs.getDefaultOrg(ME));
        assertTrue(events.isEmpty());
        // Only the current user with a known enterprise sets the preference and GlobalVarData's
        // default company, posting one event; repeating the same change posts nothing more.
        dispenseEnterDefaultModify(json("{'userNumber':100,'enterId':12}"), true);
        assertEquals(12, SharePrefs.getDefaultOrg(ME));
        assertEquals(12, GlobalVarData.getInstance().getDefaultCompany().enterId);
        assertEquals(1, events.size());
        dispenseEnterDefaultModify(json("{'userNumber':100,'enterId':12}"), true);
        assertEquals(1, events.size());
    }

    @Test
    public void firstLoginReplayChangesNothing() {
        // With isFristLogin set, a rename, a member removal and a dissolve all leave data and
        // events untouched.
        GlobalVarData.getInstance().isFristLogin = true;
        dispenseEnterInfoModify(json("{'enterId':12,'enterName':'新名'}"), true);
        dispenseDeptMemberRemove(json("{'enterId':12,'depts':[{'deptId':'d1','userNumber':201}]}"), true);
        dispenseEnterDissolve(json("{'enterId':12}"), true);
        waitAsync();
        assertEquals("旧名", enter.getEnterTableDao().load(12L).getEnterName());
        assertNotNull(enter.getDeptMemberTableDao().load("12_d1_201"));
        assertNotNull(member(900, 201));
        assertTrue(events.isEmpty());
    }
}
