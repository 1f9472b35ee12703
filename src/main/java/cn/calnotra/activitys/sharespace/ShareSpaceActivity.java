/*
 * An empty Activity subclass with no fields, methods or behaviour of its own.
 */
package cn.calnotra.activitys.sharespace;

import android.app.Activity;

public class ShareSpaceActivity extends Activity {
}
