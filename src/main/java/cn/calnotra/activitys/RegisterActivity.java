/*
 * An Activity subclass with no behaviour of its own, holding an empty nested RegisterEvent type.
 */
package cn.calnotra.activitys;

import android.app.Activity;

public class RegisterActivity extends Activity {

    public static class RegisterEvent {
    }
}
