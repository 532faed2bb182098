/*
 * Creates an ImageView preloaded with the shadow_r12_y15 drawable resource, stretched with FIT_XY
 * so it fills whatever bounds the view receives.
 */
package com.lanlazo.shenye.module.main.smelting

import android.content.Context
import android.widget.ImageView
import com.lanlazo.shenye.R

internal object ShadowImageViewFactory : (Context) -> ImageView {
    override fun invoke(it: Context): ImageView {
        return ImageView(it).apply {
            setImageResource(R.drawable.shadow_r12_y15)
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }
}
