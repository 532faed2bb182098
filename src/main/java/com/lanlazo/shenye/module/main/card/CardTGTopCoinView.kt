/*
 * Factory that builds a styled TextView from a Context, with a background drawable, padding,
 * vertical centring and white text. No text is set here.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import app.format.DensityUtils

private object CardTGTopCoinView : Function1<Context, TextView> {
    override fun invoke(p1: Context): TextView {
        return TextView(p1).apply {
            setBackgroundResource(R.drawable.ic_tg_detail_coin)
            // The padding is asymmetric: 18dp on the left and 8dp on the right, so the text starts
            // clear of the left part of the background.
            setPadding(DensityUtils.dp2px(18f), 0, DensityUtils.dp2px(8f), 0)
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(ResUtils.getColor(R.color.white))
        }
    }
}
