/*
 * Renders the shop header in the order detail list only for orders whose orderType is "1"; other
 * types produce no content.
 */
package com.lanlazo.shenye.module.main.order_new

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanlazo.shenye.ui.components.ShopHeader

internal class ShopHeaderItem(private val activity: OrderDetailsActivity) {
    @Composable
    fun LazyItemScope.Content() {
        if (activity.viewModel.detail().orderType == "1") {
            ShopHeader(activity.viewModel)
        }
    }
}
