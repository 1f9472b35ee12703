package cn.calnotra.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.calnotra.activitys.MainActivity;
import cn.calnotra.activitys.org.OrganizationActivity;

public class ActivityUtil {

    public static void toActivity(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the main screen, handing on what the app was launched with (e.g. from a notification). */
    public static void toMainActivity(Activity activity, Intent launchIntent) {
        Intent intent = new Intent(activity, MainActivity.class);
        if (launchIntent != null && launchIntent.getExtras() != null) {
            intent.putExtras(launchIntent.getExtras());
        }
        activity.startActivity(intent);
    }

    /** Opens the management screen of the enterprise enterId. */
    public static void toOrgManagerActivity(Context context, long enterId) {
        Intent intent = new Intent(context, OrganizationActivity.class);
        intent.putExtra("enterId", enterId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
