/*
 * Compose sections of a card's detail screen, each reading its data from the view model's card.
 * Most sections draw nothing while the card's id is empty, so they can be placed on the screen
 * before a card is set. The plain text sections share the private Section block: a white rounded
 * panel with a title. Subscribe turns the card's sale times into steps, marks the last one already
 * reached, and hands them to a LazyRow whose items are drawn by SubscribeConstraintContent.
 * CardBottom maps the sell status to the buy button's text and enabled state; a tap either
 * reserves through the view model or passes the card id to onPay.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.format.PriceFormatter
import app.theme.AppColors
import app.viewmodel.CardDetailViewModel
import coil.compose.AsyncImage
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.SubscribeBean
import kotlin.jvm.internal.Ref

/**
 * Header of a digital card: the blurred cover behind the cover itself, then name, price, stock and
 * the follow pill.
 */
@Composable
fun CardTop(vm: CardDetailViewModel, onFocus: () -> Unit = {}) {
    val bean = vm.card
    // An empty id yields no header at all, not an empty 320dp frame.
    if (bean.id.isEmpty()) return
    Column(Modifier.fillMaxWidth()) {
        Box(Modifier.fillMaxWidth().height(320.dp)) {
            // The Box draws children in order, so this view fills the whole 320dp area first and
            // the cover image below is drawn over its centre.
            AndroidView(factory = CardTop17Cover(bean), modifier = Modifier.fillMaxSize())
            AsyncImage(
                model = bean.cover,
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).size(200.dp, 260.dp).clip(RoundedCornerShape(8.dp))
            )
        }
        Spacer(Modifier.height(16.dp))
        // The rest of the header comes from CardTopNFR2, which gets the same view model and focus
        // callback.
        CardTopNFR2(vm, onFocus)
    }
}

/** The same header for the other function types. */
@Composable
fun CardTopNFR(vm: CardDetailViewModel, onFocus: () -> Unit = {}) = CardTop(vm, onFocus)

/** The issuer row with the way to the card's block-chain certificate. */
@Composable
fun CardShop(vm: CardDetailViewModel) {
    val bean = vm.card
    if (bean.id.isEmpty()) return
    ConstraintLayout(
        Modifier
            .padding(start = 15.dp, top = 20.dp, end = 15.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(vertical = 15.dp)
    ) {
        // The constraint objects get the refs of elements placed before them, so the name is
        // placed from the icon, the label from the name and icon, and the certificate link from
        // the icon and label.
        val (shopIcon, shopName, shopDetail, license) = createRefs()
        AsyncImage(
            model = bean.issuerLogo.ifEmpty { bean.shopIcon },
            contentDescription = null,
            modifier = Modifier.size(40.dp).clip(CircleShape).background(AppColors.pageBackground()).constrainAs(shopIcon, CardShopIconConstraint)
        )
        Text(
            bean.issuerName.ifEmpty { bean.shopName },
            Modifier.constrainAs(shopName, CardShopNameConstraint(shopIcon)),
            color = AppColors.titleColor(),
            fontSize = 15.sp
        )
        Text("发行方", Modifier.constrainAs(shopDetail, CardShopDetailConstraint(shopName, shopIcon)), color = AppColors.textSecondary(), fontSize = 12.sp)
        Text(
            "区块链证书",
            Modifier.clickable(onClick = CardShopCertificateAction(vm)).constrainAs(license, CardShopLicenseConstraint(shopIcon, shopDetail)),
            color = AppColors.linkColor(),
            fontSize = 13.sp
        )
    }
}

/**
 * The sale steps (white list, priority purchase, public sale) that have a time; the step reached last
 * is marked. Tapping the white-list step shows the list.
 */
@Composable
fun Subscribe(vm: CardDetailViewModel, onWhite: () -> Unit = {}) {
    val bean = vm.card
    // The current time is formatted with the default locale and time zone in the same pattern the
    // step times are compared against on the line that sets reached.
    val now = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date())
    // Steps keep this fixed order; a step whose time is an empty string is dropped, so a card with
    // only a start time shows a single step.
    val steps = listOf("白名单公布" to bean.whiteTime, "优先购" to bean.whiteStartBuyTime, "公开发售" to bean.startBuyTime)
        .filter { it.second.isNotEmpty() }
    // Checked after the filter, so the row is also skipped when the card has an id but none of its
    // three times is set.
    if (bean.id.isEmpty() || steps.isEmpty()) return
    // A plain string comparison: it orders times correctly only when they are fixed-width,
    // zero-padded and most significant field first, as the pattern above is. With three steps of
    // which the first two are past, reached is 1; with none past it is -1.
    val reached = steps.indexOfLast { it.second <= now }
    // At most one step is flagged: the one at reached. With reached at -1 no step is flagged.
    val list = ArrayList(steps.mapIndexed { index, step -> SubscribeBean(step.first, step.second, index == reached) })
    val state = rememberLazyListState()
    // The effect restarts whenever the list key changes; it gets the same LazyRow state, so it can
    // move the row.
    LaunchedEffect(list) { SubscribeScrollEffect(list, state).scrollToFlagged() }
    LazyRow(
        Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp).fillMaxWidth().background(Color.White, RoundedCornerShape(10.dp)),
        state = state,
        content = SubscribeLazyRowContent(list, Ref.IntRef().apply { element = reached }, bean, onWhite)
    )
}

/** One sale step: its dot, title and time; the white-list step offers the list. */
@Composable
internal fun SubscribeConstraintContent(
    scope: ConstraintLayoutScope,
    item: SubscribeBean,
    index: Int,
    ref: Ref.IntRef,
    list: ArrayList<SubscribeBean>,
    card: CardBean,
    onWhite: () -> Unit,
) {
    with(scope) {
        // Five refs are created even though the white-list link is placed only on the first step.
        val (itemBg, dian, name, time, white) = createRefs()
        Box(Modifier.size(110.dp, 100.dp).constrainAs(itemBg, SubscribeFillParent))
        Box(
            Modifier.size(8.dp).clip(CircleShape)
                .background(if (index <= ref.element) AppColors.accent() else AppColors.dividerColor())
                .constrainAs(dian, SubscribeItemTop(itemBg))
        )
        // Only the flagged step's title is accent coloured, while every dot up to it is.
        Text(item.title, Modifier.constrainAs(name, SubscribeDotConstraints(dian)), color = if (item.flag) AppColors.accent() else AppColors.titleColor(), fontSize = 14.sp)
        Text(item.formatTime(), Modifier.constrainAs(time, SubscribeNameConstraints(name, itemBg)), color = AppColors.textSecondary(), fontSize = 12.sp)
        // Index 0 is the first step left after the filter, which is the white-list step only when
        // whiteTime is set; the link also needs a non-empty issueId.
        if (index == 0 && card.issueId.isNotEmpty()) {
            Text(
                "查看名单",
                Modifier.clickable(onClick = onWhite).constrainAs(white, SubscribeTimeConstraints(time, itemBg)),
                color = AppColors.linkColor(),
                fontSize = 12.sp
            )
        }
    }
}

/** The card's introduction (rich text) under a title. */
@Composable
fun CardIntroduced(vm: CardDetailViewModel, title: String = "卡介绍") {
    val bean = vm.card
    if (bean.id.isEmpty()) return
    Section(title) {
        // The equity line is always shown, even for an empty equityName; the use explanation is
        // added, with its spacer, only when it is non-empty.
        Text("权益：" + bean.equityName, color = AppColors.titleColor(), fontSize = 14.sp)
        if (bean.useExplain.isNotEmpty()) {
            Spacer(Modifier.height(6.dp))
            Text(bean.useExplain, color = AppColors.textSecondary(), fontSize = 13.sp)
        }
    }
}

/** The block-chain facts of the card: issue total, issue time and its chain address. */
@Composable
fun BrandProtection(vm: CardDetailViewModel) {
    val bean = vm.card
    if (bean.id.isEmpty()) return
    Section("品牌保护") {
        // The issue total is always shown; the issue time and the chain identifier lines appear
        // only when their fields are non-empty.
        Text("发行数量：${bean.issueTotal}份", color = AppColors.titleColor(), fontSize = 13.sp)
        if (bean.issueTime.isNotEmpty()) Text("发行时间：${bean.issueTime}", color = AppColors.titleColor(), fontSize = 13.sp)
        if (bean.ddc.isNotEmpty()) Text("链上标识：${bean.ddc}", color = AppColors.textSecondary(), fontSize = 12.sp)
    }
}

/** What a buyer should know before paying. */
@Composable
fun PurchaseInformation(vm: CardDetailViewModel) {
    if (vm.card.id.isEmpty()) return
    Section("购买须知") {
        Text(
            "数字权益卡为虚拟商品，购买成功后不支持退换；权益需在有效期内使用。",
            color = AppColors.textSecondary(),
            fontSize = 13.sp
        )
    }
}

/** The chain certificate of an owned card (its voucher), with copying. */
@Composable
fun AuthenticationInformation(vm: CardDetailViewModel) {
    // Unlike the other sections, this one has no id check and draws the voucher even for an empty
    // card.
    val bean = vm.card
    Section("认证信息") {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the voucher all width left after the copy link, and a single line
            // keeps a long voucher from pushing the link out of the row.
            Text(bean.voucher, Modifier.weight(1f), color = AppColors.titleColor(), fontSize = 13.sp, maxLines = 1)
            Spacer(Modifier.width(8.dp))
            Text("复制", Modifier.clickable(onClick = AuthenticationInformationCopyAction(bean)), color = AppColors.linkColor(), fontSize = 13.sp)
        }
    }
}

/**
 * The buy bar: the price and one button whose text and action follow the sell status, as on the
 * home list ("2", "11", "13" buy; "8" books; "1" counts down to the start).
 */
@Composable
fun CardBottom(vm: CardDetailViewModel, onPay: (String) -> Unit = {}) {
    val bean = vm.card
    if (bean.id.isEmpty()) return
    // Defaults for any status the when does not list: no text and a disabled grey button.
    var text = ""
    var enabled = false
    // Statuses are compared as strings; "2", "11" and "13" enable buying, "8" enables booking
    // until the card is subscribed, all other listed statuses only set a label.
    when (bean.sellStatus) {
        "1" -> text = if (vm.countdown.isNotEmpty()) "距开售 ${vm.countdown}" else "即将开售"
        "2", "11", "13" -> {
            text = "立即抢购"
            enabled = true
        }
        "4", "15", "16" -> text = "已售罄"
        "5" -> text = "未开放预约"
        "8" -> {
            text = if (bean.isSubscribe) "预约成功" else "立即预约"
            enabled = !bean.isSubscribe
        }
        "9" -> text = "白名单待公布"
        "10", "12" -> text = "等待抢购"
        "14" -> text = "抢购结束"
    }
    // Runs after the when so it overrides it: for "10" or "11" a user without white-list status
    // sees "无抢购资格" on a disabled button, so "11" lets only white-listed users buy.
    if (!bean.isWhite && (bean.sellStatus == "10" || bean.sellStatus == "11")) {
        text = "无抢购资格"
        enabled = false
    }
    Row(
        Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 20.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("¥ " + PriceFormatter.toMoney(bean.price), Modifier.weight(1f), color = AppColors.priceColor(), fontSize = 20.sp)
        Text(
            text,
            Modifier
                .width(150.dp)
                .clip(CircleShape)
                .background(
                    if (enabled) Brush.horizontalGradient(listOf(AppColors.gradientStart(), AppColors.gradientEnd()))
                    else Brush.horizontalGradient(listOf(Color(0xFFADADAD), Color(0xFFADADAD)))
                )
                .clickable(enabled = enabled) { if (bean.sellStatus == "8") vm.reserveCard() else onPay(bean.id) }
                .padding(vertical = 10.dp),
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}

/** A white block with a title, as the detail sections are drawn. */
@Composable
private fun Section(title: String, content: @Composable () -> Unit) {
    // Padding before the background gives the outer margin; the padding after it gives the inner
    // space of the white panel.
    Column(
        Modifier
            .padding(start = 15.dp, top = 20.dp, end = 15.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(15.dp)
    ) {
        Text(title, color = AppColors.titleColor(), fontSize = 16.sp)
        Spacer(Modifier.height(10.dp))
        content()
    }
}
