/*
 * Typed accessors over two private SharedPreferences files: the main one for auto-login and
 * per-user default organisations, and a separate one for flags meant for the call process. Every
 * write uses apply, so it returns at once and reaches disk asynchronously.
 */
package cn.calnotra.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.calnotra.application.SimbaApplication;

public class SharePrefs {

    private static final String PREFS_NAME = "simba_prefs";
    /** Read by the call process as well. */
    private static final String VOIP_PREFS_NAME = "simba_voip";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setAutoLogin(Context context, boolean autoLogin) {
        prefs(context).edit().putBoolean("autoLogin", autoLogin).apply();
    }

    /** Stores a flag for the call process. */
    public static void voipGet(Context context, String key, boolean value) {
        // apply commits in memory first and writes the file later, so a reader in another process
        // may see the old value for a while.
        context.getSharedPreferences(VOIP_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /** The enterprise the user chose as default, 0 when none. */
    public static long getDefaultOrg(long userId) {
        // The key is per user, e.g. user 42 reads "defaultOrg_42"; 0 is returned when that key was
        // never written.
        return prefs(SimbaApplication.mContext).getLong("defaultOrg_" + userId, 0);
    }

    public static void setDefaultOrgFlag(long userId, long enterId) {
        prefs(SimbaApplication.mContext).edit().putLong("defaultOrg_" + userId, enterId).apply();
    }
}
