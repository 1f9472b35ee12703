/*
 * Robolectric tests of SysConfigActivity: the header title and back area, the SetFragment placed
 * in the container, the two notification switches with their stored preferences, and that
 * recreating the activity does not add a second SetFragment. Notification behaviour is checked by
 * sending messages through the NotificationMsg singleton and reading the shadow
 * NotificationManager. Each test destroys its own activity at the end.
 */
package cn.calnotra.activitys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import android.support.v4.app.Fragment;
import android.widget.Switch;
import android.widget.TextView;

import cn.calnotra.activitys.fragment.SetFragment;
import cn.calnotra.notification.NotificationMsg;
import cn.calnotra.notification.NotificationMsgTest;
import cn.calnotra.util.SystemSetSharePrefs;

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
        // The header's left area acts as back: one click finishes the activity.
        activity.findViewById(R.id.header_layout_left).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void notificationSwitchesAreStoredAndObeyed() throws Exception {
        // Cleared before the activity is built, so the detail switch starts unchecked.
        SystemSetSharePrefs.setNewMsgNotifyDetail(false);
        ActivityController<SysConfigActivity> controller = Robolectric.buildActivity(SysConfigActivity.class).setup();
        SysConfigActivity activity = controller.get();
        // Prepares NotificationMsg through its own test helper before any message is sent.
        NotificationMsgTest.newNotificationMsg();
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Switch notify = activity.findViewById(R.id.set_new_msg_notify);
        assertEquals("新消息通知", notify.getText().toString());
        assertTrue(notify.isChecked());

        // The first click turns notifications off, so the message that follows must post nothing.
        notify.performClick();
        NotificationMsg.getInstance().notificationMsg(NotificationMsgTest.msg("m1", 1001, 1, 1001, "你好"));
        assertEquals(0, shadowOf(nm).size());

        // The second click turns them back on, so the next message posts under CHATNOTIFITAG.
        notify.performClick();
        NotificationMsg.getInstance().notificationMsg(NotificationMsgTest.msg("m2", 1001, 1, 1001, "你好"));
        assertNotNull(shadowOf(nm).getNotification(NotificationMsg.CHATNOTIFITAG));
        Switch detail = activity.findViewById(R.id.set_new_msg_notify_detail);
        assertFalse(detail.isChecked());
        // The detail switch writes through to SystemSetSharePrefs at once, with no save step.
        detail.performClick();
        assertTrue(SystemSetSharePrefs.getNewMsgNotifyDetail());
        controller.pause().stop().destroy();
    }

    @Test
    public void recreate_keepsOneSetFragment() {
        ActivityController<SysConfigActivity> controller = Robolectric.buildActivity(SysConfigActivity.class).setup();
        // recreate saves and restores state; the restored fragment must be reused, not joined by a
        // new one.
        controller.recreate();
        SysConfigActivity activity = controller.get();
        int count = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            count += fragment instanceof SetFragment ? 1 : 0;
        }
        assertEquals(1, count);
        // mSetFragment must point at the very instance the container holds after the restore.
        assertSame(activity.getSupportFragmentManager().findFragmentById(R.id.container), activity.mSetFragment);
        controller.pause().stop().destroy();
    }
}
