/*
 * Glide listener that resizes a target `ImageView`'s height once a bitmap arrives. The displayed
 * height matches a width of screen width minus 60dp at the bitmap's aspect ratio. Both callbacks
 * return false, so Glide still runs its normal failure or display handling.
 */
package com.lanlazo.shenye.module.main.card

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.format.DensityUtils
import util.ScreenUtils
import kotlin.math.roundToInt

class ImageScaleListener(private val image: ImageView): RequestListener<Bitmap> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        // Returning false leaves failure handling to Glide and the target.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        if (resource != null) {
            // Scale the view height so the image keeps its aspect ratio at screen width minus 60dp
            val layoutParams = image.layoutParams
            val scale = (ScreenUtils.screenWidth() - DensityUtils.dp2px(60f)) / resource.width.toFloat()
            // Example: 1080px screen at density 3 gives 1080 − 180 = 900px; a 600×400 bitmap gives
            // scale 1.5 and height 600px.
            layoutParams.height = (resource.height * scale).roundToInt()
            image.layoutParams = layoutParams
        }
        // False lets Glide still put the bitmap into the view.
        return false
    }

}
