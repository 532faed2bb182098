/*
 * Builds a new ImageView for a context, using CENTER_CROP so the image fills the view and any
 * overflow is cropped.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.widget.ImageView

object ImageViewFactory: (Context) -> ImageView {
    override fun invoke(context: Context): ImageView {
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }
}
