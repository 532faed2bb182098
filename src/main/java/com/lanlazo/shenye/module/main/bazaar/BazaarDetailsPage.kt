/*
 * Draws the commodity detail screens in Compose from the one bean that
 * CommodityViewModel.getCommodity returns. BazaarDetailsPage and ExchangeDetailsTop each build a
 * title whose first glyph is an inline type badge, then a ConstraintLayout price card whose
 * background stretches down to an invisible spacer under the price row. Both then end with
 * ExchangeAndBazaarDetailsContentBottom, which shows the rule text and, when there is any, the
 * HTML detail in a WebView. ExchangeDetailsTop adds a shipping block for physical goods and, for
 * equity orders, passes the separate inventory-code bean to ExchangeCodeComposable. Nothing is
 * composed while the bean's id is empty, and every copy button calls BoxUtils.copyToClipboard and
 * then shows a toast.
 */
package com.lanlazo.shenye.module.main.bazaar

import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.lanlazo.shenye.R
import com.lanlazo.shenye.ui.page.loadHtmlContent
import com.lanlazo.shenye.utils.http.bean.CommodityBean
import com.lanlazo.shenye.utils.http.bean.EquityInventoryCodeBean
import app.format.BoxUtils
import app.format.PriceFormatter
import app.format.ToastUtils
import app.theme.AppColors
import app.viewmodel.CommodityViewModel

/**
 * 商品详情 - 集市
 */
@Composable
fun BazaarDetailsPage(vm: CommodityViewModel = viewModel()) {
    // Every field shown below comes from this one bean. None is held in local state, so each
    // recomposition draws whatever the view model returns at that moment.
    val bean = vm.getCommodity()
    // An empty id means the commodity has not been loaded yet, so nothing is drawn until it
    // arrives.
    if (bean.id.isNotEmpty()) {
        // The title is one annotated string: an inline placeholder for the type badge, then the
        // name. Because the badge is part of the text, it wraps and ellipsizes together with the
        // name instead of sitting in a separate row.
        val text = buildAnnotatedString {
            // The alternate text "[icon]" is the string handed back to the inline content lambda
            // below; changing one without the other leaves the placeholder blank.
            appendInlineContent(id = "inlineContentId", alternateText = "[icon]")
            // Two spaces separate the icon placeholder from the name so the text does not touch
            // the 60sp-wide badge.
            append("  " + bean.name)
        }
        // Text finds the composable for each placeholder by matching this key against the id given
        // to appendInlineContent. The sizes are in sp, so the 60 by 28 badge scales with the
        // user's font size just as the title text does.
        val inlineContentMap = mapOf(
            Pair(
                "inlineContentId",
                InlineTextContent(
                    Placeholder(
                        width = 60.sp,
                        height = 28.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                    )
                ) { str ->
                    if (str == "[icon]") {
                        // Any type other than "1", "2" or "5", including an empty one, falls
                        // through to the equity badge.
                        val icon = when (bean.type) {
                            "1" -> R.drawable.ic_bazaar_tab_physical
                            "2" -> R.drawable.ic_bazaar_tab_nfr
                            "5" -> R.mipmap.ic_bazaar_tab_mh
                            else -> R.mipmap.ic_bazaar_tab_equity
                        }
                        // The image is laid out inside the placeholder's box, so the drawable is
                        // scaled into the 60sp by 28sp slot rather than shown at its own size.
                        Image(painter = painterResource(id = icon), contentDescription = null)
                    }
                })
        )
        // Two children are stacked from the top: the header box holding the image and the
        // overlapping price card, then the shared rules and detail footer.
        Column(
            Modifier
                .fillMaxSize(),
            Arrangement.Top,
            Alignment.Start,
        ) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // FillBounds stretches the picture to the full width and exactly 250dp high,
                // ignoring its aspect ratio. The 220dp card offset below is measured against this
                // height.
                AsyncImage(
                    bean.img,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp),
                    contentScale = ContentScale.FillBounds
                )
                // The 220dp top padding lets this card overlap the bottom 30dp of the 250dp header
                // image, because both children of the Box start at the top-left.
                ConstraintLayout(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, end = 15.dp, top = 220.dp)
                ) {
                    // The background image spans from the card top down to bottomRef, a 1dp spacer
                    // placed under the price row, so the card grows with the title and price
                    // height rather than with the image's own size.
                    val (topBgRef, titleRef, priceRef, stockRef, dividerRef, bottomRef) = createRefs()
                    // With FillBounds the card artwork stretches in both directions to whatever
                    // box its four links give it, so a taller title or price row makes the same
                    // artwork taller.
                    Image(
                        painter = painterResource(id = R.drawable.bg_bazaar_details_top),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(topBgRef) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                // Linking to bottomRef instead of stockRef keeps the background
                                // ending under the price row; the stock text and the dashed
                                // divider sit below that edge, outside the drawn card.
                                bottom.linkTo(bottomRef.bottom)
                            },
                        contentScale = ContentScale.FillBounds
                    )
                    // With softWrap false the title is laid out as a single line and cut with an
                    // ellipsis at the constrained width, so the badge and the start of the name
                    // stay visible.
                    Text(
                        text,
                        modifier = Modifier
                            .constrainAs(titleRef) {
                                top.linkTo(topBgRef.top)
                                start.linkTo(topBgRef.start, margin = 14.dp)
                                end.linkTo(topBgRef.end, margin = 14.dp)
                                // fillToConstraints makes the title exactly as wide as the
                                // background minus 14dp on each side, which lets the ellipsis cut
                                // in at that width.
                                width = Dimension.fillToConstraints
                            },
                        color = AppColors.textPrimary(),
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 2,
                        inlineContent = inlineContentMap
                    )
                    // The row shares the title's start and end links, so the price content lines
                    // up with the title text, 14dp in from the card edges.
                    Row(
                        modifier = Modifier
                            .constrainAs(priceRef) {
                                start.linkTo(titleRef.start)
                                end.linkTo(titleRef.end)
                                width = Dimension.fillToConstraints
                                top.linkTo(titleRef.bottom)
                                bottom.linkTo(topBgRef.bottom)
                                // verticalBias 0 pins the price row right under the title even
                                // though it is also linked to the background bottom; the bottom
                                // link only bounds it.
                                verticalBias = 0f
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Cash-only goods (payType "2") show no coin icon, since the amount is in
                        // yuan; every other pay type shows the coin or the tongfen icon chosen by
                        // priceType.
                        if (bean.payType != "2") {
                            // priceType "2" selects the tongfen icon; any other value, empty
                            // included, falls back to the coin icon. The 7dp spacer is inside the
                            // same branch, so cash-only prices start flush at the left.
                            Image(
                                painter = painterResource(id = if (bean.priceType == "2") R.drawable.ic_tongfen_22 else R.drawable.ic_shenye_coin_22),
                                contentDescription = null
                            )
                            Spacer(modifier = Modifier.width(7.dp))
                        }
                        // payType "2" is cash only, "3" is points plus cash, and anything else
                        // shows points alone with its unit name from priceTypeDict.
                        when (bean.payType) {
                            "2" -> {
                                // Only cash is read here; bean.price and priceTypeDict play no
                                // part for cash-only goods.
                                Text(
                                    PriceFormatter.getValue(bean.cash) + "元",
                                    color = AppColors.textPrice(),
                                    fontSize = 25.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }

                            "3" -> {
                                // Points plus cash: the points amount takes the large 25sp bold
                                // style, and the unit name and the cash addition follow in 17sp,
                                // all on one row.
                                Text(
                                    PriceFormatter.getValue(bean.price),
                                    color = AppColors.textPrice(),
                                    fontSize = 25.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Spacer(modifier = Modifier.width(5.dp))
                                // priceTypeDict is shown exactly as given, as the unit label after
                                // the points amount.
                                Text(
                                    bean.priceTypeDict,
                                    color = AppColors.textPrice(),
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // This 3dp spacer plus the leading space inside the cash text is
                                // the whole gap between the unit name and the plus sign.
                                Spacer(modifier = Modifier.width(3.dp))
                                // The leading space and plus sign make the cash read as an extra
                                // charge after the points, for example "100 coins +9.90元".
                                Text(
                                    " +" + PriceFormatter.getValue(bean.cash) + "元",
                                    modifier = Modifier.padding(top = 3.dp),
                                    color = AppColors.textPrice(),
                                    fontSize = 17.sp
                                )
                            }

                            else -> {
                                // This default branch covers every payType other than "2" and "3",
                                // empty included. It renders like the "3" case minus the cash
                                // addition: a points amount followed by its unit name.
                                Text(
                                    PriceFormatter.getValue(bean.price),
                                    color = AppColors.textPrice(),
                                    fontSize = 25.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Spacer(modifier = Modifier.width(5.dp))
                                Text(
                                    bean.priceTypeDict,
                                    color = AppColors.textPrice(),
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                    // surplusStock is concatenated as it comes. The text has only a top link and a
                    // start link, so it keeps its natural width and is not narrowed to the card.
                    Text(
                        "剩余库存：" + bean.surplusStock,
                        modifier = Modifier.constrainAs(stockRef) {
                            top.linkTo(priceRef.bottom)
                            start.linkTo(topBgRef.start, margin = 14.dp)
                        },
                        color = AppColors.textSecondary(),
                        fontSize = 12.sp
                    )
                    // Dash and gap are both 10px, with no phase offset, so the line starts on a
                    // drawn dash.
                    val pathEffect =
                        PathEffect.dashPathEffect(floatArrayOf(10f, 10f), phase = 0f)
                    // The 16dp constraint margins and the 16dp padding stack. fillToConstraints
                    // makes the canvas 32dp narrower than the background, and the padding takes
                    // another 32dp, so the drawn line ends 32dp in from each side of the card.
                    Canvas(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                            .height(1.dp)
                            .constrainAs(dividerRef) {
                                // The divider hangs from the bottom of the background, so the 12dp
                                // top padding is the only gap between the card and the line.
                                top.linkTo(topBgRef.bottom, margin = 0.dp)
                                start.linkTo(topBgRef.start, margin = 16.dp)
                                end.linkTo(topBgRef.end, margin = 16.dp)
                                // fillToConstraints lets the 16dp constraint margins set the
                                // width; fillMaxWidth alone would be overridden by the
                                // constraints.
                                width = Dimension.fillToConstraints
                            },
                    ) {
                        // Offsets are in the canvas's own pixel space after padding. y 0 is the
                        // top of the 1dp strip, and x runs from 0 to size.width, the width left
                        // once the padding is removed.
                        drawLine(
                            color = Color(0xFFD3A888),
                            start = Offset(0f, 0f),
                            end = Offset(size.width, 0f),
                            pathEffect = pathEffect
                        )
                    }
                    // This invisible 1dp spacer is the anchor that decides where the background
                    // ends; removing it leaves topBgRef with a bottom link to nothing.
                    Spacer(
                        modifier = Modifier
                            .height(1.dp)
                            .constrainAs(bottomRef) {
                                // Only the top is linked, so the spacer starts at the price row's
                                // bottom. Its 1dp height puts the card background's lower edge 1dp
                                // below the price row.
                                top.linkTo(priceRef.bottom)
                            }
                    )
                }
            }
            // The footer receives the same vm, so it reads the same commodity bean as the header
            // above it.
            ExchangeAndBazaarDetailsContentBottom(vm)
        }
    }
}

/**
 * Shared footer for both the bazaar and exchange detail pages: the usage rules card, then the
 * rich-text detail section only when there is HTML content.
 */
@Composable
fun ExchangeAndBazaarDetailsContentBottom(vm: CommodityViewModel = viewModel()) {
    // When called with the page's vm, this is the same bean the header used, so the rule and
    // content belong to the commodity shown above.
    val bean = vm.getCommodity()
    // Modifiers apply in order. The first padding is the 15dp outer margin, the background then
    // fills what is left with white rounded corners, and the second padding spaces the text inside
    // that white card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 30.dp, top = 15.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(start = 18.dp, end = 11.dp, top = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading is always shown, even with an empty rule, because only the detail section
        // below is conditional.
        Text(
            "使用规则",
            color = AppColors.textPrimary(),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The rule is plain text with a 24sp line height for multi-line rules; no HTML is
        // interpreted here, unlike the detail section.
        Text(
            bean.rule,
            color = AppColors.textBody(),
            fontSize = 14.sp,
            lineHeight = 24.sp
        )
    }
    // With empty content the whole "图文详情" header and WebView are skipped rather than showing an
    // empty web page.
    if (bean.content.isNotEmpty()) {
        // The header row centres a left ornament, the title and a right ornament, with 15dp of
        // space on either side of the title.
        Row(
            Modifier.fillMaxWidth(),
            Arrangement.Center,
            Alignment.CenterVertically,
        ) {
            Image(painter = painterResource(id = R.drawable.ic_bazaar_details_img_title), contentDescription = null)
            Spacer(modifier = Modifier.width(15.dp))
            Text(
                "图文详情",
                color = AppColors.textPrimary(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.width(15.dp))
            Image(painter = painterResource(id = R.drawable.ic_bazaar_details_img_title_right), contentDescription = null)
        }
        // The WebView is created once by the factory; update runs on every recomposition and
        // reloads the HTML each time bean.content is read.
        AndroidView(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp, bottom = 30.dp, top = 15.dp),
            factory = { context -> WebView(context) },
            update = { webView -> loadHtmlContent(webView, bean.content) }
        )
    }
}

/**
 * Shows one redemption code: a simple row with a copy button for type "1", otherwise a card whose
 * state is used, unused with expandable details (status "2"), or expired (status "3").
 */
@Composable
fun ExchangeCodeComposable(codeBean: EquityInventoryCodeBean) {
    // Expanded state of the details panel; it is kept per composable instance and resets when this
    // item leaves composition.
    var flag by remember { mutableStateOf(false) }
    // Type "1" codes take the compact row and never read status, verificationTime or flag. Every
    // other type, empty included, goes to the card below.
    if (codeBean.type == "1") {
        // This uses the same modifier pattern as the footer: a 15dp outer margin, a white rounded
        // background, then inner padding around the text and the copy icon.
        Row(Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, top = 15.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(start = 18.dp, end = 18.dp, top = 14.dp, bottom = 14.dp),
            Arrangement.SpaceBetween,
            Alignment.CenterVertically) {
            Text(
                "兑换码：" + codeBean.code,
                color = AppColors.textPrimary(),
                fontSize = 14.sp
            )
            // SpaceBetween pushes the 22dp copy icon to the far right. A tap copies only
            // codeBean.code, not the 兑换码： prefix shown beside it.
            Image(
                painter = painterResource(id = R.drawable.ic_address_copy),
                contentDescription = null,
                modifier = Modifier
                    .size(22.dp)
                    .clickable {
                        BoxUtils.copyToClipboard(codeBean.code)
                        ToastUtils.show("兑换码已复制")
                    })
        }
    } else {
        // The card's height comes from the content column, and the rounded white background is
        // drawn by this layout's own modifier.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp, top = 15.dp)
                .background(Color.White, RoundedCornerShape(10.dp)),
        ) {
            // The empty Android View is stretched from the card top down to the bottom of the
            // content column, so it spans the whole card behind the content.
            val (leftBgRef, rightTopRef) = createRefs()
            // No update lambda is given, so the View receives nothing after the factory creates
            // it. It only occupies its constrained box.
            AndroidView(
                factory = { context -> View(context) },
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(leftBgRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(rightTopRef.bottom)
                    }
            )
            // Only the top is linked, so the column takes its natural height. The card, and the
            // View behind it, end where the column ends.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(rightTopRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The heading appears in every state of a non-type-1 code, including a status that
                // matches none of the blocks below.
                Text(
                    "兑换码：",
                    Modifier.padding(start = 18.dp, top = 20.dp),
                    color = AppColors.textPrimary(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
                // A non-empty verification time is what marks the code as used; that check comes
                // before any status value is read.
                if (codeBean.verificationTime.isNotEmpty()) {
                    // This block needs only a non-empty verificationTime. Status is not consulted
                    // on this path, so a used code shows this block whatever its status.
                    Text(
                        "已使用",
                        Modifier.padding(start = 18.dp, top = 15.dp),
                        color = AppColors.textPrimary(),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, top = 15.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the code all the width the 18dp icon leaves, which
                        // keeps the icon at the right edge. The 20dp end padding stops a long code
                        // from touching the icon.
                        Text(
                            codeBean.code,
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 20.dp),
                            color = AppColors.textCode(),
                            fontSize = 14.sp
                        )
                        // The copy button stays active on a used code and copies the bare code.
                        Image(
                            painter = painterResource(id = R.drawable.ic_address_copy),
                            contentDescription = null,
                            modifier = Modifier
                                .size(18.dp)
                                .clickable {
                                    BoxUtils.copyToClipboard(codeBean.code)
                                    ToastUtils.show("兑换码已复制")
                                }
                        )
                    }
                    // verificationShopName is appended verbatim, so an empty value shows the label
                    // with nothing after it.
                    Text(
                        "核销店铺：" + codeBean.verificationShopName,
                        modifier = Modifier.padding(start = 18.dp, top = 7.dp),
                        color = AppColors.textPrimary(),
                        fontSize = 15.sp,
                    )
                    // Its 15dp bottom padding closes this state's section of the card.
                    Text(
                        "核销时间：" + codeBean.verificationTime,
                        modifier = Modifier.padding(start = 18.dp, top = 7.dp, bottom = 15.dp),
                        color = AppColors.textPrimary(),
                        fontSize = 15.sp,
                    )
                } else {
                    // Status "2" and "3" are checked separately, so a code with any other status
                    // and no verification time shows only the "兑换码：" heading.
                    if (codeBean.status == "2") {
                        // An unused code shows a one-line summary row with a 35dp toggle icon, the
                        // details while flag is set, and a toggle text at the bottom.
                        ConstraintLayout(
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 8.dp, top = 5.dp, end = 8.dp)
                        ) {
                            val (descRef, iconRef) = createRefs()
                            // Linking both top and bottom to the parent centres the code text
                            // vertically against the taller 35dp icon.
                            Text(
                                "兑换码：" + codeBean.code,
                                modifier = Modifier.constrainAs(descRef) {
                                    // The 10dp start margin plus the layout's 8dp padding puts the
                                    // text 18dp in, level with the other labels in the card.
                                    start.linkTo(parent.start, margin = 10.dp)
                                    // The code text stops 20dp before the toggle icon and
                                    // ellipsizes, so a long code never slides under the 35dp icon.
                                    end.linkTo(iconRef.start, margin = 20.dp)
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)
                                    width = Dimension.fillToConstraints
                                },
                                color = AppColors.textPrimary(),
                                fontSize = 14.sp,
                                overflow = TextOverflow.Ellipsis

                            )
                            // flag picks the up arrow when the card is expanded and the down arrow
                            // when it is collapsed. The icon has no click handler; only the text
                            // at the bottom toggles the card.
                            Image(
                                painterResource(if (flag) R.drawable.ic_me_up else R.drawable.ic_me_down),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(35.dp)
                                    .constrainAs(iconRef) {
                                        // The 10dp end margin plus the 8dp padding keeps the icon
                                        // 18dp from the card's right edge.
                                        end.linkTo(parent.end, margin = 10.dp)
                                        top.linkTo(parent.top)
                                        bottom.linkTo(parent.bottom)
                                    }
                            )
                        }
                        // The details exist only while flag is true, so collapsing removes them
                        // from composition rather than hiding them.
                        if (flag) {
                            Text(
                                "权益说明：",
                                modifier = Modifier.padding(start = 18.dp, top = 15.dp),
                                color = AppColors.textPrimary(),
                                fontSize = 14.sp,
                            )
                            // notes is shown as plain text in the tertiary colour under its label.
                            Text(
                                codeBean.notes,
                                modifier = Modifier.padding(start = 18.dp, top = 7.dp),
                                color = AppColors.textTertiary(),
                                fontSize = 14.sp,
                            )
                            Text(
                                "可用店铺：",
                                modifier = Modifier.padding(start = 18.dp, top = 12.dp),
                                color = AppColors.textPrimary(),
                                fontSize = 14.sp,
                            )
                            // The shop-list text is left out when the list is empty, leaving the
                            // "可用店铺：" label with nothing under it.
                            if (codeBean.canVerificationShopNameList.isNotEmpty()) {
                                // joinToString uses its default separator, so a list of "A" and
                                // "B" reads "A, B".
                                Text(
                                    codeBean.canVerificationShopNameList.joinToString(),
                                    modifier = Modifier.padding(start = 18.dp, top = 7.dp),
                                    color = AppColors.textTertiary(),
                                    fontSize = 14.sp,
                                )
                            }
                        }
                        // Padding comes before clickable, so only the text itself responds to
                        // taps, not the 15dp above and below it. align centres the text within the
                        // column.
                        Text(
                            if (!flag) "查看详情" else "收起",
                            Modifier
                                .padding(top = 15.dp, bottom = 15.dp)
                                .align(Alignment.CenterHorizontally)
                                .clickable {
                                    // Toggling flag recomposes this card, which swaps the icon,
                                    // shows or hides the notes, and flips the label text.
                                    flag = !flag
                                },
                            color = AppColors.textAccent(),
                            fontSize = 15.sp,
                        )
                    }
                    // An expired code still shows the code with a working copy button, followed by
                    // the time taken from loseEfficacyTime.
                    if (codeBean.status == "3") {
                        Text(
                            "已失效",
                            Modifier.padding(start = 18.dp, top = 15.dp),
                            color = AppColors.textPrimary(),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp, top = 15.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The layout mirrors the used state: the code fills the row's free
                            // width and stops 20dp short of the icon.
                            Text(
                                codeBean.code,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = 20.dp),
                                color = AppColors.textCode(),
                                fontSize = 14.sp
                            )
                            Image(
                                painter = painterResource(id = R.drawable.ic_address_copy),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(18.dp)
                                    .clickable {
                                        BoxUtils.copyToClipboard(codeBean.code)
                                        ToastUtils.show("兑换码已复制")
                                    }
                            )
                        }
                        // Its 15dp bottom padding closes the expired section, as the verification
                        // time does in the used state.
                        Text(
                            "失效时间：" + codeBean.loseEfficacyTime,
                            modifier = Modifier.padding(start = 18.dp, top = 7.dp, bottom = 15.dp),
                            color = AppColors.textPrimary(),
                            fontSize = 15.sp,
                        )
                    }
                }
            }
        }
    }
}

/**
 * 商品详情 - 兑换
 */
@Composable
fun ExchangeDetailsTop(vm: CommodityViewModel = viewModel()) {
    // Exchange order detail page: optional shipping block for physical goods, image, the same
    // price card as the bazaar page, an optional code card, the exchange time and the shared
    // footer.
    val bean = vm.getCommodity()
    // This is the same guard as on the bazaar page: an empty id composes nothing, not even the
    // shipping block.
    if (bean.id.isNotEmpty()) {
        // The exchange page titles with commodityName where the bazaar page uses name. As there,
        // the placeholder id and alternate text must match the map below.
        val text = buildAnnotatedString {
            appendInlineContent(id = "inlineContentId", alternateText = "[icon]")
            append("  " + bean.commodityName)
        }
        // The sizing is identical to the bazaar badge: 60sp by 28sp, vertically centred on the
        // text line.
        val inlineContentMap = mapOf(
            Pair(
                "inlineContentId",
                InlineTextContent(
                    Placeholder(
                        width = 60.sp,
                        height = 28.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                    )
                ) { str ->
                    if (str == "[icon]") {
                        // The badge here is chosen by changeType, the order's goods type, rather
                        // than the commodity type used on the bazaar page.
                        val icon = when (bean.changeType) {
                            "1" -> R.drawable.ic_bazaar_tab_physical
                            "2" -> R.drawable.ic_bazaar_tab_nfr
                            "5" -> R.mipmap.ic_bazaar_tab_mh
                            else -> R.mipmap.ic_bazaar_tab_equity
                        }
                        Image(painter = painterResource(id = icon), contentDescription = null)
                    }
                })
        )
        // Children stack in order: the shipping block, the product image, the price card, the
        // optional code card, the exchange time and the footer.
        Column(
            Modifier
                .fillMaxSize(),
            Arrangement.Top,
            Alignment.Start,
        ) {
            // Only physical goods (changeType "1") get the shipping status and delivery address
            // block.
            if (bean.changeType == "1") {
                // A full-width layout with the header artwork behind the status text and the
                // address card below it.
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    val (topImgRef, statusRef, addressRef) = createRefs()
                    // FillBounds stretches the artwork to the status column's full height,
                    // including its 22dp top and bottom padding.
                    Image(
                        painter = painterResource(id = R.drawable.bg_exchange_details_top),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(topImgRef) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                // The orange header image ends at the bottom of the status column,
                                // so its height follows whether a waybill row is shown.
                                bottom.linkTo(statusRef.bottom)
                            },
                        contentScale = ContentScale.FillBounds
                    )
                    // The padding is part of the column's constrained box, so the header
                    // background, which ends at this column's bottom, covers the 22dp bottom
                    // padding too.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, top = 22.dp, bottom = 22.dp)
                            .constrainAs(statusRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Any sendOutStatus other than "2", empty included, reads as not yet
                        // shipped.
                        Text(
                            text = if (bean.sendOutStatus == "2") "已发货" else "待发货",
                            color = Color.White,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The waybill number and its copy button appear only once the order is
                        // shipped (sendOutStatus "2"); every other status reads "待发货".
                        if (bean.sendOutStatus == "2") {
                            // SpaceBetween puts the waybill text on the left and the copy icon on
                            // the right, 7dp under the status line.
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(top = 7.dp),
                                Arrangement.SpaceBetween,
                                Alignment.CenterVertically,
                            ) {
                                Text(
                                    "运单号：" + bean.waybillNo,
                                    color = Color.White,
                                    fontSize = 14.sp
                                )
                                // Icon with a white tint recolours the copy drawable to match the
                                // white text on the header, whereas the same drawable is drawn
                                // untinted with Image elsewhere.
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_address_copy),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(22.dp)
                                        .clickable {
                                            // This copies the bare waybill number, and the toast
                                            // names the waybill rather than a code.
                                            BoxUtils.copyToClipboard(bean.waybillNo)
                                            ToastUtils.show("运单号已复制")
                                        },
                                    tint = Color.White,
                                )
                            }
                        }
                    }
                    // The modifier order builds a card: a 15dp outer margin, a white rounded
                    // background, then 15dp of inner padding.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 15.dp, end = 15.dp)
                            .background(Color.White, RoundedCornerShape(8.dp))
                            .padding(15.dp)
                            .constrainAs(addressRef) {
                                // The address card starts 15dp below the status column and is not
                                // covered by the header background, which ends at statusRef.
                                top.linkTo(statusRef.bottom, margin = 15.dp)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        Arrangement.Top,
                        Alignment.Start
                    ) {
                        Text(
                            text = "配送地址：",
                            color = AppColors.textSecondary(),
                            fontSize = 15.sp,
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // Two spaces separate the name and the phone; with empty values the spaces
                        // still remain.
                        Text(
                            text = bean.customerName + "  " + bean.customerPhone,
                            color = AppColors.textPrimary(),
                            fontSize = 16.sp,
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // The address is shown as given, in the secondary colour, below the name
                        // line.
                        Text(
                            text = bean.address,
                            color = AppColors.textSecondary(),
                            fontSize = 15.sp,
                        )
                    }
                }
            }
            // Modifiers apply in order: 15dp of padding, then the rounded clip, then a 230dp
            // height for the content. The whole item is therefore 260dp tall, and only the inner
            // image gets the rounded corners.
            AsyncImage(
                bean.img,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .height(230.dp),
                contentScale = ContentScale.FillBounds
            )
            // Unlike the bazaar card, there is no 220dp top padding, so this card starts right
            // under the image instead of overlapping it.
            ConstraintLayout(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, end = 15.dp)
            ) {
                // These are the same refs as on the bazaar card; here stockRef holds the fee line
                // instead of the stock count.
                val (topBgRef, titleRef, priceRef, stockRef, dividerRef, bottomRef) = createRefs()
                Image(
                    painter = painterResource(id = R.drawable.bg_bazaar_details_top),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(topBgRef) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            // Again the background ends at the 1dp spacer under the price row, not
                            // at the fee line.
                            bottom.linkTo(bottomRef.bottom)
                        },
                    contentScale = ContentScale.FillBounds
                )
                // This is the same single-line, ellipsized title as on the bazaar page, narrowed
                // by 14dp on each side.
                Text(
                    text,
                    modifier = Modifier
                        .constrainAs(titleRef) {
                            top.linkTo(topBgRef.top)
                            start.linkTo(topBgRef.start, margin = 14.dp)
                            end.linkTo(topBgRef.end, margin = 14.dp)
                            width = Dimension.fillToConstraints
                        },
                    color = AppColors.textPrimary(),
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 2,
                    inlineContent = inlineContentMap
                )
                Row(
                    modifier = Modifier
                        .constrainAs(priceRef) {
                            start.linkTo(titleRef.start)
                            end.linkTo(titleRef.end)
                            width = Dimension.fillToConstraints
                            top.linkTo(titleRef.bottom)
                            bottom.linkTo(topBgRef.bottom)
                            verticalBias = 0f
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The same pay-type rules as the bazaar price row apply: no icon for cash-only
                    // goods, the tongfen icon for priceType "2", and the coin icon otherwise.
                    if (bean.payType != "2") {
                        Image(
                            painter = painterResource(id = if (bean.priceType == "2") R.drawable.ic_tongfen_22 else R.drawable.ic_shenye_coin_22),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.width(7.dp))
                    }
                    // The branches mirror the bazaar page: cash only for "2"; points, unit and
                    // added cash for "3"; and points with their unit for every other value.
                    when (bean.payType) {
                        "2" -> {
                            Text(
                                PriceFormatter.getValue(bean.cash) + "元",
                                color = AppColors.textPrice(),
                                fontSize = 25.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }

                        "3" -> {
                            Text(
                                PriceFormatter.getValue(bean.price),
                                color = AppColors.textPrice(),
                                fontSize = 25.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                bean.priceTypeDict,
                                color = AppColors.textPrice(),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier = Modifier.width(3.dp))
                            // The cash addition is in the smaller 17sp style with 3dp top padding,
                            // so it sits a little lower than the points amount.
                            Text(
                                " +" + PriceFormatter.getValue(bean.cash) + "元",
                                modifier = Modifier.padding(top = 3.dp),
                                color = AppColors.textPrice(),
                                fontSize = 17.sp
                            )
                        }

                        else -> {
                            Text(
                                PriceFormatter.getValue(bean.price),
                                color = AppColors.textPrice(),
                                fontSize = 25.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                bean.priceTypeDict,
                                color = AppColors.textPrice(),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
                // The fee line is only placed when fee is positive; stockRef then goes unused,
                // which ConstraintLayout tolerates.
                if (bean.fee > 0) {
                    // The Char ' ' concatenates as a space, so the line reads the formatted fee, a
                    // space, then feeTypeDict.
                    Text(
                        "手续费：" + PriceFormatter.getValue(bean.fee) + ' ' + bean.feeTypeDict,
                        modifier = Modifier.constrainAs(stockRef) {
                            top.linkTo(priceRef.bottom)
                            start.linkTo(topBgRef.start, margin = 14.dp)
                        },
                        color = AppColors.textSecondary(),
                        fontSize = 12.sp
                    )
                }
                val pathEffect =
                    PathEffect.dashPathEffect(floatArrayOf(10f, 10f), phase = 0f)
                // This is the same dashed divider as on the bazaar card, inset 32dp from each side
                // of the card by its margin plus padding.
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                        .height(1.dp)
                        .constrainAs(dividerRef) {
                            top.linkTo(topBgRef.bottom, margin = 0.dp)
                            start.linkTo(topBgRef.start, margin = 16.dp)
                            end.linkTo(topBgRef.end, margin = 16.dp)
                            width = Dimension.fillToConstraints
                        },
                ) {
                    drawLine(
                        color = Color(0xFFD3A888),
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        pathEffect = pathEffect
                    )
                }
                // This is the anchor for the background's bottom, 1dp under the price row, as on
                // the bazaar page.
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .constrainAs(bottomRef) {
                            top.linkTo(priceRef.bottom)
                        }
                )
            }
            // The code card needs both an equity order (changeType "3") and a non-empty code on
            // the commodity; the card itself reads vm.equityInventoryCode, a separate object.
            if (bean.changeType == "3" && vm.getCommodity().code.isNotEmpty()) {
                // The card receives the bean from getEquityInventoryCode, so its type, status and
                // code come from that object, not from bean.
                ExchangeCodeComposable(vm.getEquityInventoryCode())
            }
            // createTime is appended as given, in a card that follows the same margin, background
            // and padding pattern as the type "1" code row.
            Text(
                "兑换时间：" + bean.createTime,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, end = 15.dp, top = 15.dp)
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .padding(start = 18.dp, end = 18.dp, top = 14.dp, bottom = 14.dp),
                color = AppColors.textPrimary(),
                fontSize = 14.sp
            )
            // The footer is the same composable the bazaar page uses, reading rule and content
            // from the same vm.commodity.
            ExchangeAndBazaarDetailsContentBottom(vm)
        }
    }
}
