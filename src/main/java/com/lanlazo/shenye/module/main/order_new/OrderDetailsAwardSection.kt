/*
 * Renders the reward part of an order-details list from the view model's order details. Coupon
 * boxes come first, then an optional header with asset cards for medal, currency and NFR card
 * awards, then a section band and an optional jackpot block. The class holds only the activity.
 * Through it, the class reads viewModel.orderDetails() and builds the click actions it passes to
 * coupons and the jackpot section. String codes such as punchStatus, awardType and maxAwardType
 * decide which cards appear.
 */
package com.lanlazo.shenye.module.main.order_new

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.format.BoxUtils
import app.format.PriceFormatter
import app.theme.AppColors

import com.lanlazo.shenye.R
import com.lanlazo.shenye.ui.components.AssetCard
import com.lanlazo.shenye.ui.components.JackpotSection

internal class OrderDetailsAwardSection(
    private val activity: OrderDetailsActivity2
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(15.dp))

        // Each coupon gets a separator above it: a full-width 5dp band for the first, then a thin
        // inset divider for the rest. Three coupons give band, coupon, divider, coupon, divider,
        // coupon. Each box gets its own CouponClickAction bound to that coupon.
        activity.viewModel.orderDetails().shenyeCustomerCouponList.forEachIndexed { index, it ->
            if (index == 0) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(5.dp)
                        .background(AppColors.sectionBackground())
                )
            }

            if (index != 0) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .height(0.5.dp)
                        .background(AppColors.dividerColor())
                )
            }

            com.lanlazo.shenye.ui.components.CouponBox(
                viewModel = activity.viewModel,
                bean = it,
                actions = CouponClickAction(activity = activity, bean = it)
            )
        }

        // Because && binds tighter than ||, the header shows when any one of four groups holds:
        // medalAwardType "1", the issued-currency case, the maximum-award case, or a non-empty NFR
        // list. These mirror the card conditions below, so the header appears exactly when at
        // least one asset card follows.
        if (activity.viewModel.orderDetails().medalAwardType == "1" || !(activity.viewModel.orderDetails().awardType == "3") && activity.viewModel.orderDetails()
                .verificationGiveAmount > 0.00 && activity.viewModel.orderDetails().punchStatus == "3" || !(activity.viewModel.orderDetails().maxAwardType == "3") && activity.viewModel.orderDetails()
                .awardAmount > 0.00 || activity.viewModel.orderDetails().nfrlist.isNotEmpty()
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
                    .background(AppColors.sectionBackground())
            )

            // punchStatus "3" switches the header text. It either says the assets are already in
            // the wallet account or says they are issued automatically once the order completes.
            Text(
                text = if (activity.viewModel.orderDetails().punchStatus == "3") "以下资产已发放至钱包账户：" else "订单完成后自动发放以下资产：",
                modifier = Modifier.padding(start = 15.dp, top = 15.dp),
                color = AppColors.titleColor(),
                fontSize = 15.sp
            )
        }

        if (activity.viewModel.orderDetails().medalAwardType == "1") {
            // The title is the industry name, then the medal contribution label, then the
            // formatted medalAwardAmount after an asterisk.
            AssetCard(
                painterResId = R.drawable.ic_order_new_xzzc_xz,
                title = activity.viewModel.orderDetails().industryName + "勋章贡献值*${PriceFormatter.formatNumber(activity.viewModel.orderDetails().medalAwardAmount)}"
            )
        }

        // The issued amount shows only once punchStatus is "3". When this branch renders, the
        // maximum-award card below is skipped even if its own condition holds.
        if (!(activity.viewModel.orderDetails().awardType == "3") && activity.viewModel.orderDetails().verificationGiveAmount > 0.00 && activity.viewModel.orderDetails().punchStatus == "3") {
            AssetCard(
                painterResId = R.drawable.ic_order_new_xzzc_coco,
                title = BoxUtils.instance.getCurrencyName(activity.viewModel.orderDetails().awardType) + "*${
                    PriceFormatter.formatNumber(activity.viewModel.orderDetails().verificationGiveAmount)
                }"
            )
        } else if (!(activity.viewModel.orderDetails().maxAwardType == "3") && activity.viewModel.orderDetails().awardAmount > 0.00) {
            // Before issuing, the card shows the maximum obtainable amount followed by the
            // currency name for maxAwardType, with an optional stimulus line as desc.
            var title = ""
            var con = ""
            title =
                "最高可获得${PriceFormatter.formatNumber(activity.viewModel.orderDetails().awardAmount)}${BoxUtils.instance.getCurrencyName(activity.viewModel.orderDetails().maxAwardType)}"
            // The stimulus line is built only for punchStatus "1" or "2". industryStimulate is
            // checked after customerStimulate, so it wins when both are positive: customer 5 and
            // industry 8 give "当前激励值：8%". If neither is positive, desc stays empty.
            if (activity.viewModel.orderDetails().punchStatus == "1" || activity.viewModel.orderDetails().punchStatus == "2") {
                if (activity.viewModel.orderDetails().customerStimulate > 0.00) {
                    con =
                        "当前激励值：" + PriceFormatter.formatNumber(activity.viewModel.orderDetails().customerStimulate) + "%"
                }
                if (activity.viewModel.orderDetails().industryStimulate > 0.00) {
                    con =
                        "当前激励值：" + PriceFormatter.formatNumber(activity.viewModel.orderDetails().industryStimulate) + "%"
                }
            }

            AssetCard(painterResId = R.drawable.ic_order_new_xzzc_coco, title = title, desc = con)
            // Separates the maximum-award card from any NFR cards that follow.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .height(0.5.dp)
                    .background(AppColors.dividerColor())
            )
        }

        activity.viewModel.orderDetails().nfrlist.forEachIndexed { index, bean ->
            AssetCard(
                painterResId = R.drawable.ic_order_new_xzzc_nfr,
                title = bean.cardName
            )
            // Dividers go only between NFR cards, never after the last one: a list of three draws
            // them after indexes 0 and 1.
            if (!(activity.viewModel.orderDetails().nfrlist.size - 1 == index)) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .height(0.5.dp)
                        .background(AppColors.dividerColor())
                )
            }
        }

        // This band is drawn unconditionally and closes the asset area even when no card was
        // shown.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(5.dp)
                .background(AppColors.sectionBackground())
        )

        // The jackpot block and its trailing band only render when jackpotStatus is "1".
        if (activity.viewModel.orderDetails().jackpotStatus == "1") {
            // The rule and list actions are both bound to the activity, which handles their
            // clicks.
            JackpotSection(
                activity.viewModel,
                JackpotRuleAction(activity = activity),
                JackpotListAction(activity = activity)
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
                    .background(AppColors.sectionBackground())
            )
        }
    }
}
