/*
 * Boots the launcher activity that the package manager reports, pumps the main looper until
 * pending work settles, and prints which activity, if any, that launcher started next.
 */
package cn.calnotra;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host: the manifest's launcher activity, with storage allowed as a user would,
 * and prints the screen it routes to. Run with the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so the launcher's permission check finds storage
        // already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the launch intent's component, so no activity class is
        // hard-coded here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The permission answer comes on a background timer, then the route on delayed messages.
        for (int i = 0; i < 20; i++) {
            // Real sleeps let the background timer fire on its own thread, and each idle then runs
            // whatever it posted to the main looper; twenty rounds of 100 ms give it about two
            // seconds.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Moves the main looper's clock on three seconds, so every delayed message posted with a
        // shorter delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Reads only the first activity started after the launcher; null means the launcher routed
        // nowhere.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("launched " + launcher.getName() + ", routed to "
                + (next == null ? "nothing" : next.getComponent().getClassName()));
    }
}
