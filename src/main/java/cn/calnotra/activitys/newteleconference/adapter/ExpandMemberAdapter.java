/*
 * Binds each ShowNormalStateBean to a row: the name, the number shown or hidden by isShowNumber,
 * and a state icon only when the adapter was built with isShowState.
 */
package cn.calnotra.activitys.newteleconference.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calnotra.activitys.newteleconference.bean.showData.ShowNormalStateBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dangjian.uc.R;

import java.util.List;

/**
 * Member rows: name, optional number and the selection state icon.
 */
public class ExpandMemberAdapter extends BaseQuickAdapter<ShowNormalStateBean> {

    /**
     * Public and read on each bind, so rows bound before a change keep their old visibility until
     * they are bound again.
     */
    public boolean isShowNumber = true;

    private boolean isShowState;

    public ExpandMemberAdapter(boolean isShowState, List<ShowNormalStateBean> data) {
        super(R.layout.adapter_expand_member_item, data);
        this.isShowState = isShowState;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShowNormalStateBean bean) {
        TextView nameTv = holder.getView(R.id.member_name_tv);
        nameTv.setText(bean.name);
        TextView numberTv = holder.getView(R.id.member_number_tv);
        numberTv.setText(bean.number);
        numberTv.setVisibility(isShowNumber ? View.VISIBLE : View.GONE);
        ImageView stateImg = holder.getView(R.id.member_state_img);
        // Without states the icon is hidden and the bean's state is never read.
        if (!isShowState) {
            stateImg.setVisibility(View.GONE);
            return;
        }
        stateImg.setVisibility(View.VISIBLE);
        // Rows are reused, so every branch sets the image. 2 is selected, 3 is fixed, and any
        // other value, including the 0 of a fresh bean, is unselected.
        switch (bean.getState()) {
            case 2:
                stateImg.setImageResource(R.drawable.tm_member_selected);
                break;
            case 3:
                stateImg.setImageResource(R.drawable.tm_member_fixed);
                break;
            default:
                stateImg.setImageResource(R.drawable.tm_member_unselected);
                break;
        }
    }
}
