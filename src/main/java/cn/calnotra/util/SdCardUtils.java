/*
 * Reads Environment's external storage state: mounted read-write counts as available, and
 * read-only counts as present too.
 */
package cn.calnotra.util;

import android.os.Environment;

/**
 * 外部存储（SD卡）状态
 */
public class SdCardUtils {

    /**
     * 是否插有SD卡（已挂载，可写或只读）
     */
    public static boolean isSdCardExist() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    /**
     * SD卡是否可用（已挂载且可写）
     */
    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
