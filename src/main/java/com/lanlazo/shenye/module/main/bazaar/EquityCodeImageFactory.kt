/*
 * A (Context) -> ImageView function object that builds a new plain ImageView with the
 * bg_equity_code drawable as its background.
 */
package com.lanlazo.shenye.module.main.bazaar

import android.content.Context
import android.widget.ImageView
import com.lanlazo.shenye.R

object EquityCodeImageFactory : (Context) -> ImageView {

    override fun invoke(it: Context): ImageView {
        return ImageView(it).apply {
            setBackgroundResource(R.drawable.bg_equity_code)
        }
    }

}
