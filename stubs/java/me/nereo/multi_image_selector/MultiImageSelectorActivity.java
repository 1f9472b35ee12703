// Stand-in for the multi-image-selector library's picker screen (not served by any registry):
// a plain screen, image picking being a device job.
package me.nereo.multi_image_selector;

import android.app.Activity;

public class MultiImageSelectorActivity extends Activity {
}
