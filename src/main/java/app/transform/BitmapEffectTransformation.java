/*
 * Template for Glide bitmap transformations. transform checks the requested size, replaces
 * Target.SIZE_ORIGINAL with the source bitmap's own width or height, and then passes the bitmap,
 * the application context and Glide's BitmapPool to the subclass's applyEffect. When the effect
 * returns the very same bitmap, the incoming resource is reused. Otherwise the new bitmap is
 * wrapped together with the pool.
 */
package app.transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public abstract class BitmapEffectTransformation implements Transformation<Bitmap> {

    @NonNull
    @Override
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {

        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }

        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        final Bitmap bitmap = resource.get();

        if (outWidth == Target.SIZE_ORIGINAL) {
            outWidth = bitmap.getWidth();
        }

        if (outHeight == Target.SIZE_ORIGINAL) {
            outHeight = bitmap.getHeight();
        }

        final Bitmap transformed = applyEffect(context.getApplicationContext(), bitmapPool, bitmap, outWidth, outHeight);

        // An effect that returns its input unchanged keeps the incoming resource, so no second
        // wrapper is made for the same bitmap.
        if (bitmap.equals(transformed)) {
            return resource;
        }

        return BitmapResource.obtain(transformed, bitmapPool);
    }

    public abstract Bitmap applyEffect(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight);

    public void copyDensity(@NonNull Bitmap original, @NonNull Bitmap canvasBitmap) {
        canvasBitmap.setDensity(original.getDensity());
    }
}
