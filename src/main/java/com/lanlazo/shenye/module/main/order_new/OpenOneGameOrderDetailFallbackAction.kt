/*
 * Performs the same launch as OpenOneGameOrderDetailAction: the order's activityId, read when
 * invoked, is passed to the one-game order detail screen.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.card.OneGameOrderDetailActivity

/**
 * Opens OneGameOrderDetailActivity.
 */
internal class OpenOneGameOrderDetailFallbackAction(private val activity: OrderDetailsActivity2) : () -> Unit {
    override fun invoke() {
        OneGameOrderDetailActivity.Companion.start(activity.viewModel.orderDetails().activityId)
    }
}
