/*
 * Keeps one boolean in the "version_read" preferences file telling whether the new-version guide
 * is still due. An unset key reads true, so a fresh install shows the guide until false is stored;
 * writes are applied asynchronously.
 */
package cn.calnotra.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.calnotra.application.SimbaApplication;

/**
 * Whether the guide of this version still has to be shown (true until it has been).
 */
public class VersionReadSharePrefsUtil {

    private static final String KEY_SHOW_GUIDE = "showNewVersionGuide";

    private static SharedPreferences prefs() {
        return SimbaApplication.mContext.getSharedPreferences("version_read", Context.MODE_PRIVATE);
    }

    public static boolean isShowNewVersionGuid() {
        return prefs().getBoolean(KEY_SHOW_GUIDE, true);
    }

    public static void setShowNewVersionGuid(boolean show) {
        prefs().edit().putBoolean(KEY_SHOW_GUIDE, show).apply();
    }
}
