/*
 * Tests SearchGroupFragment reached from SeekActivity. setUp fills the ImServer singleton with
 * three public groups, types 研发 on the seek screen, clicks its group icon and keeps the fragment
 * that appears. The tests cover the matching list, an answer for an older key being ignored, an
 * offline failure keeping the list, a key with no groups, and cancelling a pending search. IO work
 * runs inline, and both the Rx hooks and ImServer are reset after every test.
 */
package cn.calnotra.activitys.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.dangjian.uc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import cn.calnotra.activitys.search.seek.SeekActivity;
import pro.simba.imsdk.ImServer;
import pro.simba.imsdk.handler.result.SearchGroupResult;
import pro.simba.imsdk.types.GroupPublicInfo;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static cn.calnotra.activitys.search.seek.SeekActivityTest.rows;
import static cn.calnotra.activitys.search.seek.SeekActivityTest.type;

@RunWith(RobolectricTestRunner.class)
public class SearchGroupFragmentTest {
    private SearchGroupFragment fragment;

    @Before
    public void setUp() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        ImServer server = ImServer.getInstance();
        server.reset();
        server.setOnline(true);
        // Two of the three names contain 研发, so the first key gives exactly two rows.
        server.putPublicGroup(new GroupPublicInfo(201, "研发交流群", 30));
        server.putPublicGroup(new GroupPublicInfo(202, "市场群", 12));
        server.putPublicGroup(new GroupPublicInfo(203, "研发技术群", 8));
        // the seek screen's group icon opens the search for the typed key
        SeekActivity seek = Robolectric.buildActivity(SeekActivity.class).setup().get();
        type(seek.findViewById(R.id.search_et), "研发");
        seek.findViewById(R.id.type_group_iv).performClick();
        // 600 ms of looper time lets delayed work from typing and the click finish before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        fragment = (SearchGroupFragment) seek.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        ImServer.getInstance().reset();
    }

    @Test
    public void groupIconListsThePublicGroupsOfTheKey() {
        assertEquals("研发", fragment.editSearchKey.getText().toString());
        assertEquals(View.VISIBLE, fragment.recyclerView.getVisibility());
        assertEquals(Arrays.asList("研发交流群", "研发技术群"), rows(fragment.recyclerView, R.id.search_group_item_name));
    }

    @Test
    public void answerForAnOlderKeyIsIgnored() {
        // The answer is tagged with 研, not the current key 研发, so it must not replace the two
        // rows.
        fragment.dealResponse(new SearchGroupResult(SearchGroupResult.CODE_OK, Collections.<GroupPublicInfo>emptyList()), "研");

        assertEquals(2, fragment.searchGroupAdapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.recyclerView.getVisibility());
    }

    @Test
    public void failedAnswerKeepsTheList() {
        // Offline, the search fails; the trailing space makes the key differ from 研发, so a new
        // search is attempted.
        ImServer.getInstance().setOnline(false);
        type(fragment.editSearchKey, "研发 ");

        assertEquals(2, fragment.searchGroupAdapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.recyclerView.getVisibility());
    }

    @Test
    public void keyWithoutGroupsShowsTheEmptyLayout() {
        // A key no group name contains gives an empty answer.
        type(fragment.editSearchKey, "不存在");

        assertEquals(View.VISIBLE, fragment.layoutSearchEmptyResult.getVisibility());
        assertEquals("没有更多的搜索结果", fragment.searchTextEmptyResult.getText().toString());
        assertEquals(View.GONE, fragment.recyclerView.getVisibility());
    }

    @Test
    public void cancelledSearchDropsItsPendingAnswerAndShowsTheNormalLayout() {
        fragment.editSearchKey.setText("市场");
        fragment.editSearchKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // onStop on the key field cancels the search just started, so its answer for 市场 never
        // replaces the 研发 rows.
        fragment.editSearchKey.onStop();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, fragment.searchGroupAdapter.getItemCount());
        assertEquals("研发交流群", fragment.searchGroupAdapter.getItem(0).getGroupName());
        assertEquals(View.VISIBLE, fragment.layoutNormal.getVisibility());
        assertEquals(View.GONE, fragment.layoutProgress.getVisibility());

        // The cancel flag is cleared so the next search can run.
        fragment.editSearchKey.setCancel(false);
        fragment.editSearchKey.setText("市场");
        fragment.editSearchKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, fragment.layoutProgress.getVisibility());
        // Clicking clear while a search is pending goes back to the normal layout and hides the
        // list, but leaves the old rows in the adapter.
        fragment.imageClear.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertEquals(View.VISIBLE, fragment.layoutNormal.getVisibility());
        assertEquals(View.GONE, fragment.layoutProgress.getVisibility());
        assertEquals(View.GONE, fragment.recyclerView.getVisibility());
        assertEquals("研发交流群", fragment.searchGroupAdapter.getItem(0).getGroupName());
    }
}
