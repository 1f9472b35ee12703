/*
 * Binds search result rows for a list that mixes contacts, groups, departments or companies, and
 * messages. Each row shows the highlighted name and then picks an icon and an optional memo line
 * based on bean.type and the fields that kind carries. Group names and department paths come from
 * the company, department and route caches. Message icons come from a remote URL, a drawable
 * resource looked up by name, or a built-in icon chosen by business group code.
 */
package cn.calnotra.activitys.search.seek;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calnotra.application.ImageConfig;
import cn.calnotra.bean.DepartBean;
import cn.calnotra.bean.SearchResultBean;
import cn.calnotra.bean.UserInfoBean;
import cn.calnotra.cache.CompanyCacheManager;
import cn.calnotra.cache.DepartCacheManager;
import cn.calnotra.cache.DepartRouteCacheManager;
import cn.calnotra.data.GlobalVarData;
import cn.calnotra.image.SimbaImageLoader;
import cn.calnotra.util.ResourcesUtil;
import cn.calnotra.util.TextUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dangjian.uc.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SearchRcycAdapter extends BaseQuickAdapter<SearchResultBean> {


    public SearchRcycAdapter(List<SearchResultBean> data) {
        // The base adapter inflates this row layout and calls convert once for each visible item.
        super(R.layout.adapter_search_user_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchResultBean bean) {
        ImageView mImgIcon = baseViewHolder.getView(R.id.adapter_search_user_item_img_icon);
        TextView mTextMemo = baseViewHolder.getView(R.id.adapter_search_user_item_text_memo);
        // Set before the switch, so it applies to every type, including unknown ones.
        baseViewHolder.setText(R.id.adapter_search_user_item_text_name, bean.highLightName);
        // Rows are recycled. For a type that matches no case, the icon and memo keep whatever the
        // previous row left in them.
        switch (bean.type) {
            case SeekActivity.TYPE_CONTACT://联系人
                if (bean.user != null) {
                    UserInfoBean userInfo = bean.user;
                    SimbaImageLoader.displayUserImage(mImgIcon, userInfo, ImageConfig.headerOptions);
                } else {
                    // A contact without user info falls back to the default face drawable.
                    mImgIcon.setImageResource(R.drawable.face_male);
                }

                // When the phone number matched, it becomes the memo. Otherwise the route cache
                // writes the department path into the memo view.
                if (bean.highLightPhoneNumber != null) {
                    mTextMemo.setVisibility(View.VISIBLE);
                    mTextMemo.setText(bean.highLightPhoneNumber);
                } else {
                    //显示部门路径
                    DepartRouteCacheManager.getInstance().setDepartRoutName(bean.getUserid(), mTextMemo);
                }
                break;
            case SeekActivity.TYPE_GROUP://群组
                // Hidden first so that a recycled row does not keep an earlier memo; only the
                // group kinds below show it again.
                mTextMemo.setVisibility(View.GONE);
                // The group kinds follow the inline comments: 0 ordinary, 2 company-wide, 3
                // department, 1 internal. A null group or any other type leaves the icon unchanged
                // and the memo hidden.
                if (bean.group != null && bean.group.type == 0) {
                    //普通群
                    SimbaImageLoader.displayGroupIcon(mImgIcon, bean.group);
                } else if (bean.group != null && bean.group.type == 2) {
                    //普通企业全员群
                    SimbaImageLoader.displayEnterIcon(mImgIcon);
                    //"群名"的全员群
                    mTextMemo.setVisibility(View.VISIBLE);
                    // For a group named A, the memo reads "A"的全员群.
                    String memoStr = "\"";
                    memoStr += bean.group.groupName + "\"";
                    memoStr += "的全员群";
                    mTextMemo.setText(memoStr);
                } else if (bean.group != null && bean.group.type == 3) {
                    //部门群
                    SimbaImageLoader.displayDepartIcon(mImgIcon);
                    // If the department is not in the cache, the memo stays hidden. The company
                    // name is looked up through the department's enterId.
                    DepartBean depart = DepartCacheManager.getInstance().getDepart(bean.group.departId,
                            bean.group.enterId);
                    if (depart != null) {
                        mTextMemo.setVisibility(View.VISIBLE);
                        String memoStr = "来自：";
                        String companyName = CompanyCacheManager.getInstance().getCompanyName(depart.enterId);
                        memoStr = memoStr + "\"" + companyName + "\"";
                        memoStr += "的部门群";
                        // For company A, the text is 来自："A"的部门群.
                        mTextMemo.setText(memoStr);
                    }
                } else if (bean.group != null && bean.group.type == 1) {
                    //内部群
                    SimbaImageLoader.displayGroupIcon(mImgIcon, bean.group);
                    String companyName = CompanyCacheManager.getInstance().getCompanyName(bean.group.enterId);
                    // The memo appears only when the company name is non-empty.
                    if (!TextUtils.isEmpty(companyName)) {
                        mTextMemo.setVisibility(View.VISIBLE);
                        mTextMemo.setText("来自：\"" + companyName + "\"的内部群");
                    }
                }
                break;
            case SeekActivity.TYPE_DEPART://部门
                // Reset for the same recycling reason as in the group case; only an ordinary
                // department shows the memo.
                mTextMemo.setVisibility(View.GONE);
                // A department whose id is itself a company, and a company result with no
                // department, both get the enterprise icon and no memo.
                if (bean.depart != null && GlobalVarData.getInstance().isCompany(bean.depart.departId)) {
                    //部门即企业
                    SimbaImageLoader.displayEnterIcon(mImgIcon);
                } else if (bean.depart == null && bean.company != null) {
                    //搜索到的企业
                    SimbaImageLoader.displayEnterIcon(mImgIcon);
                } else {//普通部门
                    mTextMemo.setVisibility(View.VISIBLE);
                    String memoStr = "来自：";
                    String companyName = CompanyCacheManager.getInstance().getCompanyName(bean.depart.enterId);
                    // Unlike the group memos, the company name is not quoted here: 来自：A.
                    memoStr += companyName;
                    mTextMemo.setText(memoStr);
                    SimbaImageLoader.displayDepartIcon(mImgIcon);
                }
                break;
            case SeekActivity.TYPE_MESSAGE://消息
                // Message rows never show a memo; only the icon changes.
                mTextMemo.setVisibility(View.GONE);
                if (bean.chatContactBean != null) {
                    // A session whose id equals the current user's id is the user's own device.
                    if (bean.chatContactBean.sessionId == GlobalVarData.getInstance().getCurrentUserId()) {
                        //我的设备
                        SimbaImageLoader.displayMyDeviceIcon(mImgIcon);
                    } else {
                        if (!TextUtil.isEmpty(bean.chatContactBean.msgTypeUrl)) {
                            String iconUrl = bean.chatContactBean.msgTypeUrl;
                            if (iconUrl.startsWith("http://") || iconUrl.startsWith("https://")) {
                                ImageLoader.getInstance().displayImage(iconUrl, mImgIcon, SimbaImageLoader.pushMsgOptions);
                            } else {
                                int iconId = ResourcesUtil.getResIdByName(mContext, iconUrl);
                                SimbaImageLoader.displayImage(mImgIcon, iconId, SimbaImageLoader.pushMsgOptions);
                            }


                        } else if (bean.chatContactBean.type == 5) {
                            //系统消息
                            SimbaImageLoader.displaySystemMsgIcon(mImgIcon);
                        } else {
                            SimbaImageLoader.displayBusiMsgIcon(mImgIcon, bean.chatContactBean.bizGroupCode);
                        }
                    }


                } else if (bean.bizTypeTable != null) {
                    // Uses the same rule as the chat contact branch: remote URL, then resource
                    // name, then the icon for the business group code.
                    String typeImgUrl = bean.bizTypeTable.getTypeImgUrl();
                    if (!TextUtil.isEmpty(typeImgUrl)) {
                        if (typeImgUrl.startsWith("http://") || typeImgUrl.startsWith("https://")) {
                            ImageLoader.getInstance().displayImage(typeImgUrl, mImgIcon, SimbaImageLoader.pushMsgOptions);
                        } else {
                            int iconId = ResourcesUtil.getResIdByName(mContext, typeImgUrl);
                            SimbaImageLoader.displayImage(mImgIcon, iconId, SimbaImageLoader.pushMsgOptions);
                        }
                    } else {
                        SimbaImageLoader.displayBusiMsgIcon(mImgIcon, bean.bizTypeTable.getBizGroupCode());
                    }

                }

                // When neither chatContactBean nor bizTypeTable is set, the icon keeps the
                // recycled row's image.
                break;

        }
    }
}
