/*
 * Compose cards that together build an order details screen with coupon codes: a top status header
 * with a product card, coupon-code cards, logistics, payment, refund, store and usage-rule
 * sections. Every card except the usage rules takes the DigitalBoxViewModel, reads its details
 * bean at composition, and picks its layout by comparing string codes such as status,
 * verificationType and logisticsStatus. None of the cards keeps state of its own, so a layout
 * changes only when vm.details changes. User actions leave through the callbacks passed in, while
 * copying a code calls BoxUtils and ToastUtils directly. The white cards share one modifier
 * pattern of outer margin, rounded background and inner padding.
 */
package com.lanlazo.shenye.module.main.coconut

import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.lanlazo.shenye.R
import com.lanlazo.shenye.ui.page.loadHtmlContent
import app.coupon2.DigitalBoxViewModel
import app.format.BoxUtils
import app.format.PriceFormatter
import app.format.ToastUtils
import app.theme.AppColors
import qrcode.QrCodeUtils

/**
 * ============================================================
 * Component: DigitalBoxAddress
 * Purpose: 物流信息卡片
 * Inputs: vm(ViewModel) onAddress(点击立即使用回调)
 * Outputs: Compose UI
 * ============================================================
 */
@Composable
fun DigitalBoxAddress(vm: DigitalBoxViewModel, onAddress: () -> Unit) {
    // The details are read once per composition. Each card recomposes from the ViewModel's current
    // bean, and all status checks compare string codes.
    val bean = vm.details
    // Modifier order gives the card its shape. The first padding is the outer margin, the
    // background fills only what is left, and the final 15dp padding insets the contents inside
    // the white area. Moving the background before the first padding would paint the margin white
    // as well. The other cards below repeat this pattern with different inner padding.
    Column(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, bottom = 15.dp)
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(10.dp))
            .padding(15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is drawn in every case. Only the content under it changes with the branch
        // chosen below.
        Text(
            text = "物流信息",
            color = AppColors.textPrimary(),
            fontSize = 17.sp,
            fontWeight = FontWeight(700)
        )
        // A non-empty contact name is taken to mean logistics info has been submitted. It wins
        // over status, so the address shows even for statuses "1" and "2".
        if (bean.contact.isNotEmpty()) {
            // 有物流信息
            Text(
                text = "${bean.contact}  ${bean.contactPhone}",
                modifier = Modifier.padding(top = 18.dp),
                color = AppColors.textPrimary(),
                fontSize = 17.sp,
                fontWeight = FontWeight(700)
            )
            // The address has no maxLines, so a long address wraps onto more lines and the card
            // grows taller.
            Text(
                text = bean.contactAddress,
                modifier = Modifier.padding(top = 10.dp),
                color = AppColors.textPrimary(),
                fontSize = 15.sp
            )
        } else if (bean.status == "1" || bean.status == "2") {
            // 待使用/已使用状态-尚未提交物流信息
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 17.dp, bottom = 5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // SpaceBetween on the enclosing Row pushes this prompt to the left edge and the
                // button to the right.
                Text(
                    text = "尚未提交物流信息",
                    color = AppColors.textPrimary(),
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700)
                )
                // This is the only place onAddress can fire, and it needs an empty contact and
                // status "1" or "2". Clip comes before clickable so the press ripple stays inside
                // the circle. The trailing padding sits inside both the border and the click area,
                // so the whole pill is tappable.
                Text(
                    text = "立即使用",
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { onAddress() }
                        .border(
                            1.dp,
                            Brush.horizontalGradient(
                                colors = listOf(
                                    AppColors.gradientStart(), AppColors.gradientEnd()
                                )
                            ), CircleShape
                        )
                        .padding(start = 10.dp, end = 10.dp, top = 3.dp, bottom = 3.dp),
                    color = AppColors.buttonText(),
                    fontSize = 15.sp
                )
            }
        } else {
            // 其他状态-无物流信息
            Text(
                text = "暂无物流信息",
                modifier = Modifier.padding(top = 17.dp),
                color = AppColors.textPrimary(),
                fontSize = 15.sp
            )
        }
    }
}

/**
 * ============================================================
 * Component: DigitalBoxCode
 * Purpose: 券码信息卡片（含二维码展示）
 * Inputs: vm(ViewModel)
 * Outputs: Compose UI
 * ============================================================
 */
@Composable
fun DigitalBoxCode(vm: DigitalBoxViewModel) {
    // Unlike DigitalBoxCode2, this card has no status guard and always renders. Statuses other
    // than "1" and "2" get the "已失效" label and the struck-through code.
    val bean = vm.details
    // This uses the same margin, background and 15dp inner padding as the logistics card. Children
    // that call align(Alignment.CenterHorizontally) override the Column's Start alignment one at a
    // time.
    Column(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, bottom = 15.dp)
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(10.dp))
            .padding(15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row places the title on the left and the validity or state text on the right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "券码信息",
                color = AppColors.textPrimary(),
                fontSize = 17.sp,
                fontWeight = FontWeight(700)
            )
            // For example, status "1" with couponValidityType "2" and validityDay 30 reads
            // "购买之日起30天内有效". Status "2" reads "已使用", and status "3" or "6" reads "已失效".
            Text(
                text = if (bean.status == "1") {
                    when {
                        // Validity type "1" means no limit and "2" means a fixed number of days
                        // from purchase. Any other value falls back to the start-to-end date
                        // range, which prints as "至有效" if both dates are empty.
                        bean.couponValidityType == "1" -> "不限使用时间"
                        bean.couponValidityType == "2" -> "购买之日起${bean.validityDay}天内有效"
                        else -> "${bean.validityStartTime}至${bean.validityEndTime}有效"
                    }
                } else if (bean.status == "2") {
                    "已使用"
                } else {
                    "已失效"
                },
                color = AppColors.textMuted(),
                fontSize = 15.sp
            )
        }
        // Only status "1" shows a scannable code. The bitmap comes from
        // QrCodeUtils.stringToBitmap(bean.qrCode) during composition and is drawn in a fixed 222dp
        // square, centred by align on the parent Column.
        if (bean.status == "1") {
            // 待使用状态
            Image(
                bitmap = QrCodeUtils.stringToBitmap(bean.qrCode).asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 30.dp)
                    .size(222.dp)
                    .align(Alignment.CenterHorizontally)
            )
            // The Row wraps its content, so centring the Row keeps the code text and the copy icon
            // centred as one group.
            Row(
                modifier = Modifier
                    .padding(top = 17.dp)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = bean.couponNo,
                    color = AppColors.textPrimary(),
                    fontSize = 18.sp
                )
                // The copy icon is an Icon tinted textPrimary. Its click handler uses the bean
                // captured in this composition, not a fresh read of vm.details.
                Icon(
                    painterResource(R.drawable.ic_address_copy),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .clickable {
                            // The copied value is the same couponNo shown beside the icon. The
                            // toast confirms the copy, since the icon gives no other feedback.
                            BoxUtils.copyToClipboard(bean.couponNo)
                            ToastUtils.showToast("复制成功")
                        },
                    tint = AppColors.textPrimary()
                )
            }
            // 未使用标签
            Text(
                text = "未使用",
                modifier = Modifier
                    .padding(top = 10.dp)
                    .clip(CircleShape)
                    .border(0.5.dp, Color(color = 0xFFB9B9B9), CircleShape)
                    .padding(start = 13.dp, top = 2.dp, end = 13.dp, bottom = 1.dp)
                    .align(Alignment.CenterHorizontally),
                color = AppColors.tagText(),
                fontSize = 11.sp
            )
        } else {
            // 已使用/已失效状态
            Spacer(modifier = Modifier.height(18.dp))
            // Used and expired coupons show no QR image. The 18dp Spacer keeps a gap under the
            // header, and the number is struck through in the strikeText colour.
            Text(
                text = bean.couponNo,
                color = AppColors.strikeText(),
                fontSize = 18.sp,
                textDecoration = TextDecoration.LineThrough
            )
        }
    }
}

/**
 * ============================================================
 * Component: DigitalBoxCode2
 * Purpose: 券码激活信息卡片（待使用/已使用）
 * Inputs: vm(ViewModel) onActivation(立即使用回调)
 * Outputs: Compose UI
 * ============================================================
 */
@Composable
fun DigitalBoxCode2(vm: DigitalBoxViewModel, onActivation: () -> Unit) {
    // This card covers the activation flow. It has no QR image, and in status "1" it shows either
    // the activated code or a button that hands off to onActivation.
    val bean = vm.details
    // The whole card appears only for statuses "1" and "2". For any other status this composable
    // emits nothing, so it takes no space and adds no padding.
    if (bean.status == "1" || bean.status == "2") {
        // The card uses the same outer margin, rounded white background and 15dp inner padding as
        // the other cards.
        Column(
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp, bottom = 15.dp)
                .fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(10.dp))
                .padding(15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "券码信息",
                    color = AppColors.textPrimary(),
                    fontSize = 17.sp,
                    fontWeight = FontWeight(700)
                )
                Text(
                    text = if (bean.status == "1") {
                        // In status "1", an empty couponNo means the coupon is not activated yet.
                        // The header is then left blank and the activation button is shown below.
                        if (bean.couponNo.isNotEmpty()) "券码已激活" else ""
                    } else if (bean.status == "2") {
                        "已使用"
                    } else {
                        ""
                    },
                    color = AppColors.textMuted(),
                    fontSize = 15.sp
                )
            }
            // The outer guard already limits status to "1" or "2", so exactly one of these two
            // branches runs.
            if (bean.status == "1") {
                // 待使用状态
                if (bean.couponNo.isNotEmpty()) {
                    // 已激活，显示券码
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // widthIn caps the code at 240dp so the copy button keeps room in the row.
                        // With no maxLines, a longer code wraps instead of being cut off.
                        Text(
                            text = bean.couponNo,
                            modifier = Modifier.widthIn(max = 240.dp),
                            color = AppColors.textPrimary(),
                            fontSize = 20.sp,
                            fontWeight = FontWeight(700)
                        )
                        // This copy button is an Image, so the drawable keeps its own colours. The
                        // copy icon in DigitalBoxCode is an Icon tinted textPrimary instead.
                        Image(
                            painter = painterResource(R.drawable.ic_address_copy),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 14.dp)
                                .clickable {
                                    // This branch exists only when couponNo is non-empty, so the
                                    // value passed to BoxUtils.copyToClipboard is never empty.
                                    BoxUtils.copyToClipboard(bean.couponNo)
                                    ToastUtils.showToast("复制成功")
                                }
                        )
                    }
                } else {
                    // 未激活，显示立即使用按钮
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // SpaceBetween pushes the prompt and the button to opposite edges,
                        // matching the unsubmitted-logistics row in DigitalBoxAddress.
                        Text(
                            text = "券码尚未使用",
                            color = AppColors.textPrimary(),
                            fontSize = 20.sp,
                            fontWeight = FontWeight(700)
                        )
                        // onActivation fires only for status "1" with an empty couponNo. The card
                        // switches to the activated layout only once vm.details carries a
                        // non-empty couponNo. Here the border is drawn before clickable, and the
                        // padding follows both, so the whole pill is the tap target.
                        Text(
                            text = "立即使用",
                            modifier = Modifier
                                .clip(CircleShape)
                                .border(0.5.dp, AppColors.gradientEnd(), CircleShape)
                                .clickable { onActivation() }
                                .padding(start = 10.dp, end = 9.dp, top = 3.dp, bottom = 3.dp),
                            color = AppColors.gradientEnd(),
                            fontSize = 15.sp
                        )
                    }
                }
            } else if (bean.status == "2") {
                // 已使用状态
                Spacer(modifier = Modifier.height(18.dp))
                // A used code stays visible but struck through, the same treatment DigitalBoxCode
                // gives used or expired codes.
                Text(
                    text = bean.couponNo,
                    color = AppColors.strikeText(),
                    fontSize = 18.sp,
                    textDecoration = TextDecoration.LineThrough
                )
            }
        }
    }
}

/**
 * ============================================================
 * Component: DigitalBoxPrize
 * Purpose: 奖品/核销信息卡片（实付金额、订单号、核销方式区分展示）
 * Inputs: vm(ViewModel)
 * Outputs: Compose UI
 * ============================================================
 */
@Composable
fun DigitalBoxPrize(vm: DigitalBoxViewModel) {
    val bean = vm.details
    // The inner padding is vertical only. Each row therefore adds its own 15dp start inset, and
    // the divider can use a narrower 10dp inset.
    Column(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, bottom = 15.dp)
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(10.dp))
            .padding(top = 15.dp, bottom = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Text's bold weight covers both the "¥ " prefix and the amount. The nested span
        // changes only the amount's size.
        Text(
            text = buildAnnotatedString {
                append("实付金额：¥ ")
                withStyle(style = SpanStyle(fontSize = 22.sp)) {
                    // The amount is formatted by PriceFormatter.toMoney. Only the number is
                    // enlarged to 22sp, while the "¥" prefix keeps the 17sp base size.
                    append(PriceFormatter.toMoney(bean.payMoney))
                }
            },
            modifier = Modifier.padding(start = 15.dp),
            color = AppColors.textPrimary(),
            fontSize = 17.sp,
            fontWeight = FontWeight(700)
        )
        // The divider is a Spacer whose background is drawn after padding. This gives a 0.5dp line
        // inset 10dp on each side, with 12dp above and 15dp below.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp, top = 12.dp, bottom = 15.dp)
                .height(0.5.dp)
                .background(AppColors.divider())
        )
        // The order number uses two Text composables in a Row rather than one annotated string.
        // With Alignment.Top, the label stays level with the first line if a long orderNo wraps.
        Row(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The spaces inside the label widen it toward the width of the four-character labels
            // below, such as "下单时间：".
            Text(
                text = "订  单  号：",
                color = AppColors.textSecondary(),
                fontSize = 15.sp
            )
            Text(
                text = bean.orderNo,
                color = AppColors.textPrimary(),
                fontSize = 15.sp
            )
        }
        // Label rows share one pattern. The Text colour textSecondary styles the label, and a
        // SpanStyle switches the appended value to textPrimary.
        Text(
            text = buildAnnotatedString {
                append("下单时间：")
                withStyle(style = SpanStyle(color = AppColors.textPrimary())) {
                    // orderTime is appended exactly as the bean holds it, with no formatting here.
                    append(bean.orderTime)
                }
            },
            modifier = Modifier.padding(start = 15.dp, bottom = 8.dp),
            color = AppColors.textSecondary(),
            fontSize = 15.sp
        )
        // Verification type "2" is the shipped-goods flow: it shows use time and ship time. Every
        // other type shows the verification time and quantity.
        if (bean.verificationType == "2") {
            // Each time row is hidden when its string is empty, so the rows shift up instead of
            // leaving blank labels.
            if (bean.useTime.isNotEmpty()) {
                // The use-time row keeps its 8dp bottom gap even when the ship-time row below is
                // hidden.
                Text(
                    text = buildAnnotatedString {
                        append("使用时间：")
                        withStyle(style = SpanStyle(color = AppColors.textPrimary())) {
                            append(bean.useTime)
                        }
                    },
                    modifier = Modifier.padding(start = 15.dp, bottom = 8.dp),
                    color = AppColors.textSecondary(),
                    fontSize = 15.sp
                )
            }
            // The ship-time row has no bottom padding because it is the last row in this branch.
            // The card's own 15dp bottom padding closes the card.
            if (bean.sendTime.isNotEmpty()) {
                Text(
                    text = buildAnnotatedString {
                        append("发货时间：")
                        withStyle(style = SpanStyle(color = AppColors.textPrimary())) {
                            append(bean.sendTime)
                        }
                    },
                    modifier = Modifier.padding(start = 15.dp),
                    color = AppColors.textSecondary(),
                    fontSize = 15.sp
                )
            }
        } else {
            // In this branch the "使用时间：" label is filled from verificationTime, not useTime. The
            // same label therefore reads a different field depending on verificationType.
            if (bean.verificationTime.isNotEmpty()) {
                Text(
                    text = buildAnnotatedString {
                        append("使用时间：")
                        withStyle(style = SpanStyle(color = AppColors.textPrimary())) {
                            // This row is only built when verificationTime is non-empty, so the
                            // "-" fallback inside never shows; removing the outer check would make
                            // "-" appear for an empty time.
                            append(bean.verificationTime.ifEmpty { "-" })
                        }
                    },
                    modifier = Modifier.padding(start = 15.dp, bottom = 8.dp),
                    color = AppColors.textSecondary(),
                    fontSize = 15.sp
                )
            }
            // Quantity is listed only when more than one was bought. An amount of 0 or 1 shows no
            // row.
            if (bean.amount > 1) {
                // amount is compared as a number and printed with toString. For example, amount 3
                // shows the padded "数        量：" label followed by "3", and the wide gap widens
                // the two-character label toward the four-character ones.
                Text(
                    text = buildAnnotatedString {
                        append("数        量：")
                        withStyle(style = SpanStyle(color = AppColors.textPrimary())) {
                            append(bean.amount.toString())
                        }
                    },
                    modifier = Modifier.padding(start = 15.dp),
                    color = AppColors.textSecondary(),
                    fontSize = 15.sp
                )
            }
        }
    }
}

/**
 * ============================================================
 * Component: DigitalBoxRefund
 * Purpose: 退款详情卡片
 * Inputs: vm(ViewModel)
 * Outputs: Compose UI
 * ============================================================
 */
@Composable
fun DigitalBoxRefund(vm: DigitalBoxViewModel) {
    val bean = vm.details
    // This card has no status check of its own, so it renders whenever it is called. It uses the
    // same outer margin and vertical-only inner padding as DigitalBoxPrize.
    Column(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, bottom = 15.dp)
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(10.dp))
            .padding(top = 15.dp, bottom = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // refundMoney appears twice: large in this heading, and again in the 退款金额 row below.
        Text(
            text = buildAnnotatedString {
                append("退款金额：¥ ")
                withStyle(style = SpanStyle(fontSize = 22.sp)) {
                    append(PriceFormatter.toMoney(bean.refundMoney))
                }
            },
            modifier = Modifier.padding(start = 15.dp),
            color = AppColors.textPrimary(),
            fontSize = 17.sp,
            fontWeight = FontWeight(700)
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp, top = 12.dp, bottom = 15.dp)
                .height(0.5.dp)
                .background(AppColors.divider())
        )
        // Here "¥ " sits inside the value span, so the currency sign takes the value colour. In
        // the heading above, "¥ " is part of the label text.
        Text(
            text = buildAnnotatedString {
                append("申请金额：")
                withStyle(style = SpanStyle(color = AppColors.textPrimary())) {
                    // The requested amount, refund and service fee all go through the same
                    // formatter, so they display the same way. The code does not check that these
                    // values add up.
                    append("¥ ${PriceFormatter.toMoney(bean.applyRefundMoney)}")
                }
            },
            modifier = Modifier.padding(start = 15.dp, bottom = 8.dp),
            color = AppColors.textSecondary(),
            fontSize = 15.sp
        )
        Text(
            text = buildAnnotatedString {
                append("退款金额：")
                withStyle(style = SpanStyle(color = AppColors.textPrimary())) {
                    append("¥ ${PriceFormatter.toMoney(bean.refundMoney)}")
                }
            },
            modifier = Modifier.padding(start = 15.dp, bottom = 8.dp),
            color = AppColors.textSecondary(),
            fontSize = 15.sp
        )
        // The platform fee label has five characters, so its value starts further right than the
        // four-character rows above it.
        Text(
            text = buildAnnotatedString {
                append("平台服务费：")
                withStyle(style = SpanStyle(color = AppColors.textPrimary())) {
                    append("¥ ${PriceFormatter.toMoney(bean.refundCommission)}")
                }
            },
            modifier = Modifier.padding(start = 15.dp, bottom = 8.dp),
            color = AppColors.textSecondary(),
            fontSize = 15.sp
        )
        // The refund time is the last row and has no bottom padding. The time is appended exactly
        // as the bean holds it.
        Text(
            text = buildAnnotatedString {
                append("退款时间：")
                withStyle(style = SpanStyle(color = AppColors.textPrimary())) {
                    append(bean.refundTime)
                }
            },
            modifier = Modifier.padding(start = 15.dp),
            color = AppColors.textSecondary(),
            fontSize = 15.sp
        )
    }
}

/**
 * ============================================================
 * Component: DigitalBoxShop
 * Purpose: 适用门店信息区域
 * Inputs: vm(ViewModel) onStore(门店列表回调) onCall(拨号回调) onMap(地图回调)
 * Outputs: Compose UI
 * ============================================================
 */
@Composable
fun DigitalBoxShop(vm: DigitalBoxViewModel, onStore: () -> Unit, onCall: () -> Unit, onMap: () -> Unit) {
    val bean = vm.details
    // The bottom inner padding is 13dp here, not 15dp, and the phone row at the end carries no
    // bottom padding of its own.
    Column(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, bottom = 15.dp)
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(10.dp))
            .padding(top = 15.dp, bottom = 13.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header Row spans the card width so SpaceBetween can push the title left and the chip
        // or the time right.
        Row(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In status "1" the shop name moves into the header. Otherwise the header reads "使用门店"
            // and the name is drawn below the divider at the check further down.
            Text(
                text = if (bean.status == "1") bean.name else "使用门店",
                color = AppColors.textPrimary(),
                fontSize = 17.sp,
                fontWeight = FontWeight(700)
            )
            // Used orders show the verification time in the header instead of the
            // applicable-stores button, so onStore can only be triggered while the order is not in
            // status "2".
            if (bean.status == "2") {
                // verificationTime is shown as it is, in the strikeText colour but without a line
                // through it. When it is empty, the right side of the header is blank.
                Text(
                    text = bean.verificationTime,
                    color = AppColors.strikeText(),
                    fontSize = 13.sp
                )
            } else {
                // 适用门店(x)按钮
                Row(
                    modifier = Modifier
                        .background(
                            color = Color(color = 0xFFF0F0F0),
                            shape = RoundedCornerShape(2.dp)
                        )
                        .clickable(onClick = onStore)
                        .padding(start = 6.dp, end = 5.dp, top = 1.dp, bottom = 0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // shopCount is interpolated as it is, so a count of 5 reads "适用门店(5)". The
                    // chip's clickable sits after the background and before the padding, so the
                    // whole grey chip, padding included, responds to taps.
                    Text(
                        text = "适用门店(${bean.shopCount})",
                        color = AppColors.iconTint(),
                        fontSize = 12.sp
                    )
                    Icon(
                        painterResource(R.drawable.ic_me_card_right),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 4.dp),
                        tint = AppColors.iconTint()
                    )
                }
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp, top = 12.dp, bottom = 15.dp)
                .height(0.5.dp)
                .background(AppColors.divider())
        )
        // This complements the header choice above, so the shop name appears exactly once in
        // either state.
        if (bean.status != "1") {
            // The name sits between the divider and the business-hours row, with 11dp below it.
            Text(
                text = bean.name,
                modifier = Modifier.padding(start = 15.dp, end = 10.dp, bottom = 11.dp),
                color = AppColors.textPrimary(),
                fontSize = 17.sp
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.ic_digital_shop_time),
                contentDescription = null,
                modifier = Modifier.padding(end = 5.dp)
            )
            // businessTime has no maxLines, so long opening hours wrap within this row.
            Text(
                text = bean.businessTime,
                color = AppColors.textSecondary(),
                fontSize = 14.sp
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 7.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.ic_digital_shop_location),
                contentDescription = null,
                modifier = Modifier.padding(end = 5.dp)
            )
            // width(0.dp) plus weight(1f) gives the address whatever width is left after the icon
            // and the 30dp map button. maxLines 1 with Ellipsis then shortens a long address, so
            // the map button is never pushed out of the row.
            Text(
                text = bean.address,
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f),
                color = AppColors.textSecondary(),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The map button reads vm.details.address at tap time instead of the captured bean. An
            // empty address makes the tap do nothing and shows no toast, unlike the call button.
            Image(
                painterResource(R.mipmap.ic_paradise_shop_address),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(30.dp)
                    .clickable { if (vm.details.address.isNotEmpty()) onMap() }
            )
        }
        // This row has no bottom padding, so the card's 13dp bottom padding is the last gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.ic_digital_shop_call),
                contentDescription = null,
                modifier = Modifier.padding(end = 5.dp)
            )
            // The phone also takes the leftover width through weight, but it has no line limit, so
            // a long value wraps.
            Text(
                text = bean.phone,
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f),
                color = AppColors.textSecondary(),
                fontSize = 14.sp
            )
            // This call button has no start padding, unlike the map button above.
            Image(
                painterResource(R.mipmap.ic_paradise_shop_call),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .clickable {
                        // Like the map button, the phone is re-read at tap time. An empty phone
                        // shows a toast and returns before onCall, so the dialer callback never
                        // gets an empty number.
                        if (vm.details.phone.isEmpty()) {
                            ToastUtils.showToast("该店铺没有添加联系方式")
                            return@clickable
                        }
                        onCall()
                    }
            )
        }
    }
}

/**
 * ============================================================
 * Component: DigitalBoxTop
 * Purpose: 顶部状态区域（背景图 + 状态标题 + 商品卡片）
 * Inputs: vm(ViewModel) onReturn(返回回调)
 * Outputs: Compose UI
 * ============================================================
 */
@Composable
fun DigitalBoxTop(vm: DigitalBoxViewModel, onReturn: () -> Unit) {
    // The header title depends on two fields. With verificationType "2" and status "2" it follows
    // logisticsStatus. Otherwise it maps status: "1" is 待使用, "2" is 已使用, "3" is 已退款, "6" is 退款中,
    // and any other value leaves the title empty. For example, verificationType "1" with status
    // "2" shows 已使用.
    val bean = vm.details
    // Box children are stacked in order: the background image, then the title, then the product
    // card. Later children draw over earlier ones. The Box's 15dp bottom padding adds space below
    // the product card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The image is 148dp tall, while the product card starts 98dp from the top, so the card
        // overlaps the lower 50dp of the image.
        Image(
            painterResource(R.mipmap.bg_digital_box_top),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(148.dp)
        )
        // The shipping branch applies only when verification is "2" (goods delivered by logistics)
        // and the order status is "2". Any other combination falls through to the plain
        // order-status title below.
        if (bean.verificationType == "2" && bean.status == "2") {
            // 按物流状态显示
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 27.dp, top = 31.dp, end = 0.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The logistics status sets the title here. Any value other than "1", "2" or "3",
                // including an empty one, shows "已过期".
                Text(
                    text = when (bean.logisticsStatus) {
                        "1" -> "待使用"
                        "2" -> "待发货"
                        "3" -> "已发货"
                        else -> "已过期"
                    },
                    modifier = Modifier.padding(end = 13.dp),
                    color = Color.White,
                    fontSize = 26.sp,
                    fontWeight = FontWeight(700)
                )
                // The waybill number and its copy icon appear only for status "3". For other
                // logistics states the Row holds just the title.
                if (bean.logisticsStatus == "3") {
                    // 已发货显示物流信息
                    Text(
                        text = "运单号：${bean.logisticsNo}",
                        modifier = Modifier.widthIn(max = 220.dp),
                        color = Color.White,
                        fontSize = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    // The copy icon is tinted white to match the title text over the background
                    // image.
                    Icon(
                        painterResource(R.drawable.ic_address_copy),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 6.dp, end = 6.dp)
                            .clickable {
                                // This copies the raw logisticsNo without the "运单号：" label, so the
                                // clipboard holds only the number.
                                BoxUtils.copyToClipboard(bean.logisticsNo)
                                ToastUtils.showToast("复制成功")
                            },
                        tint = Color.White
                    )
                }
            }
        } else {
            // 按订单状态显示
            Text(
                text = when (bean.status) {
                    "1" -> "待使用"
                    "2" -> "已使用"
                    "3" -> "已退款"
                    "6" -> "退款中"
                    else -> ""
                },
                modifier = Modifier.padding(start = 27.dp, top = 31.dp),
                color = Color.White,
                fontSize = 26.sp,
                fontWeight = FontWeight(700)
            )
        }
        // 顶部商品卡片
        ConstraintLayout(
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp, top = 98.dp, bottom = 0.dp)
                .fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(10.dp))
                .padding(15.dp)
        ) {
            // These refs position the image, name and price. The price is tied to the name's start
            // and the image's bottom, so it sits under the name and lines up with the image's
            // lower edge.
            val (commodityImg, commodityName, price, tag) = createRefs()
            // AsyncImage loads commodityImg into a fixed 70dp square with 6dp rounded corners. The
            // name and price are constrained to this image's edges.
            AsyncImage(
                model = bean.commodityImg,
                contentDescription = null,
                modifier = Modifier
                    .size(70.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .constrainAs(commodityImg) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
            )
            // width(0.dp) together with Dimension.fillToConstraints makes the name span from the
            // image's end to the card's end. maxLines 2 with Ellipsis limits its height.
            Text(
                text = bean.commodityName,
                modifier = Modifier
                    .width(0.dp)
                    .constrainAs(commodityName) {
                        top.linkTo(commodityImg.top)
                        start.linkTo(commodityImg.end)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                color = AppColors.textPrimary(),
                fontSize = 15.sp,
                fontWeight = FontWeight(700),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The base style is 25sp in priceColor. The "¥ " span shrinks to 15sp, and the amount
            // span only adds bold, so the amount keeps 25sp.
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(fontSize = 15.sp)) {
                        append("¥ ")
                    }
                    withStyle(style = SpanStyle(fontWeight = FontWeight(700))) {
                        append(PriceFormatter.toMoney(bean.sellPrice))
                    }
                },
                modifier = Modifier.constrainAs(price) {
                    start.linkTo(commodityName.start)
                    bottom.linkTo(commodityImg.bottom)
                },
                color = AppColors.priceColor(),
                fontSize = 25.sp
            )
            // The refund tag: onReturn loads the refund hint, whose popup confirms the refund.
            if (bean.isRefundMoney == "1") {
                // The tag is tied to the card's top-end corner. When isRefundMoney is anything but
                // "1", no tag is composed and onReturn cannot fire from this card.
                Text(
                    text = "退款",
                    modifier = Modifier
                        .constrainAs(tag) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                        .clickable { onReturn() },
                    color = AppColors.textSecondary(),
                    fontSize = 13.sp
                )
            }
        }
    }
}

/**
 * ============================================================
 * Component: DigitalBoxUseRule
 * Purpose: 使用规则区域（WebView HTML 渲染）
 * Inputs: modifier(布局修饰符) rule(规则HTML字符串)
 * Outputs: Compose UI
 * ============================================================
 */
@Composable
fun DigitalBoxUseRule(modifier: Modifier, rule: String) {
    // The caller's modifier comes first in the chain, so any padding it passes acts as the outer
    // margin, and this card adds none of its own. Below the title and divider, the factory creates
    // the WebView once. The update block passes rule to loadHtmlContent after creation and again
    // when a recomposition brings a different rule.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(10.dp))
            .padding(start = 0.dp, end = 0.dp, top = 15.dp, bottom = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title keeps its own 15dp start inset because the Column's padding is vertical only.
        Text(
            text = "使用规则",
            modifier = Modifier.padding(start = 15.dp),
            color = AppColors.textPrimary(),
            fontSize = 17.sp,
            fontWeight = FontWeight(700)
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 12.dp, end = 10.dp, bottom = 15.dp)
                .height(0.5.dp)
                .background(AppColors.divider())
        )
        // 使用 AndroidView 嵌入 WebView 渲染 HTML 规则文本
        AndroidView(
            factory = { context -> WebView(context) },
            modifier = Modifier.padding(start = 10.dp, end = 10.dp),
            update = { webView ->
                loadHtmlContent(webView, rule)
            }
        )
    }
}
