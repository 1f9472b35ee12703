/*
 * An empty Activity that holds an empty nested UpdateShow type and nothing else.
 */
package cn.calnotra.activitys.notice;

import android.app.Activity;

public class BusiMessageActivity extends Activity {

    public static class UpdateShow {
    }
}
