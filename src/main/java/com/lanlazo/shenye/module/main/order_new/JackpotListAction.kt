/*
 * As a no-argument function, opens JackpotLuckyListActivity for the punchActivityId of the order
 * details currently held by the activity's viewModel.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.jackpot.JackpotLuckyListActivity

internal class JackpotListAction(private val activity: OrderDetailsActivity2) : () -> Unit {
    override fun invoke() {
        JackpotLuckyListActivity.start(activity.viewModel.orderDetails().punchActivityId)
    }
}
