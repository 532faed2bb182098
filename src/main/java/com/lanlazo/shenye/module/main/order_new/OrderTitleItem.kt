/*
 * Renders the order title and, for orders of type "6", a transfer fee line. The fee text depends
 * on transferFeeType: "1" appends CoCo, "3" appends 椰分, and "2" prefixes ¥. Any other type leaves
 * the amount empty after the label.
 */
package com.lanlazo.shenye.module.main.order_new

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanlazo.shenye.ui.components.OrderTitle
import app.theme.AppColors
import app.format.PriceFormatter

internal class OrderTitleItem(private val activity: OrderDetailsActivity) {
    @Composable
    fun LazyItemScope.Content() {
        OrderTitle(activity.viewModel)
        if (activity.viewModel.detail().orderType == "6") {
            var moneyStr = if (activity.viewModel.detail().transferFeeType == "1") {
                PriceFormatter.format(activity.viewModel.detail().transferFee.toDouble()) + "CoCo"
            } else {
                ""
            }
            moneyStr = if (activity.viewModel.detail().transferFeeType == "3") {
                PriceFormatter.format(activity.viewModel.detail().transferFee.toDouble()) + "椰分"
            } else {
                moneyStr
            }
            moneyStr = if (activity.viewModel.detail().transferFeeType == "2") {
                "¥" + PriceFormatter.format(activity.viewModel.detail().transferFee.toDouble())
            } else {
                moneyStr
            }
            // Only the amount is bold, while label and amount share the highlight color and the
            // 15sp size.
            Text(
                text = buildAnnotatedString {
                    append("转赠手续费：")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(moneyStr)
                    }
                },
                modifier = Modifier.padding(start = 16.dp, top = 15.dp),
                color = AppColors.highlight(),
                fontSize = 15.sp
            )
        }
    }
}
