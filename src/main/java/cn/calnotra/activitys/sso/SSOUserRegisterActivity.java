/*
 * An empty Activity that holds an empty nested SwitchFragmentEvent type.
 */
package cn.calnotra.activitys.sso;

import android.app.Activity;

public class SSOUserRegisterActivity extends Activity {

    public static class SwitchFragmentEvent {
    }
}
