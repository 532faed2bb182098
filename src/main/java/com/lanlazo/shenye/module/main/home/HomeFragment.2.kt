@file:OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)

package com.lanlazo.shenye.module.main.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.order_new.OrderDetailsActivity2
import kotlinx.coroutines.launch
import theme.TextColorPrimary
import theme.TextColorSecondary
import app.viewmodel.HomeViewModel
import java.util.Timer
import java.util.TimerTask

/**
 * Top tab row; the first two tabs are selectable and highlighted, the third only reports a click
 * and never takes the selection.
 */
@Composable
fun HomeTab(
    onCard: () -> Unit = {},
    onDay: () -> Unit = {},
    onBlindBox: () -> Unit = {}
) {
    // Selection lives only in this composable, so it resets to the first tab when HomeTab leaves
    // composition; callers are told through the callbacks, not through this value.
    var index by remember { mutableStateOf(0) }
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier.clickable {
            index = 0
            onCard()
        }, contentAlignment = Alignment.TopStart) {
            // Box draws children in order, so the highlight image sits under the label and only
            // appears behind the selected tab.
            if (index == 0) Image(
                painter = painterResource(id = R.drawable.ic_home_top_tab),
                contentDescription = null
            )
            Text(
                text = "云果发售",
                color = if (index == 0) TextColorPrimary else TextColorSecondary,
                fontSize = 18.sp,
                fontWeight = if (index == 0) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.padding(
                    start = 10.dp,
                    top = 3.dp,
                    end = 10.dp,
                    bottom = 3.dp
                )
            )
        }
        Box(modifier = Modifier.clickable {
            index = 1
            onDay()
        }, contentAlignment = Alignment.TopStart) {
            if (index == 1) Image(
                painter = painterResource(id = R.drawable.ic_home_top_tab),
                contentDescription = null
            )
            Text(
                text = "预购日历",
                color = if (index == 1) TextColorPrimary else TextColorSecondary,
                fontSize = 18.sp,
                fontWeight = if (index == 1) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.padding(
                    start = 10.dp,
                    top = 3.dp,
                    end = 10.dp,
                    bottom = 3.dp
                )
            )
        }
        // Tapping this entry leaves index unchanged, so the previously chosen tab stays
        // highlighted.
        Row(
            modifier = Modifier.clickable { onBlindBox() },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = "精选活动",
                color = TextColorSecondary,
                fontSize = 18.sp,
                modifier = Modifier.padding(
                    start = 10.dp,
                    top = 3.dp,
                    end = 10.dp,
                    bottom = 3.dp
                )
            )
        }
    }
}
/**
 * Bottom overlays: a login prompt and a dismissible entry for the novice order.
 */
@Composable
fun HomeBottom(vm: HomeViewModel = androidx.lifecycle.viewmodel.compose.viewModel(), onBtn: ()->Unit = { }, onCertification: ()->Unit={ }) {
    // The prompt is composed only while userState is 1; other states show nothing here.
    if (vm.userState == 1) {
        Row(modifier = Modifier.fillMaxWidth().padding(15.dp).clip(RoundedCornerShape(6.dp)).background(Color(0xFFFFEBBF)).padding(start = 10.dp, top = 6.dp, end = 8.dp, bottom = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = if (vm.userState == 1) "登录注册玩转云果" else "实名认证后才可获得数字资产", modifier = Modifier.weight(1f), color = TextColorPrimary, fontSize = 14.sp)
            Spacer(modifier = Modifier.width(10.dp))
            Text(text = if (vm.userState == 1) "去登录" else "去认证", modifier = Modifier.clip(CircleShape).background(Color(0xFF1A1A1A)).clickable {
                if (vm.userState == 1) onBtn() else onCertification()
            }.padding(start = 10.dp, top = 4.dp, end = 10.dp, bottom = 4.dp), color = Color.White, fontSize = 12.sp)
        }
    }
    // Clearing noviceOrderId with the close icon makes this check fail and removes both images.
    if (vm.noviceOrderId.isNotEmpty()) {
        Box(modifier = Modifier.fillMaxWidth().padding(bottom = 34.dp)) {
            Image(painter = painterResource(id = R.mipmap.ic_home_xsrw), contentDescription = null, modifier = Modifier.padding(top = 25.dp).size(71.dp, 82.dp).clickable { OrderDetailsActivity2.start(vm.noviceOrderId, "1") }.align(Alignment.TopEnd))
            // Declared after the main image so it is drawn on top; the main image's 25 dp top
            // padding leaves room for this icon at the top-end corner.
            Image(painter = painterResource(id = R.mipmap.ic_home_xsrw_close), contentDescription = null, modifier = Modifier.padding(end = 4.dp).size(16.dp, 16.dp).clickable { vm.noviceOrderId = "" }.align(Alignment.TopEnd))
        }
    }
}
/**
 * Announcement ticker that loops through vm.announcements by mapping an effectively endless pager
 * onto the list.
 */
@Composable
fun HomeNotify(vm: HomeViewModel, onClick: (String)->Unit = { u -> }, onMore: ()->Unit = { }) {
    val actualCount = vm.announcements.size
    // Starting in the middle of Int.MAX_VALUE pages leaves about a billion pages in each
    // direction, and this start page maps to index 0.
    val pagerState = rememberPagerState(initialPage = Int.MAX_VALUE / 2)
    // With zero or one announcement no auto-scroll is set up, so a single item stays still.
    if (vm.announcements.size > 1) {
        val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
        // Keyed on Unit, the effect runs once when it enters composition and is not restarted when
        // the announcement list changes.
        androidx.compose.runtime.DisposableEffect(Unit) {
            coroutineScope.launch { }
            // advance the ticker every two seconds
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                // The timer thread hands the jump to the coroutine scope; scrollToPage moves
                // without animation, one page every 2000 ms after a 2000 ms delay.
                override fun run() { coroutineScope.launch { pagerState.scrollToPage(pagerState.currentPage + 1) } }
            }, 2000, 2000)
            onDispose { timer.cancel() }
        }
    }
    Box(modifier = Modifier.fillMaxWidth().padding(start = 15.dp, end = 15.dp).height(44.dp), contentAlignment = Alignment.TopStart) {
        Image(painter = painterResource(id = R.mipmap.bg_home_notify), contentDescription = null, modifier = Modifier.fillMaxSize())
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(10.dp))
            Image(painter = painterResource(id = R.drawable.ic_home_notify), contentDescription = null)
            Spacer(modifier = Modifier.width(10.dp))
            Spacer(modifier = Modifier.height(29.dp).width(0.5.dp).background(Color(0xFFBAB9CB)))
            Spacer(modifier = Modifier.width(14.dp))
            // Each page number is reduced to a list index, e.g. with 3 items page Int.MAX_VALUE /
            // 2 + 4 gives 4 floorMod 3 = 1, and one page before the start gives -1 floorMod 3 = 2.
            VerticalPager(count = Int.MAX_VALUE, modifier = Modifier.weight(1f), state = pagerState, horizontalAlignment = Alignment.Start) { page ->
                val i = (page - Int.MAX_VALUE / 2).floorMod(actualCount)
                val item = vm.announcements.getOrNull(i) ?: return@VerticalPager
                // The click looks up content by index in the current list when tapped, not in the
                // list seen when the page was composed.
                Text(text = item.title, color = Color(0xFF171C27), fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.clickable { onClick(vm.announcements[i].content) })
            }
            Spacer(modifier = Modifier.width(16.dp))
            Row(modifier = Modifier.clickable { onMore() }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "更多", color = Color(0xFF171C27), fontSize = 14.sp)
                Icon(painter = painterResource(id = R.drawable.ic_me_card_right), contentDescription = null, tint = Color(0xFF171C27), modifier = Modifier.padding(start = 2.dp))
            }
            Spacer(modifier = Modifier.width(10.dp))
        }
    }
}
/**
 * Variant of HomeNotify on a white bar with a close icon instead of the "more" link.
 */
@Composable
fun HomeNotify2(vm: HomeViewModel, onClick: (String)->Unit = { u -> }, onClose: ()->Unit = { }) {
    val actualCount = vm.announcements.size
    val pagerState = rememberPagerState(initialPage = Int.MAX_VALUE / 2)
    if (vm.announcements.size > 1) {
        val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
        androidx.compose.runtime.DisposableEffect(Unit) {
            coroutineScope.launch { }
            // advance the ticker every two seconds
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                // The size is checked again on every tick, so the ticker stops advancing if the
                // list drops to one item after the effect started.
                override fun run() { coroutineScope.launch { if (vm.announcements.size > 1) pagerState.scrollToPage(pagerState.currentPage + 1) } }
            }, 2000, 2000)
            onDispose { timer.cancel() }
        }
    }
    Box(modifier = Modifier.fillMaxWidth().background(Color.White).padding(start = 15.dp, end = 15.dp).height(38.dp), contentAlignment = Alignment.TopStart) {
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = R.drawable.ic_home_notify2), contentDescription = null)
            Spacer(modifier = Modifier.width(10.dp))
            Spacer(modifier = Modifier.height(20.dp).width(0.5.dp).background(Color(0xFFBAB9CB)))
            Spacer(modifier = Modifier.width(14.dp))
            VerticalPager(count = Int.MAX_VALUE, modifier = Modifier.weight(1f), state = pagerState, horizontalAlignment = Alignment.Start) { page ->
                val i = (page - Int.MAX_VALUE / 2).floorMod(actualCount)
                val item = vm.announcements.getOrNull(i) ?: return@VerticalPager
                Text(text = item.title, color = Color(0xFF171C27), fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.clickable { onClick(vm.announcements[i].content) })
            }
            Spacer(modifier = Modifier.width(16.dp))
            // The padding comes after clickable, so the 2 dp around the icon is also part of the
            // tap area.
            Icon(painter = painterResource(id = R.drawable.ic_windows_close), contentDescription = null, tint = Color.Black, modifier = Modifier.clickable { onClose() }.padding(2.dp))
        }
    }
}

// maps an unbounded pager page onto the list index; a zero count leaves the value unchanged
infix fun Int.floorMod(other: Int): Int = when (other) {
    // Unlike a plain remainder, the result takes the sign of other, so positions before the start
    // page still map into 0 until other.
    0 -> this
    else -> this - floorDiv(other) * other
}
