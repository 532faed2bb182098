/*
 * Compose pieces of a coupon detail screen, each reading from the same ShopDetailViewModel. Most
 * of them first fetch the detail with getDetail() and draw nothing while its name is empty, so the
 * screen stays blank until a detail has arrived. The top card, time, rule, store and type sections
 * render from that detail bean, while the bottom bar, tag row and product-detail text read
 * separate viewmodel fields such as salesStatus2, medal2, award2 and details2. CoconutTypes hosts
 * a view-based grid whose clicks call vm.selectCommodity and flip each commodity's check flag, so
 * selection lives in the viewmodel's commodity list that the grid's adapter also reads. Button
 * taps are handed out through callbacks rather than handled here.
 */
package com.lanlazo.shenye.module.main.coconut

import android.widget.AdapterView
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.coupon2.CoconutValueAdapter
import app.format.BoxUtils
import app.format.PriceFormatter
import app.prefs.UserPrefs
import theme.DividerColor
import theme.PriceColor
import theme.TagTextColor
import theme.TextBody
import theme.TextHint
import theme.TextPrimary
import theme.TextSecondary
import app.viewmodel.ShopDetailViewModel
import coil.compose.AsyncImage
import com.google.gson.Gson
import com.xuexiang.xui.utils.DensityUtils
import com.lanlazo.shenye.ui.components.CustomTextField
import com.lanlazo.shenye.utils.MyGridView
import com.lanlazo.shenye.utils.http.bean.CustomerMedalDetailH5DTOBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityDetailBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityDetailShopTypeBean
import com.lanlazo.shenye.R

/* ── Bottom bar ── */

/** 椰子页底栏 — 付款 / 已售罄 / 退款+立即使用 / 立即购买，按 couponType 切换 */
@Composable
fun CoconutBottom(
    vm: ShopDetailViewModel,
    couponType: String,
    onReturn: () -> Unit = {},
    onUse: () -> Unit = {},
    onPay: () -> Unit = {}
) {
    // Reads the detail once per composition; the empty-name guard below hides the whole bar,
    // divider included, until a detail is loaded.
    val d = vm.getDetail()
    if (d.name.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.fillMaxWidth().height(0.5.dp).background(Color(0xFFE2E2E2)))
        Row(modifier = Modifier.fillMaxWidth().background(Color.White).padding(15.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // couponType picks the layout: "2" shows a pay button or a sold-out label based on
            // salesStatus2, "3" shows refund plus use, and any other value falls back to the
            // detail's own status.
            if (couponType == "2") {
                if (vm.salesStatus2 == "1") {
                    // The amount comes from the viewmodel's sellPrice2 rather than the detail's
                    // sellPrice shown in CoconutTop.
                    val cashText = "¥${PriceFormatter.toMoney(vm.sellPrice2)} 立即付款"
                    Text(text = cashText, modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(6.dp)).background(Brush.horizontalGradient(listOf(Color(0xFF2720DE), Color(0xFF6F00FC)))).clickable { onPay() }.padding(10.dp), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                } else {
                    // Any salesStatus2 other than "1" lands here; this label has no clickable
                    // modifier, so tapping it fires no callback.
                    Text(text = "已售罄", modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(6.dp)).background(Color(0xFFBABABA)).padding(10.dp), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                }
            } else if (couponType == "3") {
                // Refund is sized to its text plus 30dp side padding. The use button after it
                // fills the remaining width, because in a Row a non-weighted fillMaxWidth child
                // gets the space left after earlier children.
                Text(text = "退款", modifier = Modifier.clip(RoundedCornerShape(6.dp)).border(0.5.dp, Color(0xFFC0C0C0), RoundedCornerShape(6.dp)).clickable { onReturn() }.padding(start = 30.dp, top = 10.dp, end = 30.dp, bottom = 9.dp), color = TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                // The start padding sits before clip and background, so it forms the gap between
                // the two buttons rather than space inside the gradient.
                Text(text = "立即使用", modifier = Modifier.fillMaxWidth().padding(start = 20.dp).clip(RoundedCornerShape(6.dp)).background(Brush.horizontalGradient(listOf(Color(0xFF2720DE), Color(0xFF6F00FC)))).clickable { onUse() }.padding(10.dp), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            } else {
                // Only status "2" enables buying here; both this buy button and the pay button
                // above route to onPay.
                if (d.status == "2") {
                    Text(text = "立即购买", modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(6.dp)).background(Brush.horizontalGradient(listOf(Color(0xFF2720DE), Color(0xFF6F00FC)))).clickable { onPay() }.padding(10.dp), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                } else {
                    Text(text = "已售罄", modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(6.dp)).background(Color(0xFFBABABA)).padding(10.dp), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                }
            }
        }
    }
}

/** 椰子页标签行 */
@Composable
fun CoconutDig(vm: ShopDetailViewModel) {
    // The row is emitted only when at least one tag is non-empty, so no top padding is left behind
    // when both are blank.
    if (vm.medal2.isNotEmpty() || vm.award2.isNotEmpty()) {
        Row(modifier = Modifier.padding(start = 15.dp, top = 12.dp, end = 15.dp).fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            if (vm.medal2.isNotEmpty()) {
                // The end padding comes before the background, so it spaces the medal tag from the
                // award tag; the award tag has none since it is last.
                Text(text = vm.medal2, modifier = Modifier.padding(end = 5.dp).background(Color(0xFFFFEFEF), RoundedCornerShape(4.dp)).padding(start = 7.dp, top = 5.dp, end = 8.dp, bottom = 4.dp), color = TagTextColor, fontSize = 12.sp)
            }
            if (vm.award2.isNotEmpty()) {
                Text(text = vm.award2, modifier = Modifier.background(Color(0xFFFFEFEF), RoundedCornerShape(4.dp)).padding(start = 7.dp, top = 5.dp, end = 8.dp, bottom = 4.dp), color = TagTextColor, fontSize = 12.sp)
            }
        }
    }
}

/** 充值账号输入栏 — 数字键盘 */
@Composable
fun CoconutRechargeAccount(vm: ShopDetailViewModel) {
    // Padding, then white background, then padding again: the first 10dp leaves a gap above the
    // white strip, and the 20dp insets the content within it.
    Row(modifier = Modifier.fillMaxWidth().padding(top = 10.dp).background(Color.White).padding(20.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Text(text = "充值账号", color = TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        // The field is controlled: its text is whatever vm.getAccount() returns, and each edit is
        // passed to vm.updateAccount, so the field shows only what the viewmodel hands back.
        CustomTextField(
            value = vm.getAccount(),
            onValueChange = { vm.updateAccount(it) },
            modifier = Modifier.height(40.dp).padding(start = 14.dp).background(Color(0xFFFCFCFC), RoundedCornerShape(4.dp)).border(0.5.dp, Color(0xFFD3D3D3), RoundedCornerShape(4.dp)).padding(start = 12.dp),
            textStyle = TextStyle(fontSize = 17.sp),
            placeholder = { Text(text = "请输入需要充值的账号", fontSize = 17.sp, color = Color(0xFFA4A6AD)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(textColor = TextPrimary, backgroundColor = Color.Transparent, cursorColor = Color(0xFFB1B1B1), focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent)
        )
    }
}

/** 使用规则卡 — 标题字号为 sp */
@Composable
fun CoconutRule(vm: ShopDetailViewModel, modifier: Modifier = Modifier, sp: Int) {
    val d = vm.getDetail()
    if (d.name.isEmpty()) return
    // The title takes the sp parameter as its size; sp = 17 gives a 17.sp heading, while the body
    // span sets no size and inherits the 15.sp passed to Text below.
    val styled = buildAnnotatedString { pushStyle(SpanStyle(color = TextPrimary, fontSize = sp.sp, fontWeight = FontWeight.Bold)); append("使用规则"); pop()
            // The body starts on a new line after one space, and useDetail is inserted as-is, so
            // any line breaks it contains are kept.
            pushStyle(SpanStyle(color = TextBody)); append("\n ${d.useDetail}"); pop() }
    // The caller's modifier is applied unchanged, so any padding or background for this card must
    // come from the call site.
    Text(text = styled, modifier = modifier, fontSize = 15.sp, lineHeight = 30.sp)
}

/** 椰子页适用门店卡片 */
@Composable
fun CoconutShopAddress(vm: ShopDetailViewModel, onApplyStores: () -> Unit = {}) {
    val d = vm.getDetail()
    if (d.name.isEmpty()) return
    // The outer padding gives the 15dp margin around the rounded white card; the inner padding
    // gives the space inside it.
    Column(modifier = Modifier.fillMaxWidth().padding(start = 15.dp, top = 12.dp, end = 15.dp, bottom = 0.dp).background(Color.White, RoundedCornerShape(10.dp)).padding(start = 15.dp, top = 18.dp, end = 15.dp, bottom = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "适用门店", modifier = Modifier.padding(end = 9.dp).background(Color(0xFFF0F0F0), RoundedCornerShape(2.dp)).padding(start = 4.dp, end = 4.dp, bottom = 1.dp), fontSize = 12.sp, color = TextSecondary)
            // weight(1f) lets the store name take the leftover width, so the 更多 link and the arrow
            // stay pinned to the end.
            Text(text = d.name, modifier = Modifier.weight(1f), color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.width(8.dp))
            // shopCount is interpolated as-is into the label; only this label, not the arrow icon,
            // triggers onApplyStores.
            Text(text = "更多(${d.shopCount})", modifier = Modifier.clickable { onApplyStores() }, color = TextSecondary, fontSize = 13.sp)
            Spacer(modifier = Modifier.width(3.dp))
            Icon(painter = painterResource(R.drawable.ic_me_card_right), contentDescription = null, tint = Color(0xFF707070))
        }
        Spacer(modifier = Modifier.height(8.dp))
        Box(modifier = Modifier.fillMaxWidth()) {
            // The row drawn after this image is laid on top of it; the row's 20dp end padding is
            // the only room reserved for the image.
            Image(painter = painterResource(R.drawable.ic_apply_stores), modifier = Modifier.align(Alignment.CenterEnd), contentDescription = null)
            Row(modifier = Modifier.fillMaxWidth().align(Alignment.Center).padding(end = 20.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // 距离为 9999999999 时不显示
                if (d.distance.isNotEmpty() && d.distance.toDouble() != 9999999999.toDouble()) {
                    val meters = BoxUtils.formatDistance(d.distance.toDouble())
                    // A gradient border with text in the gradient's end colour draws the distance
                    // as an outlined chip.
                    Text(text = meters, modifier = Modifier.padding(end = 8.dp).border(0.5.dp, Brush.horizontalGradient(listOf(Color(0xFF2720DE), Color(0xFF6F00FC))), RoundedCornerShape(2.dp)).padding(start = 5.dp, top = 2.dp, end = 5.dp, bottom = 1.dp), color = Color(0xFF6F00FC), fontSize = 11.sp)
                }
                Text(text = d.address, color = TextSecondary, fontSize = 14.sp)
            }
        }
    }
}

/** 椰子页商品详情 */
@Composable
fun CoconutShopDetails(vm: ShopDetailViewModel) {
    // Unlike most cards here, visibility depends only on details2 being non-empty, not on the
    // detail's name.
    val d = vm.getDetail(); if (vm.details2.isNotEmpty()) {
    val styled = buildAnnotatedString { pushStyle(SpanStyle(color = TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)); append("商品详情"); pop()
            // The body follows the heading after a newline with no leading space, unlike
            // CoconutRule, which adds one.
            pushStyle(SpanStyle(color = TextBody)); append("\n${vm.details2}"); pop() }
    Text(text = styled, modifier = Modifier.fillMaxWidth().padding(top = 10.dp).background(Color.White).padding(20.dp), fontSize = 15.sp, lineHeight = 30.sp)
} }

/** 椰子页使用时间卡 */
@Composable
fun CoconutTime(vm: ShopDetailViewModel) {
    val d = vm.getDetail()
    if (d.name.isEmpty()) return
    val text = buildAnnotatedString { pushStyle(SpanStyle(color = TextPrimary, fontWeight = FontWeight.Bold)); append("使用时间"); pop()
            // couponValidityType "1" prints the unlimited text; any other value prints validityDay
            // as a day count, so validityDay 30 yields 购买之日起30天内有效.
            pushStyle(SpanStyle(color = TextSecondary)); append(if (d.couponValidityType == "1") "  不限" else "  购买之日起${d.validityDay}天内有效"); pop() }
    // The heading span sets no size, so both spans take the 15.sp given here.
    Text(text = text, modifier = Modifier.fillMaxWidth().padding(start = 15.dp, top = 12.dp, end = 15.dp).background(Color.White, RoundedCornerShape(4.dp)).padding(15.dp), fontSize = 15.sp)
}

/** 椰子页顶卡 — [icon] 价格 名称 */
@Composable
fun CoconutTop(vm: ShopDetailViewModel) {
    val d = vm.getDetail(); if (d.name.isEmpty()) return
    Box(modifier = Modifier.fillMaxWidth()) {
        // The banner is 260dp tall and the price card starts at a top padding of 215dp, so the
        // card overlaps the bottom 45dp of the image.
        AsyncImage(model = d.activityDetailImg, contentDescription = null, modifier = Modifier.fillMaxWidth().height(260.dp), contentScale = ContentScale.Crop)
        Column(modifier = Modifier.fillMaxWidth().padding(start = 15.dp, top = 215.dp, end = 15.dp).background(Color.White, RoundedCornerShape(10.dp)).padding(start = 16.dp, top = 14.dp, end = 17.dp, bottom = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
                Text(text = "¥", modifier = Modifier.padding(bottom = 3.dp), color = PriceColor, fontSize = 22.sp)
                // The sale price and the struck-through original price both go through
                // PriceFormatter.toMoney. Alignment.Bottom plus the per-text bottom paddings bring
                // the small ¥ and the original price down to the large price's lower edge.
                Text(text = PriceFormatter.toMoney(d.sellPrice), color = PriceColor, fontSize = 34.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.width(7.dp))
                Text(modifier = Modifier.padding(bottom = 7.dp), text = "¥${PriceFormatter.toMoney(d.originalPrice)}", color = TextHint, fontSize = 14.sp, textDecoration = TextDecoration.LineThrough)
            }
            // appendInlineContent reserves a slot under the id inlineContentId with [icon] as its
            // alternate text; the map below must use the same id for the badge to appear in that
            // slot.
            val annotated = buildAnnotatedString { appendInlineContent("inlineContentId", "[icon]"); append("  ${d.couponName}") }
            // The placeholder is 62sp by 18sp, so the badge is sized in text units and scales with
            // the font setting; fillMaxSize makes the inner Text fill that box.
            val inline = mapOf("inlineContentId" to InlineTextContent(Placeholder(62.sp, 18.sp, PlaceholderVerticalAlign.TextCenter)) { Text(text = "椰子", fontSize = 12.sp, color = PriceColor, modifier = Modifier.fillMaxSize().background(Color(0xFFfca470), RoundedCornerShape(10.dp)).padding(start = 3.dp, top = 0.dp, end = 7.dp)) })
            Spacer(modifier = Modifier.height(15.dp))
            // maxLines 2 with an ellipsis cuts long coupon names; the badge takes part of the
            // first line.
            Text(text = annotated, color = TextPrimary, fontSize = 15.sp, lineHeight = 25.sp, overflow = TextOverflow.Ellipsis, maxLines = 2, inlineContent = inline)
        }
    }
}

/* ── Product types ── */

/** 椰子页商品类型 + 面值网格 */
@Composable
fun CoconutTypes(vm: ShopDetailViewModel, onBonus: () -> Unit) {
    val d = vm.getDetail()
    if (d.name.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth().background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Both the type header and the value grid depend on commodityListDTO being non-empty; with
        // an empty list, only the divider and the tag row are shown.
        if (d.commodityListDTO.isNotEmpty()) {
            Row(modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 15.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "商品类型", modifier = Modifier.weight(1f), color = TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                // The bonus label needs a logged-in user and a non-null customerMedalDetailH5DTO.
                if (UserPrefs.isLoggedIn() && d.customerMedalDetailH5DTO != null) {
                    // 数据为字符串时整块不再显示
                    if (d.customerMedalDetailH5DTO !is String) {
                        // The field is held as a loose type, so it is written to JSON and read
                        // back to obtain a CustomerMedalDetailH5DTOBean.
                        val s = Gson().toJson(d.customerMedalDetailH5DTO)
                        val b = Gson().fromJson(s, CustomerMedalDetailH5DTOBean::class.java)
                        // With any medal additions, the label shows industryTotalAddition;
                        // otherwise it shows industryBaseAddition, each falling back to 0.0 when
                        // not numeric. For example, a base of "3.5", no medals and isCapping true
                        // give 行业加成：, then formatDecimal(3.5), then %(max).
                        val text = (if (b.medalAdditionList.isNotEmpty()) "勋章加成：" + PriceFormatter.formatDecimal(b.industryTotalAddition.toDoubleOrNull() ?: 0.0) else "行业加成：" + PriceFormatter.formatDecimal(b.industryBaseAddition.toDoubleOrNull() ?: 0.0)) + "%" + if (b.isCapping) "(max)" else ""
                        // The label and the icon after it both call onBonus.
                        Text(text = text, color = PriceColor, fontSize = 15.sp, modifier = Modifier.clickable { onBonus() })
                        Spacer(modifier = Modifier.width(5.dp))
                        Image(painter = painterResource(R.drawable.ic_gantanhao), contentDescription = null, modifier = Modifier.clickable { onBonus() })
                    }
                }
            }
            // Each card is drawn by CoconutTypesItem, which receives the whole list and the index
            // rather than just the item.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(15.dp)) {
                itemsIndexed(d.commodityListDTO) { index, item -> CoconutTypesItem(index, d.commodityListDTO, vm, d) }
            }
            // 商品面值网格
            if (vm.getCommodities().isNotEmpty()) {
                // The grid appears only when vm.getCommodities() is non-empty, a list read from
                // the viewmodel rather than from commodityListDTO.
                Text(text = "商品面值", modifier = Modifier.padding(start = 20.dp, top = 35.dp, bottom = 15.dp), color = TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                // factory runs once to create the view, and update runs after it and again when
                // state it reads changes. Each update replaces the adapter and click listener, so
                // those set in factory are superseded.
                AndroidView(
                    factory = { ctx2 ->
                        MyGridView(ctx2).apply {
                            // Three columns with 15f passed through DensityUtils.dp2px for both spacings, the
                            // same gap that the LazyRow above uses in dp.
                            setNumColumns(3); setHorizontalSpacing(DensityUtils.dp2px(15f)); setVerticalSpacing(DensityUtils.dp2px(15f))
                            // The adapter is given the viewmodel's commodity list itself, so the
                            // check flags set in the click handler are what it redraws.
                            val coconutValueAdapter = CoconutValueAdapter(ctx2, vm.getCommodities())
                            adapter = coconutValueAdapter
                            // A tap on an item whose salesStatus is not "1" is ignored. Otherwise
                            // the index goes to selectCommodity and check is set true on that item
                            // alone: tapping index 2 of four leaves false, false, true, false.
                            onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
                                if (vm.getCommodities()[i].salesStatus != "1") return@OnItemClickListener
                                vm.selectCommodity(i)
                                vm.getCommodities().forEachIndexed { idx, item -> item.check = idx == i }
                                // notifyDataSetChanged is needed because the check flags are
                                // changed in place, and the grid does not see that change on its
                                // own.
                                coconutValueAdapter.notifyDataSetChanged()
                            }
                        }
                    },
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                    update = { view -> val coconutValueAdapter = CoconutValueAdapter(view.context, vm.getCommodities()); view.adapter = coconutValueAdapter; view.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ -> if (vm.getCommodities()[i].salesStatus != "1") return@OnItemClickListener; vm.selectCommodity(i); vm.getCommodities().forEachIndexed { idx, item -> item.check = idx == i }; coconutValueAdapter.notifyDataSetChanged() } }
                )
            }
        }
        // 分割线 + 标签行
        Spacer(modifier = Modifier.fillMaxWidth().padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 8.dp).height(0.5.dp).background(DividerColor))
        // The tag row sits under the divider whether or not the type list was empty.
        CoconutDig(vm)
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Passes the index, full list, viewmodel and detail unchanged to LegendTypesItem, which draws each
 * type card.
 */
@Composable
private fun CoconutTypesItem(index: Int, commodities: List<ShenYeShopActivityDetailShopTypeBean>, vm: ShopDetailViewModel, bean: ShenYeShopActivityDetailBean) {
    com.lanlazo.shenye.ui.theme.LegendTypesItem(index, commodities, vm, bean)
}

/* ── Image banner ── */

/** 椰子页类型顶部栏 */
@Composable
fun CoconutTypesTop(vm: ShopDetailViewModel) {
    // Hidden until the detail has a name, like the other detail-backed cards.
    val d = vm.getDetail(); if (d.name.isEmpty()) return
    Box(modifier = Modifier.fillMaxWidth()) {
        // Box stacks its children in order: background image, foreground image, a 20dp white strip
        // with rounded top corners at the bottom, then the avatar row on top.
        Image(contentDescription = null, painter = painterResource(R.drawable.bg_coconut_types_top))
        Image(modifier = Modifier, contentDescription = null, painter = painterResource(R.mipmap.ic_coconut_types_top))
        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp).background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).align(Alignment.BottomCenter))
        Row(modifier = Modifier.padding(start = 25.dp, top = 20.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The avatar is clipped to a 54dp circle before the border is drawn, so the white ring
            // follows the circle.
            AsyncImage(model = d.activityImg, contentDescription = null, modifier = Modifier.size(54.dp).clip(CircleShape).border(1.dp, Color.White, CircleShape))
            Spacer(modifier = Modifier.width(15.dp))
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(modifier = Modifier, text = d.name, color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(5.dp))
                // coconutTime is read from the viewmodel, not from the detail bean.
                Text(modifier = Modifier.background(Color(0xFF2E6DEF), CircleShape).padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp), text = vm.coconutTime, color = Color.White, fontSize = 11.sp)
            }
        }
    }
}
