/*
 * Renders the payment summary rows of an order-details list, choosing rows by orderType. Types
 * "1", "2", "4", "5" and "8" get a money block with product total, deductions and amount paid.
 * Type "3" gets an exchange block split into points and cash. Other types get only the leading
 * divider. All values come from the activity's viewModel.orderDetails(), and platformAssetType,
 * passed in at construction, is the unit appended to the asset deduction amount.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.format.BoxUtils
import app.format.PriceFormatter
import app.theme.AppColors

import com.google.gson.Gson
import com.lanlazo.shenye.ui.components.ContentRow
import com.lanlazo.shenye.utils.http.bean.AppShenyeActivityPayVoBean

internal class OrderDetailsPaymentSection(
    private val activity: OrderDetailsActivity2,
    private val platformAssetType: String
) {
    /**
     * For orderType "4" the divider gets zero height and zero top padding, so it collapses to only
     * the 8dp bottom spacing. Other types get a 0.5dp line with 20dp above it.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // 分割线
        Spacer(
            modifier = Modifier
                .padding(
                    start = 15.dp,
                    top = (if (activity.viewModel.orderDetails().orderType != "4") 20.dp else 0.dp),
                    end = 15.dp,
                    bottom = 8.dp
                )
                .fillMaxWidth()
                .height((if (activity.viewModel.orderDetails().orderType != "4") 0.5.dp else 0.dp))
                .background(AppColors.dividerColor())
        )

        if (activity.viewModel.orderDetails().orderType == "5" || activity.viewModel.orderDetails()
                .orderType == "2" || activity.viewModel.orderDetails()
                .orderType == "1" || activity.viewModel.orderDetails().orderType == "4" || activity.viewModel.orderDetails().orderType == "8"
        ) {
            ContentRow(
                name = "产品总额：",
                value = "¥" + PriceFormatter.formatMoney(activity.viewModel.orderDetails().orderMoney)
            )

            // The deduction and discount rows show here when the activity pay object is absent or
            // a plain String. useAmount is joined to platformAssetType with a space. Each row
            // falls back to "-" when its source string is empty.
            if (activity.viewModel.orderDetails().appShenyeActivityPayVo == null || activity.viewModel.orderDetails().appShenyeActivityPayVo is String) {
                ContentRow(
                    name = "资产抵扣：",
                    value = if (platformAssetType.isNotEmpty()) {
                        activity.viewModel.orderDetails().useAmount + " " + platformAssetType
                    } else {
                        "-"
                    }
                )

                ContentRow(
                    name = "优惠金额：",
                    value = if (activity.viewModel.orderDetails().discountMoney.isNotEmpty()) {
                        "-¥" + activity.viewModel.orderDetails().discountMoney
                    } else {
                        "-"
                    }
                )
            } else {
                // Otherwise the untyped pay object is serialized to JSON and read back as
                // AppShenyeActivityPayVoBean so its fields can be checked. The same two rows
                // render only if assetPackageDetailPayVo is a String; otherwise both rows are left
                // out.
                val json = Gson().toJson(activity.viewModel.orderDetails().appShenyeActivityPayVo)
                val tempBean =
                    Gson().fromJson(json, AppShenyeActivityPayVoBean::class.java)
                if (tempBean.assetPackageDetailPayVo is String) {
                    ContentRow(
                        name = "资产抵扣：",
                        value = if (platformAssetType.isNotEmpty()) {
                            activity.viewModel.orderDetails().useAmount + " " + platformAssetType
                        } else {
                            "-"
                        }
                    )

                    ContentRow(
                        name = "优惠金额：",
                        value = if (activity.viewModel.orderDetails().discountMoney.isNotEmpty()) {
                            "-¥" + activity.viewModel.orderDetails().discountMoney
                        } else {
                            "-"
                        }
                    )
                }
            }

            // Prefix rules: an orderType other than "1" and "4" always reads 实. For those two
            // types, status "1" or punchStatus "1" gives 需. Otherwise status "2", or punchStatus
            // "2", "3" or "5", gives 实, and anything else gives 应. For example, orderType "1",
            // status "3" and punchStatus "4" yield 应, while status "2" yields 实.
            ContentRow(
                name = "${if (activity.viewModel.orderDetails().orderType != "1" && activity.viewModel.orderDetails().orderType != "4") "实" else if (activity.viewModel.orderDetails().status != "1" && activity.viewModel.orderDetails().punchStatus != "1") if (activity.viewModel.orderDetails().status != "2" && (activity.viewModel.orderDetails().punchStatus != "2" && activity.viewModel.orderDetails().punchStatus != "3" && activity.viewModel.orderDetails().punchStatus != "5")) "应" else "实" else "需"}  付  款：",
                value = "¥" + PriceFormatter.formatMoney(activity.viewModel.orderDetails().payMoney),
                color = AppColors.payColor(),
                fontWeight = FontWeight.Bold
            )
        }

        if (activity.viewModel.orderDetails().orderType == "3") {
            ContentRow(
                name = "兑换金额：",
                value = if (activity.viewModel.orderDetails().changePayType == "1") {
                    // changePayType "1" means points only (price plus the currency name for
                    // priceType), "2" means cash only, and "3" means cash and points joined by a
                    // plus sign. Any other value leaves the amount blank.
                    PriceFormatter.formatNumber(activity.viewModel.orderDetails().price) + BoxUtils.instance.getCurrencyName(activity.viewModel.orderDetails().priceType)
                } else
                    if (activity.viewModel.orderDetails().changePayType == "2") {
                        "¥" + PriceFormatter.formatMoney(activity.viewModel.orderDetails().cash)
                    } else
                        if (activity.viewModel.orderDetails().changePayType == "3") {
                            "¥" + PriceFormatter.formatMoney(activity.viewModel.orderDetails().cash) + "+" + PriceFormatter.formatNumber(
                                activity.viewModel.orderDetails().price
                            ) + BoxUtils.instance.getCurrencyName(activity.viewModel.orderDetails().priceType)
                        } else
                        ""
            )

            ContentRow(
                name = "积分支付：",
                value = if (activity.viewModel.orderDetails().changePayType != "2") {
                    // The points row shows price for every changePayType except "2". The cash row
                    // below it shows "¥0.00" only for type "1" and the cash amount otherwise.
                    PriceFormatter.formatNumber(activity.viewModel.orderDetails().price) + BoxUtils.instance.getCurrencyName(activity.viewModel.orderDetails().priceType)
                } else {
                    "-"
                }
            )

            ContentRow(
                name = "现金支付：",
                value = if (activity.viewModel.orderDetails().changePayType != "1") {
                    "¥" + PriceFormatter.formatMoney(activity.viewModel.orderDetails().cash)
                } else {
                    "¥0.00"
                }
            )

            // For exchange orders the bold total is always the cash amount, even when points were
            // also spent. Its prefix is 需 for status "1", 实 for "2" and 应 for anything else.
            ContentRow(
                name = "${if (activity.viewModel.orderDetails().status == "1") "需" else if (activity.viewModel.orderDetails().status == "2") "实" else "应"}  付  款：",
                value = "¥" + PriceFormatter.formatMoney(activity.viewModel.orderDetails().cash),
                color = AppColors.payColor(),
                fontWeight = FontWeight.Bold
            )
        }
    }
}
