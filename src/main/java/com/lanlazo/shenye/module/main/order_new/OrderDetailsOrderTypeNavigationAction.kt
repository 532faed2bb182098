/*
 * Starts payment for an order, choosing the pay flow from its type. Bazaar and punch activity
 * orders go through OrderDetailsActivity helpers with the order id, type "1" opens a card pay
 * screen, and other types do nothing.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.card.CardPayActivity
import com.lanlazo.shenye.module.main.card.CardTGPayActivity

internal class OrderDetailsOrderTypeNavigationAction(private val activity: OrderDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        if (this.activity.viewModel.order.orderType == "3") {
            OrderDetailsActivity.payBazaarOrder(this.activity, this.activity.viewModel.order.id)
        }
        if (this.activity.viewModel.order.orderType == "4") {
            OrderDetailsActivity.payPunchActivityOrder(this.activity, this.activity.viewModel.order.id)
        }
        if (this.activity.viewModel.order.orderType == "1") {
            // Function type "3" uses the TG pay screen, which also takes the shop id. Any other
            // function type opens the card pay screen without it.
            if (this.activity.viewModel.order.functionType == "3") {
                CardTGPayActivity.start(
                    this.activity.viewModel.order.id,
                    1,
                    this.activity.viewModel.order.equityCardId,
                    this.activity.viewModel.order.shopId
                )
            } else {
                CardPayActivity.start(
                    this.activity.viewModel.order.id,
                    1,
                    this.activity.viewModel.order.equityCardId
                )
            }
        }
    }
}
