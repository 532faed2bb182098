/*
 * Opens the equity card details screen for one bean when invoked as a click callback.
 */
package com.lanlazo.shenye.module.main.wallet

import com.lanlazo.shenye.module.main.card.EquityCardDetailsActivity
import com.lanlazo.shenye.utils.http.bean.EquityBean

internal class EquityCardLaunchAction(private val bean: EquityBean) : () -> Unit {
    /**
     * A functionType of "3" passes an empty second argument, and any other value passes "1".
     */
    override fun invoke() { EquityCardDetailsActivity.start(bean.id, if (bean.functionType == "3") "" else "1") }
}
