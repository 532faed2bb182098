/*
 * Factory that returns a fresh ImageView whose background is the shadow_8_r10_h68 drawable.
 */
package com.lanlazo.shenye.module.main.asset_package

import android.content.Context
import android.widget.ImageView
import com.lanlazo.shenye.R

object Block11ShadowImageView : (Context) -> ImageView {
    override fun invoke(it: Context): ImageView {
        return ImageView(it).apply {
            setBackgroundResource(R.drawable.shadow_8_r10_h68)
        }
    }
}
