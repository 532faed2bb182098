/*
 * Draws one entry of the order details list from activity.viewModel.orderDetail. It shows the
 * customer coupons first, then the assets the order rewards, then the jackpot block. The class
 * implements the composable function type over LazyItemScope, so an instance can be passed to a
 * lazy list as item content, and it reads the view model each time it composes. A 5dp gapColor
 * band separates sections, and a 0.5dp lineColor hairline separates rows within a section.
 */
package com.lanlazo.shenye.module.main.order_new

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.format.BoxUtils
import app.format.PriceFormatter
import app.theme.AppColors

import com.lanlazo.shenye.R
import com.lanlazo.shenye.ui.components.AssetCard
import com.lanlazo.shenye.ui.components.CouponBox
import com.lanlazo.shenye.ui.components.JackpotSection

/**
 * Order details list item: coupons, the rewarded assets and the jackpot section.
 */
internal class OrderDetailsItem4(
    private val activity: OrderDetailsActivity
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope): Unit {
        Spacer(modifier = Modifier.height(15.dp))
        // An empty coupon list draws nothing here, not even the leading gap band.
        activity.viewModel.orderDetail.shenyeCustomerCouponList.withIndex().forEach { item ->
            val data = item.value
            val index = item.index
            // The first coupon gets a full gap band above it, and every later coupon gets an inset
            // hairline instead. Three coupons give band, coupon, line, coupon, line, coupon.
            if (index == 0) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(5.dp)
                        .background(AppColors.gapColor)
                )
            }
            if (index != 0) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .height(0.5.dp)
                        .background(AppColors.lineColor)
                )
            }
            // A new DigitalBoxOpenAction is built for each coupon and bound to that coupon's data.
            CouponBox(
                viewModel = activity.viewModel,
                model = data,
                onItemClick = DigitalBoxOpenAction(activity, data)
            )
        }
        // Because && binds tighter than ||, this has four alternatives: a medal award, a positive
        // given amount while punchStatus is "3", a positive maximum award, or a non-empty nfrlist.
        // These match the checks on the cards below, so the title shows exactly when at least one
        // asset card follows.
        val showRewardTitle = activity.viewModel.orderDetail.medalAwardType == "1" || activity.viewModel.orderDetail.awardType != "3" && activity.viewModel.orderDetail.verificationGiveAmount > 0 && activity.viewModel.orderDetail
            .punchStatus == "3" || activity.viewModel.orderDetail.maxAwardType != "3" && activity.viewModel.orderDetail.awardAmount > 0 || !activity.viewModel.orderDetail.nfrlist.isEmpty()
        if (showRewardTitle) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
                    .background(AppColors.gapColor)
            )
            // The heading depends only on punchStatus. "3" says the assets are already in the
            // wallet account, and any other value says they are issued after the order completes.
            val title = if(activity.viewModel.orderDetail.punchStatus == "3"){
                "以下资产已发放至钱包账户："
            }else{
                "订单完成后自动发放以下资产："
            }
            Text(
                text = title,
                color = AppColors.titleColor,
                fontSize = 15.sp,
                modifier = Modifier.padding(start = 15.dp, top = 15.dp)
            )
        }
        if (activity.viewModel.orderDetail.medalAwardType == "1") {
            AssetCard(
                R.drawable.ic_order_new_xzzc_xz,
                "${activity.viewModel.orderDetail.industryName}勋章贡献值*${PriceFormatter.formatNumber(activity.viewModel.orderDetail.medalAwardAmount)}"
            )
        }
        // The else-if allows at most one coin card. The given amount wins when punchStatus is "3";
        // otherwise the maximum obtainable amount is shown if it is positive.
        if (activity.viewModel.orderDetail.awardType != "3" && activity.viewModel.orderDetail.verificationGiveAmount > 0 && activity.viewModel.orderDetail.punchStatus == "3") {
            AssetCard(
                R.drawable.ic_order_new_xzzc_coco,
                "${BoxUtils.instance.getCurrencyName(activity.viewModel.orderDetail.awardType)}*${PriceFormatter.formatNumber(activity.viewModel.orderDetail.verificationGiveAmount)}"
            )
        } else if (activity.viewModel.orderDetail.maxAwardType != "3" && activity.viewModel.orderDetail.awardAmount > 0) {
            // For example, awardAmount 50 gives "最高可获得" + formatNumber(50) + the currency name for
            // maxAwardType.
            val top = "最高可获得" + PriceFormatter.formatNumber(activity.viewModel.orderDetail.awardAmount) + BoxUtils.instance.getCurrencyName(activity.viewModel.orderDetail.maxAwardType)
            var bottom = ""
            // The incentive line appears only for punchStatus "1" or "2". If both values are
            // positive, the industry one overwrites the customer one, so customer 10 and industry
            // 20 show 20%. If neither is positive, bottom stays empty.
            if (activity.viewModel.orderDetail.punchStatus == "1" || activity.viewModel.orderDetail.punchStatus == "2") {
                if (activity.viewModel.orderDetail.customerStimulate > 0) {
                    bottom = "当前激励值：" + PriceFormatter.formatNumber(activity.viewModel.orderDetail.customerStimulate) + "%"
                }
                if (activity.viewModel.orderDetail.industryStimulate > 0) {
                    bottom = "当前激励值：" + PriceFormatter.formatNumber(activity.viewModel.orderDetail.industryStimulate) + "%"
                }
            }
            AssetCard(
                R.drawable.ic_order_new_xzzc_coco, top, bottom
            )
            // This hairline follows only the maximum-award card, separating it from any nfrlist
            // cards.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .height(0.5.dp)
                    .background(AppColors.lineColor)
            )
        }
        // Each nfrlist entry becomes a card showing only its cardName, and three entries give two
        // hairlines between them.
        activity.viewModel.orderDetail.nfrlist.withIndex().forEach { item ->
            val data = item.value
            val index = item.index
            AssetCard(R.drawable.ic_order_new_xzzc_nfr, data.cardName)
            // no divider after the last card
            if (activity.viewModel.orderDetail.nfrlist.size - 1 != index) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .height(0.5.dp)
                        .background(AppColors.lineColor)
                )
            }
        }
        // This closing band is drawn in every case, even when no coupon or asset card appeared
        // above.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(5.dp)
                .background(AppColors.gapColor)
        )
        // The jackpot block and its own trailing band appear only when jackpotStatus is "1".
        if (activity.viewModel.orderDetail.jackpotStatus == "1") {
            JackpotSection(
                viewModel = activity.viewModel,
                onUseClick = JackpotOpenAction(activity),
                onInstructionClick = RuleOpenAction(activity)
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
                    .background(AppColors.gapColor)
            )
        }
    }
}
