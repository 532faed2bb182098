/*
 * Contract for image-loading back ends: load into an ImageView with a placeholder and a disk-cache
 * strategy, load with a full LoadOption, or clear a view's request.
 */
package app.image3;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;

public interface ImageLoader {

    void load(@NonNull ImageView view, Object data, Drawable placeholder, DiskCacheStrategyEnum diskCacheStrategyEnum);

    void loadWithOption(@NonNull ImageView view, Object data, LoadOption option);

    void clear(@NonNull ImageView view, Object data);

}
