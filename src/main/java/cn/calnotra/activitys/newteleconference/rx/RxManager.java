/*
 * One shared instance holding a CompositeSubscription. onUnsubscribe uses clear, which
 * unsubscribes what the composite holds but keeps it usable for later additions.
 */
package cn.calnotra.activitys.newteleconference.rx;

import rx.subscriptions.CompositeSubscription;

public class RxManager {

    private static final RxManager instance = new RxManager();

    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public static RxManager getInstance() {
        return instance;
    }

    public void onUnsubscribe() {
        compositeSubscription.clear();
    }
}
