/*
 * Declares an Activity subclass that adds nothing to the platform Activity.
 */
package cn.calnotra.activitys.group;

import android.app.Activity;

public class GroupListActivity extends Activity {
}
