/*
 * Raises a status-bar notification for a new system message unless the user turned new-message
 * notifications off. Tapping it opens SysMsgActivity in a fresh task. The text is the message body
 * only when detail display is on and the body is non-empty. It posts under the same tag that chat
 * notifications use, so each prompt replaces the previous one.
 */
package cn.calnotra.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import cn.calnotra.activitys.SysMsgActivity;
import cn.calnotra.application.SimbaApplication;
import cn.calnotra.bean.SysMsgBean;
import cn.calnotra.notification.NotificationMsg;

import com.dangjian.uc.R;

/**
 * 新系统消息的通知栏提醒，与会话通知共用 CHATNOTIFITAG（cancelSysMsgNotify 清除它）
 */
public class MsgPromptUtil {

    public static void prompt(SysMsgBean sm) {
        if (!SystemSetSharePrefs.getNewMsgNotify()) {
            return;
        }
        Context context = SimbaApplication.mContext;
        Intent intent = new Intent(context, SysMsgActivity.class);
        // CLEAR_TASK together with NEW_TASK drops the activities already in the task, so
        // SysMsgActivity starts alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with UPDATE_CURRENT reuses one PendingIntent for every prompt;
        // FLAG_IMMUTABLE is mandatory when targeting Android 12 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String title = "验证消息";
        String content = SystemSetSharePrefs.getNewMsgNotifyDetail() && !TextUtil.isEmpty(sm.getContent())
                ? sm.getContent() : "你收到一条新的验证消息";
        Notification notification = NotificationMsg.newBaseNotify(context, R.drawable.ic_launcher, title,
                BitmapFactory.decodeResource(context.getResources(), R.drawable.img_notice), pendingIntent, title, content).build();
        // AUTO_CANCEL removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NotificationMsg.CHATNOTIFITAG, notification);
    }
}
