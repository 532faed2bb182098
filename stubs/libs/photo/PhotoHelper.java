// Stand-in for the camera/album helper photo.PhotoHelper: permissions and the system camera and picker intents
// (request codes 2000-2002 for permissions, 3000 camera, 3001 album).
package photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

public final class PhotoHelper {
    public static final int REQUEST_CAMERA_PERMISSION = 2000;
    public static final int REQUEST_ALBUM_PERMISSION = 2001;
    public static final int REQUEST_CROP_PERMISSION = 2002;
    public static final int REQUEST_CAMERA = 3000;
    public static final int REQUEST_ALBUM = 3001;

    private PhotoHelper() {
    }

    private static boolean granted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasCameraPermission(Activity activity) {
        return granted(activity, Manifest.permission.CAMERA);
    }

    public static void requestCameraPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
    }

    public static boolean hasAlbumPermission(Activity activity) {
        return granted(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestAlbumPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_ALBUM_PERMISSION);
    }

    public static boolean hasCropPermission(Activity activity) {
        return granted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestCropPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CROP_PERMISSION);
    }

    public static Uri openCamera(Activity activity, String name, String dir) {
        File folder = new File(activity.getCacheDir(), dir);
        folder.mkdirs();
        Uri uri = Uri.fromFile(new File(folder, name + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
        return uri;
    }

    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public static void onCameraResult(Activity activity, Uri uri) {
    }
}
