/*
 * Runs one public-group search off the main thread and hands its answer to the view on the main
 * thread; on failure the answer is null. searchWordKey stores the subscription and answer clears
 * it. cancelRequest and onDestroy unsubscribe whatever is still pending, and after onDestroy the
 * view is dropped, so no answer reaches it.
 */
package cn.calnotra.activitys.search;

import pro.simba.imsdk.ImServer;
import pro.simba.imsdk.handler.result.SearchGroupResult;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the IM server for a page of public groups matching a key and hands the answer to the view.
 */
public class SearchGroupPresenter implements SearchContract.Presenter {
    private static final int PAGE_SIZE = 20;

    private SearchContract.View view;
    private Subscription subscription;

    public SearchGroupPresenter(SearchContract.View view) {
        this.view = view;
        // The presenter registers itself with the view as soon as it is built.
        view.setPresenter(this);
    }

    @Override
    public void searchWordKey(final String key, int pageNo, boolean showProgress) {
        if (showProgress) {
            view.showSearching();
        }
        // The server call runs on an io thread and its result comes back on the main thread. An
        // error reaches the view as a null result for the same key.
        subscription = Observable.fromCallable(() -> ImServer.getInstance().searchPublicGroups(key, pageNo, PAGE_SIZE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SearchGroupResult result) -> answer(result, key), throwable -> answer(null, key));
    }

    /** The answer has come: nothing is pending now, so a cancel after it leaves the view as it is. */
    private void answer(SearchGroupResult result, String key) {
        subscription = null;
        if (view != null) {
            view.dealResponse(result, key);
        }
    }

    /** A search cancelled before its answer puts the view back in its normal layout. */
    @Override
    public void cancelRequest() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            if (view != null) {
                view.showNormalLayout();
            }
        }
        // The subscription is cleared in every case, so a second cancel does nothing.
        subscription = null;
    }

    @Override
    public void onDestroy() {
        cancelRequest();
        // The view is dropped after cancelling, so answer skips the view from here on.
        view = null;
    }
}
