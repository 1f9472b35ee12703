// Stands in for the LogUtils logging library (com.apkfuns.logutils), which no registry here
// serves: messages go to android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
