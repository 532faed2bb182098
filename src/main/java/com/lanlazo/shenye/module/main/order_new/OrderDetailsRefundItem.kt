/*
 * Composes the order and refund section as a divider followed by labelled ContentRow lines. Order
 * number (copyable) and creation time always show; payment time and method show unless the order
 * or punch status rules them out; refund rows show only when punchStatus is "5" or "6". Money is
 * formatted with format_price, and asset values with PriceFormatter.formatIntegral plus the
 * platformAssetType suffix supplied by the list builder.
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
import app.format.PriceFormatter
import app.format.format_price
import app.theme.AppColors
import com.lanlazo.shenye.ui.components.ContentRow
import kotlin.math.abs

/**
 * platformAssetType is appended as a unit after every formatted asset amount in the refund rows.
 */
internal class OrderDetailsRefundItem(private val activity: OrderDetailsActivity2, private val platformAssetType:String): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        Spacer(
            modifier = Modifier
                .padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 6.dp)
                .fillMaxWidth()
                .height(0.5.dp)
                .background(AppColors.dividerColor())
        )

        //订单编号
        ContentRow(
            title = "订单编号：",
            content = activity.viewModel.orderDetails().orderNo, isShowCopy = true
        )

        //订单时间
        ContentRow(
            title = if (activity.viewModel.orderDetails().orderType == "6" || activity.viewModel.orderDetails().orderType == "7")
                "转赠时间：" else "下单时间：",
            content = activity.viewModel.orderDetails().createTime
        )

        // Payment rows are hidden when status is "1" or "3" or punchStatus is "1" or "4"; for
        // example status "2" with punchStatus "2" shows both rows.
        if (!(activity.viewModel.orderDetails().status == "1" || activity.viewModel.orderDetails().status == "3" || activity.viewModel.orderDetails().punchStatus == "1" || activity.viewModel.orderDetails().punchStatus == "4")) {
            // In the payment method row, payType "1" to "4" map to fixed labels; any other value,
            // including empty, yields empty content.
            ContentRow(
                title = "支付时间：",
                content = activity.viewModel.orderDetails().payTime
            )

            //支付方式
            ContentRow(
                title = "支付方式：",
                content = when (activity.viewModel.orderDetails().payType) {
                    "1" -> "微信支付"
                    "2" -> "积分支付"
                    "3" -> "组合支付"
                    "4" -> "盲盒券支付"
                    else -> ""
                }
            )
        }


        if (activity.viewModel.orderDetails().punchStatus == "5" || activity.viewModel.orderDetails().punchStatus == "6") {
            // An empty refundTime is shown as "-".
            ContentRow(
                title = "退款时间：",
                content = activity.viewModel.orderDetails().refundTime.ifEmpty { "-" }
            )
            // The prefix depends on refundMoney > 0 and abs removes the sign: -12.5 gives "-¥"
            // plus formatted 12.5, and 0 also gets the "-¥" prefix.
            ContentRow(
                title = "退还金额：",
                content = "${if (activity.viewModel.orderDetails().refundMoney > 0) "¥" else "-¥"}${
                    abs(activity.viewModel.orderDetails().refundMoney).format_price()
                }"
            )
            // A positive refundIntegral such as 100 becomes formatIntegral(100) followed by
            // platformAssetType; zero or negative shows "-".
            ContentRow(
                title = "退还积分：",
                content = if (activity.viewModel.orderDetails().refundIntegral > 0) "${
                    PriceFormatter.formatIntegral(activity.viewModel.orderDetails().refundIntegral)
                }${platformAssetType}" else "-"
            )
            // Fee rows appear only for strictly positive values, so a zero fee adds no row instead
            // of showing ¥0.
            if (activity.viewModel.orderDetails().refundCommission > 0) {
                ContentRow(
                    title = "退款手续费：",
                    content = "¥${activity.viewModel.orderDetails().refundCommission.format_price()}"
                )
            }
            // The asset fee uses the same integral formatting and unit suffix as the refunded
            // assets above.
            if (activity.viewModel.orderDetails().integralRefundAmount > 0) {
                ContentRow(
                    title = "资产手续费：",
                    content = "${
                        PriceFormatter.formatIntegral(activity.viewModel.orderDetails().integralRefundAmount)
                    }${platformAssetType}"
                )
            }
        }
    }
}
