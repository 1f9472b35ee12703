/*
 * Shows activity_main and, on first creation only, puts a ContactFragment in main_container. Bus
 * registration, swipe-back and the auto-login sync come from SimbaBaseActivity, and the subscriber
 * methods here keep that registration from failing.
 */
package cn.calnotra.activitys;

import android.os.Bundle;

import cn.calnotra.activitys.base.SimbaBaseActivity;
import cn.calnotra.activitys.event.UserEvent;
import cn.calnotra.activitys.event.VersionUpdateEvent;
import cn.calnotra.activitys.fragment.main.ContactFragment;
import cn.calnotra.activitys.newteleconference.event.DialogEvent.DestroyFloatViewEvent;
import cn.calnotra.application.EventConstant;

import com.dangjian.uc.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen, showing the contact tab.
 */
public class MainActivity extends SimbaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the ContactFragment itself, so adding one
        // here would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new ContactFragment()).commit();
        }
    }

    // The handlers below are listed for this screen by the event index; this screen does nothing on them.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventConstant.FouceUpdateEvent event) {
    }

    /**
     * Sticky, so the latest event of this type posted before the screen existed reaches it during
     * registration in the base onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(UserEvent.UserObtainInfoEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(VersionUpdateEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(DestroyFloatViewEvent event) {
    }
}
