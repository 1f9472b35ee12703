/*
 * Reads the class name of the top activity of the most recent task through ActivityManager.
 */
package cn.calnotra.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class PackUtils {

    /** Class name of the activity on top of this app's task, null when unknown. */
    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task; since Android 5 this list is limited to the caller's own
        // tasks, which is why the result belongs to this app.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return null;
        }
        return tasks.get(0).topActivity.getClassName();
    }
}
