// Stand-in for the multi-image-selector library's picker screen (not served by any registry):
// a plain screen, image picking being a device job; the extras are the ones its callers send.
package me.nereo.multi_image_selector;

import android.app.Activity;

public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SHOW_ORIGINAL = "ShowOriginal";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
}
