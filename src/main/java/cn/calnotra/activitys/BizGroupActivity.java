/*
 * Declares an Activity subclass that adds nothing to the platform Activity.
 */
package cn.calnotra.activitys;

import android.app.Activity;

public class BizGroupActivity extends Activity {
}
