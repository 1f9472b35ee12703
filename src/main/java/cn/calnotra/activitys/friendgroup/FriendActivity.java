/*
 * Declares an Activity subclass that adds nothing to the platform Activity.
 */
package cn.calnotra.activitys.friendgroup;

import android.app.Activity;

public class FriendActivity extends Activity {
}
