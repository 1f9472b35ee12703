/*
 * An Activity subclass with no behaviour of its own, holding an empty nested
 * MobileAuthenticationEvent type.
 */
package cn.calnotra.activitys;

import android.app.Activity;

public class MobileAuthenticationActivity extends Activity {

    public static class MobileAuthenticationEvent {
    }
}
