/*
 * Robolectric tests of GroupCreateTmFragment inside GroupSelectToTmActivity. setUp writes 250
 * members of one group to the person database, and the tests check paging by 100 on scroll, tap
 * selection with its limit, preselected members, state across recreation, search filtering and a
 * removal event. IO work runs inline and the computation scheduler is a TestScheduler, so the
 * search debounce moves only when the test advances it. Row states seen here are 3 for the current
 * user's own row, 1 for unselected and 2 for selected.
 */
package cn.calnotra.activitys.newteleconference.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dangjian.uc.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.calnotra.activitys.newteleconference.event.OtherEvent.RemoveFromAllEvent;
import cn.calnotra.activitys.newteleconference.ui.GroupSelectToTmActivity;
import cn.calnotra.bean.UserInfoBean;
import cn.calnotra.data.GlobalVarData;
import pro.simba.db.common.bean.AccountTable;
import pro.simba.db.person.DaoSession;
import pro.simba.db.person.bean.GroupMemberTable;
import pro.simba.db.person.bean.UserInfoTable;
import pro.simba.db.person.manager.PersonDaoManager;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class GroupCreateTmFragmentTest {
    /**
     * Group number under which every member row is stored and the screen is opened.
     */
    static final long GID = 900;
    /**
     * User number of the current account; member i has number ME + i, so index 0 is the user's own
     * row.
     */
    static final long ME = 1000;

    /**
     * Holds back the search debounce; advancing it 500 ms releases a pending key.
     */
    private final TestScheduler debounce = new TestScheduler();
    private ActivityController<GroupSelectToTmActivity> controller;
    private GroupCreateTmFragment fragment;
    /**
     * Selection counter shown in the form 已选择(n).
     */
    private TextView count;

    /** Members ME+0 .. ME+249 in that order; ME and 10, 11, 150 are named 张. */
    @Before
    public void setUp() {
        // IO work runs on the calling thread, so database loads finish before the looper is idled.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(s -> debounce);
        AccountTable me = new AccountTable();
        me.setUserNumber(ME);
        // The current user is set before any screen opens, since the fragment marks that user's
        // row specially.
        GlobalVarData.getInstance().initCurrentUser(me);
        List<GroupMemberTable> members = new ArrayList<>();
        List<UserInfoTable> users = new ArrayList<>();
        for (int i = 0; i < 250; i++) {
            String name = i == 0 ? "张本人" : i == 10 ? "张伟" : i == 11 ? "张敏" : i == 150 ? "张强" : "成员" + i;
            GroupMemberTable m = new GroupMemberTable();
            m.setGroupNumber(GID);
            m.setUserMember(ME + i);
            m.setMemberName(name);
            // Zero-padded so string order matches index order, e.g. m007 before m100.
            m.setPinyin(String.format("m%03d", i));
            m.setIndexer("M");
            m.generatePrimaryKey();
            members.add(m);
            UserInfoTable user = new UserInfoTable();
            user.setUserNumber(ME + i);
            users.add(user);
        }
        DaoSession db = PersonDaoManager.getInstance().getSession();
        // Each list is inserted in one transaction.
        db.getGroupMemberTableDao().insertInTx(members);
        db.getUserInfoTableDao().insertInTx(users);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        RxJavaHooks.reset();
    }

    /**
     * Passes the group id and an optional preselected list, drains the looper so the first page
     * loads, then caches the fragment and the counter for assertions.
     */
    private void open(ArrayList<UserInfoBean> selected) {
        Intent intent = new Intent().putExtra(GroupSelectToTmActivity.GID, GID)
                .putExtra(GroupSelectToTmActivity.SELECT_LIST, selected);
        controller = Robolectric.buildActivity(GroupSelectToTmActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (GroupCreateTmFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.tm_container);
        count = controller.get().findViewById(R.id.tm_select_num_tv);
    }

    /**
     * Forces a 480 x 800 measure and layout so rows are bound for view-holder lookups and
     * scrolling.
     */
    private RecyclerView list() {
        RecyclerView rv = fragment.rvSelectMembers;
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    /** Flings at the last row (the list settles, then goes idle) and lets the delayed page load run. */
    private void scrollToEnd() {
        RecyclerView rv = list();
        rv.scrollToPosition(fragment.adapter.getItemCount() - 1);
        // Laid out again so the jump to the last row takes effect before the fling.
        list();
        rv.fling(0, 8000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private void tap(int position) {
        RecyclerView rv = list();
        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        // The second layout binds the holder at its new position.
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Typing only queues the key; moving the debounce 500 ms lets it through, and idling delivers
     * the filtered rows.
     */
    private void search(String key) {
        fragment.edit_search.setText(key);
        debounce.advanceTimeBy(500, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int state(int position) {
        return fragment.adapter.getItem(position).getState();
    }

    @Test
    public void pagesOfHundredEachLoadedOnceUntilShortPageAndTapSelects() {
        open(null);
        assertEquals(100, fragment.adapter.getItemCount());
        assertEquals(3, state(0));
        assertEquals("已选择(0)", count.getText().toString());
        scrollToEnd();
        assertEquals(200, fragment.adapter.getItemCount());
        scrollToEnd();
        assertEquals(250, fragment.adapter.getItemCount());
        scrollToEnd();
        assertEquals(250, fragment.adapter.getItemCount());
        // The last row is member 249, so rows keep the inserted order across pages.
        assertEquals(ME + 249, fragment.adapter.getItem(249).getUserid());

        tap(5);
        assertEquals(ME + 5, fragment.hadSelectList.get(0).userid);
        assertEquals("已选择(1)", count.getText().toString());
        // Tapping the user's own row leaves it at state 3 and adds nothing to the selection.
        tap(0);
        assertEquals(3, state(0));
        // A second tap on the same row deselects it, and the count drops back to 0.
        tap(5);
        assertEquals(1, state(5));
        assertEquals("已选择(0)", count.getText().toString());
    }

    @Test
    public void tapPastTheLimitToastsAndSelectsNothing() {
        ArrayList<UserInfoBean> selected = new ArrayList<>();
        for (int i = 0; i < 49; i++) {
            UserInfoBean bean = new UserInfoBean();
            // Ids from 5000 lie outside the group's 1000 to 1249 range, so none of them shows as a
            // row.
            bean.userid = 5000 + i;
            selected.add(bean);
        }
        open(selected);
        assertEquals("已选择(49)", count.getText().toString());
        tap(3);
        assertEquals("超出人数限制", ShadowToast.getTextOfLatestToast());
        assertEquals(1, state(3));
        assertEquals(49, fragment.hadSelectList.size());
    }

    @Test
    public void memberSelectedBeforeStartsSelectedOnALaterPage() {
        ArrayList<UserInfoBean> selected = new ArrayList<>();
        UserInfoBean bean = new UserInfoBean();
        bean.userid = ME + 150;
        selected.add(bean);
        open(selected);
        // One scroll loads rows 100 to 199, which includes row 150.
        scrollToEnd();
        assertEquals(2, state(150));
        tap(150);
        assertEquals(1, state(150));
        assertEquals(0, fragment.hadSelectList.size());
        assertEquals("已选择(0)", count.getText().toString());
    }

    @Test
    public void recreatedScreenShowsTheMembersWithoutDialogAndKeepsTheSelection() {
        open(null);
        tap(5);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment and counter are new instances after recreate, so the cached references are
        // refreshed.
        fragment = (GroupCreateTmFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.tm_container);
        count = controller.get().findViewById(R.id.tm_select_num_tv);

        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        assertEquals(100, fragment.adapter.getItemCount());
        assertEquals(2, state(5));
        assertEquals("已选择(1)", count.getText().toString());
    }

    @Test
    public void searchShowsSelectedOnesAndEmptyingRestoresEveryLoadedRow() {
        open(null);
        tap(10);
        tap(11);
        tap(20);
        scrollToEnd();
        scrollToEnd();
        // The search field stays hidden until the search bar is clicked.
        fragment.rl_search.performClick();
        assertEquals(View.VISIBLE, fragment.edit_search.getVisibility());

        search("张");
        assertEquals(3, fragment.adapter.getItemCount());
        assertEquals(ME + 150, fragment.adapter.getItem(2).getUserid());
        assertEquals(2, state(0));
        assertEquals(2, state(1));
        assertEquals(1, state(2));

        search("无此人");
        assertEquals(View.VISIBLE, fragment.no_result_tv.getVisibility());
        // The list is made INVISIBLE, not GONE, when nothing matches.
        assertEquals(View.INVISIBLE, fragment.rvSelectMembers.getVisibility());

        search("");
        assertEquals(View.VISIBLE, fragment.rvSelectMembers.getVisibility());
        assertEquals(250, fragment.adapter.getItemCount());
        assertEquals(2, state(10));
        assertEquals(2, state(11));
        assertEquals(2, state(20));
        assertEquals(1, state(150));
    }

    @Test
    public void removeFromAllEventUnselectsTheRowAndLeavesTheSelection() {
        open(null);
        tap(10);
        tap(20);
        assertEquals("已选择(2)", count.getText().toString());
        EventBus.getDefault().post(new RemoveFromAllEvent(ME + 10));
        assertEquals(1, state(10));
        assertEquals(ME + 20, fragment.hadSelectList.get(0).userid);
        assertEquals("已选择(1)", count.getText().toString());
    }
}
