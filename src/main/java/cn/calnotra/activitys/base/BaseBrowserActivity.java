/*
 * An Activity subclass with no behaviour of its own, holding an empty nested OnBackPressedEvent
 * type.
 */
package cn.calnotra.activitys.base;

import android.app.Activity;

public class BaseBrowserActivity extends Activity {

    public static class OnBackPressedEvent {
    }
}
