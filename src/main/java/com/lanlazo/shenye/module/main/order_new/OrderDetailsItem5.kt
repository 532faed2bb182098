/*
 * Renders the money breakdown of an order as label-value ContentRow rows, with the layout chosen
 * by orderType. Types "5", "2", "1" and "4" show product total, asset deduction, discount and
 * amount to pay. Type "3" shows the exchange amount and its split into points and cash. Any other
 * orderType draws only the leading divider. The caller supplies platformAssetType, which is
 * appended as the unit of the deducted asset.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.format.BoxUtils
import app.format.PriceFormatter
import app.theme.AppColors

import com.lanlazo.shenye.ui.components.ContentRow

/**
 * Order details list item: the payment amounts of the order.
 */
internal class OrderDetailsItem5(
    private val activity: OrderDetailsActivity,
    private val platformAssetType: String
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope): Unit {
        // For orderType "4" the divider has zero height and zero top padding, so only the 8dp
        // bottom padding remains as space. Other types get 20dp above, a 0.5dp line and 8dp below.
        Spacer(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp, top = if (activity.viewModel.orderDetail.orderType != "4") 20.dp else 0.dp, bottom = 8.dp)
                .fillMaxWidth()
                .height(if (activity.viewModel.orderDetail.orderType != "4") 0.5.dp else 0.dp)
                .background(AppColors.lineColor)
        )
        // In the last row of this block, types "2" and "5" always get the prefix 实. Types "1" and
        // "4" check in order: status "1" or punchStatus "1" gives 需, even when punchStatus is "3".
        // Otherwise status "2" or punchStatus "2", "3" or "5" gives 实, and anything else gives 应.
        if(activity.viewModel.orderDetail.orderType == "5" || activity.viewModel.orderDetail.orderType == "2" || activity.viewModel.orderDetail.orderType == "1" || activity.viewModel.orderDetail.orderType == "4") {
            ContentRow("产品总额：", "¥" + PriceFormatter.formatMoney(activity.viewModel.orderDetail.orderMoney))
            // useAmount is a string joined as it stands to the unit with a space. An empty
            // platformAssetType shows "-" whatever useAmount holds.
            ContentRow(
                "资产抵扣：", if (platformAssetType.isNotEmpty()) {
                    activity.viewModel.orderDetail.useAmount + " " + platformAssetType
                } else {
                    "-"
                }
            )
            // discountMoney is shown unformatted after "-¥", and only an empty string falls back
            // to "-".
            ContentRow(
                "优惠金额：",
                if (activity.viewModel.orderDetail.discountMoney.isNotEmpty()) {
                    "-¥" + activity.viewModel.orderDetail.discountMoney
                } else {
                    "-"
                }
            )
            // label prefix depends on whether the order is still unpaid, paid or neither
            ContentRow(
                "${if(activity.viewModel.orderDetail.orderType == "1" || activity.viewModel.orderDetail.orderType == "4"){
                    if(activity.viewModel.orderDetail.status == "1" || activity.viewModel.orderDetail.punchStatus == "1"){
                        "需"
                    }else if(activity.viewModel.orderDetail.status == "2" || activity.viewModel.orderDetail.punchStatus == "2" || activity.viewModel.orderDetail.punchStatus == "3" || activity.viewModel.orderDetail.punchStatus == "5"){
                        "实"
                    }else{
                        "应"
                    }
                }else{
                    "实"
                }}  付  款：", "¥" + PriceFormatter.formatMoney(activity.viewModel.orderDetail.payMoney), AppColors.priceColor, FontWeight.Bold
            )
        }
        // changePayType chooses the exchange value. "1" shows price plus the currency name for
        // priceType, "2" shows cash after ¥, and "3" joins both as cash + price. Any other value
        // leaves the row empty.
        if (activity.viewModel.orderDetail.orderType == "3") {
            ContentRow(
                title = "兑换金额：", value = if(activity.viewModel.orderDetail.changePayType == "1"){
                    PriceFormatter.formatNumber(activity.viewModel.orderDetail
                        .price) + BoxUtils.instance.getCurrencyName(activity.viewModel.orderDetail.priceType)
                }else if(activity.viewModel.orderDetail.changePayType == "2"){
                    "¥" + PriceFormatter.formatMoney(activity.viewModel.orderDetail.cash)
                }else if(activity.viewModel.orderDetail.changePayType == "3"){
                    "¥" + PriceFormatter.formatMoney(activity.viewModel.orderDetail.cash) + "+" + PriceFormatter.formatNumber(activity.viewModel.orderDetail.price) + BoxUtils.instance.getCurrencyName(activity.viewModel.orderDetail.priceType)
                }else{
                    ""
                }
            )
            // The points row shows price unless changePayType is "2". The cash row below shows
            // cash unless changePayType is "1", in which case it reads ¥0.00.
            ContentRow(
                title = "积分支付：", value = if(activity.viewModel.orderDetail.changePayType != "2"){
                    PriceFormatter.formatNumber(activity.viewModel.orderDetail
                        .price) + BoxUtils.instance.getCurrencyName(activity.viewModel.orderDetail.priceType)
                }else{
                    "-"
                }
            )
            ContentRow(
                title = "现金支付：", value = if(activity.viewModel.orderDetail.changePayType != "1"){
                   "¥" + PriceFormatter.formatMoney(activity.viewModel.orderDetail.cash)
                }else{
                    "¥0.00"
                }
            )
            // Here the prefix depends only on status: "1" gives 需, "2" gives 实, and anything else
            // gives 应. The amount is always cash, whatever changePayType is.
            ContentRow(
                "${if(activity.viewModel.orderDetail.status == "1"){
                    "需"
                }else{
                    if(activity.viewModel.orderDetail.status == "2"){
                        "实"
                    }else{
                        "应"
                    }
                }}  付  款：", "¥" + PriceFormatter.formatMoney(activity.viewModel.orderDetail.cash), AppColors.priceColor, FontWeight.Bold
            )
        }
    }
}
