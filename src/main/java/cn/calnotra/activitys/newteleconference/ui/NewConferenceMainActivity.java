/*
 * An empty Activity subclass with no fields, methods or behaviour of its own.
 */
package cn.calnotra.activitys.newteleconference.ui;

import android.app.Activity;

public class NewConferenceMainActivity extends Activity {
}
