/*
 * Builds the Compose screens of a three-tab wallet page, all reading and writing one
 * WalletViewModel that holds the shared state. Wallet3Top draws the header: avatar, name, a
 * shortened chain address and a wealth figure that can be hidden. Wallet3Tab draws three
 * selectable tabs, and each click writes its index 0, 1 or 2 into vm.medalCount. The three body
 * composables show the equity cards in a pager, the two integral balances, and the medal cards in
 * a scrolling row. The equity pager passes its PagerState to WalletHorizontalPagerIndicator, and
 * WalletTab is a standalone icon, label and value row.
 */
package com.lanlazo.shenye.module.main.wallet

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.lanlazo.shenye.R
import app.theme.AppColors
import app.format.BoxUtils
import app.format.PriceFormatter
import app.format.ToastUtils
import app.wallet.WalletViewModel

/**
 * Draws the tab bar. The three boxes repeat one pattern and differ only in the index they compare
 * with and write to vm.medalCount, and in their icon and label. Each box reads vm.medalCount while
 * composing. A click that changes it restyles the bar on the next recomposition, provided the view
 * model exposes it as Compose-observable state.
 */
@Composable
fun Wallet3Tab(vm: WalletViewModel) {
    // The selected highlight image has 10dp top padding plus 66dp height, which is exactly this
    // row's 76dp height. Changing either number changes how the highlight meets the bar's bottom
    // edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(76.dp)
            .background(Color(0xFFF1F4FF))
            .padding(start = 4.dp, end = 4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // 积分资产 Tab
        Box(
            modifier = Modifier.clickable { vm.medalCount = 0 },
            contentAlignment = Alignment.TopCenter
        ) {
            // Index 0 is the first tab, and the other two boxes compare against 1 and 2. The three
            // indices must stay distinct for exactly one tab to look selected.
            val selected = vm.medalCount == 0
            // Either branch occupies the same 118dp width, so the tabs keep equal widths whichever
            // one is chosen.
            if (selected) {
                Image(
                    painter = painterResource(R.mipmap.ic_walle_3_tab_p),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .size(width = 118.dp, height = 66.dp),
                    contentScale = ContentScale.FillBounds
                )
            } else {
                // Modifier order matters here. width(118dp) comes before the 9dp horizontal
                // padding, so the slot still takes 118dp while the rounded background fills 118
                // minus 18, which is 100dp, at 40dp tall.
                Spacer(
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .width(118.dp)
                        .padding(horizontal = 9.dp)
                        .background(Color(0xFFF9FAFF), RoundedCornerShape(6.dp))
                        .height(40.dp)
                )
            }
            // Declared after the background, so it is drawn on top in the Box. The 25dp top
            // padding places the icon and label inside the pill, which starts at 15dp and is 40dp
            // tall, and also inside the taller highlight image.
            Row(
                modifier = Modifier.padding(top = 25.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_wallet_3_jfzc),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 7.dp)
                        .size(21.dp)
                )
                Text(
                    text = "积分资产",
                    color = AppColors.primary(),
                    fontSize = 13.sp
                )
            }
        }
        // 权益资产 Tab
        Box(
            modifier = Modifier.clickable { vm.medalCount = 1 },
            contentAlignment = Alignment.TopCenter
        ) {
            // Same selected and unselected pattern as the first tab, keyed on index 1.
            val selected = vm.medalCount == 1
            if (selected) {
                Image(
                    painter = painterResource(R.mipmap.ic_walle_3_tab_p),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .size(width = 118.dp, height = 66.dp),
                    contentScale = ContentScale.FillBounds
                )
            } else {
                Spacer(
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .width(118.dp)
                        .padding(horizontal = 9.dp)
                        .background(Color(0xFFF9FAFF), RoundedCornerShape(6.dp))
                        .height(40.dp)
                )
            }
            Row(
                modifier = Modifier.padding(top = 25.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_wallet_3_qyzc),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 7.dp)
                        .size(21.dp)
                )
                Text(
                    text = "权益资产",
                    color = AppColors.primary(),
                    fontSize = 13.sp
                )
            }
        }
        // 勋章资产 Tab
        Box(
            modifier = Modifier.clickable { vm.medalCount = 2 },
            contentAlignment = Alignment.TopCenter
        ) {
            // Third tab, keyed on index 2. This bar writes no other value, and any other value of
            // vm.medalCount leaves all three tabs unselected.
            val selected = vm.medalCount == 2
            if (selected) {
                Image(
                    painter = painterResource(R.mipmap.ic_walle_3_tab_p),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .size(width = 118.dp, height = 66.dp),
                    contentScale = ContentScale.FillBounds
                )
            } else {
                Spacer(
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .width(118.dp)
                        .padding(horizontal = 9.dp)
                        .background(Color(0xFFF9FAFF), RoundedCornerShape(6.dp))
                        .height(40.dp)
                )
            }
            Row(
                modifier = Modifier.padding(top = 25.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_wallet_3_xzzc),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 7.dp)
                        .size(21.dp)
                )
                Text(
                    text = "勋章资产",
                    color = AppColors.primary(),
                    fontSize = 13.sp
                )
            }
        }
    }
}

/**
 * Shows the equity cards: a header with the card count and a give button, then either an empty
 * placeholder or a pager with one card per entry of vm.equityList. A dot indicator below the pager
 * is driven by the same PagerState. requireActivity is only passed on to EquityCoverLoader, the
 * update callback of each card's AndroidView.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun Wallet3TabEquityAsset(vm: WalletViewModel, requireActivity: Activity) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.pageBackground()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 13.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count reads "0" until vm.isEquityLoaded is true, so a list filled before the
            // flag is set is not reflected in the header.
            val size = if (vm.isEquityLoaded) vm.equityList.size.toString() else "0"
            Text(
                text = "当前可用权益($size)",
                color = AppColors.primary(),
                fontSize = 15.sp
            )
            // clickable is applied first, so the touch area covers the border and padding. The
            // border comes before the padding, so the circular outline encloses the padded text.
            Text(
                text = "转赠",
                modifier = Modifier
                    .clickable(onClick = OpenTurnGiveAction)
                    .border(0.5.dp, AppColors.accent(), CircleShape)
                    .padding(horizontal = 14.dp, vertical = 4.dp),
                color = AppColors.accent(),
                fontSize = 13.sp
            )
        }

        // Only the loaded flag picks the branch, not the list size. A loaded but empty list goes
        // to the pager branch with zero pages.
        if (!vm.isEquityLoaded) {
            Image(
                painter = painterResource(R.drawable.ic_bg_empty_equity),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 112.dp, height = 56.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Text(
                text = "暂无打卡权益",
                modifier = Modifier
                    .padding(top = 5.dp, bottom = 15.dp)
                    .align(Alignment.CenterHorizontally),
                color = AppColors.secondaryText(),
                fontSize = 14.sp
            )
        } else {
            // Remembered inside the else branch. If the loaded flag flips to false and back, this
            // state leaves composition and the pager restarts at page 0.
            val pagerState = rememberPagerState()
            // Each page indexes vm.equityList by page number, so count and lookup must come from
            // the same list. The indicator below reads pageCount from this state.
            HorizontalPager(
                count = vm.equityList.size,
                state = pagerState
            ) { page ->
                val item = vm.equityList[page]
                // Children of this Box are stacked in declaration order, with later ones drawn on
                // top: the AndroidView cover, the Coil cover, the day badge, the bottom strip
                // image, and finally the card name. A click anywhere on the 157dp card goes to
                // EquityCardLaunchAction(item).
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(157.dp)
                        .padding(horizontal = 28.dp)
                        .clickable(onClick = EquityCardLaunchAction(item)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // factory creates the view when this page first composes. update runs after
                    // creation and again on recomposition, so EquityCoverLoader receives the
                    // current activity and item each time.
                    AndroidView(
                        factory = EquityCoverViewFactory(item),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(157.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        update = EquityCoverLoader(requireActivity, item)
                    )
                    // 封面图 (Coil)
                    AsyncImage(
                        model = item.cover,
                        contentDescription = null,
                        modifier = Modifier
                            .height(157.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .align(Alignment.Center),
                        contentScale = ContentScale.FillHeight
                    )
                    // 持卡天数
                    Text(
                        text = "持卡${item.days}天",
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .background(
                                Color(0x50000000),
                                RoundedCornerShape(topStart = 100.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 100.dp)
                            )
                            .padding(start = 11.dp, top = 2.dp, end = 7.dp, bottom = 2.dp)
                            .align(Alignment.TopEnd),
                        color = Color(0xffffffff),
                        fontSize = 10.sp
                    )
                    // 卡片底部背景
                    AsyncImage(
                        model = R.mipmap.bg_card_bottom,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(34.dp)
                            .align(Alignment.BottomCenter),
                        contentScale = ContentScale.FillBounds
                    )
                    // Declared last so the name sits above the 34dp bottom strip. The 6dp bottom
                    // padding keeps it within that strip.
                    Text(
                        text = item.cardName,
                        modifier = Modifier
                            .padding(start = 11.dp, bottom = 6.dp)
                            .align(Alignment.BottomStart),
                        color = Color.White,
                        fontSize = 13.sp
                    )
                }
            }
            // Shares pagerState with the pager above, so it follows swipes. The active mark is 10
            // by 4dp, and the inactive dots are 5dp with 4dp gaps.
            WalletHorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .padding(vertical = 15.dp)
                    .align(Alignment.CenterHorizontally),
                activeColor = Color(0xFF868686),
                activeWidth = 10.dp,
                activeHeight = 4.dp,
                inactiveColor = Color(0xFFB4B4B4),
                indicatorWidth = 5.dp,
                indicatorHeight = 5.dp,
                spacing = 4.dp
            )
        }
    }
}

/**
 * Balance card for two currencies selected by vm.integralIndex. Index 0 shows vm.coco, and any
 * other value shows vm.tpoint. The icon, amount, unit label and give button all branch on this
 * same index, so adding a third currency means extending each of those branches.
 */
@Composable
fun Wallet3TabIntegralAsset(vm: WalletViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.pageBackground())
    ) {
        // CoCo / 椰分 切换 Tab
        Row(
            modifier = Modifier.padding(start = 37.dp, top = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A click writes the index into the view model. The underline below is composed only
            // for the column whose index matches.
            Column(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .clickable { vm.integralIndex = 0 },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "CoCo",
                    color = AppColors.primary(),
                    fontSize = 15.sp
                )
                // The underline exists only while selected: 1dp padding plus 2dp height. The
                // unselected column is therefore 3dp shorter, and the row's Top alignment keeps
                // both labels level.
                if (vm.integralIndex == 0) {
                    Spacer(
                        modifier = Modifier
                            .padding(top = 1.dp)
                            .background(AppColors.primary(), CircleShape)
                            .size(width = 20.dp, height = 2.dp)
                    )
                }
            }
            Column(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .clickable { vm.integralIndex = 1 },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "椰分",
                    color = AppColors.primary(),
                    fontSize = 15.sp
                )
                if (vm.integralIndex == 1) {
                    Spacer(
                        modifier = Modifier
                            .padding(top = 1.dp)
                            .background(AppColors.primary(), CircleShape)
                            .size(width = 20.dp, height = 2.dp)
                    )
                }
            }
        }

        // 积分余额卡片
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The 146dp artwork sits behind the white ConstraintLayout panel. The Box takes the
            // size of its largest child, so if the panel grows taller the artwork no longer covers
            // the whole card.
            Image(
                painter = painterResource(R.mipmap.bg_walle_coco_yf),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(146.dp),
                contentScale = ContentScale.FillBounds
            )
            // Padding, then background, then padding. The outer 10dp and 12dp inset lets the
            // artwork show around the panel, while the inner 15dp bottom padding falls inside the
            // white rounded area.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 12.dp)
                    .background(Color.White, RoundedCornerShape(14.dp))
                    .padding(bottom = 15.dp)
            ) {
                // Five references are created. btnAck is bound only when the give button is
                // composed.
                val (tvTwT, tvT, tvCoCo, tvWungCoCo, btnAck) = createRefs()

                // 图标
                Image(
                    painter = painterResource(
                        if (vm.integralIndex == 0) R.drawable.ic_shenye_coin_18 else R.drawable.ic_tongfen_22
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                        .constrainAs(tvTwT) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        }
                )

                Text(
                    text = "钱包余额",
                    modifier = Modifier.constrainAs(tvT) {
                        // The label sits 3dp after the icon. Linking its top and bottom to the
                        // icon's edges centres it vertically on the icon.
                        start.linkTo(tvTwT.end, 3.dp)
                        top.linkTo(tvTwT.top)
                        bottom.linkTo(tvTwT.bottom)
                    },
                    color = AppColors.primary(),
                    fontSize = 14.sp
                )

                // 转赠按钮
                if ((vm.integralIndex == 0 && vm.cocoDonationType == "2") ||
                    (vm.integralIndex == 1 && vm.yfDonationType == "2")
                ) {
                    // Shown only when the donation type for the selected currency equals the
                    // string "2". For example, integralIndex 1 with yfDonationType "2" shows it
                    // whatever cocoDonationType holds. Its top and bottom links centre it on the
                    // icon row at the panel's end.
                    Text(
                        text = "转赠",
                        modifier = Modifier
                            .clickable(onClick = IntegralGiveClick(vm))
                            .border(0.5.dp, AppColors.accent(), CircleShape)
                            .padding(horizontal = 14.dp, vertical = 4.dp)
                            .constrainAs(btnAck) {
                                end.linkTo(parent.end)
                                top.linkTo(tvTwT.top)
                                bottom.linkTo(tvTwT.bottom)
                            },
                        color = AppColors.accent(),
                        fontSize = 13.sp
                    )
                }

                // 余额数值
                val displayVal = if (vm.integralIndex == 0) {
                    PriceFormatter.formatAmount(vm.coco.toDouble())
                } else {
                    PriceFormatter.formatAmount(vm.tpoint.toDouble())
                }
                // Placed 15dp below the icon and left-aligned with it. The unit label that follows
                // is chained to this text's end.
                Text(
                    text = displayVal,
                    modifier = Modifier.constrainAs(tvCoCo) {
                        start.linkTo(tvTwT.start)
                        top.linkTo(tvTwT.bottom, 15.dp)
                    },
                    color = AppColors.primary(),
                    fontSize = 28.sp
                )

                // 货币单位标签
                Text(
                    text = if (vm.integralIndex == 0) "CoCo" else "椰分",
                    modifier = Modifier.constrainAs(tvWungCoCo) {
                        // Bottom-aligned to the amount, so the 14sp unit lines up with the lower
                        // edge of the 28sp number and moves right as the number gets longer.
                        start.linkTo(tvCoCo.end, 8.dp)
                        bottom.linkTo(tvCoCo.bottom)
                    },
                    color = AppColors.primary(),
                    fontSize = 14.sp
                )
            }
            // Aligned to the bottom of the outer Box, so it lands on the artwork below the white
            // panel. vm.issuerName is appended as is.
            Text(
                text = "发行方：" + vm.issuerName,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 19.dp, bottom = 12.dp),
                color = Color.White,
                fontSize = 11.sp
            )
        }
    }
}

/**
 * Lists earned medals: a header with the count, a line with the bonus percentage
 * vm.stimulateTotal, then either an empty placeholder or a horizontal LazyRow of medal items. A
 * scrollbar bound to the same list state is added once there are more than two medals.
 */
@Composable
fun Wallet3TabMedalAsset(vm: WalletViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题行
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count falls back to 0 when vm.hasMedalCards is false. That is the same flag that
            // selects the placeholder below, so the header never shows a list size next to the
            // empty image.
            Text(
                text = "已获得勋章(${if (vm.hasMedalCards) vm.medalCardList.size else 0})",
                color = AppColors.primary(),
                fontSize = 15.sp
            )
        }

        // 勋章收益加成
        Text(
            text = "(购买资产收益额外+${vm.stimulateTotal}%)",
            modifier = Modifier.padding(start = 20.dp),
            color = AppColors.subtleText(),
            fontSize = 12.sp
        )

        // Only hasMedalCards chooses the branch. A true flag with an empty list renders an empty
        // LazyRow and no scrollbar.
        if (!vm.hasMedalCards) {
            Image(
                painter = painterResource(R.drawable.ic_bg_empty_nfr),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 30.dp)
                    .size(width = 180.dp, height = 100.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Text(
                text = "暂无可用勋章",
                modifier = Modifier
                    .padding(top = 5.dp, bottom = 15.dp)
                    .align(Alignment.CenterHorizontally),
                color = AppColors.secondaryText(),
                fontSize = 14.sp
            )
        } else {
            // Remembered here so the LazyRow and the scrollbar modifier below read the same scroll
            // position.
            val lazyListState = rememberLazyListState()
            LazyRow(
                modifier = Modifier
                    .padding(start = 10.dp, top = 17.dp, end = 10.dp, bottom = 10.dp),
                state = lazyListState
            ) {
                // WalletMedalAssetItem(vm.medalCardList) yields a function that is called with the
                // LazyItemScope and the item index. Every item is therefore read from the list
                // passed here.
                items(
                    count = vm.medalCardList.size
                ) { index ->
                    WalletMedalAssetItem(vm.medalCardList)(this, index)
                }
            }
            // With three or more medals, the spacer carries horizontalScrollbar bound to
            // lazyListState. With one or two, no bar is composed.
            if (vm.medalCardList.size > 2) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScrollbar(lazyListState, alwaysShowScrollBar = true,
                            knobColor = Color(0xFF868686),
                            trackColor = Color(0xFFB4B4B4),
                            scrollBarWidth = 10.dp
                        )
                        .align(Alignment.CenterHorizontally)
                )
            }
            // This 15dp bottom gap exists only in the non-empty branch. The empty branch gets the
            // same 15dp from its text's bottom padding, so both branches end with matching space.
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}

/**
 * Header card laid out by absolute top paddings inside one Box. The background image runs from
 * 35dp to 258dp. The avatar sits at 45dp, the name at 101dp, the address at 130dp, the wealth
 * label at 178dp and its value at 201dp, with a badge at 165dp on the right. onAbout is called
 * from both the about text and the question icon.
 */
@Composable
fun Wallet3Top(vm: WalletViewModel, onAbout: () -> Unit) {
    // Every child is aligned within this Box and pushed down by its own top padding. Moving one
    // element means editing only its padding, and nothing here reflows when text above it changes
    // height.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // 相遇天数文案行
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 7.dp, top = 10.dp, end = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the greeting the leftover width, which keeps the about text and
            // icon at the right edge.
            Text(
                text = "这是您与神椰相遇的第${vm.shenyeMeetDays}天",
                modifier = Modifier.weight(1f),
                color = AppColors.titleText(),
                fontSize = 14.sp
            )
            Text(
                text = "关于钱包",
                modifier = Modifier.clickable { onAbout() },
                color = AppColors.titleText(),
                fontSize = 14.sp
            )
            Icon(
                painter = painterResource(R.drawable.ic_question_14),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .clickable { onAbout() },
                tint = AppColors.primary()
            )
        }

        // 钱包背景图
        Image(
            painter = painterResource(R.mipmap.bg_wallet_top_user),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 35.dp)
                .height(223.dp),
            contentScale = ContentScale.FillBounds
        )

        // 头像
        AsyncImage(
            model = if (vm.avatar.isEmpty()) R.drawable.ic_default_user else vm.avatar,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 45.dp)
                .size(46.dp)
                .clip(CircleShape)
                .align(Alignment.TopCenter)
        )

        // 钱包名称 / 昵称
        Text(
            text = if (vm.isShenyeMember) vm.walletName else vm.nickName,
            modifier = Modifier
                .padding(top = 101.dp)
                .align(Alignment.TopCenter),
            color = AppColors.primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // 钱包地址（非空时显示）
        if (vm.chainAddress.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .padding(top = 130.dp)
                    .align(Alignment.TopCenter),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The address is shortened to its first ten and last ten characters joined by
                // dots. For example, a 42-character address shows characters 0 to 9, the dots,
                // then characters 32 to 41.
                val start = vm.chainAddress.subSequence(0, 10)
                val end = vm.chainAddress.subSequence(vm.chainAddress.length - 10, vm.chainAddress.length)
                Text(
                    text = "钱包地址：$start......$end",
                    modifier = Modifier.padding(end = 20.dp),
                    color = AppColors.primary(),
                    fontSize = 13.sp
                )
                Icon(
                    painter = painterResource(R.drawable.ic_address_copy),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // The copied text is read from vm.user.chainAddress at click time, and the
                        // toast follows the copy call.
                        BoxUtils.copyToClipboard(vm.user.chainAddress)
                        ToastUtils.show("复制成功")
                    },
                    tint = AppColors.primary()
                )
            }
        }

        // "财富值" 标签 + 眼睛
        Row(
            modifier = Modifier
                .padding(start = 30.dp, top = 178.dp)
                .align(Alignment.TopStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "财富值",
                color = AppColors.labelText(),
                fontSize = 12.sp
            )
            // The icon choice and the click both read vm.isCocoVisible. The click passes the
            // negated value to vm.saveCocoVisible, so the view changes only once the view model
            // updates that flag.
            Icon(
                painter = painterResource(
                    if (vm.isCocoVisible) R.drawable.ic_see_18_p else R.drawable.ic_see_18_n
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clickable { vm.saveCocoVisible(!vm.isCocoVisible) },
                tint = AppColors.iconTint()
            )
        }

        // 钱包财富值（可见时）
        if (vm.isCocoVisible) {
            // The visible branch formats vm.wealth with PriceFormatter.toMoney. The masked branch
            // uses a 24sp placeholder at 205dp, 4dp lower than the 28sp value, so the two sit at
            // about the same height.
            Row(
                modifier = Modifier
                    .padding(start = 30.dp, top = 201.dp)
                    .align(Alignment.TopStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = PriceFormatter.toMoney(vm.wealth.toDouble()),
                    color = AppColors.primary(),
                    fontSize = 28.sp
                )
            }
        } else {
            // "****" 遮罩
            Text(
                text = "****",
                modifier = Modifier
                    .padding(start = 30.dp, top = 205.dp)
                    .align(Alignment.TopStart),
                color = AppColors.primary(),
                fontSize = 24.sp
            )
        }

        // 名称标签区域
        Box(
            modifier = Modifier
                .padding(top = 165.dp, end = 18.dp)
                .align(Alignment.TopEnd),
            contentAlignment = Alignment.TopCenter
        ) {
            // The badge image gives this Box its size. The name row is overlaid 43dp from its top
            // and centred horizontally by the Box's TopCenter alignment.
            Image(
                painter = painterResource(R.mipmap.ic_wallet_3_cfname),
                contentDescription = null
            )
            // The left cap image, the text and the right cap image are laid side by side. The text
            // carries its own background colour and a fixed 18dp height between the two caps.
            Row(
                modifier = Modifier.padding(top = 43.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_wallet_3_cfname_left),
                    contentDescription = null
                )
                // Width is capped at 180dp on a single line, so a long vm.reputationName is cut
                // with an ellipsis instead of widening the badge.
                Text(
                    text = vm.reputationName,
                    modifier = Modifier
                        .background(Color(0xFFFF633F))
                        .height(18.dp)
                        .widthIn(max = 180.dp)
                        .padding(horizontal = 3.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Image(
                    painter = painterResource(R.drawable.ic_wallet_3_cfname_right),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * 水平分页指示器，活动指示器随页面滚动平滑移动。
 *
 * @param pagerState [PagerState]
 * @param modifier 修饰符
 * @param activeColor 活动指示器的颜色
 * @param activeWidth 活动指示器的宽度
 * @param activeHeight 活动指示器的高度
 * @param activeShape 活动指示器的形状
 * @param inactiveColor 非活动指示器的颜色
 * @param indicatorWidth 非活动指示器的宽度
 * @param indicatorHeight 非活动指示器的高度
 * @param spacing 指示器之间的间距
 * @param indicatorShape 指示器的形状
 */
@ExperimentalPagerApi
@Composable
fun WalletHorizontalPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    activeWidth: Dp = 8.dp,
    activeHeight: Dp = activeWidth,
    activeShape: Shape = CircleShape,
    inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled),
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape
) {
    // 获取指示器间距的像素值
    val spacingPx = LocalDensity.current.run {
        // Both pixel sizes are rounded with the current density and then multiplied in the offset
        // lambda below. At density 2, a 4dp gap and a 5dp dot give 8 plus 10, so 18 pixels per
        // page step.
        spacing.roundToPx()
    }
    val indicatorWidthPx = LocalDensity.current.run {
        indicatorWidth.roundToPx()
    }
    // 活动指示器的尺寸和背景
    val activeModifier = Modifier
        .size(activeWidth, activeHeight)
        .background(activeColor, activeShape)
    // 非活动指示器的尺寸和背景
    val indicatorModifier = Modifier
        .size(indicatorWidth, indicatorHeight)
        .background(inactiveColor, indicatorShape)
    // The Row draws one dot per page. A second Box declared after it is drawn on top as the moving
    // active mark. CenterStart gives both the same left edge, so at offset 0 the mark lines up
    // with the first dot.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart,
        content = {
            // 水平排列
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 显示指示器
                repeat(pagerState.pageCount) {
                    // The dot at currentPage is drawn with the active size, shape and colour, and
                    // the others with the inactive ones.
                    Box(
                        // 判断是否为活动指示器
                        modifier = if (pagerState.currentPage == it) activeModifier else indicatorModifier
                    )
                }
            }
            // 按页面滚动位置偏移活动指示器
            Box(
                modifier = Modifier
                    .offset {
                        // 添加 pageOffset 以平滑移动活动框
                        val scrollPosition =
                            (pagerState.currentPage + pagerState.currentPageOffset).coerceIn(
                                0f,
                                (pagerState.pageCount - 1).coerceAtLeast(0).toFloat()
                            )
                        // The offset lambda runs during layout, so swipes move the mark without
                        // recomposing. The position adds currentPageOffset so the mark slides
                        // between dots. It is clamped to 0 through pageCount minus 1, and
                        // coerceAtLeast(0) keeps that bound from being -1 with zero pages, which
                        // would make coerceIn throw. For example, with an 18px step, position 1.5
                        // gives x = 27px.
                        IntOffset(
                            x = ((spacingPx + indicatorWidthPx) * scrollPosition).toInt(),
                            y = 0
                        )
                    }
                    .size(activeWidth, activeHeight)
                    .background(activeColor, activeShape)
            )
        }
    )
}

// region 自定义WalletTab
@Composable
fun WalletTab(modifier: Modifier, icon: Int, text: String, content: String) {
    // Row of an icon, a title, a flexible gap, a value text and a right arrow. The caller's
    // modifier comes first, then full width and 16dp side padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = text,
            fontSize = 15.sp,
            color = AppColors.titleText()
        )
        // Zero width plus weight(1f) makes this spacer take all leftover width, which pushes the
        // value text and arrow to the right edge.
        Spacer(Modifier.width(0.dp).weight(1f))
        Text(
            text = content,
            fontSize = 13.sp,
            color = AppColors.contentText()
        )
        Spacer(Modifier.width(5.dp))
        Icon(
            painter = painterResource(R.drawable.ic_me_card_right),
            contentDescription = null,
            tint = Color(0xFF3D3D3D)
        )
    }
}
// endregion
