/*
 * Callback that sets a TextView's text to a span built from "赚" followed by the card's formatted
 * incentive amount and its currency name.
 */
package com.lanlazo.shenye.module.main.card

import android.widget.TextView
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.utils.http.bean.CardBean
import app.format.BoxUtils
import app.format.format_price

private class CardTGTopEarningsText(private val bean: CardBean) : Function1<TextView, Unit> {
    override fun invoke(p1: TextView) = p1.setText(
        SpanUtils().apply {
            append("赚")
            // SpanUtils styles the segment appended just before the call, so this bolds "赚", not
            // the amount.
            setBold()
            // The formatted amount and the currency name are joined with no separator between
            // them.
            append(
                "${bean.assetPackageIncentiveAmount.format_price()}${
                    BoxUtils.getCurrencyName(bean.assetPackageIntegralType)
                }"
            )
        }.create()
    )
}
