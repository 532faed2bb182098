package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.bazaar.BazaarDetailsActivity
import com.lanlazo.shenye.module.main.card.EquityCardDetailsActivity
import com.lanlazo.shenye.module.main.nfr.NFRListActivity

/**
 * Opens the details screen that matches the current order.
 */
class OrderDetailsActivity2OpenDetailsAction(
    private val activity: OrderDetailsActivity2
) : () -> Unit {
    override fun invoke() {
        // Order type "3" goes to the bazaar item. Any other order goes to the NFR list when
        // donation status is "2", otherwise to its card details.
        if (activity.viewModel.getOrderDetail().orderType == "3") {
            BazaarDetailsActivity.start(activity.viewModel.getOrderDetail().id, 1)
        } else {
            if (activity.viewModel.getOrderDetail().donationStatus == "2") {
                activity.openActivity(NFRListActivity::class.java)
            } else {
                EquityCardDetailsActivity.start(
                    activity.viewModel.getOrderDetail().customerCardId,
                    if (activity.viewModel.getOrderDetail().functionType == "3") "" else "1"
                )
            }
        }
    }
}
