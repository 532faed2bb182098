/*
 * Lists an order's reference data as ContentRow rows. The order number and a time always show.
 * Payment time and method show unless status or punchStatus holds an excluded value. A refund
 * block shows for punchStatus "5" or "6", using platformAssetType as the unit for refunded points
 * and asset fees.
 */
package com.lanlazo.shenye.module.main.order_new

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.format.PriceFormatter
import app.theme.AppColors

import com.lanlazo.shenye.ui.components.ContentRow

import kotlin.math.abs

/**
 * Order details list item: order number, times, payment method and refund information.
 */
internal class OrderDetailsItem6(
    private val activity: OrderDetailsActivity,
    private val platformAssetType: String
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope): Unit {
        Spacer(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp, top = 15.dp, bottom = 6.dp)
                .fillMaxWidth()
                .height(0.5.dp)
                .background(AppColors.lineColor)
        )
        ContentRow(
            title = "订单编号：", value = activity.viewModel.orderDetail.orderNo, toClip = true
        )
        // Only orderType "6" changes the label to 转赠时间, and every type shows the same createTime
        // value.
        ContentRow(
            title = if(activity.viewModel.orderDetail.orderType == "6") "转赠时间：" else"下单时间：", value = activity.viewModel.orderDetail.createTime
        )
        // All four checks must pass, so status "1" or "3", or punchStatus "1" or "4", hides both
        // payment rows.
        if(activity.viewModel.orderDetail.status != "1" && activity.viewModel.orderDetail.status != "3" && activity.viewModel.orderDetail.punchStatus != "1" && activity.viewModel.orderDetail.punchStatus != "4" ) {
            ContentRow(
                title = "支付时间：", value = activity.viewModel.orderDetail.payTime
            )
            // payType "1" to "4" map to fixed names, and any other value, including empty, shows a
            // blank value.
            ContentRow(
                title = "支付方式：", value = when (activity.viewModel.orderDetail.payType) {
                    "1" -> "微信支付"
                    "2" -> "积分支付"
                    "3" -> "组合支付"
                    "4" -> "盲盒券支付"
                    else -> ""
                }
            )
        }
        if(activity.viewModel.orderDetail.punchStatus == "5" || activity.viewModel.orderDetail.punchStatus == "6"){
            ContentRow("退款时间：", activity.viewModel.orderDetail.refundTime.ifEmpty { "-" })
            // Zero or negative refundMoney gets "-¥" before its absolute value. So -3 shows "-¥" +
            // formatMoney(3), and 0 shows "-¥" + formatMoney(0).
            ContentRow("退还金额：", (if(activity.viewModel.orderDetail.refundMoney > 0) "¥" else "-¥") + PriceFormatter.formatMoney(abs(activity.viewModel.orderDetail.refundMoney)))
            // Refunded points show a value only when positive. The two fee rows below are left out
            // entirely unless their amount is positive.
            ContentRow("退还积分：", if(activity.viewModel.orderDetail.refundIntegral > 0) PriceFormatter.formatNumber(activity.viewModel.orderDetail.refundIntegral) + platformAssetType else "-")
            if(activity.viewModel.orderDetail.refundCommission > 0) {
                ContentRow("退款手续费：", "¥" + PriceFormatter.formatMoney(activity.viewModel.orderDetail.refundCommission))
            }
            if(activity.viewModel.orderDetail.integralRefundAmount > 0) {
                ContentRow("资产手续费：", PriceFormatter.formatNumber(activity.viewModel.orderDetail.integralRefundAmount) + platformAssetType)
            }
        }
    }
}
