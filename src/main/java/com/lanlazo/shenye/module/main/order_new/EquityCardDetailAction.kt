/*
 * Click action that opens equity card details for the order's customerCardId; the second argument
 * is empty when functionType is "3", otherwise "1".
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.card.EquityCardDetailsActivity

internal class EquityCardDetailAction(private val activity: OrderDetailsActivity2): () -> Unit {
    override fun invoke() {
        EquityCardDetailsActivity.launcher.start(
            activity.viewModel.orderDetails().customerCardId,
            if (activity.viewModel.orderDetails().functionType == "3") "" else "1"
        )
    }
}
