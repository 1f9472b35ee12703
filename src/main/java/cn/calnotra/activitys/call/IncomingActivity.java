/*
 * Declares an Activity subclass with no fields, methods or overrides.
 */
package cn.calnotra.activitys.call;

import android.app.Activity;

public class IncomingActivity extends Activity {
}
