package cn.calnotra.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import cn.calnotra.application.ImageConfig;
import cn.calnotra.application.SimbaApplication;
import cn.calnotra.bean.ChatContactBean;
import cn.calnotra.bean.GroupBean;
import cn.calnotra.bean.UserInfoBean;
import cn.calnotra.cache.GroupCacheManager;
import cn.calnotra.cache.UserCacheManager;
import cn.calnotra.data.GlobalVarData;
import cn.calnotra.im.com.AotImCom;
import cn.calnotra.util.ResourcesUtil;
import cn.calnotra.util.TextUtil;

import com.dangjian.uc.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Puts the app's pictures into image views through the universal image loader: head portraits,
 * group pictures and the fixed icons of enterprises, departments, devices and message kinds.
 */
public class SimbaImageLoader {
    public static final DisplayImageOptions pushMsgOptions = options(R.drawable.icon_busi_msg);
    private static final DisplayImageOptions groupOptions = options(R.drawable.face_group);

    private static DisplayImageOptions options(int resId) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(resId)
                .showImageForEmptyUri(resId)
                .showImageOnFail(resId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /** A fixed icon; a load still pending for the view is dropped so it cannot overwrite it. */
    private static void displayIcon(ImageView imageView, int resId) {
        ImageLoader.getInstance().cancelDisplayTask(imageView);
        imageView.setImageResource(resId);
    }

    /** An app drawable; an unknown id (0) shows the options' failure image. */
    public static void displayImage(ImageView imageView, int resId, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage("drawable://" + resId, imageView, options);
    }

    /** The stored users carry no picture, so the options' own face shows. */
    public static void displayUserImage(ImageView imageView, UserInfoBean user, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(null, imageView, options);
    }

    public static Bitmap getBitmapByUserId(long userId) {
        return BitmapFactory.decodeResource(SimbaApplication.mContext.getResources(), R.drawable.face_male);
    }

    public static void displayGroupIcon(ImageView imageView, GroupBean group) {
        ImageLoader.getInstance().displayImage(TextUtil.isEmpty(group.picUrl) ? null : group.picUrl, imageView, groupOptions);
    }

    public static void displayEnterIcon(ImageView imageView) {
        displayIcon(imageView, R.drawable.icon_enter);
    }

    public static void displayDepartIcon(ImageView imageView) {
        displayIcon(imageView, R.drawable.icon_depart);
    }

    public static void displayMyDeviceIcon(ImageView imageView) {
        displayIcon(imageView, R.drawable.face_pc_device);
    }

    public static void displaySystemMsgIcon(ImageView imageView) {
        displayIcon(imageView, R.drawable.img_notice);
    }

    /** The drawable named icon_busi_ plus the code when the app has one, else the common one. */
    public static void displayBusiMsgIcon(ImageView imageView, String bizGroupCode) {
        int resId = TextUtil.isEmpty(bizGroupCode) ? 0
                : ResourcesUtil.getResIdByName(imageView.getContext(), "icon_busi_" + bizGroupCode);
        displayIcon(imageView, resId != 0 ? resId : R.drawable.icon_busi_msg);
    }

    /**
     * A session's picture: user (own id: my device), group, system message or business message;
     * a row without its session shows the plain face.
     */
    public static void displayImage(ImageView imageView, ChatContactBean contact) {
        if (contact == null) {
            displayUserImage(imageView, null, ImageConfig.headerOptions);
            return;
        }
        switch (contact.type) {
            case 1:
                if (contact.sessionId == GlobalVarData.getInstance().getCurrentUserId()) {
                    displayMyDeviceIcon(imageView);
                } else {
                    displayUserImage(imageView, UserCacheManager.getInstance().getUserInfoByUserId(contact.sessionId),
                            ImageConfig.headerOptions);
                }
                break;
            case 2:
                GroupBean group = GroupCacheManager.getInstance().getGroup(contact.sessionId);
                if (group != null) {
                    displayGroupIcon(imageView, group);
                } else {
                    displayIcon(imageView, R.drawable.face_group);
                }
                break;
            case 5:
                displaySystemMsgIcon(imageView);
                break;
            default:
                displayBusiMsgIcon(imageView, contact.bizGroupCode);
                break;
        }
    }

    /** The own session shows the device icon while this device is logged in to the IM server. */
    public static void displayLoginModeImageSingle(ImageView imageView, long sessionId) {
        if (sessionId == GlobalVarData.getInstance().getCurrentUserId() && AotImCom.getInstance().isOnLine()) {
            displayIcon(imageView, R.drawable.face_pc_device);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
