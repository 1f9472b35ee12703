/*
 * Runs contact searches off the main thread and reports each outcome to a SeekContract.View.
 * search asks the group DAO for the number of matches, stores it in total, and fetches the first
 * rows through view.getData; then, on the main thread, it shows the empty layout or the result
 * layout depending on that count. searchNextPage fetches more rows the same way and reuses the
 * stored total without counting again. A search call should therefore come before searchNextPage;
 * until then, total is still 0.
 */
package cn.calnotra.activitys.search.seek;

import cn.calnotra.bean.SearchResultBean;
import cn.calnotra.db.DaoFactory;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchContactPresenter implements SeekContract.Presenter {

    /**
     * The view is called from two threads: getData runs on an io thread, and every layout call
     * runs on the main thread.
     */
    public SeekContract.View view;
    /**
     * Written on an io thread inside search and read on the main thread in onNext.
     */
    private int total = 0;//搜索总数


    /**
     * Registers itself with the view, so the presenter and the view each hold a reference to the
     * other.
     */
    public SearchContactPresenter(SeekContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void search(final String key) {
        // The call body runs on Schedulers.io and the subscriber runs on the Android main thread.
        // In RxJava 1, an exception thrown by the DAO or by getData inside call is passed to
        // onError.
        Observable.create(new Observable.OnSubscribe<SearchResult>() {
            @Override
            public void call(Subscriber<? super SearchResult> subscriber) {
                //获取total
                // Kept in the field because searchNextPage reuses this count rather than querying
                // it again.
                total = (int) DaoFactory.getInstance().getGroupDao().searchCountByKey(key);
                //获取data
                List<SearchResultBean> data = view.getData(key);
                SearchResult searchResul = new SearchResult(total, data);
                subscriber.onNext(searchResul);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // a failed search ends its progress with no results
                        view.showEmptyLayout();
                    }

                    @Override
                    public void onNext(SearchResult searchResult) {
                        // Branches on the stored count; the view still shows its empty layout when
                        // the listed kind has no rows.
                        if (total == 0) {//empty
                            // For example, a count of 0 shows the empty layout, while a count of 7
                            // shows the result layout and then fills the list.
                            view.showEmptyLayout();
                        } else {//showResultLayout
                            view.showResultLayout();
                            // Runs after showResultLayout, so the list is filled once its layout
                            // is visible.
                            view.setRecycleViewData();
                        }
                    }
                });
    }

    @Override
    public void searchNextPage(final String key) {
        Observable.create(new Observable.OnSubscribe<SearchResult>() {
            @Override
            public void call(Subscriber<? super SearchResult> subscriber) {
                // No page offset is passed, so which rows come back is decided entirely by
                // view.getData.
                List<SearchResultBean> data = view.getData(key);
                SearchResult searchResult = new SearchResult(total, data);
                subscriber.onNext(searchResult);

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failure while loading more leaves the view unchanged, unlike search, which
                    // shows the empty layout.
                    @Override
                    public void onError(Throwable e) {

                    }

                    // Called for every emission, whatever rows were fetched.
                    @Override
                    public void onNext(SearchResult searchResult) {
                        //加载更多数据
                        view.loadMoreData();
                    }
                });
    }
}
