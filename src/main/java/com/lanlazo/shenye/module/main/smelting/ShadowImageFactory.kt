/*
 * Builds an ImageView that shows the shadow drawable, stretched with FIT_XY to fill its bounds
 * whatever their aspect ratio.
 */
package com.lanlazo.shenye.module.main.smelting

import android.content.Context
import android.widget.ImageView
import com.lanlazo.shenye.R

internal object ShadowImageFactory : (Context) -> ImageView {

    override fun invoke(context: Context) = ImageView(context).apply {
        setImageResource(R.drawable.shadow_r12_y15)
        scaleType = ImageView.ScaleType.FIT_XY
    }
}
