/*
 * Builds a new ImageView on each call, with the shadow drawable set as its background rather than
 * as its image.
 */
package com.lanlazo.shenye.module.main.asset_package

import android.content.Context
import android.widget.ImageView
import com.lanlazo.shenye.R

private object ShadowImageViewFactory : (Context) -> ImageView {
    override fun invoke(it: Context): ImageView {
        return ImageView(it).apply {
            setBackgroundResource(R.drawable.shadow_8_r10_h68)
        }
    }
}
