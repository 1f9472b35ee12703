package cn.calnotra.util;

import android.app.Notification;
import android.os.Build;

import java.lang.reflect.Field;

/**
 * 桌面图标上的未读数
 */
public class BadeNumberUtil {
    private static final BadeNumberUtil instance = new BadeNumberUtil();

    public static BadeNumberUtil getInstance() {
        return instance;
    }

    /**
     * 通知带上未读数；小米系统另由通知的 extraNotification 设置
     */
    public void sendToXiaoMi(Notification notification, int count) {
        notification.number = count;
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            try {
                Field field = notification.getClass().getDeclaredField("extraNotification");
                Object extraNotification = field.get(notification);
                extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(extraNotification, count);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
