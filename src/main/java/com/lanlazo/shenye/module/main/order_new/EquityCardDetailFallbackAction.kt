/*
 * Performs the same launch as EquityCardDetailAction: equity card details for the order's
 * customerCardId, with an empty second argument only for functionType "3".
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.card.EquityCardDetailsActivity

internal class EquityCardDetailFallbackAction(private val activity: OrderDetailsActivity2): () -> Unit {
    override fun invoke() {
        EquityCardDetailsActivity.launcher.start(
            activity.viewModel.orderDetails().customerCardId,
            if (activity.viewModel.orderDetails().functionType == "3") "" else "1"
        )
    }
}
