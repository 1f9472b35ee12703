/*
 * Shows a modal explanation dialog whose positive button opens the system application-details page
 * built from this app's package name.
 */
package cn.calnotra.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionUtil {

    /**
     * Tells the user the app needs write access to permissionName and offers the app's system
     * settings page, where it can be granted. Returns the dialog shown.
     */
    public static Dialog showWritePermissionDialog(final Activity activity, String permissionName) {
        // Not cancelable, so back presses and outside taps don't dismiss it; only the two buttons
        // do, and the null listener on cancel just closes it.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("需要" + permissionName + "权限才能正常使用，请在设置中开启")
                .setCancelable(false)
                .setPositiveButton("去设置", (d, which) -> {
                    // A "package" URI carrying this app's package name selects its own details
                    // page.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .create();
        // Shown before returning, so the caller gets a visible dialog it can keep and dismiss
        // later.
        dialog.show();
        return dialog;
    }
}
