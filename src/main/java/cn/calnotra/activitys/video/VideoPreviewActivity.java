/*
 * An empty Activity subclass with no fields, methods or behaviour of its own.
 */
package cn.calnotra.activitys.video;

import android.app.Activity;

public class VideoPreviewActivity extends Activity {
}
