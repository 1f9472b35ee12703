/*
 * An Activity subclass with no behaviour of its own, holding an empty nested AddFriendToDbEvent
 * type.
 */
package cn.calnotra.activitys.friendgroup;

import android.app.Activity;

public class AddFriendActivity extends Activity {

    public static class AddFriendToDbEvent {
    }
}
