/*
 * Lets the user pick teleconference participants from the members of group gid, read from the
 * local member table 100 rows at a time. Each page is mapped twice: into GroupRelationBean rows
 * kept in list for text search, and into ShowNormalStateBean rows added to allList and shown by
 * the adapter. The first page creates the adapter, and only then are clicks and search wired, so
 * those handlers can rely on the adapter existing. Clicking a row toggles its state and adds or
 * removes the matching user in hadSelectList. That list is also read to mark rows as selected on
 * every page and in every search result.
 */
package cn.calnotra.activitys.newteleconference.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calnotra.activitys.fragment.SupportBaseFragment;
import cn.calnotra.activitys.newteleconference.adapter.ExpandMemberAdapter;
import cn.calnotra.activitys.newteleconference.bean.showData.ShowNormalStateBean;
import cn.calnotra.activitys.newteleconference.event.OtherEvent.GroupCreateTmSelectNumEvent;
import cn.calnotra.activitys.newteleconference.event.OtherEvent.RemoveFromAllEvent;
import cn.calnotra.activitys.newteleconference.event.OtherEvent.ShowTvHideEDEvent;
import cn.calnotra.activitys.newteleconference.rx.RxManager;
import cn.calnotra.bean.GroupRelationBean;
import cn.calnotra.bean.UserInfoBean;
import cn.calnotra.data.GlobalVarData;
import cn.calnotra.db.DaoFactory;
import cn.calnotra.dialog.custom.ProgressDialogBuilder;
import cn.calnotra.util.KeyBoardUtil;
import cn.calnotra.util.TextUtil;
import cn.calnotra.util.ToastUtils;

import com.dangjian.uc.R;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pro.simba.data.source.group.mapper.GroupDataMapper;
import pro.simba.db.person.GroupMemberTableDao;
import pro.simba.db.person.manager.PersonDaoManager;
import pro.simba.utils.mapper.UserInfoMapper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupCreateTmFragment extends SupportBaseFragment {

    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    @BindView(R.id.header_search_bar_tv)
    TextView tv_search;

    @BindView(R.id.edit_search)
    EditText edit_search;

    @BindView(R.id.rv_select_members)
    RecyclerView rvSelectMembers;

    @BindView(R.id.no_result_tv)
    TextView no_result_tv;

    /**
     * Selected users. This is the list object handed to the constructor, changed in place by
     * addSelect and removeSelect and read whenever rows are marked as selected.
     */
    List<UserInfoBean> hadSelectList;

    ExpandMemberAdapter adapter;

    LinearLayoutManager layoutManager;

    // Pages are added on an io thread while a search reads on another: each read sees a snapshot.
    List<GroupRelationBean> list = new CopyOnWriteArrayList<>();

    /**
     * Index of the next 100-row page to load, or -1 once a short page has shown that no rows are
     * left.
     */
    int page = 0;

    /** A next page is posted or loading: the scroll listener posts no other until it has come. */
    boolean loading;

    /**
     * Every row loaded so far, in load order; filterAll restores it when the search text is
     * emptied.
     */
    List<ShowNormalStateBean> allList;

    Dialog mDialog;

    private long gid;

    private String type;

    /**
     * Set in initData; a click selects a row only while hadSelectList holds fewer users than this.
     */
    int max;

    List<ShowNormalStateBean> resultList;

    /**
     * Kept across onCreateView calls, so a rebuilt view reuses the layout inflated the first time.
     */
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_group_create_tm, null);
        }
        // A view can have only one parent, so the cached root is detached from the container it
        // was last added to before it is returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding, initView and initData run on every call, including when the root is reused.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    public GroupCreateTmFragment() {
    }

    @SuppressLint("ValidFragment")
    public GroupCreateTmFragment(List<UserInfoBean> had_select_list) {
        hadSelectList = had_select_list;
    }

    /**
     * gid goes into the arguments bundle and is read back in onCreate; the selected list is passed
     * through the constructor, not the bundle.
     */
    public GroupCreateTmFragment newInstance(long gid, List<UserInfoBean> had_select_list) {
        Bundle args = new Bundle();
        args.putLong("GID", gid);
        GroupCreateTmFragment fragment = new GroupCreateTmFragment(had_select_list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when no GID argument was set.
        gid = getArguments().getLong("GID", 0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts paging from the current page index, which is 0 on first creation.
        loadAdapter(page);
    }

    private void initView() {
        tv_search.setText("搜索");
        layoutManager = new LinearLayoutManager(getActivity());
        rvSelectMembers.setLayoutManager(layoutManager);
        // a view rebuilt from the cached root still holds the listener from before
        rvSelectMembers.removeOnScrollListener(mScrollListener);
        rvSelectMembers.addOnScrollListener(mScrollListener);
        // The dialog stays up until a page arrives and loadAdapter's subscriber hides it.
        showBuildAdapterDialog();
    }

    /**
     * Called from loadAdapter only when it first creates the adapter, because the click listener
     * is set on that adapter.
     */
    private void initEvent() {
        rl_search.setOnClickListener(v -> {
            tv_search.setVisibility(View.GONE);
            edit_search.setVisibility(View.VISIBLE);
            edit_search.requestFocus();
            KeyBoardUtil.showKeyBoard(edit_search);
        });
        adapter.setOnRecyclerViewItemClickListener((view, position) -> {
            hideInputStatus();
            // A row in state 1 becomes 2 only while fewer than max users are selected; a row in
            // state 2 goes back to 1. A state-3 row is left as it is, yet the list is still
            // redrawn and the count event is still posted.
            if (adapter.getItem(position).getState() == 1) {
                if (hadSelectList.size() >= max) {
                    ToastUtils.display(getActivity(), "超出人数限制");
                } else {
                    adapter.getItem(position).setState(2);
                    addSelect(adapter.getItem(position));
                }
            } else if (adapter.getItem(position).getState() == 2) {
                adapter.getItem(position).setState(1);
                removeSelect(adapter.getItem(position));
            }
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new GroupCreateTmSelectNumEvent());
        });
        // Text changes are debounced by 500 ms and filtered on an io thread; the resulting list
        // replaces the adapter data on the main thread.
        addSubscribe(RxTextView.textChanges(edit_search)
                .debounce(500, TimeUnit.MILLISECONDS)
                .map(charSequence -> charSequence.toString())
                .observeOn(Schedulers.io())
                .map(s -> {
                            List<ShowNormalStateBean> temp;
                            if (s.equals("")) {
                                temp = filterAll();
                            } else {
                                temp = getData(s);
                            }
                            return temp;
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    // An empty result hides the list with INVISIBLE rather than GONE, so the list
                    // keeps its layout space while the no-result text shows.
                    if (results.size() == 0) {
                        no_result_tv.setVisibility(View.VISIBLE);
                        rvSelectMembers.setVisibility(View.INVISIBLE);
                    } else {
                        no_result_tv.setVisibility(View.GONE);
                        rvSelectMembers.setVisibility(View.VISIBLE);
                    }
                    adapter.setNewData(results);
                }, throwable -> {
                })
        );
    }

    /**
     * Created once and reused, both for the first load and for each later page started from the
     * scroll listener.
     */
    public void showBuildAdapterDialog() {
        if (mDialog == null) {
            mDialog = new ProgressDialogBuilder(getActivity(), "成员加载中");
        }
        mDialog.show();
    }

    public void hideDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }


    private void initData() {
        // One below the configured limit. With a limit of 10, max is 9: a click is accepted while
        // 8 users are selected and refused with a toast once 9 are.
        max = getResources().getInteger(R.integer.limit_tm_members) - 1;
        resultList = new ArrayList<>();
    }

    // 状态：1 未选中，2 已选中，3 当前用户不可更改
    private List<ShowNormalStateBean> filterAll() {
        // Works in two passes. First every changeable row is reset to 1, then rows whose userid is
        // in hadSelectList are set to 2, so selections made or dropped during a search show
        // correctly.
        for (ShowNormalStateBean temp : allList) {
            if (temp.getState() != 3) {
                temp.setState(1);
            }
        }
        for (ShowNormalStateBean temp : allList) {
            for (UserInfoBean temp2 : hadSelectList) {
                if (temp.getState() != 3 && temp.getUserid() == (temp2.userid)) {
                    temp.setState(2);
                    break;
                }
            }
        }
        // Returns a copy, so the adapter gets its own list rather than allList. The beans inside
        // are shared, so the states set here are the ones the adapter draws.
        return new ArrayList<>(allList);
    }

    public void loadAdapter(int offset) {
        // Reads the members of group gid, sorted by indexer, then pinyin, then member field, one
        // page at a time; offset 2 reads rows 200 to 299.
        addSubscribe(PersonDaoManager.getInstance().getSession().getGroupMemberTableDao().queryBuilder()
                .where(GroupMemberTableDao.Properties.GroupNumber.eq(gid))
                .orderAsc(GroupMemberTableDao.Properties.Indexer)
                .orderAsc(GroupMemberTableDao.Properties.Pinyin)
                .orderAsc(GroupMemberTableDao.Properties.UserMember)
                .offset(offset * 100)
                .limit(100)
                .rx()
                .list()
                .map(groupMemberTables -> {
                    // Offset 0 replaces list, so a reload does not duplicate rows; later pages are
                    // appended.
                    if (offset != 0) {
                        list.addAll(GroupDataMapper.transformGroupRelationBean(groupMemberTables));
                    } else {
                        list = new CopyOnWriteArrayList<>(GroupDataMapper.transformGroupRelationBean(groupMemberTables));
                    }
                    // createAdapter runs here on the io thread before page is advanced, so its
                    // allList reset sees the index of the page being loaded.
                    return createAdapter(GroupDataMapper.transformGroupRelationBean(groupMemberTables));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The first page creates the adapter and then wires events. Later pages are
                    // appended, and a reload of page 0 replaces the data.
                    if (adapter == null) {
                        adapter = new ExpandMemberAdapter(true, s);
                        adapter.isShowNumber = false;
                        rvSelectMembers.setAdapter(adapter);
                        initEvent();
                    } else {
                        if (offset != 0) {
                            adapter.addData(s);
                        } else {
                            adapter.setNewData(s);
                        }
                    }
                    hideDialog();
                    loading = false;
                    page++;
                    // A page shorter than 100 rows ends paging. If the last page holds exactly 100
                    // rows, one more load returns 0 rows and then sets page to -1.
                    if (s.size() != 100) {
                        page = -1;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                }));
    }

    private List<ShowNormalStateBean> createAdapter(List<GroupRelationBean> list) {
        List<ShowNormalStateBean> adapterData = new ArrayList<>();
        for (GroupRelationBean temp : list) {
            ShowNormalStateBean bean;
            // A non-empty alias is shown in place of the username; the userid is passed as a
            // string here and also set as a number below.
            if (!(TextUtil.isEmpty(temp.memberAlias))) {
                bean = new ShowNormalStateBean(temp.memberAlias, temp.userid + "");
            } else {
                bean = new ShowNormalStateBean(temp.username, temp.userid + "");
            }
            // The current user's row is fixed at state 3 and cannot be toggled.
            if (temp.userid == GlobalVarData.getInstance().getCurrentUserId()) {
                bean.setState(3);
            } else {
                bean.setState(1);
                // Members selected before, on this page or a later one, start selected.
                for (UserInfoBean had : hadSelectList) {
                    if (had.userid == temp.userid) {
                        bean.setState(2);
                    }
                }
            }
            bean.setUserid(temp.userid);
            adapterData.add(bean);
        }
        // Later pages add to the rows that an emptied search restores.
        if (allList == null || page == 0) {
            allList = new CopyOnWriteArrayList<>();
        }
        allList.addAll(adapterData);
        return adapterData;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row from its bean's state. Before the first page has created the adapter,
        // nothing happens.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //删除选中的成员
    public void onEventMainThread(RemoveFromAllEvent event) {
        // Only rows now held by the adapter are scanned. The first row with the event's userid
        // goes back to 1, and only that row is redrawn.
        int size = adapter.getItemCount();
        for (int i = 0; i < size; i++) {
            ShowNormalStateBean tmp = adapter.getItem(i);
            if (event.getUserID() == tmp.userid) {
                tmp.setState(1);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 添加选中列表
     */
    private void addSelect(ShowNormalStateBean item) {
        // Builds the selected entry from the user info table. A user who is not found there, or
        // who has userid 0, is not added.
        UserInfoBean bean = UserInfoMapper.userInfoTable2UserInfoBean(DaoFactory.getInstance().getUserInfoDao().searchByUserId(item.getUserid()));
        if (bean != null && bean.userid != 0) {
            hadSelectList.add(bean);
        }
    }

    /***
     * 从选中列表中移除
     */
    private void removeSelect(ShowNormalStateBean item) {
        // Only the first entry with a matching userid is removed; remove receives the int index,
        // so it removes by position.
        int size = hadSelectList.size();
        int position = -1;
        for (int i = 0; i < size; i++) {
            UserInfoBean tmp = hadSelectList.get(i);
            if (item.getUserid() == tmp.userid) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            hadSelectList.remove(position);
        }
    }

    /**
     * 模糊查询
     */
    private List<ShowNormalStateBean> getData(String filter) {
        // The filter is lowercased once and matched against the lowercased name, alias and both
        // pinyin forms, or against the userid digits; for example, "12" matches userid 3124.
        filter = filter.toLowerCase();
        List<ShowNormalStateBean> userInfoList = new ArrayList<>();
        for (GroupRelationBean groupRelationBean : list) {
            // Rows with userid 0 and the current user's row are left out of search results,
            // whereas the full list shows the current user at state 3.
            if (groupRelationBean.userid != 0 && (groupRelationBean.userid != GlobalVarData.getInstance().getCurrentUserId())) {
                boolean isAdd = false;
                if (groupRelationBean.username.toLowerCase().contains(filter)
                        || groupRelationBean.memberAlias.toLowerCase().contains(filter)
                        || groupRelationBean.getPinyin2().toLowerCase().contains(filter)
                        || groupRelationBean.getPinyin().toLowerCase().contains(filter)
                        || (groupRelationBean.userid + "").contains(filter)) {
                    isAdd = true;
                }
                if (isAdd) {
                    ShowNormalStateBean temp;
                    if (!(TextUtil.isEmpty(groupRelationBean.memberAlias))) {
                        temp = new ShowNormalStateBean(groupRelationBean.memberAlias, groupRelationBean.userid + "");
                    } else {
                        temp = new ShowNormalStateBean(groupRelationBean.username, groupRelationBean.userid + "");
                    }
                    temp.setUserid(groupRelationBean.userid);
                    // States are set the same way as in createAdapter: 1 by default, or 2 when the
                    // userid is in hadSelectList.
                    temp.setState(1);
                    for (UserInfoBean tmp : hadSelectList) {
                        if (temp.getUserid() == tmp.userid) {
                            temp.setState(2);
                        }
                    }
                    userInfoList.add(temp);
                }
            }
        }
        return userInfoList;
    }

    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Paging starts only from a non-empty list. The delayed call reads the page field when
            // it runs, not when it is posted.
            if (adapter.getItemCount() != 0) {
                // Reaching the last row loads the next page after a one-second delay, unless a page
                // is still on its way or every page has already been loaded.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1 && page != -1 && !loading) {
                    loading = true;
                    mDialog.show();
                    rvSelectMembers.postDelayed(() -> loadAdapter(page), 1000);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Any scroll over a non-empty list hides the search box's soft keyboard.
            if (adapter.getItemCount() != 0) {
                hideInputStatus();
            }
        }
    };

    public void hideInputStatus() {
        KeyBoardUtil.hideSoftInput(edit_search);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowTvHideEDEvent event) {
        // Reverses the rl_search click: the label shows again and the edit box is hidden, with its
        // text left in place.
        tv_search.setVisibility(View.VISIBLE);
        edit_search.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls onUnsubscribe on the shared RxManager when the view is destroyed; the rootView
        // field is kept for the next onCreateView.
        RxManager.getInstance().onUnsubscribe();
    }
}
