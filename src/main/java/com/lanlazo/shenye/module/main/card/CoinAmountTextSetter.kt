/*
 * Fills a TextView with styled text built from the detail the activity's view model currently
 * holds: a bold "赚", then the incentive amount formatted by PriceFormatter, joined with no space
 * to the currency name that BoxUtils gives for the detail's integral type.
 */
package com.lanlazo.shenye.module.main.card

import android.widget.TextView
import app.format.BoxUtils
import app.format.PriceFormatter
import com.xuexiang.xui.utils.SpanUtils

/**
 * 在积分按钮中显示“赚”加上奖励数额和积分类型名称
 */
internal class CoinAmountTextSetter(private val activity: OneGameDetailsActivity) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.text = SpanUtils()
            .append("赚")
            .setBold()
            .append(PriceFormatter.format(activity.viewModel.detail.incentiveAmount) + BoxUtils.instance.getCurrencyName(activity.viewModel.detail.integralType))
            .create()
    }
}
