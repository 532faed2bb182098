// Stand-in for the image crop helper crop.CropHelper (com.kevin.crop): there is no crop screen, so crop() keeps the
// whole picture, writes it to the output Uri and reports it through onCropSuccess (or onCropFailure).
package crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class CropHelper {
    private final Activity mActivity;
    private final Uri mOutputUri;
    private boolean mCircle;

    public CropHelper(Activity activity, Uri outputUri) {
        mActivity = activity;
        mOutputUri = outputUri;
    }

    public abstract ImageView createImageView();

    public abstract void onCropSuccess(Uri uri, Bitmap bitmap);

    public abstract void onCropFailure(String error);

    public void configure(boolean circle) {
        mCircle = circle;
    }

    public void crop(Uri source) {
        if (source == null) {
            onCropFailure("no image");
            return;
        }
        Bitmap bitmap;
        try (InputStream in = mActivity.getContentResolver().openInputStream(source)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            onCropFailure("cannot read image");
            return;
        }
        try (OutputStream out = mActivity.getContentResolver().openOutputStream(mOutputUri)) {
            if (out == null) {
                onCropFailure("cannot write image");
                return;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            onCropFailure(e.getMessage());
            return;
        }
        onCropSuccess(mOutputUri, bitmap);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
