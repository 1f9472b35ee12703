/*
 * Declares an Activity subclass that adds nothing to the platform Activity.
 */
package cn.calnotra.activitys.chat;

import android.app.Activity;

public class ChatBaseActivity extends Activity {
}
