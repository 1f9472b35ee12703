/*
 * In onCreate it stores the auto-login flag, builds a gesture detector for swipe-back and
 * registers on the default EventBus; onDestroy undoes the registration. Every touch passes through
 * the detector in dispatchTouchEvent before the views get it. Subclasses can switch swipe-back
 * off, hide the navigation bar, or tint the status bar with the colour that getTinStatusBarResid
 * returns.
 */
package cn.calnotra.activitys.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.calnotra.data.GlobalVarData;
import cn.calnotra.util.SharePrefs;

import com.dangjian.uc.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the app's screens: on the default EventBus while created, status bar in the app's
 * colour, and a swipe from the left edge goes back.
 */
public class SimbaBaseActivity extends FragmentActivity {

    /** Whether the screen may restore the IM connection by itself (the splash may not). */
    protected boolean isAutoLink = true;
    /** Kind of broadcast the screen takes; 0 for none. */
    protected int receiverType;
    /**
     * Null means swipe-back is off, and dispatchTouchEvent then hands touches straight on.
     */
    private GestureDetector swipBackDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setIsAutoLogin();
        swipBackDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // 24 dp in pixels; at density 3.0 the edge strip is 72 px wide.
                float edge = 24 * getResources().getDisplayMetrics().density;
                // Back only for a rightward fling that starts inside the strip, passes 1000 px/s
                // and moves further across than down. For example, x from 40 to 400 with 60 px of
                // vertical drift at 1500 px/s qualifies. e1 can be null, so it is checked first.
                if (e1 != null && e1.getX() < edge && velocityX > 1000
                        && Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
        // EventBus throws for a class with no @Subscribe methods; catching it lets such screens
        // still open.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // A screen without handlers of its own has nothing to receive.
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // True only when onFling above handled the gesture, and only then is the touch kept from
        // the views.
        if (swipBackDetector != null && swipBackDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Keeps the stored auto-login choice in line with the current account. */
    protected void setIsAutoLogin() {
        SharePrefs.setAutoLogin(this, GlobalVarData.getInstance().isAutoLogin());
    }

    /** Full screen: the navigation bar is hidden until the user swipes it in. */
    protected void setNavigationBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Call after super.onCreate, which would otherwise build the detector again.
     */
    protected void setNoSwipBackEnabled() {
        swipBackDetector = null;
    }

    protected int getTinStatusBarResid() {
        return R.color.title_bar_bg;
    }

    protected void setColorBar() {
        // setStatusBarColor exists from Lollipop on; older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, getTinStatusBarResid()));
        }
    }

    public Activity getActivity() {
        return this;
    }
}
