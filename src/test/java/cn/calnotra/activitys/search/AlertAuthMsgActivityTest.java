/*
 * Tests AlertAuthMsgActivity as started from a fragment. A plain FragmentActivity hosts a viewless
 * Caller fragment, the activity is started with a message and request code 7, and its result is
 * handed back through the host so Caller records it. The tests check the prefilled text and
 * header, that unchanged text gives no OK result, that edited or emptied text returns OK with that
 * text, and that destroy clears the bound field.
 */
package cn.calnotra.activitys.search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.TextView;

import com.dangjian.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AlertAuthMsgActivityTest {

    /**
     * Viewless fragment that records the last onActivityResult it receives; requestCode stays -1
     * until a result arrives.
     */
    public static class Caller extends Fragment {
        int requestCode = -1;
        int resultCode;
        Intent data;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    private FragmentActivity host;
    private Caller caller;
    private Intent request;

    private ActivityController<AlertAuthMsgActivity> open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        caller = new Caller();
        // commitNow attaches the fragment at once, so it can start an activity on the next line.
        host.getSupportFragmentManager().beginTransaction().add(caller, "caller").commitNow();
        AlertAuthMsgActivity.startAlerAuthMsgActivity(caller, "我是张三", 7);
        // The started intent is captured and reused to build the activity, and again when handing
        // the result back, so the result finds its way to caller.
        request = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(AlertAuthMsgActivity.class, request).setup();
    }

    private void next(AlertAuthMsgActivity activity, String text) {
        activity.alertEdit.setText(text);
        activity.findViewById(R.id.header_btn_right).performClick();
        assertTrue(activity.isFinishing());
        // Hands the finished activity's result to the host, which passes it on to the fragment
        // that made request 7.
        shadowOf(host).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals(7, caller.requestCode);
    }

    @Test
    public void start_showsMessage_unchangedGivesNoResult() {
        AlertAuthMsgActivity activity = open().get();
        assertEquals("我是张三", activity.alertEdit.getText().toString());
        // The cursor is at 4, the length of 我是张三, so it sits after the last character.
        assertEquals(4, activity.alertEdit.getSelectionStart());
        assertEquals("验证消息", ((TextView) activity.findViewById(R.id.header_text_title)).getText().toString());
        Button right = activity.findViewById(R.id.header_btn_right);
        assertTrue(right.isShown());
        assertEquals("下一步", right.getText().toString());
        next(activity, "我是张三");
        // Unchanged text must not report OK.
        assertNotEquals(Activity.RESULT_OK, caller.resultCode);
    }

    @Test
    public void editedOrEmptied_returnsOkWithTheText() {
        next(open().get(), "我是李四");
        assertEquals(Activity.RESULT_OK, caller.resultCode);
        assertEquals("我是李四", caller.data.getStringExtra(AlertAuthMsgActivity.AUTHMSG));
        next(open().get(), "");
        assertEquals(Activity.RESULT_OK, caller.resultCode);
        assertEquals("", caller.data.getStringExtra(AlertAuthMsgActivity.AUTHMSG));
    }

    @Test
    public void destroy_unbindsTheViews() {
        ActivityController<AlertAuthMsgActivity> controller = open();
        controller.pause().stop().destroy();
        assertNull(controller.get().alertEdit);
    }
}
