/*
 * Mutable bundle of image-load settings: cache strategy, placeholder and error drawables,
 * alignment, target size and a duration. It is built from a placeholder via of() and refined with
 * chainable setters that return the same object.
 */
package app.image3;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.xuexiang.xui.widget.imageview.strategy.AlignEnum;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;

public class LoadOption {

    public DiskCacheStrategyEnum cacheStrategy;

    public Drawable placeholder;
    public Drawable errorDrawable;

    public AlignEnum align = AlignEnum.DEFAULT;

    /**
     * Zero means unset; hasSize() is true only when both are non-zero, so setSize(200, 0) still
     * counts as no size.
     */
    public int width, height;

    public int duration = 2500;

    public LoadOption(Drawable placeholder) {
        this.placeholder = placeholder;
    }

    public static LoadOption of(Drawable drawable) {
        return new LoadOption(drawable);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean hasSize() {
        return width != 0 && height != 0;
    }

    public LoadOption setCacheStrategy(DiskCacheStrategyEnum cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        return this;
    }

    public LoadOption setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists only the cache strategy, the placeholder and the size.
        return "LoadOption{" + "cacheStrategy=" + cacheStrategy + ", placeholder=" + placeholder + ", width=" + width + ", height=" + height + '}';
    }
}
