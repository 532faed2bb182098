/*
 * Opens one of three detail screens for the activity's current order detail, and runs as a
 * no-argument function.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.bazaar.BazaarDetailsActivity
import com.lanlazo.shenye.module.main.card.EquityCardDetailsActivity
import com.lanlazo.shenye.module.main.nfr.NFRListActivity

class OrderDetailsActivity2OpenDetailsAction(
    private val activity: OrderDetailsActivity2
) : () -> Unit {
    override fun invoke() {
        // Order type "3" is checked first, so it opens the bazaar details by order id whatever the
        // donation status is.
        if (activity.viewModel.orderDetail.orderType == "3") {
            BazaarDetailsActivity.start(activity.viewModel.orderDetail.id, 1)
        } else {
            if (activity.viewModel.orderDetail.donationStatus == "2") {
                activity.openActivity(NFRListActivity::class.java)
            } else {
                // A function type of "3" passes an empty second argument, and any other value
                // passes "1".
                EquityCardDetailsActivity.start(
                    activity.viewModel.orderDetail.customerCardId,
                    if (activity.viewModel.orderDetail.functionType == "3") "" else "1"
                )
            }
        }
    }
}
