package com.lanlazo.shenye.module.main.bazaar

import android.content.Context
import android.widget.ImageView
import com.lanlazo.shenye.R

/**
 * A (Context) -> ImageView function object that creates a new ImageView whose background is the
 * shadow_8_r10 drawable.
 */
object ShadowImageFactory : (Context) -> ImageView {

    override fun invoke(it: Context): ImageView {
        return ImageView(it).apply {
            setBackgroundResource(R.drawable.shadow_8_r10)
        }
    }

}
