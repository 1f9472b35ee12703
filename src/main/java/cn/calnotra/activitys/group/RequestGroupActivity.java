/*
 * An Activity subclass with no behaviour of its own, holding an empty nested JoinGroupEvent type.
 */
package cn.calnotra.activitys.group;

import android.app.Activity;

public class RequestGroupActivity extends Activity {

    public static class JoinGroupEvent {
    }
}
