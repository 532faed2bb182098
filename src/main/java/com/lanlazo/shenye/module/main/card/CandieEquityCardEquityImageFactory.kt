/*
 * Creates a new ImageView for the given Context and sets the shadow_4_8_r16 drawable as its
 * background resource.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.widget.ImageView
import com.lanlazo.shenye.R

internal object CandieEquityCardEquityImageFactory : Function1<Context, ImageView> {
    override fun invoke(it: Context): ImageView = ImageView(it).apply {
        setBackgroundResource(R.drawable.shadow_4_8_r16)
    }
}
