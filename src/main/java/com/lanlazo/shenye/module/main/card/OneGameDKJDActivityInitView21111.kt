/*
 * Builds an ImageView for the given context with CENTER_CROP scaling, so the image fills the view
 * and any overflow is cropped.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.widget.ImageView

internal object OneGameDKJDActivityInitView21111 : Function1<Context, ImageView> {
    override fun invoke(context: Context): ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
