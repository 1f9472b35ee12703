package cn.calnotra.activitys;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import cn.calnotra.activitys.fragment.SetFragment;

import com.dangjian.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SysConfigActivityTest {

    @Test
    public void launch_showsSettingsUnderHeader_backFinishes() {
        ActivityController<SysConfigActivity> controller = Robolectric.buildActivity(SysConfigActivity.class).setup();
        SysConfigActivity activity = controller.get();
        assertEquals("设置", ((TextView) activity.findViewById(R.id.header_text_title)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SetFragment);
        activity.findViewById(R.id.header_layout_left).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void recreate_keepsOneSetFragment() {
        ActivityController<SysConfigActivity> controller = Robolectric.buildActivity(SysConfigActivity.class).setup();
        controller.recreate();
        SysConfigActivity activity = controller.get();
        int count = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            count += fragment instanceof SetFragment ? 1 : 0;
        }
        assertEquals(1, count);
        SetFragment fragment = activity.mSetFragment;
        assertSame(activity.getSupportFragmentManager().findFragmentById(R.id.container), fragment);
        controller.pause().stop().destroy();
    }
}
