/*
 * Routes a box-related click on the order details screen to a screen chosen by the order's type
 * string. At most one of the three independent checks can match, and other types do nothing.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.box.BoxMyListActivity
import com.lanlazo.shenye.module.main.nfr.NFRListActivity

internal class OrderDetailsBoxAction(private val activity: OrderDetailsActivity) : () -> Unit {
    override fun invoke() {
        // The order is read from the view model at click time, so the route follows the current
        // order.
        if (this.activity.viewModel.order.orderType == "6") {
            this.activity.launchActivity(NFRListActivity::class.java)
        }
        if (this.activity.viewModel.order.orderType == "5") {
            OrderDetailsActivity.openPunchActivityRecords(this.activity, this.activity.viewModel.order.punchActivityId)
        }
        if (this.activity.viewModel.order.orderType == "2") {
            BoxMyListActivity.start(this.activity.activity, "", "")
        }
    }
}
