/*
 * Looks up a drawable resource id by its name in the app's own package via
 * Resources.getIdentifier.
 */
package cn.calnotra.util;

import android.content.Context;

public class ResourcesUtil {

    /** Id of the app's drawable with this name, 0 when there is none. */
    public static int getResIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
