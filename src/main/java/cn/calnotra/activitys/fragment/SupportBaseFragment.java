/*
 * Registers each fragment on the default EventBus in onCreate and unregisters it in onDestroy.
 * onDestroy also unsubscribes every Rx subscription added through addSubscribe.
 */
package cn.calnotra.activitys.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments: on the default EventBus while created, and holds the fragment's
 * Rx subscriptions until it is destroyed.
 */
public class SupportBaseFragment extends Fragment {

    private CompositeSubscription mCompositeSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Never lacks a subscriber method, because every subclass inherits
        // onEventMainThread(Object) below, so this registration does not throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /** Kept until onDestroy, then unsubscribed. */
    public void addSubscribe(Subscription subscription) {
        // Created on first use; a fragment that never adds a subscription has nothing to
        // unsubscribe.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /** Every event reaches here; a fragment reacts to its own events in its own handlers. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
    }
}
