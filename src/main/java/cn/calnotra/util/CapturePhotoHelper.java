/*
 * Starts camera, gallery and crop activities for a host Activity and processes what they return.
 * capture() checks storage and the presence of a camera app, creates an empty timestamped file in
 * the photo folder and asks the camera app to write into it; getPhoto returns that file
 * afterwards. startPhotoZoom asks a crop activity to write a square image to a new file URI, which
 * it keeps in cropImageUri. saveCropPhotoToFilepath decodes a result URI, resizes it, saves it as
 * PNG, adds it to the image loader's disk cache and deletes the source. The request codes passed
 * in come back through the activity's onActivityResult.
 */
package cn.calnotra.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.calnotra.data.GlobalVarData;
import cn.calnotra.image.Bitmaphelper;

import com.dangjian.uc.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 拍照的Helper
 */
public class CapturePhotoHelper {

    /**
     * Request code used by the no-argument capture().
     */
    public static final int CAPTURE_PHOTO_REQUEST_CODE = 0x1111;
    /**
     * Resolution is one second, so two captures in the same second map to the same name, and
     * createPhotoFile deletes the earlier file.
     */
    private static final String TIMESTAMP_FORMAT = "yyyy_MM_dd_HH_mm_ss";

    private Activity mActivity;
    private File mPhotoFolder;
    private File mPhotoFile;
    private Uri cropImageUri;

    /**
     * Overwritten by capture(int) with the last code it was given.
     */
    private int requestCode = CAPTURE_PHOTO_REQUEST_CODE;

    /**
     * Crop output size in pixels. It is public so callers can change it before startPhotoZoom;
     * saveCropPhotoToFilepath uses outputX for both width and height.
     */
    public int outputX = 200;
    public int outputY = 200;

    /**
     * If the image folder lookup throws, mPhotoFolder stays null, and capture later shows a toast
     * instead of creating a file.
     */
    public CapturePhotoHelper(Activity activity) {
        mActivity = activity;
        try {
            mPhotoFolder = FileHelper.getImagePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public CapturePhotoHelper(Activity activity, File photoFolder) {
        mActivity = activity;
        mPhotoFolder = photoFolder;
    }


    public void capture() {
        capture(CAPTURE_PHOTO_REQUEST_CODE);
    }

    /**
     * 进入拍摄程序规定：
     *
     * @param requestCode 需要自定义的CAPTURE_PHOTO_REQUEST_CODE，返回值会传入该值后调用相应api处理
     */
    public void capture(int requestCode) {
        // Storage checks come first, before requestCode is stored or any file is created.
        if (SdCardUtils.isSdCardExist() == false) {
            ToastUtils.display(mActivity, R.string.no_SD_card_camera_temporarily_cannot_use);
            return;
        }

        if (SdCardUtils.isAvailable() == false) {
            ToastUtils.display(mActivity, R.string.SD_card_disAvailable);
            return;
        }

        this.requestCode = requestCode;

        if (hasCamera()) {
            // createPhotoFile sets mPhotoFile to null on any failure, which the next check
            // catches.
            createPhotoFile();
            if (mPhotoFile == null) {
                Toast.makeText(mActivity, R.string.SD_card_is_not_available, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // The camera app writes the full-size image into this file instead of returning a
            // thumbnail in the result intent.
            Uri uri = Uri.fromFile(mPhotoFile);
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            mActivity.startActivityForResult(intentFromCapture, requestCode);
        } else {
            Toast.makeText(mActivity, R.string.camera_open_error, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 在指定的文件夹中生成一个照片文件，赋值给私有变量 mPhotoFile
     */
    private void createPhotoFile() {
        if (mPhotoFolder != null) {
            if (mPhotoFolder.exists() == false) {
                mPhotoFolder.mkdirs();
            }
            // File names have the form year_month_day_hour_minute_second.jpg in the chosen folder.
            String timeStamp = new SimpleDateFormat(TIMESTAMP_FORMAT).format(new Date());
            mPhotoFile = new File(mPhotoFolder, timeStamp + ".jpg");

            //如果文件已经存在则删除
            if (mPhotoFile.exists()) {
                mPhotoFile.delete();
            }


            try {
                mPhotoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                mPhotoFile = null;
            }
        } else {
            mPhotoFile = null;
            Toast.makeText(mActivity, R.string.not_specify_a_directory, Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * 判断当前进程是否有可用的拍摄程序
     *
     * @return true for yes, false for no
     */
    public boolean hasCamera() {
        // Returns true when at least one activity can handle the capture intent. This checks for
        // an app, not for camera hardware.
        PackageManager packageManager = mActivity.getPackageManager();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * 返回当前的Photo文件，该文件由createPhotoFile()生成
     *
     * @return 当前的照片文件
     */
    public File getPhoto() {
        return mPhotoFile;
    }

    /**
     * @param photoFile 设置当前photo至指定文件
     */
    public void setPhoto(File photoFile) {
        mPhotoFile = photoFile;
    }

    /**
     * 打开图片选择框，使用MultiImageSelector
     *
     * @param requestPhotoLibrary 打开之后返回的requestcode
     */
    public void openPhotoLibrary(int requestPhotoLibrary) {
        // Opens the multi-image selector with at most 8 images, select_count_mode 1, no camera
        // entry and no preselected images. The results arrive under requestPhotoLibrary.
        Intent i = new Intent(mActivity, MultiImageSelectorActivity.class);
        // 是否显示原图获取原始图片
        i.putExtra("ShowOriginal", true);
        // 是否显示拍摄图片
        i.putExtra("show_camera", false);
        // 最大可选择图片数量
        i.putExtra("max_select_count", 8);
        // 选择模式
        i.putExtra("select_count_mode", 1);
        // 默认选择
        i.putStringArrayListExtra("default_list", new ArrayList<String>());
        mActivity.startActivityForResult(i, requestPhotoLibrary);
    }
    
    /**
     * Opens the system content picker for any image type. The chosen URI arrives in
     * onActivityResult under requestCode.
     */
    public void selectPhotos(int requestCode) {
        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        /* 使用Intent.ACTION_GET_CONTENT这个Action */
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        /* 取得相片后返回本画面 */
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪相片
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri, int requestCode) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        try {
            // The output name uses the current milliseconds, giving upload<millis>.jpg in the
            // image folder. The URI is kept for getCropImageUri once the crop returns. If the
            // folder lookup throws, no crop is started.
            String pathString = "file://" +FileHelper.getImagePath()+File.separator+"upload"+System.currentTimeMillis()+".jpg";
            cropImageUri = Uri.parse(pathString);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (cropImageUri != null) {
            // Requests a 1:1 crop scaled to outputX by outputY. With return-data set to false, the
            // result is only written to cropImageUri and not returned as a bitmap extra.
            intent.putExtra("crop", "true");
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
            intent.putExtra("scale", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            mActivity.startActivityForResult(intent, requestCode);
        }
    }


    /**
     * 保存裁剪之后的图片数据,删除mImageUri文件，裁剪的文件宽高为 outputX*outputX
     *
     * @param mImageUri 拍照或者选择出来的照片的路径
     */
    public File saveCropPhotoToFilepath(final Uri mImageUri) {
        // Returns the saved PNG file, or null if decoding, resizing or writing fails.
        String srcPath = "";
        Bitmap mBit = decodeUriAsBitmap(mImageUri);
        if (mBit == null) {
            return null;
        } else {
            Bitmap mBitSmall = Bitmaphelper.resizeBitmap(mBit, outputX, outputX);
            if (mBitSmall != null && !mBitSmall.isRecycled()) {

                FileInputStream fis = null;
                File fileTemp = null;
                try {
                    // The name joins the current user's id and the time in milliseconds; for
                    // example, id 12345 gives 12345_<millis>.png.
                    String fileName = String.format("%s_%s.png", GlobalVarData.getInstance().getCurrentSimbaId(), System.currentTimeMillis());
                    int t = 0;
                    if (t == 0 || fileTemp.exists() == false) {
                        fileTemp = new File(FileHelper.getImagePath(), fileName);
                    }
                    Bitmaphelper.saveMyBitmap(fileTemp, mBitSmall, Bitmap.CompressFormat.PNG);
                    srcPath = fileTemp.getPath();
                    fis = new FileInputStream(fileTemp);
                    ImageLoader.getInstance().getDiskCache().save("file://" + srcPath, fis, null);
                } catch (IOException e) {
                    e.printStackTrace();
                    fileTemp = null;
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The finally block runs whether or not saving succeeded. It deletes the file
                    // at the source URI's path and recycles both bitmaps, so callers must not use
                    // that source file afterwards.
                    File f = new File(mImageUri.getPath());
                    if (f != null && f.exists()) {
                        f.delete();
                    }

                    if (mBitSmall != null && mBitSmall.isRecycled() == false) {
                        mBitSmall.recycle();
                        mBitSmall = null;
                    }
                    if (mBit != null && mBit.isRecycled() == false) {
                        mBit.recycle();
                        mBit = null;
                    }
                }

                // fileTemp is null here if an IOException was caught.
                return fileTemp;
            } else {
                Toast.makeText(mActivity, "获取裁剪照片错误", Toast.LENGTH_SHORT).show();
            }
        }
        return null;
    }

    /**
     * Opens the URI through the ContentResolver, so both file and content URIs work. Returns null
     * if the stream cannot be opened or the data does not decode.
     */
    public Bitmap decodeUriAsBitmap(Uri uri) {
        InputStream in = null;
        Bitmap bm = null;
        try {
            in = mActivity.getContentResolver().openInputStream(uri);
            bm = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bm = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bm;
    }

    public Uri getCropImageUri() {
        return cropImageUri;
    }
}
