/*
 * Creates the coin badge TextView, with the coin drawable as its background, text centred
 * vertically and coloured white.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import app.format.DensityUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R

internal object CoinTextViewFactory : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(context).apply {
            setBackgroundResource(R.drawable.ic_tg_detail_coin)
            // Padding is given in dp and converted to pixels by DensityUtils: 18dp on the left and
            // 8dp on the right, with no top or bottom padding.
            setPadding(DensityUtils.dp(18f), 0, DensityUtils.dp(8f), 0)
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(ResUtils.getColor(R.color.white))
        }
    }
}
