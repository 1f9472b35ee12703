/*
 * Shows a group search screen driven by a presenter. The fragment takes its starting keyword from
 * its arguments, builds an empty result list, and creates a SearchGroupPresenter that hands itself
 * back through setPresenter. Searches from the search box always start at page 1. Answers come
 * back in dealResponse, which drops results whose key no longer matches the box and loads the list
 * on code 200. Four panels (normal, empty result, result list, progress) are switched so that
 * exactly one is visible. Tapping a result opens SearchGroupInfoActivity for that group.
 */
package cn.calnotra.activitys.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calnotra.activitys.fragment.SimbaBaseFragment;
import cn.calnotra.adapter.SearchGroupAdapter;
import cn.calnotra.util.CommonUtil;
import cn.calnotra.util.KeyBoardUtil;
import cn.calnotra.util.TextUtil;
import cn.calnotra.view.SearchEditText;

import com.dangjian.uc.R;

import java.util.ArrayList;
import java.util.List;

import pro.simba.imsdk.handler.result.SearchFriendResult;
import pro.simba.imsdk.handler.result.SearchGroupResult;
import pro.simba.imsdk.types.GroupPublicInfo;

public class SearchGroupFragment extends SimbaBaseFragment implements SearchContract.View {
    public static final String KEY = "KEY";
    @BindView(R.id.edit_search_key)
    SearchEditText editSearchKey;
    @BindView(R.id.layout_normal)
    LinearLayout layoutNormal;
    @BindView(R.id.layout_search_empty_result)
    LinearLayout layoutSearchEmptyResult;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_text_empty_result)
    TextView searchTextEmptyResult;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.image_clear)
    ImageView imageClear;
    /**
     * Starting keyword; onCreate expects the fragment to carry arguments, as newInstance sets
     * them.
     */
    String mykey;

    SearchGroupAdapter searchGroupAdapter;

    /**
     * Assigned through setPresenter while onViewCreated constructs SearchGroupPresenter; the
     * listeners and onDestroy dereference it.
     */
    SearchContract.Presenter presenter;

    /**
     * Reset to 1 for every new search; no code in this class sets it to any other value.
     */
    int currentPageNo = 1;
    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mykey = getArguments().getString(KEY);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keyword is placed in the box before initEvent installs the search listener.
        editSearchKey.setText(mykey);
        initComponent(view);
        initEvent();
        // the presenter registers itself through setPresenter
        new SearchGroupPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_searchgroup, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds a separate fragment whose arguments carry key under KEY; the instance it is called on
     * is not changed.
     */
    public SearchGroupFragment newInstance(String key) {

        Bundle args = new Bundle();
        args.putString(KEY, key);
        SearchGroupFragment fragment = new SearchGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initComponent(View view) {
        super.initComponent(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; dealResponse replaces its data when a search succeeds.
        searchGroupAdapter = new SearchGroupAdapter(new ArrayList<GroupPublicInfo>());
        recyclerView.setAdapter(searchGroupAdapter);
    }

    @Override
    protected void initComponentValue() {
        super.initComponentValue();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        searchGroupAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
            if (!CommonUtil.isFastDoubleClick()) {//防止快速双击进入两次界面
                GroupPublicInfo clanInfo = searchGroupAdapter.getItem(position);
                // A null item means there is no group at that position, so nothing is opened.
                if (clanInfo != null) {
                    SearchGroupInfoActivity.startSearchGroupInfoActivity(getActivity(), clanInfo);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, including the start of a drag, hides the keyboard.
                KeyBoardUtil.hideSoftInput(editSearchKey);
            }
        });
        editSearchKey.setSearchListenerInterface(new SearchEditText.SearchListenerInterface() {
            @Override
            public void searchKey(String key) {
                // A search runs only when key equals the box's trimmed text. Example: key "abc"
                // with the box holding " abc " runs a search, while a box holding "abcd" is
                // ignored. Any pending request is cancelled first, so only the newest search can
                // answer.
                if (!TextUtil.isEmpty(key) &&
                        null != editSearchKey && null != editSearchKey.getText() &&
                        key.equals(editSearchKey.getText().toString().trim())) {
                    presenter.cancelRequest();
                    currentPageNo = 1;//全新搜索 页码从1开始
                    presenter.searchWordKey(key.trim(), currentPageNo, true);
                }

            }

            @Override
            public void cancelSearch() {
                presenter.cancelRequest();
            }

            @Override
            public void textChange(String text) {
                // Text made only of spaces counts as empty: the clear icon is hidden and any
                // running search is cancelled.
                if (text != null && !"".equals(text.trim())) {
                    imageClear.setVisibility(View.VISIBLE);
                } else {
                    imageClear.setVisibility(View.GONE);
                    presenter.cancelRequest();
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        editSearchKey.setCancel(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        editSearchKey.onStop();
    }

    @OnClick(R.id.image_clear)
    public void clearText() {
        // Cancelling after clearing ensures a late answer for the old text is not requested any
        // further.
        editSearchKey.setText("");
        presenter.cancelRequest();
    }

    @Override
    public void showNormalLayout() {
        // The null check skips the switch when the views are not bound.
        if (null != layoutNormal) {
            layoutNormal.setVisibility(View.VISIBLE);
            layoutSearchEmptyResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            layoutProgress.setVisibility(View.GONE);
        }


    }

    @Override
    public void showEmptyResultLayout(String result) {
        searchTextEmptyResult.setText(result);
        // The message text is set first, but the panels switch only while the fragment is attached
        // and bound.
        if (isAdded() && null != layoutNormal) {
            layoutNormal.setVisibility(View.GONE);
            layoutSearchEmptyResult.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            layoutProgress.setVisibility(View.GONE);
        }

    }

    @Override
    public void showResultLayout() {
        if (null != layoutNormal) {
            layoutNormal.setVisibility(View.GONE);
            layoutSearchEmptyResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            layoutProgress.setVisibility(View.GONE);
        }

    }

    @Override
    public void showSearching() {
        layoutNormal.setVisibility(View.GONE);
        layoutSearchEmptyResult.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void dealResponse(SearchGroupResult response, String key) {
        if (isAdded() && null != editSearchKey) {
            if (response != null) {
                // Stale answers are discarded. Example: a response for "ab" while the box now
                // reads "abc" cancels the request and returns without touching the panels.
                if (TextUtil.isEmpty(key) ||
                        null == editSearchKey.getText() ||
                        !key.equals(editSearchKey.getText().toString().trim())) {//忽略与当前输入不一致的搜索结果
                    presenter.cancelRequest();
                    return;
                }
                // Only code 200 replaces the list; any other code, or a null response, keeps the
                // previous items and goes straight to the panel choice below.
                switch (response.getResultCode()) {
                    case 200:
                        List<GroupPublicInfo> list = response.getResult();
                        searchGroupAdapter.setNewData(list);
                        // Jumps back to the top so a new result set is not shown at the old scroll
                        // offset.
                        recyclerView.scrollToPosition(0);
                        searchGroupAdapter.notifyDataSetChanged();
                        searchGroupAdapter.notifyDataChangedAfterLoadMore(false);
                        break;
                }
            }
            // The panel follows the adapter's item count. Example: a 200 answer with no groups
            // leaves 0 items and shows the empty-result message; 3 groups show the list.
            if (searchGroupAdapter.getItemCount() > 0) {
                showResultLayout();
            } else {
                showEmptyResultLayout("没有更多的搜索结果");
            }
        }


    }

    /**
     * Friend search results are not used on this screen.
     */
    @Override
    public void dealResponse(SearchFriendResult response, String key) {

    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its own work when the fragment goes away.
        presenter.onDestroy();
    }
}
