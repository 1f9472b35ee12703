/*
 * An Activity subclass adding nothing; SimbaBaseActivity extends FragmentActivity, not this.
 */
package cn.calnotra.activitys.base;

import android.app.Activity;

public class BaseActivity extends Activity {
}
