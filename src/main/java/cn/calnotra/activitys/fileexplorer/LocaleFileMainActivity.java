/*
 * Declares an Activity subclass that adds nothing to the platform Activity.
 */
package cn.calnotra.activitys.fileexplorer;

import android.app.Activity;

public class LocaleFileMainActivity extends Activity {
}
