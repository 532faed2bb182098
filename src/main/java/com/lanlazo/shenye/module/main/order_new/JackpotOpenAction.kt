/*
 * Click action that opens the jackpot lucky list for the order detail's punch activity id, read at
 * the moment of the click.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.jackpot.JackpotLuckyListActivity

internal class JackpotOpenAction(private val activity: OrderDetailsActivity) : () -> Unit {
    override fun invoke() {
        JackpotLuckyListActivity.start(activity.viewModel.detail().punchActivityId)
    }
}
