/*
 * `AndroidView` update callback that loads one URL as a bitmap into the given `ImageView`, caching
 * on disk, and attaches `ImageScaleListener` to size the view.
 */
package com.lanlazo.shenye.module.main.card

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL

class MedalImageLoader(private val activity: BlockChainCertificateActivity, private val url: String): (ImageView) -> Unit {

    override fun invoke(image: ImageView) {
        // `SIZE_ORIGINAL` keeps the source pixel size, so the listener's scale is computed from
        // the real width.
        Glide.with(activity)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
            .load(url)
            .listener(ImageScaleListener(image))
            .into(image)
    }

}
