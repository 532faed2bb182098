/*
 * Opens the detail screen matching the order's type: commodity for "3", punch activity for "4",
 * and for "1" either the TG card or the equity card details, chosen by functionType. Other order
 * types do nothing.
 */
package com.lanlazo.shenye.module.main.order_new

internal class OrderTypeDetailAction(private val activity: OrderDetailsActivity2): () -> Unit {
    override fun invoke() {
        if (activity.viewModel.orderDetails().orderType == "3") {
            activity.openCommodityDetails(activity.viewModel.orderDetails().commodityId)
        }
        if (activity.viewModel.orderDetails().orderType == "4") {
            activity.openPunchActivityDetails(activity.viewModel.orderDetails().punchActivityId)
        }
        if (activity.viewModel.orderDetails().orderType == "1") {
            // Only the functionType "3" path also needs the order's shopId.
            if (activity.viewModel.orderDetails().functionType == "3") {
                activity.openTgCardDetails(activity.viewModel.orderDetails().equityCardId, activity.viewModel.orderDetails().shopId)
            } else {
                activity.openEquityCardDetails(activity.viewModel.orderDetails().equityCardId)
            }
        }
    }
}
