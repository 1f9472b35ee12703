package cn.calnotra.receiver;

import android.content.Intent;

import cn.calnotra.application.SimbaApplication;

/**
 * 把 IM 回调转成应用内广播，type 说明回调的种类（如 257：新的系统消息）
 */
public class AotImCallReceiverHandle {

    private static final String ACTION_IM_CALL = "com.dangjian.uc.action.IM_CALL";

    public static void sendBroadcast(int type) {
        Intent intent = new Intent(ACTION_IM_CALL);
        intent.setPackage(SimbaApplication.mContext.getPackageName());
        intent.putExtra("type", type);
        SimbaApplication.mContext.sendBroadcast(intent);
    }
}
