/*
 * Runs the local search screen. A typed key goes through search and runSearch to the presenter,
 * which calls getData for a page of rows and then calls the show and data methods to update the
 * list. getData queries the local tables for each chosen kind, merges the rows in a fixed order
 * and cuts out page pageNo, which it keeps in pageData under pageKey. Every screen update first
 * checks that pageKey still equals currentKey, so answers for an older key are dropped. The click
 * handlers, the load-more listener and getData all share the fields for the kind filter and the
 * page number.
 */
package cn.calnotra.activitys.search.seek;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calnotra.activitys.base.SimbaBaseActivity;
import cn.calnotra.activitys.event.SyncMsgEvent;
import cn.calnotra.activitys.search.SearchGroupFragment;
import cn.calnotra.bean.ChatContactBean;
import cn.calnotra.bean.CompanyBean;
import cn.calnotra.bean.SearchResultBean;
import cn.calnotra.bean.SimbaChatMessage;
import cn.calnotra.cache.DepartCacheManager;
import cn.calnotra.cache.GroupCacheManager;
import cn.calnotra.cache.UserCacheManager;
import cn.calnotra.util.TextUtil;
import cn.calnotra.view.SearchEditText;

import com.dangjian.uc.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pro.simba.db.enter.DepartmentTableDao;
import pro.simba.db.enter.EnterTableDao;
import pro.simba.db.enter.EnterUserTableDao;
import pro.simba.db.enter.bean.DepartmentTable;
import pro.simba.db.enter.bean.EnterUserTable;
import pro.simba.db.enter.manager.EnterDaoManager;
import pro.simba.db.person.DaoSession;
import pro.simba.db.person.GroupTableDao;
import pro.simba.db.person.MessageItemTableDao;
import pro.simba.db.person.UserInfoTableDao;
import pro.simba.db.person.bean.GroupTable;
import pro.simba.db.person.bean.MessageItemTable;
import pro.simba.db.person.bean.UserInfoTable;
import pro.simba.db.person.manager.PersonDaoManager;
import pro.simba.utils.mapper.EnterMapper;

/**
 * Local search over the stored contacts, groups, departments, enterprises and chat messages, a page
 * at a time. The contacts and organisation icons narrow it to that kind (again: all kinds), the
 * group icon opens the public group search for the typed key.
 */
public class SeekActivity extends SimbaBaseActivity implements SeekContract.View {
    /**
     * Row types stored in SearchResultBean.type. TYPE_CONTACT and TYPE_DEPART also serve as
     * searchType filters, where 0 means every kind.
     */
    public static final int TYPE_CONTACT = 110100;
    public static final int TYPE_GROUP = 110101;
    public static final int TYPE_DEPART = 110102;
    public static final int TYPE_MESSAGE = 110104;
    /**
     * Rows per page. getData cuts pages of this size, and a page of exactly this size turns
     * load-more on.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.search_et)
    SearchEditText searchEt;
    @BindView(R.id.type_org_iv)
    ImageView typeOrgIv;
    @BindView(R.id.type_contacts_iv)
    ImageView typeContactsIv;
    @BindView(R.id.type_group_iv)
    ImageView typeGroupIv;
    @BindView(R.id.search_clean)
    ImageView searchClean;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.search_listview)
    RecyclerView searchRecyclerView;
    @BindView(R.id.search_cancel_tv)
    TextView searchCancelTv;
    @BindView(R.id.content_fragment)
    FrameLayout contentFragment;
    @BindView(R.id.no_result_tv)
    TextView noResultTv;
    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;

    /**
     * Filled by setPresenter. onCreate builds the SearchContactPresenter with this view and keeps
     * no reference to it itself.
     */
    SeekContract.Presenter presenter;
    SearchRcycAdapter searchRcycAdapter;
    /** Key of the current search, "" while none. */
    private volatile String currentKey = "";
    /** 0 for all kinds, else TYPE_CONTACT or TYPE_DEPART. */
    private volatile int searchType;
    /** Page getData reads: 0 for a new search, one more for each next page. */
    private volatile int pageNo;
    /**
     * The page getData last built for the current key, which setRecycleViewData and loadMoreData
     * read.
     */
    private volatile List<SearchResultBean> pageData = new ArrayList<>();
    /** Key whose rows pageData holds: an answer for another key changes nothing on the screen. */
    private volatile String pageKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek);
        // Binding must happen before any view field below is touched.
        ButterKnife.bind(this);
        new SearchContactPresenter(this);
        searchRcycAdapter = new SearchRcycAdapter(new ArrayList<SearchResultBean>());
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchRecyclerView.setAdapter(searchRcycAdapter);
        // pageNo is raised before the request, so getData cuts the next slice: after the first
        // page pageNo goes from 0 to 1 and rows 20 to 39 are read.
        searchRcycAdapter.setOnLoadMoreListener(() -> {
            pageNo++;
            presenter.searchNextPage(currentKey);
        });
        searchEt.setSearchListenerInterface(new SearchEditText.SearchListenerInterface() {
            @Override
            public void searchKey(String key) {
                search(key);
            }

            @Override
            public void cancelSearch() {
            }

            @Override
            public void textChange(String text) {
                // The clean icon shows only while the field holds text.
                searchClean.setVisibility(TextUtil.isEmpty(text) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        searchEt.setCancel(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        searchEt.onStop();
    }

    @OnClick({R.id.type_org_iv, R.id.type_contacts_iv, R.id.type_group_iv, R.id.search_clean, R.id.search_cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.type_org_iv:
                // Tapping the same icon twice returns to all kinds, and tapping the other icon
                // switches kind: 0 becomes TYPE_DEPART, then 0 again. The current key is searched
                // again; an empty key only resets the screen.
                searchType = searchType == TYPE_DEPART ? 0 : TYPE_DEPART;
                search(currentKey);
                break;
            case R.id.type_contacts_iv:
                searchType = searchType == TYPE_CONTACT ? 0 : TYPE_CONTACT;
                search(currentKey);
                break;
            case R.id.type_group_iv:
                // Takes the text in the field, trimmed, instead of currentKey, and covers the
                // local results with the group search fragment.
                SearchGroupFragment fragment = new SearchGroupFragment().newInstance(searchEt.getText().toString().trim());
                getSupportFragmentManager().beginTransaction().replace(R.id.content_fragment, fragment).commit();
                searchLayout.setVisibility(View.GONE);
                contentFragment.setVisibility(View.VISIBLE);
                break;
            case R.id.search_clean:
                // Clears the filter, the field and the results together. search("") hides the
                // list, the empty text and the progress.
                searchType = 0;
                searchEt.setText("");
                search("");
                break;
            case R.id.search_cancel_tv:
                finish();
                break;
        }
    }

    /** A key typed: leaves the group search and searches the key, or shows the type icons for none. */
    private void search(String key) {
        // The group fragment is removed first, so any new key brings the local results back.
        Fragment groupSearch = getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        if (groupSearch != null) {
            getSupportFragmentManager().beginTransaction().remove(groupSearch).commit();
        }
        contentFragment.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        // currentKey is set before the empty check. After a clear, answers still arriving for the
        // old key fail isStaleAnswer and change nothing.
        currentKey = key;
        if (TextUtil.isEmpty(key)) {
            searchRecyclerView.setVisibility(View.GONE);
            noResultTv.setVisibility(View.GONE);
            layoutProgress.setVisibility(View.GONE);
            return;
        }
        runSearch();
    }

    private void runSearch() {
        // Every new or repeated search starts again at the first page. The progress stays visible
        // until a show method hides it.
        pageNo = 0;
        layoutProgress.setVisibility(View.VISIBLE);
        presenter.search(currentKey);
    }

    /**
     * A group or enterprise resync runs a non-empty current key again from page 0, so the rows
     * reflect the refreshed tables.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(SyncMsgEvent.SyncRefreshGroupListEvent event) {
        if (!TextUtil.isEmpty(currentKey)) {
            runSearch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(SyncMsgEvent.SyncRefreshEnterEvent event) {
        if (!TextUtil.isEmpty(currentKey)) {
            runSearch();
        }
    }

    @Override
    public void setPresenter(SeekContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /** Page pageNo of the rows for key: contacts, groups, departments and enterprises, messages. */
    @Override
    public List<SearchResultBean> getData(String key) {
        // Each table is read up to the end of the wanted page. With pageNo 1 the limit is 40 per
        // query, enough rows to reach index 39 of any single kind.
        int limit = (pageNo + 1) * PAGE_SIZE;
        // Matches substrings through SQL LIKE; a % or _ typed in the key also acts as a wildcard.
        String like = "%" + key + "%";
        List<SearchResultBean> rows = new ArrayList<>();
        // Kinds are appended in a fixed order: contacts, groups, organisations, then messages.
        // Pages are cut from that merged list, so later pages reach the later kinds.
        if (searchType == 0 || searchType == TYPE_CONTACT) {
            addContacts(rows, key, like, limit);
        }
        if (searchType == 0) {
            for (GroupTable table : PersonDaoManager.getInstance().getSession().getGroupTableDao().queryBuilder()
                    .where(GroupTableDao.Properties.GroupName.like(like)).limit(limit).list()) {
                SearchResultBean bean = newRow(TYPE_GROUP, highLight(table.getGroupName(), key));
                bean.group = GroupCacheManager.getInstance().getGroup(table.getGroupNumber());
                rows.add(bean);
            }
        }
        if (searchType == 0 || searchType == TYPE_DEPART) {
            addOrganizations(rows, key, like, limit);
        }
        if (searchType == 0) {
            addMessages(rows, key, like, limit);
        }
        // Cuts page pageNo from the merged rows. pageNo 2 with 45 rows gives rows 40 to 44; with
        // 30 rows, from is clamped to 30 and the page is empty.
        int from = Math.min(pageNo * PAGE_SIZE, rows.size());
        List<SearchResultBean> page = new ArrayList<>(rows.subList(from, Math.min(from + PAGE_SIZE, rows.size())));
        // Only a page for the key that is still current is kept for the screen. A page for an
        // older key is returned but never shown.
        if (key.equals(currentKey)) {
            pageData = page;
            pageKey = key;
        }
        return page;
    }

    /** Users of the enterprises by name or mobile, then friends by nick name; each user once. */
    private void addContacts(List<SearchResultBean> rows, String key, String like, int limit) {
        // Rows are keyed on user number and keep the first row found for each user in insertion
        // order. A user in several enterprises, or one who is also a friend, appears once.
        Map<Long, SearchResultBean> users = new LinkedHashMap<>();
        for (EnterUserTable table : EnterDaoManager.getInstance().getSession().getEnterUserTableDao().queryBuilder()
                .whereOr(EnterUserTableDao.Properties.RealName.like(like), EnterUserTableDao.Properties.Mobile.like(like))
                .limit(limit).list()) {
            // Enterprise rows come first and win, so their real name is shown. The nick name is
            // used only for users that no enterprise row matched.
            if (!users.containsKey(table.getUserNumber())) {
                users.put(table.getUserNumber(), newContactRow(table.getUserNumber(), table.getRealName(), table.getMobile(), key));
            }
        }
        for (UserInfoTable table : PersonDaoManager.getInstance().getSession().getUserInfoTableDao().queryBuilder()
                .where(UserInfoTableDao.Properties.NickName.like(like)).limit(limit).list()) {
            if (!users.containsKey(table.getUserNumber())) {
                users.put(table.getUserNumber(), newContactRow(table.getUserNumber(), table.getNickName(), null, key));
            }
        }
        rows.addAll(users.values());
    }

    private SearchResultBean newContactRow(long userNumber, String name, String mobile, String key) {
        SearchResultBean bean = newRow(TYPE_CONTACT, highLight(name, key));
        bean.user = UserCacheManager.getInstance().getUserInfoByUserId(userNumber);
        bean.setUserid(userNumber);
        // A plain contains check, so the phone is highlighted only when the mobile itself holds
        // the key. Rows that matched by name only get no phone highlight.
        if (mobile != null && mobile.contains(key)) {
            bean.highLightPhoneNumber = highLight(mobile, key);
        }
        return bean;
    }

    /** Departments, then enterprises not already found as their own top department. */
    private void addOrganizations(List<SearchResultBean> rows, String key, String like, int limit) {
        pro.simba.db.enter.DaoSession session = EnterDaoManager.getInstance().getSession();
        Set<Long> foundEnters = new HashSet<>();
        for (DepartmentTable table : session.getDepartmentTableDao().queryBuilder()
                .where(DepartmentTableDao.Properties.DeptName.like(like)).limit(limit).list()) {
            SearchResultBean bean = newRow(TYPE_DEPART, highLight(table.getDeptName(), key));
            bean.depart = DepartCacheManager.getInstance().getDepart(table.getDeptId(), table.getEnterpriseId());
            rows.add(bean);
            // A department whose id equals its enterprise id as text is the enterprise's top
            // department. Enterprise 42 with department "42" marks 42 as found, and its enterprise
            // row below is skipped.
            if (String.valueOf(table.getEnterpriseId()).equals(table.getDeptId())) {
                foundEnters.add(table.getEnterpriseId());
            }
        }
        for (CompanyBean company : EnterMapper.enterTable2CompanyBean(session.getEnterTableDao().queryBuilder()
                .where(EnterTableDao.Properties.EnterName.like(like)).limit(limit).list())) {
            if (!foundEnters.contains(company.enterId)) {
                SearchResultBean bean = newRow(TYPE_DEPART, highLight(company.enterName, key));
                bean.company = company;
                rows.add(bean);
            }
        }
    }

    /** One row per chat session, with its newest matching message after the session's name. */
    private void addMessages(List<SearchResultBean> rows, String key, String like, int limit) {
        DaoSession session = PersonDaoManager.getInstance().getSession();
        // ChatContactBean compares on session id and type only, so all messages of one session
        // share one key.
        Map<ChatContactBean, MessageItemTable> sessions = new LinkedHashMap<>();
        // This query has no limit. Newest first means the first message seen for each session is
        // its newest match.
        for (MessageItemTable table : session.getMessageItemTableDao().queryBuilder()
                .where(MessageItemTableDao.Properties.Content.like(like))
                .orderDesc(MessageItemTableDao.Properties.Time).list()) {
            ChatContactBean contact = new ChatContactBean(table.getSessionId(), table.getContactType());
            // At most limit sessions are kept. The loop still reads every remaining message but
            // adds no new session.
            if (!sessions.containsKey(contact) && sessions.size() < limit) {
                sessions.put(contact, table);
            }
        }
        for (Map.Entry<ChatContactBean, MessageItemTable> entry : sessions.entrySet()) {
            SimbaChatMessage message = new SimbaChatMessage();
            message.mSessionid = entry.getKey().sessionId;
            message.mContactType = entry.getKey().type;
            SpannableStringBuilder name = new SpannableStringBuilder();
            // When the session has a contact name, it leads the text, followed by a full-width
            // colon.
            if (!TextUtil.isEmpty(message.getContactName())) {
                name.append(message.getContactName()).append("：");
            }
            name.append(highLight(entry.getValue().getContent(), key));
            SearchResultBean bean = newRow(TYPE_MESSAGE, name);
            bean.chatContactBean = entry.getKey();
            rows.add(bean);
        }
    }

    private SearchResultBean newRow(int type, CharSequence highLightName) {
        SearchResultBean bean = new SearchResultBean();
        bean.type = type;
        bean.highLightName = highLightName;
        return bean;
    }

    /** The text with each occurrence of key (ignoring case) in the highlight colour. */
    private CharSequence highLight(String text, String key) {
        // A missing name gives an empty text, so the row is still built.
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        // Both sides are lowercased so the key matches ignoring case. Spans are set at the indices
        // found.
        String lowText = text.toLowerCase();
        String lowKey = key.toLowerCase();
        int color = ContextCompat.getColor(this, R.color.search_highlight);
        // Each search resumes after the previous match, so matches never overlap: text "aaa" with
        // key "aa" colours only the first two letters.
        for (int i = lowText.indexOf(lowKey); i >= 0; i = lowText.indexOf(lowKey, i + lowKey.length())) {
            span.setSpan(new ForegroundColorSpan(color), i, i + lowKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * True while pageData belongs to another key, for example when "b" has been searched after the
     * answer for "a" was stored.
     */
    private boolean isStaleAnswer() {
        return !currentKey.equals(pageKey);
    }

    @Override
    public void showEmptyLayout() {
        // Every screen update starts with this check, so a late answer for an old key cannot
        // overwrite the current results.
        if (isStaleAnswer()) {
            return;
        }
        searchRecyclerView.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.GONE);
        noResultTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResultLayout() {
        if (isStaleAnswer()) {
            return;
        }
        // the count covers every kind; a chosen kind with no rows has nothing to list
        if (pageData.isEmpty()) {
            showEmptyLayout();
            return;
        }
        noResultTv.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.GONE);
        searchRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRecycleViewData() {
        if (isStaleAnswer()) {
            return;
        }
        List<SearchResultBean> data = pageData;
        // The adapter gets its own copy, so adding later pages to it never changes pageData. The
        // list then scrolls back to its top.
        searchRcycAdapter.setNewData(new ArrayList<>(data));
        // A full page may have a next page: 20 rows keep load-more on and 7 rows turn it off.
        searchRcycAdapter.notifyDataChangedAfterLoadMore(data.size() == PAGE_SIZE);
        searchRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMoreData() {
        if (isStaleAnswer()) {
            return;
        }
        List<SearchResultBean> data = pageData;
        // The next page is appended below the rows already shown. Load-more stays on only after
        // another full page.
        searchRcycAdapter.addData(data);
        searchRcycAdapter.notifyDataChangedAfterLoadMore(data.size() == PAGE_SIZE);
    }
}
