/*
 * Submits the current order by passing the whole view model order to OrderDetailsActivity's
 * helper.
 */
package com.lanlazo.shenye.module.main.order_new

internal class OrderDetailsSubmitAction(private val activity: OrderDetailsActivity) : () -> Unit {
    override fun invoke() {
        OrderDetailsActivity.submitOrder(this.activity, this.activity.viewModel.order)
    }
}
