package cn.calnotra.application;

import com.dangjian.uc.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Display options shared by the image loader's callers.
 */
public class ImageConfig {
    /** Head portraits: the default face while loading, for no picture and on failure. */
    public static final DisplayImageOptions headerOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.face_male)
            .showImageForEmptyUri(R.drawable.face_male)
            .showImageOnFail(R.drawable.face_male)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
}
