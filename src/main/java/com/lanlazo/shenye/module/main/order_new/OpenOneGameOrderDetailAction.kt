/*
 * When invoked, reads the order's activityId from the view model and starts the one-game order
 * detail screen with it.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.card.OneGameOrderDetailActivity

/**
 * Opens OneGameOrderDetailActivity.
 */
internal class OpenOneGameOrderDetailAction(private val activity: OrderDetailsActivity2) : () -> Unit {
    override fun invoke() {
        OneGameOrderDetailActivity.Companion.start(activity.viewModel.orderDetails().activityId)
    }
}
