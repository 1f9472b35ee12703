/*
 * Finds the image folder under the app's external files directory and creates it on first use,
 * turning every failure into an IOException for the caller.
 */
package cn.calnotra.util;

import cn.calnotra.application.SimbaApplication;

import java.io.File;
import java.io.IOException;

/**
 * 应用在外部存储上的目录
 */
public class FileHelper {

    private static final String IMAGE_DIR = "image";

    /**
     * 图片目录，不存在时创建
     *
     * @throws IOException 外部存储不可用或目录无法创建
     */
    public static File getImagePath() throws IOException {
        File root = SimbaApplication.mContext.getExternalFilesDir(null);
        if (root == null) {
            throw new IOException("外部存储不可用");
        }
        File dir = new File(root, IMAGE_DIR);
        // isDirectory is checked first because mkdirs returns false when the folder already
        // exists; a plain file with that name fails both checks and throws.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("无法创建目录: " + dir.getPath());
        }
        return dir;
    }
}
