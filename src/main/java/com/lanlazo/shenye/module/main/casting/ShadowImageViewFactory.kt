/*
 * Builds the shadow ImageView from the shadow_r12_y15 drawable. FIT_XY stretches the image to
 * whatever size the constraints give, ignoring its aspect ratio.
 */
package com.lanlazo.shenye.module.main.casting

import android.content.Context
import android.widget.ImageView
import com.lanlazo.shenye.R

internal object ShadowImageViewFactory : (Context) -> ImageView {

    override fun invoke(context: Context): ImageView {
        val view = ImageView(context)
        view.setImageResource(R.drawable.shadow_r12_y15)
        view.scaleType = ImageView.ScaleType.FIT_XY
        return view
    }
}
