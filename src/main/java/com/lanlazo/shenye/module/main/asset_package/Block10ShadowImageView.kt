/*
 * Factory that builds a new ImageView with the shadow_8_r10_h68 drawable as its background, one
 * view per call.
 */
package com.lanlazo.shenye.module.main.asset_package

import android.content.Context
import android.widget.ImageView
import com.lanlazo.shenye.R

object Block10ShadowImageView : (Context) -> ImageView {
    override fun invoke(it: Context): ImageView {
        return ImageView(it).apply {
            setBackgroundResource(R.drawable.shadow_8_r10_h68)
        }
    }
}
