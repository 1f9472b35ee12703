/*
 * Drives the search screen through Robolectric against a seeded local database: setUp stores one
 * enterprise, three groups and two contacts, routes RxJava's IO work onto the calling thread, then
 * starts the activity. Each test enters a key through type(), which sets the text and moves the
 * main looper's clock forward so the delayed search runs. It reads the result back with rows(),
 * which lays the list out and collects the name of every attached row. The tests cover the result
 * list and the empty layout, the contacts filter, blank keys, a clean while an answer is pending,
 * and a group-list sync event that reruns the search.
 */
package cn.calnotra.activitys.search.seek;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.calnotra.activitys.event.SyncMsgEvent;
import pro.simba.db.enter.bean.EnterTable;
import pro.simba.db.enter.manager.EnterDaoManager;
import pro.simba.db.person.bean.GroupTable;
import pro.simba.db.person.bean.UserInfoTable;
import pro.simba.db.person.manager.PersonDaoManager;
import pro.simba.imsdk.types.GroupType;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class SeekActivityTest {
    private SeekActivity activity;

    /**
     * Inserts a group row straight through the person DAO, so the screen sees it on its next
     * query; the first test's memo shows that enterId 1 ties group 12 to the enterprise stored in
     * setUp.
     */
    static void group(long number, String name, GroupType type, long enterId) {
        GroupTable g = new GroupTable();
        g.setGroupNumber(number);
        g.setGroupName(name);
        g.setGroupType(type);
        g.setEnterId(enterId);
        PersonDaoManager.getInstance().getSession().getGroupTableDao().insert(g);
    }

    /** Types the key and lets the pause and the search's answer pass. */
    public static void type(TextView edit, String key) {
        edit.setText(key);
        // idleFor moves the looper clock 600 ms forward and runs everything posted within that
        // time, so the search only runs here if its pause is shorter than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    public static List<String> rows(RecyclerView list, int textId) {
        // Exact 1080 by 1920 specs force a full measure and layout, without which the RecyclerView
        // has no child views; only rows that fit on that screen are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // textId selects which TextView in each row is read, and children are walked in index
            // order, so the returned list keeps on-screen order.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Before
    public void setUp() {
        // The IO scheduler is swapped for immediate, so database queries scheduled on io finish
        // inside the call that starts them; a test can set this hook again, as the pending-answer
        // test does.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        EnterTable enter = new EnterTable();
        enter.setEnterId(1);
        enter.setEnterName("星辰科技");
        EnterDaoManager.getInstance().getSession().getEnterTableDao().insert(enter);
        group(11, "研发一群", GroupType.GROUP_TYPE_NORMAL, 0);
        // The only group of the inner type and the only one tied to the stored enterprise; the
        // first test expects it as the second row, carrying the enterprise memo.
        group(12, "研发二群", GroupType.GROUP_TYPE_INNER, 1);
        group(13, "市场部", GroupType.GROUP_TYPE_NORMAL, 0);
        for (String name : new String[]{"张三", "李四"}) {
            UserInfoTable user = new UserInfoTable();
            // The name's hash serves as the user number, so each of the two contacts gets its own
            // number without a counter.
            user.setUserNumber(name.hashCode());
            user.setNickName(name);
            PersonDaoManager.getInstance().getSession().getUserInfoTableDao().insert(user);
        }
        // The activity is built after the data is stored, so any load it does on creation already
        // sees every row.
        activity = Robolectric.buildActivity(SeekActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Hooks and sticky events live in static state that outlives the test, so both are reset
        // to keep one test's scheduler or event out of the next.
        RxJavaHooks.reset();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void keyListsTheStoredGroupsWithTheirMemos() {
        // Both 研发 groups match while 市场部 does not; the expected order follows the order they were
        // stored in, and only row 1, the inner group, carries the enterprise memo.
        type(activity.searchEt, "研发");

        assertEquals(View.VISIBLE, activity.searchRecyclerView.getVisibility());
        assertEquals(View.GONE, activity.noResultTv.getVisibility());
        assertEquals(Arrays.asList("研发一群", "研发二群"),
                rows(activity.searchRecyclerView, R.id.adapter_search_user_item_text_name));
        TextView memo = activity.searchRecyclerView.getChildAt(1).findViewById(R.id.adapter_search_user_item_text_memo);
        assertEquals("来自：\"星辰科技\"的内部群", memo.getText().toString());
    }

    @Test
    public void keyWithoutMatchShowsTheEmptyLayoutAndAContactOnlyKeyListsTheContact() {
        // A key matching nothing swaps the list for the no-result text; typing a contact's name
        // then brings the list back with that single contact.
        type(activity.searchEt, "不存在");

        assertEquals(View.VISIBLE, activity.noResultTv.getVisibility());
        assertEquals(View.GONE, activity.searchRecyclerView.getVisibility());

        type(activity.searchEt, "张三");

        assertEquals(View.GONE, activity.noResultTv.getVisibility());
        assertEquals(Arrays.asList("张三"), rows(activity.searchRecyclerView, R.id.adapter_search_user_item_text_name));

        // only groups hold 研发: the contacts icon lists none of them
        type(activity.searchEt, "研发");
        // The contacts icon limits the current key to contacts, and the looper is idled so the
        // filtered search and its views update before the checks.
        activity.typeContactsIv.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.noResultTv.getVisibility());
        assertEquals(View.GONE, activity.searchRecyclerView.getVisibility());
    }

    @Test
    public void blankKeySearchesNothing() {
        // Clean empties the box first; a key of only spaces must then leave the list, the empty
        // text and the progress hidden and keep the search layout visible, the same as an empty
        // key.
        type(activity.searchEt, "研发");
        activity.searchClean.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(activity.searchEt, "   ");

        assertEquals(View.GONE, activity.searchRecyclerView.getVisibility());
        assertEquals(View.GONE, activity.noResultTv.getVisibility());
        assertEquals(View.GONE, activity.layoutProgress.getVisibility());
        assertEquals(View.VISIBLE, activity.searchLayout.getVisibility());
    }

    @Test
    public void cleanWhileTheAnswerIsOnItsWayListsNothing() {
        // Setting the hook before typing queues the search's IO work in this scheduler;
        // triggerActions runs it after the pause, and clean is clicked before the main looper
        // idles again, so an answer that lands after clean must leave the adapter empty.
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> io);
        type(activity.searchEt, "研发");
        io.triggerActions();
        activity.searchClean.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.searchRecyclerView.getVisibility());
        assertEquals(View.GONE, activity.noResultTv.getVisibility());
        assertEquals(0, activity.searchRcycAdapter.getItemCount());
    }

    @Test
    public void groupListSyncRunsTheSearchAgain() {
        type(activity.searchEt, "研发");
        // The new group is stored after the first search, so only a rerun set off by the sync
        // event can list it as the third row.
        group(14, "研发三群", GroupType.GROUP_TYPE_NORMAL, 0);

        EventBus.getDefault().post(new SyncMsgEvent.SyncRefreshGroupListEvent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("研发一群", "研发二群", "研发三群"),
                rows(activity.searchRecyclerView, R.id.adapter_search_user_item_text_name));
    }
}
