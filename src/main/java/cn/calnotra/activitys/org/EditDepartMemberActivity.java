/*
 * An empty Activity subclass with no fields, methods or behaviour of its own.
 */
package cn.calnotra.activitys.org;

import android.app.Activity;

public class EditDepartMemberActivity extends Activity {
}
