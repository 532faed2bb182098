/*
 * Builds the order details LazyColumn by adding one item per section in a fixed top-to-bottom
 * order: header, status, info, optional type, optional amount, refund, footer. Which optional
 * sections appear depends on orderType, read while the list is built.
 */
package com.lanlazo.shenye.module.main.order_new

import androidx.compose.foundation.lazy.LazyListScope

internal class OrderDetailsLazyColumnContent(
    private val activity: OrderDetailsActivity2,
    private val platformAssetType: String
) : (LazyListScope.() -> Unit) {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {  OrderDetailsHeaderItem(activity).invoke(this) }
        lazyListScope.item {  OrderDetailsStatusItem(activity).invoke(this) }
        lazyListScope.item {  OrderDetailsInfoItem(activity).invoke(this) }
        if (activity.viewModel.orderDetails().orderType == "4") {
            lazyListScope.item { OrderDetailsTypeItem(activity).invoke(this) }
        }
        // Transfer orders ("6" and "7") skip the amount section; OrderDetailsRefundItem switches
        // its time label for these same two types.
        if (activity.viewModel.orderDetails().orderType != "6" && activity.viewModel.orderDetails().orderType != "7") {
            lazyListScope.item {  OrderDetailsAmountItem(activity, platformAssetType).invoke(this) }
        }
        lazyListScope.item {  OrderDetailsRefundItem(activity, platformAssetType).invoke(this) }
        lazyListScope.item {  OrderDetailsFooterItem(activity).invoke(this) }
    }
}
