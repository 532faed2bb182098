/*
 * Builds the rows of the order details list in a fixed order: title, shop header and card info,
 * then optional rows chosen by the order type, then a last row. Both middle rows depend on the
 * type as read when the content is built.
 */
package com.lanlazo.shenye.module.main.order_new

import androidx.compose.foundation.lazy.LazyListScope

internal class OrderDetailsLazyColumnContent(
    private val activity: OrderDetailsActivity,
    private val platformAssetType: String,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            with(OrderTitleItem(activity)) { Content() }
        }
        lazyColumn.item {
            with(ShopHeaderItem(activity)) { Content() }
        }
        lazyColumn.item {
            with(CardInfoItem(activity)) { Content() }
        }
        // For example, type "4" gets all six rows, type "6" gets four and skips both optional
        // rows, and any other type gets five.
        if (activity.viewModel.order.orderType == "4") {
            lazyColumn.item {
                OrderDetailsItem4(activity)(this)
            }
        }
        if (activity.viewModel.order.orderType != "6") {
            lazyColumn.item {
                OrderDetailsItem5(activity, platformAssetType)(this)
            }
        }
        lazyColumn.item {
            OrderDetailsItem6(activity, platformAssetType)(this)
        }
    }
}

/** The rows of OrderDetailsActivity's list. */
internal fun LazyListScope.orderItems(activity: OrderDetailsActivity, platformAssetType: String) =
    OrderDetailsLazyColumnContent(activity, platformAssetType).invoke(this)
