/*
 * Shows a GroupCreateTmFragment for the group in GID with the current selection, and keeps a
 * selected-count label in step with events. After recreation the selection comes from saved state,
 * otherwise from the SELECT_LIST extra, and onSaveInstanceState saves it again as an ArrayList.
 * RemoveFromAllEvent takes one user out of the selection, while GroupCreateTmSelectNumEvent only
 * redraws the count.
 */
package cn.calnotra.activitys.newteleconference.ui;

import android.os.Bundle;
import android.widget.TextView;

import cn.calnotra.activitys.base.SimbaBaseActivity;
import cn.calnotra.activitys.event.RefreshGroupListEvent;
import cn.calnotra.activitys.newteleconference.event.DialogEvent.EnterConfMainEvent;
import cn.calnotra.activitys.newteleconference.event.OtherEvent.GroupCreateTmSelectNumEvent;
import cn.calnotra.activitys.newteleconference.event.OtherEvent.RemoveFromAllEvent;
import cn.calnotra.activitys.newteleconference.ui.fragment.GroupCreateTmFragment;
import cn.calnotra.bean.UserInfoBean;

import com.dangjian.uc.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Picks teleconference members from one group. Extras: GID (the group number) and, optionally,
 * SELECT_LIST (the users already selected, an ArrayList of UserInfoBean).
 */
public class GroupSelectToTmActivity extends SimbaBaseActivity {

    public static final String GID = "GID";

    public static final String SELECT_LIST = "SELECT_LIST";

    List<UserInfoBean> selectedList;

    private TextView mSelectNumText;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_select_to_tm);
        mSelectNumText = (TextView) findViewById(R.id.tm_select_num_tv);
        // after recreation, the selection as it was when the screen went
        selectedList = (List<UserInfoBean>) (savedInstanceState != null
                ? savedInstanceState.getSerializable(SELECT_LIST) : getIntent().getSerializableExtra(SELECT_LIST));
        // Neither source held a list, so the selection starts empty and the label shows 已选择(0).
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        // A missing GID gives 0.
        long gid = getIntent().getLongExtra(GID, 0);
        // replace, not add: a fragment restored after recreation has lost the list; commitNow, so
        // that the restored one goes before it builds its view and shows its loading dialog
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.tm_container, new GroupCreateTmFragment().newInstance(gid, selectedList))
                .commitNow();
        showSelectNum();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into an ArrayList, which is Serializable whatever List type selectedList holds.
        outState.putSerializable(SELECT_LIST, new ArrayList<>(selectedList));
    }

    private void showSelectNum() {
        // With three users selected the label reads 已选择(3).
        mSelectNumText.setText("已选择(" + selectedList.size() + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupCreateTmSelectNumEvent event) {
        // Redraws from the size of selectedList; the list itself is not changed here.
        showSelectNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RemoveFromAllEvent event) {
        // Only the first entry with a matching userid goes, and break stops the loop before the
        // index shift matters. For example, ids [5, 8, 5] with event 5 leave [8, 5] and the label
        // reads 已选择(2). With no match the list stays as it was, but the label is still redrawn.
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).userid == event.getUserID()) {
                selectedList.remove(i);
                break;
            }
        }
        showSelectNum();
    }

    // Listed for this screen by the event index; this screen does nothing on them.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EnterConfMainEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshGroupListEvent event) {
    }
}
