/*
 * Removes colour from a bitmap for Glide by drawing it, at its own size, onto a pooled bitmap
 * through a colour filter with saturation 0. The transformation has no parameters. Every instance
 * is therefore equal, shares one hash code and writes the same fixed disk-cache key, so Glide
 * treats all instances as one cache entry.
 */
package app.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class GrayscaleTransformation extends BitmapEffectTransformation {

    @Override
    public Bitmap applyEffect(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap canvasBitmap, int outWidth, int outHeight) {
        int width = canvasBitmap.getWidth();
        int height = canvasBitmap.getHeight();
        // Keeps the source's pixel format; a null config, which Bitmap returns for some formats,
        // falls back to ARGB_8888.
        final Bitmap.Config config = canvasBitmap.getConfig() != null ? canvasBitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(width, height, config);
        copyDensity(canvasBitmap, bitmap);
        Canvas canvas = new Canvas(bitmap);
        ColorMatrix saturation = new ColorMatrix();
        // Saturation 0 maps every pixel to its luminance.
        saturation.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(saturation));
        canvas.drawBitmap(canvasBitmap, 0, 0, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GrayscaleTransformation;
    }

    @Override
    public int hashCode() {
        return -1580689316;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("jp.wasabeef.glide.transformations.GrayscaleTransformation.1").getBytes(Key.CHARSET));
    }

    @Override
    public String toString() {
        return "GrayscaleTransformation()";
    }


}
