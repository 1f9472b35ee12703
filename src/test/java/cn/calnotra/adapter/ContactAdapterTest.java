/*
 * Checks the contact list on the main screen through its ListView: setUp makes user ME the current
 * account, enter() stores an enterprise plus ME's membership with a given identity, and open()
 * builds MainActivity and idles the looper so the rows load. row() lays the list out and returns
 * the view for an adapter position, and clickOpens() clicks a view and reports which activity that
 * click started. The tests cover the layout without enterprises, manager versus ordinary rows, a
 * row built straight by the adapter, and the reload after an enterprise sync.
 */
package cn.calnotra.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dangjian.uc.R;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.calnotra.activitys.MainActivity;
import cn.calnotra.activitys.PhoneContactActivity;
import cn.calnotra.activitys.friendgroup.FriendActivity;
import cn.calnotra.activitys.group.GroupListActivity;
import cn.calnotra.activitys.org.CreateOrgActivity;
import cn.calnotra.activitys.org.OrganizationActivity;
import cn.calnotra.bean.NewContactItem;
import cn.calnotra.data.GlobalVarData;
import pro.simba.db.common.bean.AccountTable;
import pro.simba.db.enter.bean.EnterTable;
import pro.simba.db.enter.bean.EnterUserTable;
import pro.simba.db.enter.manager.EnterDaoManager;
import pro.simba.domain.notify.parser.syncmsg.enter.EnterSyncHandle;
import pro.simba.imsdk.types.BuddyIdentity;

@RunWith(RobolectricTestRunner.class)
public class ContactAdapterTest {
    /**
     * User number of the current account; every membership row enter() writes belongs to this
     * user.
     */
    static final long ME = 1000;

    private MainActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        AccountTable me = new AccountTable();
        me.setUserNumber(ME);
        // Runs before each test, so ME is already the current user when open() builds the screen.
        GlobalVarData.getInstance().initCurrentUser(me);
    }

    static void enter(long enterId, String name, BuddyIdentity myIdentity) {
        EnterTable enter = new EnterTable();
        enter.setEnterId(enterId);
        enter.setEnterName(name);
        EnterDaoManager.getInstance().getSession().getEnterTableDao().insert(enter);
        EnterUserTable user = new EnterUserTable();
        user.setEnterId(enterId);
        user.setUserNumber(ME);
        user.setIdentity(myIdentity);
        // The primary key is generated before insert, once the enterprise id and the user number
        // are in place.
        user.generatePrimaryKey();
        EnterDaoManager.getInstance().getSession().getEnterUserTableDao().insert(user);
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work posted during creation, so the contact rows are in the adapter
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.contact_list);
    }

    /** The row as the list shows it (attached, so that the buttons' click debouncing resets). */
    private View row(int position) {
        // A ListView has no child views until it is measured and laid out; 480 by 1600 gives the
        // rows these tests touch their views.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // getChildAt indexes visible children only, so the first visible position is subtracted;
        // with the list at the top, position 3 is child 3.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.text_title)).getText().toString();
    }

    private String clickOpens(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so back-to-back calls each see the
        // activity started by their own click.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void noEnterpriseShowsTheCreateRowAndFunctionButtonsOpenTheirScreens() {
        open();
        // With no enterprise the adapter holds four rows: row 1 holds the function buttons, row 2
        // the section title and row 3 the create button.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("所属单位", ((TextView) row(2).findViewById(R.id.item_title_tv)).getText().toString());
        assertEquals(CreateOrgActivity.class.getName(), clickOpens(row(3).findViewById(R.id.contact_create_btn)));
        View fun = row(1);
        assertEquals(FriendActivity.class.getName(), clickOpens(fun.findViewById(R.id.layout_my_friends)));
        assertEquals(PhoneContactActivity.class.getName(), clickOpens(fun.findViewById(R.id.layout_contact_list)));
        assertEquals(GroupListActivity.class.getName(), clickOpens(fun.findViewById(R.id.layout_my_group)));
    }

    @Test
    public void managerGetsTheManageButtonOthersTheArrow() {
        enter(1, "星辰科技", BuddyIdentity.BUDDY_IDENTITY_ADMIN);
        enter(2, "远航物流", BuddyIdentity.BUDDY_IDENTITY_NORMAL);
        open();
        // Each enterprise takes one row from position 3 on, in place of the create row, so two
        // enterprises make five rows.
        assertEquals(5, list.getAdapter().getCount());
        View managed = row(3);
        assertEquals("星辰科技", title(3));
        assertEquals(View.VISIBLE, managed.findViewById(R.id.btn_right).getVisibility());
        assertEquals(View.GONE, managed.findViewById(R.id.icon_arrow).getVisibility());
        View other = row(4);
        assertEquals("远航物流", title(4));
        assertEquals(View.GONE, other.findViewById(R.id.btn_right).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.icon_arrow).getVisibility());

        // Only the manager row shows btn_right; its click opens the organization screen with the
        // enterprise id in the enterId extra.
        managed.findViewById(R.id.btn_right).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrganizationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getLongExtra("enterId", 0));
    }

    @Test
    public void chatContactRowWithoutItsSessionStillShows() {
        open();
        // The adapter is built and filled directly, so the row comes from getView with no
        // convertView and no chat session behind the item; it must still show the title and hide
        // the arrow.
        ContactAdapter adapter = new ContactAdapter(activity, 480);
        NewContactItem row = new NewContactItem(8);
        row.title = "张三";
        adapter.setList(Collections.singletonList(row));
        View view = adapter.getView(2, null, list);
        assertEquals("张三", ((TextView) view.findViewById(R.id.text_title)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.icon_arrow).getVisibility());
    }

    @Test
    public void enterpriseChangeFromSyncReloadsTheRows() throws Exception {
        enter(1, "星辰科技", BuddyIdentity.BUDDY_IDENTITY_NORMAL);
        open();
        assertEquals("星辰科技", title(3));
        // The sync handler takes the changed fields as a JSON string that names the enterprise by
        // enterId.
        EnterSyncHandle.dispenseEnterInfoModify("{\"enterId\":1,\"enterName\":\"星辰集团\"}", false);
        // the change is written and the rows rebuilt on the async session
        for (int i = 0; i < 50 && title(3).equals("星辰科技"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("星辰集团", title(3));
    }
}
