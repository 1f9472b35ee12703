/*
 * Tests CapturePhotoHelper on a bare Activity. capture() must start the camera for a result that
 * writes into a new file under FileHelper's image path, or show a toast and start nothing when
 * there is no camera or no writable storage. saveCropPhotoToFilepath() must write a square PNG
 * named after the current user, cache it in ImageLoader's disk cache and delete the source. setUp
 * marks external storage as mounted, and installCamera() registers a camera app so the capture
 * intent resolves.
 */
package cn.calnotra.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cn.calnotra.data.GlobalVarData;

import com.dangjian.uc.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import pro.simba.db.common.bean.AccountTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CapturePhotoHelperTest {

    private Activity activity;

    @Before
    public void setUp() {
        // Mounted storage is the starting state; the refusal test changes it step by step.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void installCamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "test.camera";
        camera.activityInfo.name = "test.camera.CaptureActivity";
        // Without this resolve info nothing handles ACTION_IMAGE_CAPTURE, which is the no-camera
        // case.
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @Test
    public void captureStartsCameraIntoDatedFile() throws Exception {
        installCamera();
        CapturePhotoHelper helper = new CapturePhotoHelper(activity);
        helper.capture();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        assertEquals(CapturePhotoHelper.CAPTURE_PHOTO_REQUEST_CODE, started.requestCode);
        // The helper keeps the target file, and capture must already have created it on disk.
        File photo = helper.getPhoto();
        assertTrue(photo.isFile());
        assertEquals(FileHelper.getImagePath(), photo.getParentFile());
        // The name is four digits followed by five underscore-joined two-digit groups, then .jpg.
        assertTrue(photo.getName().matches("\\d{4}(_\\d{2}){5}\\.jpg"));
        // The camera is told to write into that same file through EXTRA_OUTPUT.
        assertEquals(Uri.fromFile(photo), started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void captureRefusedWithoutCameraOrCard() {
        CapturePhotoHelper helper = new CapturePhotoHelper(activity);
        // With no camera registered, the camera error toast is shown.
        helper.capture();
        assertEquals(activity.getString(R.string.camera_open_error), ShadowToast.getTextOfLatestToast());

        installCamera();
        // Camera present but storage removed gives the no-card toast; read-only storage then gives
        // the unavailable toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        helper.capture();
        assertEquals(activity.getString(R.string.no_SD_card_camera_temporarily_cannot_use),
                ShadowToast.getTextOfLatestToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        helper.capture();
        assertEquals(activity.getString(R.string.SD_card_disAvailable), ShadowToast.getTextOfLatestToast());

        // None of the three attempts started an activity or set a photo file.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(helper.getPhoto());
    }

    @Test
    public void cropSavedSquareForCurrentUserAndCached() throws Exception {
        AccountTable account = new AccountTable();
        account.setUserNumber(123456789L);
        GlobalVarData.getInstance().initCurrentUser(account);
        File source = new File(activity.getCacheDir(), "picked.jpg");
        // A 400 by 300 source, so a 120 by 120 result shows that the crop made it square at the
        // outputX size.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CapturePhotoHelper helper = new CapturePhotoHelper(activity);
        // outputX sets the side length of the saved square.
        helper.outputX = 120;

        File saved = helper.saveCropPhotoToFilepath(Uri.fromFile(source));
        assertEquals(FileHelper.getImagePath(), saved.getParentFile());
        // The name is the current user number, an underscore, digits and .png.
        assertTrue(saved.getName().matches("123456789_\\d+\\.png"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the size, without decoding the pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        assertEquals(120, bounds.outWidth);
        assertEquals(120, bounds.outHeight);
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(saved)) {
            in.read(head);
        }
        // The first four bytes are the start of the PNG signature, so the output is PNG even
        // though the source was JPEG.
        assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));
        assertTrue(ImageLoader.getInstance().getDiskCache().get("file://" + saved.getPath()).isFile());
        // The picked source file is deleted once the crop is saved.
        assertFalse(source.exists());
    }
}
