/*
 * Chooses the detail screen for an order's detail link. The order type is checked before the
 * donation status, and equity card details is the fallback.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.bazaar.BazaarDetailsActivity
import com.lanlazo.shenye.module.main.card.EquityCardDetailsActivity
import com.lanlazo.shenye.module.main.nfr.NFRListActivity

internal class OrderDetailsDetailNavigationAction(private val activity: OrderDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        // Because the type test comes first, a type "3" order with donation status "2" still opens
        // the bazaar screen.
        if (this.activity.viewModel.order.orderType == "3") {
            BazaarDetailsActivity.start(this.activity.viewModel.order.id, 1)
        } else if (this.activity.viewModel.order.donationStatus == "2") {
            this.activity.launchActivity(NFRListActivity::class.java)
        } else {
            EquityCardDetailsActivity.start(
                this.activity.viewModel.order.customerCardId,
                if (this.activity.viewModel.order.functionType == "3") "" else "1"
            )
        }
    }
}
