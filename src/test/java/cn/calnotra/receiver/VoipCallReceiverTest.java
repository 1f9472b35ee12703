package cn.calnotra.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.calnotra.activitys.call.IncomingActivity;
import cn.calnotra.activitys.sip.VideoActivity;

import com.audiotone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoipCallReceiverTest {

    private static final String NUMBER = "13800000000";

    private Intent ring(boolean video) {
        Phone phone = Phone.getInstanceOpt();
        phone.currentLine = 2;
        phone.setVideoMode(2, video);
        // Both are cleared first, so the asserts below prove the receiver wrote NUMBER into them.
        phone.getCurrentLineState().setCurrentPhoneNum(null);
        phone.getCurrentLineState().setCurrentPhoneUserName(null);
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.dangjian.uc.action.VOIP_CALL")
                .putExtra("line", 2).putExtra("param", NUMBER));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The screen is started from outside any activity, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(NUMBER, phone.getCurrentLineState().getCurrentPhoneNum());
        // The user name is set to the number as well.
        assertEquals(NUMBER, phone.getCurrentLineState().getCurrentPhoneUserName());
        return started;
    }

    @Test
    public void videoCallOpensVideoScreen() {
        Intent started = ring(true);
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isIncoming", false));
    }

    @Test
    public void voiceCallOpensIncomingScreen() {
        Intent started = ring(false);
        assertEquals(IncomingActivity.class.getName(), started.getComponent().getClassName());
    }
}
