/*
 * Reads and writes two boolean notification switches in the "system_set" preferences file through
 * the application context; both read true until written, and writes are applied asynchronously.
 */
package cn.calnotra.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.calnotra.application.SimbaApplication;

/**
 * The user's settings for new-message notifications (both on until turned off).
 */
public class SystemSetSharePrefs {

    private static SharedPreferences prefs() {
        return SimbaApplication.mContext.getSharedPreferences("system_set", Context.MODE_PRIVATE);
    }

    public static boolean getNewMsgNotify() {
        // MsgPromptUtil checks this first and shows nothing when it is false.
        return prefs().getBoolean("newMsgNotify", true);
    }

    public static void setNewMsgNotify(boolean notify) {
        prefs().edit().putBoolean("newMsgNotify", notify).apply();
    }

    /** Whether a notification shows the message text, not just that a message came. */
    public static boolean getNewMsgNotifyDetail() {
        return prefs().getBoolean("newMsgNotifyDetail", true);
    }

    public static void setNewMsgNotifyDetail(boolean detail) {
        prefs().edit().putBoolean("newMsgNotifyDetail", detail).apply();
    }
}
