/*
 * Splits the local search between a presenter that drives it and a view that reads the rows.
 * getData answers one page for a key, and the other view methods update the screen afterwards.
 */
package cn.calnotra.activitys.search.seek;

import cn.calnotra.bean.SearchResultBean;

import java.util.List;

/**
 * Local search: the presenter counts and loads, the view reads a page of rows from the local tables.
 */
public interface SeekContract {

    interface View {
        void setPresenter(Presenter presenter);

        List<SearchResultBean> getData(String key);

        void showEmptyLayout();

        void showResultLayout();

        void setRecycleViewData();

        void loadMoreData();
    }

    interface Presenter {
        void search(String key);

        void searchNextPage(String key);
    }
}
