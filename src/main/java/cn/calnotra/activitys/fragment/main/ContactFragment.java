/*
 * Builds the contact list: it loads NewContactItemManager's contacts, hands the rows to a
 * ContactAdapter given the screen width, and reloads them when a RefreshNewContactEvent arrives.
 */
package cn.calnotra.activitys.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.calnotra.activitys.event.RefreshChatContactEvent;
import cn.calnotra.activitys.event.RefreshNewContactEvent;
import cn.calnotra.activitys.fragment.SupportBaseFragment;
import cn.calnotra.adapter.ContactAdapter;
import cn.calnotra.manager.NewContactItemManager;

import com.dangjian.uc.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录: the rows of NewContactItemManager in a ContactAdapter.
 */
public class ContactFragment extends SupportBaseFragment {

    private ContactAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        ListView listView = (ListView) view.findViewById(R.id.contact_list);
        mAdapter = new ContactAdapter(getActivity(), getResources().getDisplayMetrics().widthPixels);
        // initContacts runs each time the view is built, before the rows are read.
        NewContactItemManager.getInstance().initContacts();
        mAdapter.setList(NewContactItemManager.getInstance().getContactItems());
        listView.setAdapter(mAdapter);
        return view;
    }

    /**
     * Registration in onCreate comes before onCreateView, so a sticky event can arrive while
     * mAdapter is still null; the view then reads the current rows when it is built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(RefreshNewContactEvent event) {
        if (mAdapter != null) {
            // The rows are fetched again and then redrawn, so changes made since the view was
            // built show up.
            mAdapter.setList(NewContactItemManager.getInstance().getContactItems());
            mAdapter.notifyDataSetChanged();
        }
    }

    // values posted as Integer are meant for other screens
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(RefreshChatContactEvent event) {
    }
}
