/*
 * Declares an Activity subclass that overrides nothing and adds no members.
 */
package cn.calnotra.activitys.call;

import android.app.Activity;

public class CallinfoAcitvity extends Activity {
}
