/*
 * Binds each GroupPublicInfo to the row layout of the public-group search.
 */
package cn.calnotra.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dangjian.uc.R;

import java.util.List;

import pro.simba.imsdk.types.GroupPublicInfo;

/**
 * Rows of the public-group search: group name, and its number with the member count.
 */
public class SearchGroupAdapter extends BaseQuickAdapter<GroupPublicInfo> {

    public SearchGroupAdapter(List<GroupPublicInfo> data) {
        super(R.layout.adapter_search_group_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupPublicInfo info) {
        baseViewHolder.setText(R.id.search_group_item_name, info.getGroupName());
        // The memo is the search_group_memo string, formatted with the group number and then the
        // member count, using the adapter's context.
        baseViewHolder.setText(R.id.search_group_item_memo,
                mContext.getString(R.string.search_group_memo, info.getGroupNumber(), info.getMemberCount()));
    }
}
