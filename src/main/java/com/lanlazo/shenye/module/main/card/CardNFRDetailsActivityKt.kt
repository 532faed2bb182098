/*
 * Renders the top section of a card detail screen from vm.card: a tag row, the card name, a
 * limited-issue badge, an optional remaining-count pill and a price line. When vm.quantity is 0 it
 * also shows a follow button and a follow or subscribe counter. Everything sits in one
 * ConstraintLayout: the tag row anchors to the parent top, cardName hangs below it, and the other
 * elements chain off cardName and count. The follow button reads vm.isConcerned() to choose its
 * colours, icon and label, and reports taps only through onFocus. Nothing is drawn until the card
 * has a non-empty id.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.format.BoxUtils
import app.format.PriceFormatter
import app.home.adapter.FlowTagAdapter
import app.theme.AppColors
import app.viewmodel.CardDetailViewModel
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.EquityCardTagBean

@Composable
fun CardTopNFR2(vm: CardDetailViewModel, onFocus: () -> Unit = {}) {
    val bean = vm.card
    // The return happens before ConstraintLayout, so a card with an empty id produces no layout at
    // all.
    if (bean.id.isEmpty()) return
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // Refs for focus, remain and subscribe are created every time, even when their composables
        // are skipped. ConstraintLayout tolerates unused refs, so cardName links its end to
        // focus.start only while the follow button is drawn.
        val (cardName, focus, count, price, subscribe, tabs, remain) = createRefs()
        Text(
            text = bean.cardName,
            Modifier
                .constrainAs(cardName) {
                    // The tag row is declared last but is the topmost element, so the name is
                    // placed 30dp below it.
                    top.linkTo(tabs.bottom, 30.dp)
                    start.linkTo(parent.start, 25.dp)
                    // When quantity is 0 the follow button shares this line, so the name stops
                    // 10dp before it. Otherwise the name may run to 25dp from the parent end. The
                    // fillToConstraints width makes long names wrap inside that span.
                    if (vm.quantity == 0) end.linkTo(focus.start, 10.dp) else end.linkTo(parent.end, 25.dp)
                    width = Dimension.fillToConstraints
                },
            color = AppColors.titleColor(),
            fontSize = 17.sp
        )
        // This quantity test must stay the same as the one in cardName's end constraint, so the
        // name links to focus only while the follow button is composed.
        if (vm.quantity == 0) {
            Row(
                Modifier
                    .clip(shape = CircleShape)
                    .background(
                        brush = if (vm.isConcerned()) {
                            Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFC6C6C6),
                                    Color(0xFF989898)
                                )
                            )
                        } else {
                            Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFFFE498),
                                    Color(0xFFDFA940),
                                )
                            )
                        }
                    )
                    .width(72.dp)
                    .clickable { onFocus() }
                    .padding(top = 4.dp, bottom = 3.dp)
                    .constrainAs(focus) {
                        // Linking both top and bottom to the name centres the button vertically on
                        // the name's line.
                        top.linkTo(cardName.top)
                        bottom.linkTo(cardName.bottom)
                        end.linkTo(parent.end, 25.dp)
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon and its 4dp gap appear only when the card is not followed. The followed
                // label shows alone, centred by Arrangement.Center inside the fixed 72dp width.
                if (!vm.isConcerned()) {
                    Image(painter = painterResource(id = R.drawable.ic_focus), null)
                    Spacer(Modifier.width(4.dp))
                }
                Text(
                    text = if (vm.isConcerned()) "已关注" else "关注",
                    color = if (vm.isConcerned()) Color(0xFFF6F6F6) else Color(0xFF875E0F),
                    fontSize = 14.sp
                )
            }
        }
        // Two differently coloured background spans form a two-tone badge. The spaces inside the
        // strings act as horizontal padding, since a span has no padding of its own. For example,
        // an issueInventory of 500 gives the second segment "   500份   ".
        Text(buildAnnotatedString {
            withStyle(SpanStyle(background = Color(0xFFFBE6BA))) {
                append("  限量  ")
            }
            withStyle(SpanStyle(background = Color(0xFFFFF9EB), color = Color(0xFFBC8000))) {
                append("   ${bean.issueInventory}份   ")
            }
        }, Modifier
            .clip(RoundedCornerShape(2.dp))
            .constrainAs(count) {
                top.linkTo(cardName.bottom, 9.dp)
                start.linkTo(cardName.start)
            }, color = Color(0xFF926300),
            fontSize = 11.sp
        )
        // The remaining-count pill appears only when issueType is "1". It is centred vertically on
        // the count badge and sits 7dp to its right; a surplusTotal of 12 reads "剩余12张".
        if (bean.issueType == "1") {
            Text(
                buildString {
                    append("剩余")
                    append(bean.surplusTotal)
                    append("张")
                }, Modifier
                    .clip(RoundedCornerShape(2.dp))
                    .background(Color(0xFFFEE2E2))
                    .padding(
                        start = 7.dp,
                        top = 1.dp,
                        end = 7.dp,
                        bottom = 1.dp,
                    )
                    .constrainAs(remain) {
                        top.linkTo(count.top)
                        bottom.linkTo(count.bottom)
                        start.linkTo(count.end, 7.dp)
                    },
                Color(0xFFF92828),
                fontSize = 11.sp
            )
        }
        // The price uses three styles: a bold currency sign, a larger bold amount, then a smaller
        // text in the secondary colour.
        Text(
            buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("¥ ")
                }
                withStyle(
                    SpanStyle(
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(PriceFormatter.toMoney(bean.price))
                }
                withStyle(
                    SpanStyle(color = AppColors.secondaryColor(), fontSize = 13.sp)
                ) {
                    // Only integralDiscountType "2" adds text, and it starts with "\n" so it forms
                    // a second line. That line shows the integral amount, the currency name looked
                    // up from integralType, and the money it deducts. Any other type appends an
                    // empty string, so the price stays on one line.
                    append(
                        when (bean.integralDiscountType) {
                            "2" -> "\n" + "（${
                                PriceFormatter.formatAmount(bean.integralUseAmount)
                            }${
                                BoxUtils.instance.getCurrencyName(bean.integralType)
                            }可抵扣${
                                PriceFormatter.formatAmount(bean.integralDiscountMoney)
                            }元）"

                            else -> ""
                        }
                    )
                }
            },
            Modifier.constrainAs(price) {
                // The price sits 12dp under the count badge and starts at the same left edge as
                // the name.
                top.linkTo(count.bottom, 12.dp)
                start.linkTo(cardName.start)
            },
            color = AppColors.titleColor(),
            fontSize = 16.sp,
        )
        // The counter uses the same quantity condition as the follow button. It is right-aligned
        // 25dp from the edge, and its top is 21dp below count, which is 9dp lower than the price's
        // top.
        if (vm.quantity == 0) {
            Row(
                Modifier
                    .constrainAs(subscribe) {
                        top.linkTo(count.bottom, 21.dp)
                        end.linkTo(parent.end, 25.dp)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An issueType of "1" pairs the concern icon with concernTotal, for example "30
                // 关注". Any other issueType shows the subscribe icon with subscribeTotal.
                Image(
                    painter = painterResource(
                        id = when (bean.issueType) {
                            "1" -> R.drawable.ic_concern
                            else -> R.drawable.ic_subscribe
                        }
                    ), null,

                    )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = when (bean.issueType) {
                        "1" -> "${bean.concernTotal} 关注"
                        else -> "${bean.subscribeTotal} 预约"
                    },
                    color = AppColors.concernColor(),
                    fontSize = 13.sp
                )
            }
        }
        // The tag list is rebuilt on every recomposition. A functionType of "1" or "2" adds one
        // leading tag, and any other value adds none. The card's own tags follow.
        val list = ArrayList<EquityCardTagBean>()
        if (bean.functionType == "1") {
            list.add(EquityCardTagBean("", "权益NFR"))
        }
        if (bean.functionType == "2") {
            list.add(EquityCardTagBean("", "勋章NFR"))
        }
        if (!bean.equityCardTagList.isNullOrEmpty()) list.addAll(bean.equityCardTagList)
        // factory creates the FlowTagLayout and fills it once. update also runs after factory, and
        // again on later recompositions. Each time, it attaches a fresh FlowTagAdapter and reloads
        // the current list, so the shown tags follow the latest list.
        AndroidView(factory = {
            FlowTagLayout(it).also { flowTagLayout ->
                val flowTagAdapter = FlowTagAdapter(it)
                flowTagLayout.setAdapter(flowTagAdapter)
                flowTagAdapter.clearAndAddTags(list)
            }
        }, Modifier.constrainAs(tabs) {
            // The tag row spans the full width at the top, and every other element is positioned
            // from it through cardName.
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }, update = {
            val flowTagAdapter = FlowTagAdapter(it.context)
            it.setAdapter(flowTagAdapter)
            flowTagAdapter.clearAndAddTags(list)
        })
    }
}
