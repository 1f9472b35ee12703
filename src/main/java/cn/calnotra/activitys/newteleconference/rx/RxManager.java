package cn.calnotra.activitys.newteleconference.rx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxManager {

    private static final RxManager instance = new RxManager();

    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public static RxManager getInstance() {
        return instance;
    }

    public void add(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    // clear() keeps the holder usable for later subscriptions
    public void onUnsubscribe() {
        compositeSubscription.clear();
    }
}
