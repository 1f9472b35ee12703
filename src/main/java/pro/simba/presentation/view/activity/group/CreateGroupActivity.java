/*
 * Empty Activity subclass that adds no behaviour to the platform Activity.
 */
package pro.simba.presentation.view.activity.group;

import android.app.Activity;

public class CreateGroupActivity extends Activity {
}
