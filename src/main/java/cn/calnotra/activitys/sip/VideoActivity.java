/*
 * An empty Activity subclass with no fields, methods or behaviour of its own.
 */
package cn.calnotra.activitys.sip;

import android.app.Activity;

public class VideoActivity extends Activity {
}
