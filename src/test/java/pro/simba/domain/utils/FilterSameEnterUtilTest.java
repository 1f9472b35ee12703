/*
 * Tests FilterSameEnterUtil against two enterprises seeded in setUp. Each answer is an Observable
 * read with toBlocking().single(). filterSameEnter and filterEnter answer the enterprises that
 * contain every selected user, skipping null users and not requiring the current user.
 * validateLocalHasGroup answers the local group whose members match the selection exactly, or
 * null. The ids helper reduces answers to enterprise ids in returned order.
 */
package pro.simba.domain.utils;

import static org.junit.Assert.*;
import static pro.simba.domain.utils.FilterSameEnterUtil.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.calnotra.bean.CompanyBean;
import cn.calnotra.bean.SelectMemberItem;
import cn.calnotra.bean.UserInfoBean;
import cn.calnotra.data.GlobalVarData;
import pro.simba.db.common.bean.AccountTable;
import pro.simba.db.enter.DaoSession;
import pro.simba.db.enter.bean.EnterTable;
import pro.simba.db.enter.bean.EnterUserTable;
import pro.simba.db.enter.manager.EnterDaoManager;
import pro.simba.db.person.bean.GroupMemberTable;
import pro.simba.db.person.bean.GroupTable;
import pro.simba.db.person.manager.PersonDaoManager;
import pro.simba.imsdk.types.GroupType;

@RunWith(RobolectricTestRunner.class)
public class FilterSameEnterUtilTest {
    private static final long ME = 100;
    private DaoSession enter;

    /** Enterprises 1 (乙公司) and 2 (甲公司); users 11 and 12 in both, 13 only in 1. */
    @Before
    public void setUp() {
        AccountTable account = new AccountTable();
        account.setUserNumber(ME);
        GlobalVarData.getInstance().initCurrentUser(account);
        enter = EnterDaoManager.getInstance().getSession();
        enterprise(1, "乙公司", "yigongsi");
        enterprise(2, "甲公司", "jiagongsi");
        for (long u : new long[]{11, 12, 13}) {
            user(1, u);
        }
        user(2, 11);
        user(2, 12);
    }

    private void enterprise(long id, String name, String pinyin) {
        EnterTable t = new EnterTable();
        t.setEnterId(id);
        t.setEnterName(name);
        t.setPinyin(pinyin);
        enter.getEnterTableDao().insert(t);
    }

    /**
     * Enterprise user rows are keyed enterpriseId_userNumber by generatePrimaryKey, which the
     * large test deletes by, e.g. 1_1619.
     */
    private void user(long enterId, long userNumber) {
        EnterUserTable t = new EnterUserTable();
        t.setEnterId(enterId);
        t.setUserNumber(userNumber);
        t.generatePrimaryKey();
        enter.getEnterUserTableDao().insert(t);
    }

    /**
     * Turns user numbers into user member items, keeping their order.
     */
    private static List<SelectMemberItem> select(long... users) {
        List<SelectMemberItem> list = new ArrayList<>();
        for (long u : users) {
            list.add(SelectMemberItem.createUserMember(u));
        }
        return list;
    }

    private static List<Long> ids(List<CompanyBean> companies) {
        List<Long> ids = new ArrayList<>();
        for (CompanyBean c : companies) {
            ids.add(c.enterId);
        }
        return ids;
    }

    @Test
    public void filterSameEnterGivesEnterprisesOfEverySelectedUser() {
        // ME belongs to neither enterprise yet both come back, 2 before 1, matching the pinyin
        // order jiagongsi before yigongsi; selecting 13, who is only in 1, leaves just 1.
        assertEquals(Arrays.asList(2L, 1L), ids(filterSameEnter(select(ME, 11, 12)).toBlocking().single()));
        assertEquals(Arrays.asList(1L), ids(filterSameEnter(select(11, 12, 13)).toBlocking().single()));
    }

    @Test
    public void moreThan500UsersAreCountedAcrossBothQueries() {
        // Users 1000 to 1619, 620 in all and so 120 past the 500 in the test name, all join
        // enterprise 1, and only 1000 joins enterprise 2, so enterprise 1 alone qualifies.
        long[] users = new long[620];
        for (int i = 0; i < users.length; i++) {
            users[i] = 1000 + i;
            user(1, users[i]);
        }
        user(2, 1000);
        assertEquals(Arrays.asList(1L), ids(filterSameEnter(select(users)).toBlocking().single()));
        // Removing 1619, the last user and well past the first 500, must empty the answer, so
        // users beyond the first 500 are checked too.
        enter.getEnterUserTableDao().deleteByKey("1_1619");
        assertTrue(filterSameEnter(select(users)).toBlocking().single().isEmpty());
    }

    @Test
    public void filterEnterSkipsNullUsers() {
        UserInfoBean user11 = new UserInfoBean();
        user11.userid = 11;
        UserInfoBean user13 = new UserInfoBean();
        user13.userid = 13;
        // The null entry is skipped; 11 and 13 share only enterprise 1.
        assertEquals(Arrays.asList(1L), ids(filterEnter(Arrays.asList(null, user11, user13)).toBlocking().single()));
    }

    @Test
    public void validateLocalHasGroupNeedsExactlyTheSelectedMembers() {
        GroupTable g = new GroupTable();
        g.setGroupNumber(500);
        g.setGroupType(GroupType.GROUP_TYPE_NORMAL);
        g.setAdmin(ME);
        PersonDaoManager.getInstance().getSession().getGroupTableDao().insert(g);
        for (long u : new long[]{ME, 11, 12}) {
            GroupMemberTable m = new GroupMemberTable();
            m.setGroupNumber(500);
            m.setUserMember(u);
            m.generatePrimaryKey();
            PersonDaoManager.getInstance().getSession().getGroupMemberTableDao().insert(m);
        }
        // Group 500 holds ME, 11 and 12. The same users in another order find it, a subset does
        // not, and the exact selection with second argument 1 answers null.
        assertEquals(500, validateLocalHasGroup(select(12, ME, 11), 0).toBlocking().single().getGroupNumber());
        assertNull(validateLocalHasGroup(select(ME, 11), 0).toBlocking().single());
        assertNull(validateLocalHasGroup(select(ME, 11, 12), 1).toBlocking().single());
    }
}
