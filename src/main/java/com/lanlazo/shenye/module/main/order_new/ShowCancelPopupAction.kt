/*
 * Click action that opens the cancel popup, handing it the current order details object.
 */
package com.lanlazo.shenye.module.main.order_new

internal class ShowCancelPopupAction(private val activity: OrderDetailsActivity2): () -> Unit {
    override fun invoke() {
        activity.showCancelPopup(activity.viewModel.orderDetails())
    }
}
