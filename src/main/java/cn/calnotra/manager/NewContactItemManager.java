package cn.calnotra.manager;

import cn.calnotra.activitys.event.RefreshNewContactEvent;
import cn.calnotra.bean.NewContactItem;

import com.dangjian.uc.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pro.simba.db.enter.bean.EnterTable;
import pro.simba.db.enter.manager.EnterDaoManager;

/**
 * Holds the rows of the contact tab built from the enterprise tables.
 */
public class NewContactItemManager {

    private static NewContactItemManager instance;

    private List<NewContactItem> contactItems = new ArrayList<>();

    public static synchronized NewContactItemManager getInstance() {
        if (instance == null) {
            instance = new NewContactItemManager();
        }
        return instance;
    }

    /**
     * Rebuilds the rows: the title, then one row per enterprise, or the create-organisation row
     * when there is none. Posts RefreshNewContactEvent.
     */
    public void initContacts() {
        List<EnterTable> enterTables = EnterDaoManager.getInstance().getSession().getEnterTableDao().loadAll();
        List<NewContactItem> items = new ArrayList<>();
        NewContactItem title = new NewContactItem(9);
        title.title = "所属单位";
        items.add(title);
        if (enterTables.isEmpty()) {
            items.add(new NewContactItem(13));
        } else {
            for (EnterTable enterTable : enterTables) {
                NewContactItem item = new NewContactItem(2);
                item.title = enterTable.getEnterName();
                item.iconResid = R.drawable.icon_enter;
                item.enterid = enterTable.getEnterId();
                items.add(item);
            }
        }
        synchronized (this) {
            contactItems = items;
        }
        EventBus.getDefault().post(new RefreshNewContactEvent());
    }

    public synchronized List<NewContactItem> getContactItems() {
        return contactItems;
    }
}
