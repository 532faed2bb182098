/*
 * Click action opening the one-game details screen for the current order's activityId, read at
 * click time.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.card.OneGameDetailsActivity

internal class OpenOneGameDetailsAction(private val activity: OrderDetailsActivity2) : () -> Unit {
    override fun invoke() {
        OneGameDetailsActivity.start(activity.viewModel.orderDetails().activityId)
    }
}
