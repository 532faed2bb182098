/*
 * Blurs a bitmap for Glide by first shrinking it by the sampling factor, then blurring the small
 * copy with RenderScript, or with the software FastBlur when RenderScript throws. Radius and
 * sampling are the only state; equals, hashCode and the disk-cache key all derive from them, so
 * Glide caches each setting separately. The no-argument constructor uses radius 25 with sampling
 * 1, which means no downscaling.
 */
package app.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

public class BlurTransformation extends BitmapEffectTransformation {

    public final int radius;
    public final int sampling;

    public BlurTransformation() {
        this(25, 1);
    }

    public BlurTransformation(int radius, int sampling) {
        super();
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap applyEffect(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap canvasBitmap, int outWidth, int outHeight) {
        int width = canvasBitmap.getWidth();
        int height = canvasBitmap.getHeight();
        // Integer division: a 400x300 source with sampling 4 gives a 100x75 target.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        copyDensity(canvasBitmap, bitmap);

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets drawBitmap fit the whole source into the smaller
        // bitmap; FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(canvasBitmap, 0, 0, paint);

        // Fall back to the software blur when RenderScript fails
        try {
            bitmap = RSBlur.blur(context, bitmap, radius);
        } catch (RSRuntimeException e) {
            bitmap = FastBlur.blur(bitmap, radius, true);
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Radius 25 with sampling 1 adds 25010 to the base constant.
        return 737513610 + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(" + "radius=" + radius + ", sampling=" + sampling + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius and sampling are appended as decimal text, so 25 and 1 add "251".
        messageDigest.update(("jp.wasabeef.glide.transformations.BlurTransformation.1"
                + radius + sampling).getBytes(Key.CHARSET));
    }
}
