/*
 * Inflates fragment_set, then in onViewCreated binds the two switches, sets them from
 * SystemSetSharePrefs and attaches listeners that write each toggle back at once.
 */
package cn.calnotra.activitys.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import cn.calnotra.util.SystemSetSharePrefs;

import com.dangjian.uc.R;

/**
 * The settings page that SysConfigActivity shows: the new-message notification switches, each
 * starting from the stored value and storing a change at once.
 */
public class SetFragment extends SimbaBaseFragment {
    private Switch newMsgNotify;
    private Switch newMsgNotifyDetail;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Values go in before the listeners, so setting the stored state does not fire a listener
        // that writes it back.
        initComponent(view);
        initComponentValue();
        initEvent();
    }

    @Override
    protected void initComponent(View view) {
        newMsgNotify = (Switch) view.findViewById(R.id.set_new_msg_notify);
        newMsgNotifyDetail = (Switch) view.findViewById(R.id.set_new_msg_notify_detail);
    }

    @Override
    protected void initComponentValue() {
        // The switches start from the stored values each time the view is created.
        newMsgNotify.setChecked(SystemSetSharePrefs.getNewMsgNotify());
        newMsgNotifyDetail.setChecked(SystemSetSharePrefs.getNewMsgNotifyDetail());
    }

    @Override
    protected void initEvent() {
        // Each flip is stored at once; there is no separate save step, and leaving the page keeps
        // whatever was last set.
        newMsgNotify.setOnCheckedChangeListener((button, checked) -> SystemSetSharePrefs.setNewMsgNotify(checked));
        newMsgNotifyDetail.setOnCheckedChangeListener((button, checked) -> SystemSetSharePrefs.setNewMsgNotifyDetail(checked));
    }
}
