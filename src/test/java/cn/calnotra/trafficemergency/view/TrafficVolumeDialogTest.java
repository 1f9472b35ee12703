/*
 * Opens the volume panel on both traffic screens and runs one shared script. The volume button
 * must show a TrafficVolumeDialog and hide the screen's controls. The seek bar starts at the
 * RtmpView's volume and writes back to it. A tap near the corner keeps the dialog open, while a
 * tap outside the panel closes it and brings the controls back.
 */
package cn.calnotra.trafficemergency.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import cn.calnotra.trafficemergency.TrafficEmergencyActivity;
import cn.calnotra.trafficemergency.TrafficSimpleActivity;

import com.audiotone.av.RtmpView;
import com.dangjian.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrafficVolumeDialogTest {

    @Test
    public void simpleScreenVolumePanel() {
        runPanel(Robolectric.buildActivity(TrafficSimpleActivity.class).setup().get());
    }

    /** The panel's own branch for the emergency screen gives its controls back. */
    @Test
    public void emergencyScreenVolumePanel() {
        runPanel(Robolectric.buildActivity(TrafficEmergencyActivity.class).setup().get());
    }

    private void runPanel(Activity activity) {
        RtmpView rtmpView = activity.findViewById(R.id.traffic_rtmp_view);
        View controls = activity.findViewById(R.id.traffic_controls);
        // Set before the click, so the seek bar's starting value can be traced back to it.
        rtmpView.volume = 30;

        activity.findViewById(R.id.traffic_volume_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TrafficVolumeDialog && dialog.isShowing());
        assertEquals(View.GONE, controls.getVisibility());

        SeekBar seekBar = dialog.findViewById(R.id.traffic_volume_seekbar);
        assertEquals(30, seekBar.getProgress());
        seekBar.setProgress(70);
        // setProgress alone, with no touch, must push 70 into the view's volume field.
        assertEquals(70, rtmpView.volume);

        View panel = dialog.findViewById(R.id.traffic_volume_layout);
        // A tap near the top-left corner must leave the dialog open.
        tap(dialog, 1, 1);
        assertTrue(dialog.isShowing());
        // Fifty pixels past the panel's width and height lands outside it; for a 300 by 200 panel
        // that is (350, 250).
        tap(dialog, panel.getWidth() + 50, panel.getHeight() + 50);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, controls.getVisibility());
    }

    private static void tap(Dialog dialog, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point and time make one tap for the dialog's touch handling.
        dialog.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
