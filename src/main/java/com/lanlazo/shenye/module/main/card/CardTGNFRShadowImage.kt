/*
 * Builds a new ImageView for the given Context with shadow_8_r10 as its background. A fresh view
 * is created on every call.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.widget.ImageView
import com.lanlazo.shenye.R

object CardTGNFRShadowImage : (Context) -> ImageView {
    override fun invoke(it: Context): ImageView {
        return ImageView(it).apply {
            setBackgroundResource(R.drawable.shadow_8_r10)
        }
    }
}
