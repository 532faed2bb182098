/*
 * Renders the result screens shown after a card payment, a goods exchange or a transfer, each as a
 * white Column of the same parts: an Android View bar from a factory, a result icon, a title, a
 * thin divider, label–value rows and pill-shaped buttons. The three payment pages read a
 * CardPayViewModel2 and start a load keyed on orderId, and every success or failure choice on them
 * comes from vm.status, where 0 selects the success layout. The two exchange pages draw only from
 * the ExchangeCommodityBean they are given, and the transfer page has no data at all. No page
 * navigates on its own; each button only calls a callback that the caller supplies.
 */
package com.lanlazo.shenye.ui.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.ExchangeCommodityBean
import app.theme.AppColors
import app.format.BoxUtils
import app.format.PriceFormatter
import app.format.ToastUtils
import app.viewmodel.CardPayViewModel2

/**
 * Shows the outcome of one card payment. vm.status 0 gives the amount, the order rows, a home
 * button and an optional use button; any other status gives only a retry button that calls onBtn.
 * The default viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the
 * same CardPayViewModel2 is reused across recompositions and by other pages that share that owner.
 */
@Composable
fun PaySuccessOrFailurePage(
    vm: CardPayViewModel2 = viewModel(),
    onBtn: () -> Unit = {},
    onHome: () -> Unit = {},
    onUse: () -> Unit = {},
    orderId: String,
) {
    Column(
        modifier = Modifier.background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // AndroidView calls the factory once, when this node first enters composition, to create
        // the View. No update lambda is given, so later recompositions never push new values into
        // that View.
        AndroidView(factory = PaySuccessOrFailurePageBarFactory)
        Spacer(Modifier.height(40.dp))
        // The icon, the title and the branch below each test vm.status on their own, but all of
        // them read it in the same composition, so they always agree with one another.
        Image(
            painter = painterResource(if (vm.status == 0) R.mipmap.ic_success else R.mipmap.ic_failure),
            contentDescription = null
        )
        Text(
            text = if (vm.status == 0) "支付成功" else "支付失败",
            color = Color.Black,
            fontSize = 15.sp
        )
        if (vm.status == 0) {
            Text(buildAnnotatedString {
                append("¥ ")
                withStyle(SpanStyle(fontSize = 24.sp)) {
                    // Only the number goes inside the 24sp span. The currency sign before it keeps
                    // the outer 17sp, so the amount stands out next to a smaller symbol.
                    append(PriceFormatter.formatPrice(vm.payMoney).toString())
                }
            }, color = Color(0xFFFF361B), fontSize = 17.sp, fontWeight = FontWeight.Bold)
            // A one-line divider. Padding comes before height, so the layout is 16 + 0.5 + 40 =
            // 56.5dp tall and 20dp narrower on each side. Background comes after padding, so only
            // the inner 0.5dp strip is painted.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 40.dp)
                    .height(0.5.dp)
                    .background(Color(0xFFDBDBDB))
            )

            // The label and the copy link keep their natural widths, and weight(1f) gives the
            // order number all the width left over. A long number therefore wraps inside its own
            // slot and never pushes the copy link off the right edge.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    "订单编号",
                    color = AppColors.textSecondary(),
                    fontSize = 14.sp,
                )
                Spacer(Modifier.width(14.dp))

                // With TextAlign.End the order number sits against the copy link rather than
                // against the label.
                Text(
                    vm.orderNo,
                    Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = 14.sp,
                    textAlign = TextAlign.End
                )

                Spacer(Modifier.width(8.dp))
                Text(
                    "复制",
                    modifier = Modifier.clickable {
                        // The toast is unconditional in this lambda. It appears after the call
                        // returns, whatever copyToClipboard did with the text.
                        BoxUtils.copyToClipboard(vm.orderNo)
                        ToastUtils.showToast("复制成功")
                    },
                    color = Color(0xFF1774FF),
                    fontSize = 14.sp,
                )
            }
            Spacer(Modifier.height(10.dp))
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Here the weight goes on the label, so the label fills the row and the unweighted
                // value is pushed to the right edge. That is the opposite of the order-number row
                // above.
                Text(
                    "交易单号",
                    Modifier.weight(1f),
                    color = AppColors.textSecondary(),
                    fontSize = 14.sp,
                )
                Text(
                    vm.thirdPartyNo,
                    color = Color.Black,
                    fontSize = 14.sp,
                )
            }
            Spacer(Modifier.height(10.dp))
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "交易时间",
                    Modifier.weight(1f),
                    color = AppColors.textSecondary(),
                    fontSize = 14.sp,
                )
                Text(
                    vm.transactionTime,
                    color = Color.Black,
                    fontSize = 14.sp,
                )
            }
            Spacer(Modifier.height(40.dp))
            Row(
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // Modifier order matters. Clip comes first so the press ripple stays inside the
                // circle. Clickable comes before padding, so the 38×9dp padding is part of the
                // touch target, not a dead margin.
                Text(
                    "返回首页",
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(1.dp, Color(0xFFCFCED1), CircleShape)
                        .clickable { onHome() }
                        .padding(start = 38.dp, top = 9.dp, end = 38.dp, bottom = 9.dp),
                    color = Color(0xFF2C2A2F),
                    fontSize = 16.sp,
                )
                // The use button appears only when vm.type is exactly the string "1". For any
                // other value only the home button is left, and SpaceEvenly then centres that
                // single button in the row.
                if (vm.type == "1") {
                    Text(
                        "立即使用",
                        modifier = Modifier
                            .clip(CircleShape)
                            .border(1.dp, AppColors.brightAccent(), CircleShape)
                            .clickable { onUse() }
                            .padding(start = 38.dp, top = 9.dp, end = 38.dp, bottom = 9.dp),
                        color = AppColors.brightAccent(),
                        fontSize = 16.sp,
                    )
                }
            }
        } else {
            // The failure layout has no amount, rows or home button. Retrying through onBtn is the
            // only way out that this page offers.
            Spacer(Modifier.height(40.dp))
            Text(
                "重新支付",
                modifier = Modifier
                    .clip(CircleShape)
                    .border(1.dp, Color(0xFFCFCED1), CircleShape)
                    .clickable { onBtn() }
                    .padding(start = 38.dp, top = 9.dp, end = 38.dp, bottom = 9.dp),
                color = Color(0xFF2C2A2F),
                fontSize = 16.sp,
            )
        }
    }

    // Runs once for the orderId when the page enters composition, not on every recomposition.
    LaunchedEffect(orderId) {
        // The first frames are drawn from whatever vm already holds before this query fills it in.
        // Because viewModel() may hand back a shared instance, those values can belong to an
        // earlier order.
        vm.queryCardPayInfo(orderId)
    }
}

/**
 * Confirms an exchange made in the bazaar, drawn only from the bean that is passed in. It starts
 * no load and holds no state, so the caller must supply a fully populated bean.
 */
@Composable
fun BazaarSuccessPage(
    onBtn: () -> Unit = {},
    bean: ExchangeCommodityBean
) {
    Column(
        modifier = Modifier.background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        AndroidView(factory = BazaarSuccessPageBarFactory)
        Spacer(Modifier.height(40.dp))
        Image(
            painter = painterResource(R.mipmap.ic_success),
            contentDescription = null
        )
        Text(
            text = "兑换成功",
            color = AppColors.textPrimary(),
            fontSize = 15.sp
        )
        Spacer(Modifier.height(20.dp))
        // The isNullOrEmpty contract smart-casts bean.name to a non-null String inside this block.
        // Null and empty names are both skipped, along with their line.
        if (!bean.name.isNullOrEmpty()) {
            Text(
                text = bean.name,
                color = AppColors.textPrimary(),
                fontSize = 15.sp
            )
        }
        // The commodity name follows the same rule. It is independent of the name, so zero, one or
        // two lines may appear under the title.
        if (!bean.commodityName.isNullOrEmpty()) {
            Text(
                text = bean.commodityName,
                color = AppColors.textPrimary(),
                fontSize = 15.sp
            )
        }
        Spacer(Modifier.height(20.dp))
        // This divider has no vertical padding of its own. The 20dp spacers on either side supply
        // the gap, for 20 + 0.5 + 20 = 40.5dp in all.
        Spacer(
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp,end = 20.dp)
                .height(0.5.dp)
                .background(Color(0xFFDBDBDB))
        )
        Spacer(Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "交易单号",
                color = AppColors.textSecondary(),
                fontSize = 14.sp,
            )
            Spacer(Modifier.width(20.dp))
            // The order number takes the free width and is end-aligned, so it sits right before
            // the copy link. This is the same layout as the payment page's order row.
            Text(
                bean.orderNo,
                Modifier.weight(1f),
                color = Color.Black,
                fontSize = 14.sp,
                textAlign = TextAlign.End
            )
            Spacer(Modifier.width(8.dp))
            Text(
                "复制",
                modifier = Modifier.clickable {
                    BoxUtils.copyToClipboard(bean.orderNo)
                    ToastUtils.showToast("复制成功")
                },
                color = Color(0xFF1774FF),
                fontSize = 14.sp,
            )
        }
        Spacer(Modifier.height(10.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "交易时间",
                Modifier.weight(1f),
                color = AppColors.textSecondary(),
                fontSize = 14.sp,
            )
            // The two times are checked separately, so both can appear side by side in the one
            // row. If both are null or empty, the row shows only its label.
            if (!bean.tradeTime.isNullOrEmpty()) {
                Text(
                    bean.tradeTime,
                    color = Color.Black,
                    fontSize = 14.sp,
                )
            }
            if (!bean.transactionTime.isNullOrEmpty()) {
                Text(
                    bean.transactionTime,
                    color = Color.Black,
                    fontSize = 14.sp,
                )
            }
        }
        Spacer(Modifier.height(40.dp))
        // The view button is hidden only when bean.type equals "5". Any other value shows it, and
        // onBtn is the only action on this page.
        if (bean.type != "5") {
            Text(
                "立即查看",
                modifier = Modifier
                    .clip(CircleShape)
                    .border(
                        1.dp,
                        Brush.horizontalGradient(listOf(AppColors.gradientStart(), AppColors.brand())),
                        CircleShape
                    )
                    .clickable { onBtn() }
                    .padding(start = 38.dp, top = 9.dp, end = 38.dp, bottom = 9.dp),
                color = AppColors.brand(),
                fontSize = 16.sp,
            )
        }
    }
}

/**
 * Confirms an exchange with a coin icon and an amount line, drawn only from the bean that is
 * passed in. It is laid out like BazaarSuccessPage, but the view button is always shown and the
 * time row takes tradeTime without a check.
 */
@Composable
fun ExchangeSuccessPage(
    onBtn: () -> Unit = {},
    bean: ExchangeCommodityBean
) {
    Column(
        modifier = Modifier.background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        AndroidView(factory = ExchangeSuccessPageBarFactory)
        Spacer(Modifier.height(40.dp))
        Image(
            painter = painterResource(R.mipmap.ic_success),
            contentDescription = null
        )
        Text(
            text = "兑换成功",
            color = AppColors.textPrimary(),
            fontSize = 15.sp
        )
        Spacer(Modifier.height(20.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_shenye_coin_18),
                contentDescription = null
            )
            Spacer(Modifier.width(6.dp))
            // The name goes into a fixed prefix and a colon through a string template, without the
            // emptiness check BazaarSuccessPage applies to names.
            Text(
                text = "神椰${bean.name}：",
                color = AppColors.textPrimary(),
                fontSize = 15.sp
            )
            if (null != bean.amount && bean.amount.toString().isNotEmpty()) {
                Text(
                    text = PriceFormatter.getValue(bean.amount.toString().toDouble()),
                    color = AppColors.textPrimary(),
                    fontSize = 15.sp
                )
            }
        }
        Spacer(Modifier.height(20.dp))
        Spacer(
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp,end = 20.dp)
                .height(0.5.dp)
                .background(Color(0xFFDBDBDB))
        )
        Spacer(Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "交易单号",
                color = AppColors.textSecondary(),
                fontSize = 14.sp,
            )
            Spacer(Modifier.width(20.dp))
            Text(
                bean.orderNo,
                Modifier.weight(1f),
                color = Color.Black,
                fontSize = 14.sp,
                textAlign = TextAlign.End
            )
            Spacer(Modifier.width(8.dp))
            Text(
                "复制",
                modifier = Modifier.clickable {
                    BoxUtils.copyToClipboard(bean.orderNo)
                    // The toast text here differs from the other pages' copy toasts, although the
                    // action is the same.
                    ToastUtils.showToast("订单编号复制成功")
                },
                color = Color(0xFF1774FF),
                fontSize = 14.sp,
            )
        }
        Spacer(Modifier.height(10.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "交易时间",
                Modifier.weight(1f),
                color = AppColors.textSecondary(),
                fontSize = 14.sp,
            )
            // tradeTime is passed straight to Text, so an empty value leaves the label beside a
            // blank value.
            Text(
                bean.tradeTime,
                color = Color.Black,
                fontSize = 14.sp,
            )
        }
        Spacer(Modifier.height(40.dp))

        Text(
            "立即查看",
            modifier = Modifier
                .clip(CircleShape)
                .border(
                    1.dp,
                    Brush.horizontalGradient(listOf(AppColors.gradientStart(), AppColors.brand())),
                    CircleShape
                )
                .clickable { onBtn() }
                .padding(start = 38.dp, top = 9.dp, end = 38.dp, bottom = 9.dp),
            color = AppColors.brand(),
            fontSize = 16.sp,
        )
    }
}

/**
 * Shows the result of a card payment whose follow-up outcome is identified by vm.couponId. The
 * integer type only picks the label of the success button: 0 gives the use label and anything else
 * gives the view-result label. onBtn retries after a failure, and onBtn2 receives the couponId.
 */
@Composable
fun ShenYePaySuccessOrFailurePage(
    vm: CardPayViewModel2 = viewModel(),
    onBtn: () -> Unit = {},
    onBtn2: (String) -> Unit = {},
    orderId: String,
    type: Int
) {
    Column(
        modifier = Modifier.background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        AndroidView(factory = ShenYePaySuccessOrFailurePageBarFactory)
        Spacer(Modifier.height(40.dp))
        Image(
            painter = painterResource(if (vm.status == 0) R.mipmap.ic_success else R.mipmap.ic_failure),
            contentDescription = null
        )
        // A successful payment with an empty couponId means the result is not ready yet, so the
        // plain success title is swapped for a "paid, result delayed" notice.
        if (vm.couponId.isNotEmpty() || vm.status != 0) {
            Text(
                text = if (vm.status == 0) "支付成功" else "支付失败",
                color = Color.Black,
                fontSize = 15.sp
            )
        } else {
            Text(
                text = "已支付，结果稍有延迟，请耐心等待\n稍后可在消费打卡记录查看结果",
                color = Color.Black,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
        }
        // The cases, traced through the code: status 1 gives the failure title and the retry
        // button, whatever couponId holds. Status 0 with couponId "" gives the delayed notice plus
        // a spinner. Status 0 with couponId "c1" gives the success title, the amount, the rows and
        // a button that passes "c1".
        if (vm.status == 0) {
            if (vm.couponId.isNotEmpty()) {
                Text(buildAnnotatedString {
                    append("¥ ")
                    withStyle(SpanStyle(fontSize = 24.sp)) {
                        append(PriceFormatter.formatPrice(vm.payMoney).toString())
                    }
                }, color = Color(0xFFFF361B), fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 40.dp)
                        .height(0.5.dp)
                        .background(Color(0xFFDBDBDB))
                )

                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        "订单编号",
                        color = AppColors.textSecondary(),
                        fontSize = 14.sp,
                    )
                    Spacer(Modifier.width(14.dp))

                    // Unlike the first page, no TextAlign.End is set here. The order number starts
                    // right after its label and leaves blank space before the copy link.
                    Text(
                        vm.orderNo,
                        Modifier.weight(1f),
                        color = Color.Black,
                        fontSize = 14.sp
                    )

                    Spacer(Modifier.width(8.dp))
                    Text(
                        "复制",
                        modifier = Modifier.clickable {
                            BoxUtils.copyToClipboard(vm.orderNo)
                            ToastUtils.showToast("复制成功")
                        },
                        color = Color(0xFF1774FF),
                        fontSize = 14.sp,
                    )
                }
                Spacer(Modifier.height(10.dp))
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        "交易时间",
                        Modifier.weight(1f),
                        color = AppColors.textSecondary(),
                        fontSize = 14.sp,
                    )
                    Text(
                        vm.transactionTime,
                        color = Color.Black,
                        fontSize = 14.sp,
                    )
                }
                Spacer(Modifier.height(40.dp))
                // This branch runs only when couponId is non-empty, so onBtn2 never receives an
                // empty id from this button.
                Text(
                    if (type == 0) "立即使用" else "查看结果",
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(1.dp, Color(0xFF0B87F2), CircleShape)
                        .clickable { onBtn2(vm.couponId) }
                        .padding(start = 38.dp, top = 9.dp, end = 38.dp, bottom = 9.dp),
                    color = Color(0xFF0B87F2),
                    fontSize = 16.sp,
                )
            } else {
                Spacer(Modifier.height(20.dp))
                // The spinner stays until vm.couponId becomes non-empty and the page recomposes.
                // Nothing on this page runs loadCardPayDetail again, because the effect below
                // re-runs only when orderId changes.
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            }

        } else {
            Spacer(Modifier.height(40.dp))
            Text(
                "重新支付",
                modifier = Modifier
                    .clip(CircleShape)
                    .border(1.dp, Color(0xFFCFCED1), CircleShape)
                    .clickable { onBtn() }
                    .padding(start = 38.dp, top = 9.dp, end = 38.dp, bottom = 9.dp),
                color = Color(0xFF2C2A2F),
                fontSize = 16.sp,
            )
        }
    }

    // Runs once for the orderId when the page enters composition, like the other result pages.
    LaunchedEffect(orderId) {
        // Each payment page calls a different loader on the same view model class, and the
        // branches above depend on the fields that this call fills in.
        vm.loadCardPayDetail(orderId)
    }
}

/**
 * Shows a payment that may be settled in cash or in a platform asset. The callback roles are the
 * reverse of ShenYePaySuccessOrFailurePage: here onBtn takes the couponId for the use button, and
 * onBtn2 is the retry.
 */
@Composable
fun ParadisePaySuccessOrFailurePage(
    vm: CardPayViewModel2 = viewModel(),
    onBtn: (String) -> Unit = {},
    onBtn2: () -> Unit = {},
    orderId: String
) {
    Column(
        modifier = Modifier.background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        AndroidView(factory = ParadisePaySuccessOrFailurePageBarFactory)
        Spacer(Modifier.height(40.dp))
        Image(
            painter = painterResource(if (vm.status == 0) R.mipmap.ic_success else R.mipmap.ic_failure),
            contentDescription = null
        )
        Text(
            text = if (vm.status == 0) "支付成功" else "支付失败",
            color = Color.Black,
            fontSize = 15.sp
        )
        if (vm.status == 0) {
            // Cash wins whenever payMoney is above zero. Example: payMoney 0.0, useAmount 12.5 and
            // platformAssetType "2" skip this branch and show getValue(12.5) followed by that
            // type's suffix. If both values are 0.0, no amount line is drawn, but the divider
            // still appears.
            if (vm.payMoney > 0.0) {
                Text(buildAnnotatedString {
                    append("¥ ")
                    withStyle(SpanStyle(fontSize = 24.sp)) {
                        append(PriceFormatter.formatPrice(vm.payMoney).toString())
                    }
                }, color = Color(0xFFFF361B), fontSize = 17.sp, fontWeight = FontWeight.Bold)
            } else if (vm.useAmount > 0.0) {
                // The asset type is compared as a string. Any code outside "1" to "5", including
                // an empty one, maps to "", so the amount is shown with no unit.
                val s2 = when (vm.platformAssetType) {
                    "1" -> "通证"
                    "2" -> "积分"
                    "3" -> "券"
                    "4" -> "CoCo"
                    "5" -> "椰分"
                    else -> ""
                }
                Text(
                    PriceFormatter.getValue(vm.useAmount) + s2,
                    color = Color(0xFFFF361B),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 40.dp)
                    .height(0.5.dp)
                    .background(Color(0xFFDBDBDB))
            )

            // The order row is left out when orderNo is empty, but the 10dp spacer after it still
            // renders, so the gap above the time row does not change.
            if (vm.orderNo.isNotEmpty()) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        "订单编号",
                        color = AppColors.textSecondary(),
                        fontSize = 14.sp,
                    )
                    Spacer(Modifier.width(14.dp))

                    Text(
                        vm.orderNo,
                        Modifier.weight(1f),
                        color = Color.Black,
                        fontSize = 14.sp
                    )

                    Spacer(Modifier.width(8.dp))
                    Text(
                        "复制",
                        modifier = Modifier.clickable {
                            BoxUtils.copyToClipboard(vm.orderNo)
                            ToastUtils.showToast("复制成功")
                        },
                        color = Color(0xFF1774FF),
                        fontSize = 14.sp,
                    )
                }
            }
            Spacer(Modifier.height(10.dp))
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "交易时间",
                    Modifier.weight(1f),
                    color = AppColors.textSecondary(),
                    fontSize = 14.sp,
                )
                Text(
                    vm.transactionTime,
                    color = Color.Black,
                    fontSize = 14.sp,
                )
            }
            Spacer(Modifier.height(40.dp))
            // The use button is always shown on success and passes vm.couponId as it stands.
            // Unlike the ShenYe page, nothing here checks that the id is non-empty.
            Text(
                "立即使用",
                modifier = Modifier
                    .clip(CircleShape)
                    .border(
                        1.dp,
                        Brush.horizontalGradient(listOf(AppColors.gradientStart(), AppColors.brand())),
                        CircleShape
                    )
                    .clickable { onBtn(vm.couponId) }
                    .padding(start = 38.dp, top = 9.dp, end = 38.dp, bottom = 9.dp),
                color = AppColors.brand(),
                fontSize = 16.sp,
            )
        } else {
            Spacer(Modifier.height(40.dp))
            Text(
                "重新支付",
                modifier = Modifier
                    .clip(CircleShape)
                    .border(1.dp, Color(0xFFCFCED1), CircleShape)
                    .clickable { onBtn2() }
                    .padding(start = 38.dp, top = 9.dp, end = 38.dp, bottom = 9.dp),
                color = Color(0xFF2C2A2F),
                fontSize = 16.sp,
            )
        }
    }

    // Runs once for the orderId when the page enters composition, not again when observed view
    // model state changes.
    LaunchedEffect(orderId) {
        vm.loadCardPayResult(orderId)
    }
}

/**
 * A fixed confirmation for a completed transfer, with no view model and no inputs. Its single
 * button calls onBtn, and the caller decides where that leads.
 */
@Composable
fun TurnGiveSuccessPage(onBtn: () -> Unit = {}) {
    Column(
        modifier = Modifier.background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        AndroidView(factory = TurnGiveSuccessPageBarFactory)
        Spacer(Modifier.height(40.dp))
        Image(
            painter = painterResource(R.mipmap.ic_success),
            contentDescription = null
        )
        Text(
            text = "转赠成功",
            color = Color.Black,
            fontSize = 15.sp
        )
        Spacer(Modifier.height(40.dp))
        Text(
            "确认",
            modifier = Modifier
                .clip(CircleShape)
                .border(
                    1.dp,
                    Brush.horizontalGradient(listOf(AppColors.gradientStart(), AppColors.brand())),
                    CircleShape
                )
                .clickable { onBtn() }
                .padding(start = 38.dp, top = 9.dp, end = 38.dp, bottom = 9.dp),
            color = AppColors.brand(),
            fontSize = 16.sp,
        )
    }
}
