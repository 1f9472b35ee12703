/*
 * An empty Activity that holds an empty nested UpdateShow type and nothing else.
 */
package cn.calnotra.activitys.notice;

import android.app.Activity;

public class BsuiMessageActivity extends Activity {

    public static class UpdateShow {
    }
}
