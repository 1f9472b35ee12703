/*
 * Declares an Activity subclass that adds nothing to the platform Activity.
 */
package cn.calnotra.activitys.contactdetail;

import android.app.Activity;

public class SimbaContactDetailActivity extends Activity {
}
