/*
 * An Activity subclass with no behaviour of its own, holding an empty nested FileLoadEvent type.
 */
package cn.calnotra.activitys;

import android.app.Activity;

public class DownloadFileActivity extends Activity {

    public static class FileLoadEvent {
    }
}
