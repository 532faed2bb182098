/*
 * Composes the last row of the order details list: an optional divider followed by the asset
 * detail block. The divider appears only when orderType is "1" and functionType is "3"; every
 * other order gets the asset detail block with no divider above it.
 */
package com.lanlazo.shenye.module.main.order_new

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.lanlazo.shenye.ui.components.AssetDetail

internal class OrderDetailsFooterItem(private val activity: OrderDetailsActivity2): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        if (activity.viewModel.orderDetails().orderType == "1" && activity.viewModel.orderDetails().functionType == "3") {
            // Padding is applied before height and background, so only the 0.5dp line is coloured,
            // inset 15dp at the sides with 15dp above and 8dp below.
            Spacer(
                modifier = Modifier.padding(
                    start = 15.dp,
                    top = 15.dp,
                    end = 15.dp,
                    bottom = 8.dp
                ).fillMaxWidth().height(0.5.dp).background(AppColors.dividerColor())
            )
        }

        com.lanlazo.shenye.ui.components.AssetDetail(activity.viewModel)
    }
}
