/*
 * Robolectric tests of SplashActivity's routing. With storage permission granted or refused, saved
 * accounts, an online flag and the guide preference, they check which screen opens, after what
 * delay and with which "param" extra, and what posted EventBus events do. The computation
 * scheduler is replaced by a TestScheduler, so the 500 ms permission answer is moved on by hand,
 * while the main looper is idled in steps to release the delayed routes. Every test launches
 * through launch, and tearDown destroys that activity and resets the Rx hooks and the ImServer
 * singleton so the next test starts fresh.
 */
package cn.calnotra.activitys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import cn.calnotra.application.EventConstant;
import cn.calnotra.bean.ImSdkLoginEvent;
import cn.calnotra.data.GlobalVarData;
import cn.calnotra.manager.AccountManager;
import cn.calnotra.util.VersionReadSharePrefsUtil;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import pro.simba.db.common.bean.AccountTable;
import pro.simba.domain.manager.login.KitoutManager;
import pro.simba.imsdk.ImServer;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Drives every computation-scheduler delay; its clock moves only when triggerActions or
     * advanceTimeBy is called.
     */
    private final TestScheduler rx = new TestScheduler();
    /**
     * The most recently launched activity. tearDown destroys it unconditionally, so every test
     * must launch at least once.
     */
    private ActivityController<SplashActivity> controller;

    @Before
    public void setUp() {
        // Installed before any activity is built, so Rx work created in onCreate already lands on
        // the test scheduler.
        RxJavaHooks.setOnComputationScheduler(s -> rx);
        // Storage reads as mounted by default; one test switches it to removed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The guide is off by default, so launch routes past GuideActivity unless a test turns it
        // back on.
        VersionReadSharePrefsUtil.setShowNewVersionGuid(false);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // Both resets run after the activity is destroyed, so the static hook and the shared
        // ImServer state never leak into the next test.
        RxJavaHooks.reset();
        ImServer.getInstance().reset();
    }

    /**
     * With granted true, the permission is allowed before the activity is created and answered()
     * delivers the answer; with false, the answer stays pending so the test can feed the system
     * prompt's result itself.
     */
    private SplashActivity launch(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs test-scheduler actions already due, without moving its clock.
        rx.triggerActions();
        // Runs only main-looper messages due now, so the timed routes stay queued for the test to
        // step through.
        idle(0);
        if (granted) {
            answered();
        }
        return controller.get();
    }

    /**
     * Moves the test scheduler 500 ms, enough for the splash's permission answer to arrive, then
     * runs the main-looper messages that answer posts.
     */
    private void answered() {
        rx.advanceTimeBy(500, TimeUnit.MILLISECONDS);
        idle(0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Intent next() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private String opened() {
        // Keeps only the simple class name, because the greedy pattern strips everything up to the
        // last dot: cn.calnotra.activitys.MainActivity becomes MainActivity. Throws if nothing was
        // started, since next() is then null.
        return next().getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /**
     * Builds an auto-login account with a non-empty token and private key; tests vary the number,
     * last-login time and password to choose which saved account counts as the last login.
     */
    private static AccountTable account(long number, long lastLogin, String password) {
        AccountTable account = new AccountTable();
        account.setUserNumber(number);
        account.setLastLoginTime(lastLogin);
        account.setAutoLogin(1);
        account.setPassword(password);
        account.setToken("t");
        account.setPrivateKey("k");
        return account;
    }

    @Test
    public void launch_loginAfterTwoSeconds_orPermissionDialogOnceWhenRefused() {
        launch(true);
        // 1999 ms is one short of the route delay, so nothing may have started yet.
        idle(1999);
        assertNull(next());
        idle(1);
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(login.hasExtra("param"));
        // Destroyed here so the refused half starts from a new activity; tearDown destroys that
        // later one.
        controller.pause().stop().destroy();

        // Takes back the grant made by the first launch, since permission state lasts for the
        // whole test.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity activity = launch(false);
        for (int start = 0; start < 2; start++) {
            if (start == 1) {
                // The second pass restarts the same activity so the permission flow runs again;
                // the dialog count must still be one, not two.
                controller.pause().stop().restart().resume();
                rx.triggerActions();
                idle(0);
            }
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // -1 is the platform's PERMISSION_DENIED result.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
            answered();
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        idle(3000);
        // Drains every started intent; any one carrying an explicit component is an app screen and
        // fails the test.
        for (Intent started; (started = next()) != null; ) {
            assertNull(started.getComponent()); // only the system's permission prompts
        }
    }

    @Test
    public void guideOnce_thenMainWhenOnline_thenLastLoginAccount() {
        VersionReadSharePrefsUtil.setShowNewVersionGuid(true);
        launch(true);
        assertEquals("GuideActivity", opened());
        // The splash turns the flag off, so the guide shows only once.
        assertFalse(VersionReadSharePrefsUtil.isShowNewVersionGuid());
        controller.pause().stop().destroy();

        GlobalVarData.getInstance().initCurrentUser(account(11, 1, "pw"));
        ImServer.getInstance().setOnline(true);
        launch(true);
        idle(999);
        assertNull(next());
        idle(1);
        assertEquals("MainActivity", opened());
        controller.pause().stop().destroy();

        ImServer.getInstance().setOnline(false);
        AccountManager.save(account(21, 100, "old"));
        AccountManager.save(account(22, 200, "pw"));
        // Set on the manager singleton before launch; the route must still end at MainActivity.
        KitoutManager.getInstance().isKitout = true;
        launch(true);
        // Account 22 is chosen over 21 because its last-login time, 200, is greater than 100.
        assertEquals(22, GlobalVarData.getInstance().getCurrentUserId());
        idle(1000);
        assertEquals("MainActivity", opened());
    }

    @Test
    public void lastLoginWithoutPassword_loginAfterTwoSeconds_param5WithoutStorage() {
        AccountManager.save(account(23, 300, ""));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        launch(true);
        assertNull(GlobalVarData.getInstance().getAccount());
        idle(1000);
        // Nothing has opened at 1000 ms, so this route waits the full 2000 ms, unlike the 1000 ms
        // route to main.
        assertNull(next());
        idle(1000);
        assertEquals(5, next().getIntExtra("param", 0));
    }

    @Test
    public void lastLoginWithoutToken_opensNothing_thenLoginFailureStillOpensLogin() {
        AccountTable noToken = account(24, 400, "pw");
        noToken.setToken("");
        AccountManager.save(noToken);
        launch(true);
        idle(1000);
        assertNull(next());
        ImSdkLoginEvent event = new ImSdkLoginEvent();
        event.code = 500;
        EventBus.getDefault().post(event);
        // No idle comes between the post and this check, so the screen must open while the post is
        // handled.
        assertEquals("LoginActivity", opened());
    }

    @Test
    public void fouceUpdateEvent_savesPasswordState2_opensLoginWithParam4Once() {
        AccountTable current = account(31, 1, "pw");
        current.setAutoLogin(0);
        AccountManager.save(current);
        GlobalVarData.getInstance().initCurrentUser(current);
        launch(true);
        // Only work due at time zero has run, so nothing has opened before the event.
        assertNull(next());
        EventBus.getDefault().post(new EventConstant.FouceUpdateEvent());
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(4, login.getIntExtra("param", 0));
        assertEquals(2, AccountManager.searchByLastLoginTime().getSavePassword());
        EventBus.getDefault().post(new EventConstant.FouceUpdateEvent());
        // Three seconds covers every delayed route, so a second opening would show up here.
        idle(3000);
        assertNull(next());
    }

    @Test
    public void imSdkLoginEvent_failureToastsAndOpensLoginOnce_successDoesNothing() {
        launch(true);
        ImSdkLoginEvent event = new ImSdkLoginEvent();
        event.code = 200;
        EventBus.getDefault().post(event);
        assertNull(next());
        assertNull(ShadowToast.getLatestToast());
        event.code = 500;
        event.result = "密码错误";
        EventBus.getDefault().post(event);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("LoginActivity", opened());
        // The same event object is posted again with a null result, so the toast must fall back to
        // its default text.
        event.result = null;
        EventBus.getDefault().post(event);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        // Three seconds of looper time gives any delayed second opening a chance to appear.
        idle(3000);
        assertNull(next());
    }
}
