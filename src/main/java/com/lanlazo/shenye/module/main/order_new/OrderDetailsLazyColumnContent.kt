package com.lanlazo.shenye.module.main.order_new

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Builds the order details list; the caller passes this as the LazyColumn content lambda, so rows
 * appear in the order they are added here.
 */
internal class OrderDetailsLazyColumnContent(
    private val activity: OrderDetailsActivity,
    private val platformAssetType: String,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            OrderDetailsHeaderItem(activity = activity)
        }
        lazyColumn.item {
            OrderDetailsSummaryItem(activity = activity)
        }
        lazyColumn.item {
            OrderDetailsInfoItem(activity = activity)
        }
        // The extra row is shown only for orderType "4".
        if (activity.viewModel.order.orderType == "4") {
            lazyColumn.item {
                OrderDetailsExtraItem(activity = activity)
            }
        }
        // Every orderType except "6" gets the platform row.
        if (activity.viewModel.order.orderType != "6") {
            lazyColumn.item {
                OrderDetailsPlatformItem(activity = activity, platformAssetType = platformAssetType)
            }
        }
        lazyColumn.item {
            OrderDetailsActionsItem(activity = activity, platformAssetType = platformAssetType)
        }
    }
}
