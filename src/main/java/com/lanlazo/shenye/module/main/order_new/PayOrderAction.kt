/*
 * Handles the pay button on order details by routing to the payment flow for the order's type.
 * Taps that isFastDoubleClick reports as too quick return before any branch runs. Types "3", "4"
 * and "8" pay through activity methods, type "1" opens a card payment screen, and other types do
 * nothing.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.card.CardPayActivity
import com.lanlazo.shenye.module.main.card.CardTGPayActivity

internal class PayOrderAction(private val activity: OrderDetailsActivity2): () -> Unit {
    override fun invoke() {
        if (activity.isFastDoubleClick()) {
            return
        }
        if (activity.viewModel.orderDetails().orderType == "3") {
            activity.payCommodityOrder(activity.viewModel.orderDetails().id)
        }
        if (activity.viewModel.orderDetails().orderType == "4") {
            activity.payPunchOrder(activity.viewModel.orderDetails().id)
        }
        if (activity.viewModel.orderDetails().orderType == "1") {
            // Card orders pass the order id, the literal 1 and equityCardId; functionType "3" goes
            // to CardTGPayActivity and also passes shopId.
            if (activity.viewModel.orderDetails().functionType == "3") {
                CardTGPayActivity.launcher.start(
                    activity.viewModel.orderDetails().id,
                    1,
                    activity.viewModel.orderDetails().equityCardId,
                    activity.viewModel.orderDetails().shopId
                )
            } else {
                CardPayActivity.navigator.start(
                    activity.viewModel.orderDetails().id,
                    1,
                    activity.viewModel.orderDetails().equityCardId
                )
            }
        }
        if (activity.viewModel.orderDetails().orderType == "8") {
            // Type "8" passes no order id to payCurrentOrder.
            activity.payCurrentOrder()
        }
    }
}
