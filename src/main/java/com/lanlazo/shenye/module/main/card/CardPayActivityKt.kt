/*
 * Renders a card payment confirmation page in Compose: an action bar, the card cover, a panel of
 * labelled detail rows, a no-refund notice and a pair of back and pay buttons. All card data comes
 * from vm.cardPay, and nothing below the action bar is drawn until that record has a non-empty id.
 * Points redemption rows appear only when integralDiscountType is "2". When type is 0, a checkbox
 * in those rows flips vm.integralApplied and calls vm.refreshPayAmount, and the bottom row shows
 * the resulting vm.payAmount. Leaving the page and starting payment are left to the caller through
 * onBack and onPay.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.lanlazo.shenye.R
import app.format.BoxUtils
import app.format.PriceFormatter
import app.format.ToastUtils
import app.theme.AppColors
import app.viewmodel.CardPayViewModel
import me.share.utils.ActionBar

/**
 * type changes only the points row: 0 shows the checkbox, and 1 shows the deduction text even when
 * the balance is short. Any other value, including 0 with a short balance, shows the balance with
 * its minimum instead. The callbacks default to no-ops, so a caller that omits them gets buttons
 * that do nothing.
 */
@Composable
fun CardPayPage(
    vm: CardPayViewModel,
    type: Int,
    onBack: () -> Unit = {},
    onPay: () -> Unit = {}
) {
    // The Column has no size modifier, so its height comes from the parent's constraints; the
    // weighted notice below depends on that height.
    Column(
        modifier = Modifier.background(Color(0xfff8fbff))
    ) {
        // The factory runs when the view is first created, so the status bar padding is applied
        // once rather than on every recomposition.
        AndroidView(factory = { ctx ->
            ActionBar(ctx).apply { applyStatusBarPadding() }
        })

        // An empty id is treated as "not loaded yet", and only the action bar shows until the view
        // model fills cardPay.
        if (vm.cardPay.id.isNotEmpty()) {
            // Captured once per recomposition, so every row and the click handlers below read the
            // same snapshot of the record.
            val bean = vm.cardPay

            // The cover has a fixed height of 188dp and is cropped to fill it, so covers of any
            // aspect ratio take the same space.
            AsyncImage(
                model = bean.cover,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .padding(start = 30.dp, end = 30.dp, top = 15.dp, bottom = 20.dp)
                    .height(188.dp),
                contentScale = ContentScale.Crop,
            )

            // The ConstraintLayout lets the decorative background size itself from the detail
            // panel's height instead of using a fixed value.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 4.dp)
            ) {

                // ivBg is the background image and card is the detail column, and each is
                // referenced by the other's constraints.
                val (ivBg, card) = createRefs()

                Image(
                    painter = painterResource(R.mipmap.bg_card_pay_bg),
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(ivBg) {
                            top.linkTo(parent.top)
                            // The bottom is tied to the card's bottom with a -20dp margin, so the
                            // background's extent follows the panel as rows appear or disappear.
                            bottom.linkTo(card.bottom, margin = (-20).dp)
                            // fillToConstraints makes the height span the distance between the two
                            // links, and FillBounds then stretches the image to that box.
                            height = Dimension.fillToConstraints
                        },
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 18.dp, end = 22.dp)
                        .constrainAs(card) {
                            // Only the top is constrained, so the column's height comes from its
                            // own rows, and the background above follows from that height.
                            top.linkTo(parent.top, margin = 5.dp)
                        }
                ) {

                    // Each detail row follows the same pattern: a fixed 50dp height with a bold
                    // label on the left and the value pushed to the right edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "发行卡名称",
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = bean.cardName, color = Color.Black, fontSize = 13.sp
                        )
                    }

                    // The hash row and its divider are skipped entirely when voucher is empty, so
                    // the issued card name row runs straight into the next divider.
                    if (bean.voucher.isNotEmpty()) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(0.5.dp)
                                .background(AppColors.divider())
                        )
                        // Here the label carries weight(1f) in place of SpaceBetween, so the
                        // value, spacer and copy icon stay grouped on the right. For example, a
                        // 64-character voucher shows characters 0 to 9, then six dots, then
                        // characters 54 to 63.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "交易哈希",
                                modifier = Modifier.weight(1f),
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )

                            // Shortened hash: first and last ten characters
                            Text(
                                text = "${bean.voucher.subSequence(0, 10)}......${
                                    bean.voucher.subSequence(
                                        bean.voucher.length - 10,
                                        bean.voucher.length
                                    )
                                }",
                                color = Color.Black,
                                fontSize = 13.sp
                            )

                            Spacer(modifier = Modifier.width(5.dp))

                            Image(
                                painter = painterResource(R.drawable.ic_address_copy),
                                modifier = Modifier.clickable {
                                    // The full voucher goes to the clipboard, not the shortened
                                    // text on screen, and then a toast confirms the copy.
                                    BoxUtils.copyToClipboard(bean.voucher)
                                    ToastUtils.show("复制成功")
                                },
                                contentDescription = null
                            )
                        }
                    }

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .background(AppColors.divider())
                    )


                    // The issuer row shows bean.name, separate from the card name shown in the
                    // first row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "发行方",
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = bean.name, color = Color.Black, fontSize = 13.sp
                        )
                    }

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .background(AppColors.divider())
                    )

                    // payType is displayed exactly as received, with no mapping or formatting.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "支付方式",
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = bean.payType, color = Color.Black, fontSize = 13.sp
                        )
                    }

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .background(AppColors.divider())
                    )

                    // Everything up to the matching brace, including the price row, the points row
                    // and their dividers, exists only in this discount mode.
                    if (bean.integralDiscountType == "2") {

                        // With integralUseAmount 100, integralDiscountMoney 5 and customerUsable
                        // 120, the tip shows the formatted 100 with the currency name and a 5 yuan
                        // deduction. The currency name comes from
                        // BoxUtils.instance.getCurrencyName for integralType.
                        val integralTip = if (bean.customerUsable >= bean.integralUseAmount) {
                            "${
                                PriceFormatter.formatAmount(bean.integralUseAmount)
                            }${BoxUtils.instance.getCurrencyName(bean.integralType)}可抵扣${
                                PriceFormatter.formatAmount(bean.integralDiscountMoney)
                            }元"
                        } else {
                            // With customerUsable 60 against an integralUseAmount of 100, type 1
                            // still shows the deduction offer. Any other type instead shows the
                            // balance of 60, followed by the 100 needed to use it.
                            if (type == 1) {
                                "${
                                    PriceFormatter.formatAmount(bean.integralUseAmount)
                                }${BoxUtils.instance.getCurrencyName(bean.integralType)}可抵扣${
                                    PriceFormatter.formatAmount(bean.integralDiscountMoney)
                                }元"
                            } else {
                                "${
                                    PriceFormatter.formatAmount(bean.customerUsable)
                                }${
                                    BoxUtils.instance.getCurrencyName(
                                        bean.integralType
                                    )
                                }(满${PriceFormatter.formatAmount(bean.integralUseAmount)}可用)"
                            }
                        }

                        // This row shows the undiscounted bean.price. The amount actually charged
                        // is the separate vm.payAmount in the last row.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "交易金额",
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = "¥${PriceFormatter.formatPrice(bean.price)}",
                                color = Color.Black,
                                fontSize = 14.sp
                            )
                        }

                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(0.5.dp)
                                .background(AppColors.divider())
                        )

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "交易积分",
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // The tip and optional checkbox are wrapped in their own Row so they
                            // stay together at the right end under SpaceBetween.
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = integralTip, color = Color.Black, fontSize = 13.sp
                                )

                                // Only type 0 gets a checkbox at all. For other types the points
                                // row is read-only text.
                                if (type == 0) {
                                    // Checkbox is only toggleable when enough points are available
                                    if (bean.customerUsable >= bean.integralUseAmount) {
                                        // The icon is chosen from vm.integralApplied on each
                                        // recomposition, so it reflects the view model's flag
                                        // rather than any local state.
                                        Image(
                                            painter = painterResource(
                                                if (vm.integralApplied) {
                                                    R.drawable.ic_box_check_p
                                                } else {
                                                    R.drawable.ic_box_check_n
                                                }
                                            ),
                                            modifier = Modifier
                                                .padding(start = 6.dp)
                                                .size(15.dp)
                                                .clickable {
                                                    // The balance test is repeated inside the handler,
                                                    // using the same bean captured for this composition.
                                                    if (bean.customerUsable >= bean.integralUseAmount) {
                                                        vm.integralApplied = !vm.integralApplied
                                                        if (vm.integralApplied) {
                                                            // Applying points passes the price minus the fixed
                                                            // discount; for example, a price of 50 with a
                                                            // discount of 5 gives 45. Unchecking passes the full
                                                            // price back, so the two calls always go back and
                                                            // forth between the same two amounts.
                                                            vm.refreshPayAmount(bean.price - bean.integralDiscountMoney)
                                                        } else {
                                                            vm.refreshPayAmount(bean.price)
                                                        }
                                                    }
                                                },
                                            contentDescription = null
                                        )
                                    } else {
                                        // With too few points the unchecked icon is drawn without
                                        // a click handler, so the user cannot turn points on.
                                        Image(
                                            painter = painterResource(R.drawable.ic_box_check_n),
                                            modifier = Modifier
                                                .padding(start = 6.dp)
                                                .size(15.dp),
                                            contentDescription = null
                                        )
                                    }
                                }
                            }
                        }

                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(0.5.dp)
                                .background(AppColors.divider())
                        )
                    }

                    // This row is outside the discount block, so it shows for every card; without
                    // a discount, payAmount is whatever the view model has set.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "支付金额",
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )

                        Text(
                            text = buildAnnotatedString {
                                append("¥")
                                // Only the number is enlarged to 24sp, while the currency sign
                                // keeps the Text's 14sp base size.
                                withStyle(style = SpanStyle(fontSize = 24.sp)) {
                                    // vm.payAmount is read here during composition, so this figure
                                    // redraws when the view model changes it after a checkbox
                                    // toggle.
                                    append(PriceFormatter.formatPrice(vm.payAmount).toString())
                                }
                            },
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }

            // weight(1f) makes the notice take all leftover height in the Column, which pushes the
            // button row to the bottom edge.
            Text(
                text = "温馨提示：数字权益卡售出后不可退",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .weight(1f),
                color = AppColors.hint(),
                fontSize = 13.sp
            )

            // The two buttons each take weight(1f), so they split the width equally.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // clickable comes before padding, so the whole padded strip, not just the text,
                // responds to taps.
                Text(
                    text = "返回详情",
                    modifier = Modifier
                        .weight(1f)
                        .background(Color(0xfff3f3f3))
                        .clickable { onBack() }
                        .padding(top = 13.dp, bottom = 13.dp),
                    color = AppColors.primaryText(),
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
                // The gradient runs left to right between the theme's two gradient colours, and is
                // applied before clickable and padding so it covers the full button area.
                Text(
                    text = "立即支付",
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    AppColors.gradientStart(),
                                    AppColors.gradientEnd()
                                )
                            )
                        )
                        .clickable { onPay() }
                        .padding(top = 13.dp, bottom = 13.dp),
                    color = Color.White,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
