/*
 * Opens the item an order was bought for, choosing the screen from the order's type and, for type
 * "1", its function type. Each branch passes the id field its target needs, and types other than
 * "1", "3" and "4" leave the click without effect.
 */
package com.lanlazo.shenye.module.main.order_new

internal class OrderDetailsCommodityAction(private val activity: OrderDetailsActivity) : () -> Unit {
    override fun invoke() {
        if (this.activity.viewModel.order.orderType == "3") {
            OrderDetailsActivity.openCommodity(this.activity, this.activity.viewModel.order.commodityId)
        }
        if (this.activity.viewModel.order.orderType == "4") {
            OrderDetailsActivity.openPunchActivityDetails(this.activity, this.activity.viewModel.order.punchActivityId)
        }
        if (this.activity.viewModel.order.orderType == "1") {
            // Function type "3" needs the shop id as well as the equity card id.
            if (this.activity.viewModel.order.functionType == "3") {
                OrderDetailsActivity.openShopEquityCard(
                    this.activity,
                    this.activity.viewModel.order.equityCardId,
                    this.activity.viewModel.order.shopId
                )
            } else {
                OrderDetailsActivity.openEquityCard(this.activity, this.activity.viewModel.order.equityCardId)
            }
        }
    }
}
