/*
 * Pairs a view and a presenter for searching the IM server. The presenter runs searchWordKey for
 * one page and can cancel that search or be destroyed. The view switches between its normal,
 * searching, empty and result layouts, and it receives a group or friend result together with the
 * key that result answers.
 */
package cn.calnotra.activitys.search;

import pro.simba.imsdk.handler.result.SearchFriendResult;
import pro.simba.imsdk.handler.result.SearchGroupResult;

/**
 * Server search: the view shows one of its layouts, the presenter asks the IM server a page for a key.
 */
public interface SearchContract {

    interface View {
        void showNormalLayout();

        void showEmptyResultLayout(String result);

        void showResultLayout();

        void showSearching();

        void dealResponse(SearchGroupResult response, String key);

        void dealResponse(SearchFriendResult response, String key);

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        void searchWordKey(String key, int pageNo, boolean showProgress);

        void cancelRequest();

        void onDestroy();
    }
}
