// Stand-in for the multi-image-selector library's picker screen (not served by any registry):
// a plain screen, picking images needs a device.
package me.nereo.multi_image_selector;

import android.app.Activity;

/**
 * An empty screen in this stub, unlike the library's picker, which shows a grid of images and
 * returns the chosen paths to the caller.
 */
public class MultiImageSelectorActivity extends Activity {
}
