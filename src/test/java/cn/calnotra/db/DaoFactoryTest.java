package cn.calnotra.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pro.simba.db.enter.bean.DepartmentTable;
import pro.simba.db.enter.bean.DeptMemberTable;
import pro.simba.db.enter.bean.EnterUserTable;
import pro.simba.db.enter.manager.EnterDaoManager;
import pro.simba.db.person.bean.GroupMemberTable;
import pro.simba.db.person.bean.GroupTable;
import pro.simba.db.person.manager.PersonDaoManager;
import pro.simba.imsdk.types.GroupType;

@RunWith(RobolectricTestRunner.class)
public class DaoFactoryTest {

    private final DaoFactory f = DaoFactory.getInstance();

    private static GroupTable group(long number, String name, GroupType type, long enterId, String deptId, long admin) {
        GroupTable g = new GroupTable();
        g.setGroupNumber(number);
        g.setGroupName(name);
        g.setGroupType(type);
        g.setEnterId(enterId);
        g.setDepartId(deptId);
        g.setAdmin(admin);
        PersonDaoManager.getInstance().getSession().getGroupTableDao().insert(g);
        return g;
    }

    private static void member(long group, long user, String name) {
        GroupMemberTable m = new GroupMemberTable();
        m.setGroupNumber(group);
        m.setUserMember(user);
        m.setMemberName(name);
        m.generatePrimaryKey();
        PersonDaoManager.getInstance().getSession().getGroupMemberTableDao().insert(m);
    }

    private static void deptMember(long enterId, String deptId, long user) {
        DeptMemberTable m = new DeptMemberTable();
        m.setEnterId(enterId);
        m.setDeptId(deptId);
        m.setUserNumber(user);
        m.generatePrimaryKey();
        EnterDaoManager.getInstance().getSession().getDeptMemberTableDao().insert(m);
    }

    @Test
    public void groupQueries() {
        group(1, "销售部群", GroupType.GROUP_TYPE_DEPT, 12, "d7", 5);
        group(2, "全员群", GroupType.GROUP_TYPE_ALL, 12, "", 5);
        group(3, "销售闲聊", GroupType.GROUP_TYPE_NORMAL, 0, null, 5);
        group(4, "球友", GroupType.GROUP_TYPE_NORMAL, 0, null, 6);
        group(5, "内部", GroupType.GROUP_TYPE_INNER, 12, null, 5);

        assertEquals(2, f.getGroupDao().searchCountByKey("销售"));
        assertEquals(0, f.getGroupDao().searchCountByKey("财务"));

        List<GroupTable> normal = f.getGroupDao().searchByAndminAndType(5, 0);
        assertEquals(1, normal.size());
        assertEquals(3, normal.get(0).getGroupNumber());
        assertEquals(5, f.getGroupDao().searchByAndminAndType(5, 1).get(0).getGroupNumber());

        assertEquals(1, f.getGroupDao().searchByEnterIdAndDepartid(12, "d7", GroupType.GROUP_TYPE_DEPT.getValue()).getGroupNumber());
        assertNull(f.getGroupDao().searchByEnterIdAndDepartid(12, "d8", GroupType.GROUP_TYPE_DEPT.getValue()));
        assertNull(f.getGroupDao().searchByEnterIdAndDepartid(13, "d7", GroupType.GROUP_TYPE_DEPT.getValue()));
        assertEquals(2, f.getGroupDao().searchByEnterIdAndDepartid(12, "", GroupType.GROUP_TYPE_ALL.getValue()).getGroupNumber());
    }

    @Test
    public void groupMemberNamesAndDeletes() {
        member(900, 3456, "老王");
        member(901, 3456, "老王");
        member(900, 7, "小李");
        member(902, 7, "小李");

        f.getGroupMemberDao().updateMembersName(Collections.singletonList(900L), 3456, "王五", "wangwu", "ww");
        assertEquals("王五", PersonDaoManager.getInstance().getSession().getGroupMemberTableDao().load("900_3456").getMemberName());
        assertEquals("wangwu", PersonDaoManager.getInstance().getSession().getGroupMemberTableDao().load("900_3456").getPinyin());
        assertEquals("老王", PersonDaoManager.getInstance().getSession().getGroupMemberTableDao().load("901_3456").getMemberName());
        assertEquals("小李", PersonDaoManager.getInstance().getSession().getGroupMemberTableDao().load("900_7").getMemberName());

        f.getGroupMemberDao().deleteMemberByKeys(Arrays.asList("900_3456", "902_7"));
        assertEquals(1, f.getGroupMemberDao().searchByGroupNumber(900).size());
        assertEquals(1, f.getGroupMemberDao().searchByUserNumber(7).size());

        f.getGroupMemberDao().deleteByGroupNumbers(Arrays.asList(900L, 901L));
        assertTrue(f.getGroupMemberDao().searchByUserNumber(3456).isEmpty());
        assertNull(PersonDaoManager.getInstance().getSession().getGroupMemberTableDao().load("900_7"));
    }

    @Test
    public void deptMemberDeletesKeepOtherRows() {
        deptMember(12, "d7", 3456);
        deptMember(12, "d8", 3456);
        deptMember(13, "d1", 3456);
        deptMember(12, "d7", 7);
        EnterUserTable user = new EnterUserTable();
        user.setEnterId(12);
        user.setUserNumber(7);
        user.generatePrimaryKey();
        EnterDaoManager.getInstance().getSession().getEnterUserTableDao().insert(user);

        assertNotNull(f.getDeptMemberDao().searchDeptMember(12, "d7", 3456));
        f.getDeptMemberDao().deleteOneUserOneEnter(3456, 12);
        assertNull(f.getDeptMemberDao().searchDeptMember(12, "d7", 3456));
        assertNull(f.getDeptMemberDao().searchDeptMember(12, "d8", 3456));
        assertNotNull(f.getDeptMemberDao().searchDeptMember(13, "d1", 3456));
        assertNotNull(f.getDeptMemberDao().searchDeptMember(12, "d7", 7));

        f.getDeptMemberDao().deleteOneEnterRealtion(12);
        assertNull(f.getDeptMemberDao().searchDeptMember(12, "d7", 7));
        assertNull(f.getEnterUserDao().searchByUserIdAndEnterId(7, 12));
        assertNotNull(f.getDeptMemberDao().searchDeptMember(13, "d1", 3456));
    }

    @Test
    public void departsUnderParentInSortOrder() {
        String[][] rows = {{"d1", "", "3"}, {"d2", "", "1"}, {"d3", "d1", "2"}};
        for (String[] r : rows) {
            DepartmentTable d = new DepartmentTable();
            d.setDeptId(r[0]);
            d.setParentId(r[1]);
            d.setSortNo(Integer.parseInt(r[2]));
            d.setEnterpriseId(12);
            d.generatePrimaryKey();
            EnterDaoManager.getInstance().getSession().getDepartmentTableDao().insert(d);
        }
        List<DepartmentTable> top = f.getDepartDao().searchDepartByParentId(12, "");
        assertEquals(2, top.size());
        assertEquals("d2", top.get(0).getDeptId());
        assertEquals("d1", top.get(1).getDeptId());
        assertEquals("d1", f.getDepartDao().searchDepart("d3", 12).getParentId());

        f.getDepartDao().deleteOneEnter(12);
        assertNull(f.getDepartDao().searchDepart("d1", 12));
    }
}
