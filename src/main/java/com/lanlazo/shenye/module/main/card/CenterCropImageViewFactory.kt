/*
 * Creates an ImageView for a Context whose image is scaled uniformly to fill the whole view,
 * cropping whatever overflows.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.widget.ImageView

internal object CenterCropImageViewFactory : (Context) -> ImageView {
    override fun invoke(it: Context): ImageView {
        return ImageView(it).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }
}
