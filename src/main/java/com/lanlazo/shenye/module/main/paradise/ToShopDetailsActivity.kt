/*
 * Shows the detail page of an in-store offer. The activity reads the offer ids from its launch
 * intent, asks a ParadiseToShopViewModel to load the offer, and renders a Compose screen whose
 * sections all read that view model's paradiseToShop object. ToShopDetailsTop draws an image
 * carousel with a price and name card laid over it. ToShopDetailsShop draws the shop card and
 * passes its three taps back to the activity as callbacks, and ToShopDetailsTime draws the
 * validity line when the offer has one. The activity handles navigation, dialing and toasts, while
 * the composables decide what to show and when a tap is passed on.
 */
package com.lanlazo.shenye.module.main.paradise

import android.os.Bundle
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.card.list.ParadiseToShopViewModel
import app.format.PhoneDialer
import app.format.PriceFormatter
import app.format.ToastUtils
import app.theme.AppColors
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.apply_stores.ApplyStoresActivity
import com.lanlazo.shenye.module.main.coconut.DigitalBoxUseRule
import com.lanlazo.shenye.module.main.home.floorMod
import com.lanlazo.shenye.third.tencent.map.LocationMarkerMoveActivity
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import me.share.utils.ActionBar
import router.Router

/**
 * 超值到店 详情
 */
class ToShopDetailsActivity : BaseActivity<ActivityComposeBinding>() {
    companion object {
        /**
         * Entry point for opening the page: packs the four ids into a map under the keys "id",
         * "commodityId", "shopId" and "type", which are the same keys initView reads back with
         * getStringExtra, so renaming a key here needs the same change there.
         */
        fun start(id : String,commodityId : String,shopId : String,type: String) {
            val parameters: MutableMap<String, Any> = HashMap()
            parameters["id"] = id
            parameters["commodityId"] = commodityId
            parameters["shopId"] = shopId
            parameters["type"] = type
            Router.open(ToShopDetailsActivity::class.java, parameters)
        }
    }

    /**
     * One view model per activity instance, shared by the content lambda and every composable
     * below; all of them read its paradiseToShop object, and loadParadiseToShop is called on it
     * once at the end of initView.
     */
    val presenter = ParadiseToShopViewModel()

    /**
     * These ids stay empty strings when the matching extra is absent, and they are passed to
     * loadParadiseToShop as they are.
     */
    var itemId           = ""
    var shopId           = ""
    var commodityId      = ""

    /**
     * Sets the Compose content first and only then reads the extras and starts the load, so the
     * first frames render whatever paradiseToShop holds before loading.
     */
    override fun initView() {
        binding.composeView.setContent {
            Column(
                modifier                  = Modifier
                    .fillMaxSize()
                    .background(AppColors.pageBackground()),
                verticalArrangement       = Arrangement.Top,
                horizontalAlignment       = Alignment.Start
            ) {
                // The classic ActionBar view is hosted inside Compose, and its factory runs when
                // the view is created, reading the type extra directly from the intent.
                AndroidView(
                    factory = { context ->
                        ActionBar(context).apply {
                            applyStatusBarPadding()
                            setTitleText("超值到店详情",true)
                            // Type "2" replaces the default title set on the line above, and any
                            // other value or a missing extra keeps the default.
                            when (intent.getStringExtra("type")) {
                                "2" -> {
                                    setTitleText("椰椰邮差详情",true)
                                }
                                else -> {}
                            }
                        }
                    }
                )

                // Height 0 with weight 1 makes the list fill exactly the space left under the
                // action bar, so the list scrolls on its own while the bar stays fixed.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.dp)
                        .weight(1f)
                ) {
                    item {
                        ToShopDetailsTop(presenter)
                    }
                    item {
                        ToShopDetailsShop(
                            presenter,
                            {
                                // Call callback: an empty phone shows a toast instead of dialing.
                                // The call icon in ToShopDetailsShop checks for an empty phone
                                // before invoking this callback.
                                if (presenter.paradiseToShop.phone.isEmpty()) {
                                    ToastUtils.show("该店铺没有添加联系方式")
                                } else {
                                    PhoneDialer.dial(this@ToShopDetailsActivity, presenter.paradiseToShop.phone)
                                }
                            },
                            {
                                // Store-list callback: the id passed is the commodityId from the
                                // loaded offer, not the commodityId extra read from the intent.
                                navigateTo(
                                    ApplyStoresActivity::class.java,
                                    Bundle().apply {
                                        putString("action_id", presenter.paradiseToShop.commodityId)
                                    }
                                )
                            },
                            {
                                // A latitude of exactly 0.0 is treated as "no location set".
                                // Because the map icon only fires when the address is non-empty,
                                // the map opens only when there is both an address and a non-zero
                                // latitude.
                                if (presenter.paradiseToShop.lat == 0.0) {
                                    ToastUtils.show("该店铺没有添加定位地址")
                                } else {
                                    navigateTo(
                                        LocationMarkerMoveActivity::class.java,
                                        Bundle().apply {
                                            putDouble("shopLat", presenter.paradiseToShop.lat)
                                            // The longitude goes under the key "shopLnt", matching
                                            // the lnt field name, so the receiving screen must
                                            // read this spelling.
                                            putDouble("shopLnt", presenter.paradiseToShop.lnt)
                                            putString("address", presenter.paradiseToShop.address)
                                        }
                                    )
                                }
                            }
                        )
                    }
                    item {
                        // The validity section appears only when couponNoType is "1", and in every
                        // other case this list item renders nothing.
                        if (presenter.paradiseToShop.couponNoType == "1") {
                            // For validity type "3", the start and end times are joined into one
                            // range sentence, which ToShopDetailsTime prints as given. For any
                            // other type, validityDay is passed on, for example "30" for type "2".
                            ToShopDetailsTime(
                                presenter.paradiseToShop.couponValidityType,
                                when (presenter.paradiseToShop.couponValidityType) {
                                    "3" -> "${presenter.paradiseToShop.validityStartTime}至${presenter.paradiseToShop.validityEndTime}有效"
                                    else -> {
                                        presenter.paradiseToShop.validityDay
                                    }
                                }
                            )
                        }
                    }

                    item {
                        // The use-rule text goes last, and its 30dp bottom padding keeps it clear
                        // of the end of the list.
                        DigitalBoxUseRule(
                            Modifier
                                .padding(start = 15.dp, end = 15.dp, bottom = 30.dp),
                            presenter.paradiseToShop.useDetail
                        )
                    }
                }
            }
        }

        // Each let only runs when the extra is present, so a missing extra leaves the empty
        // default in place.
        intent.getStringExtra("id")?.let { itemId = it }
        intent.getStringExtra("shopId")?.let { shopId = it }
        intent.getStringExtra("commodityId")?.let { commodityId = it }

        // Starts the load using the three ids just read, so these assignments must stay above this
        // call.
        presenter.loadParadiseToShop(this, itemId,commodityId,shopId)
    }
}

/**
 * 到店详情页面组件
 */

/**
 * 到店详情头部（商品图片+价格+名称）
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ToShopDetailsTop(vm: ParadiseToShopViewModel) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // With no images, the whole carousel is skipped and the info card below uses a smaller top
        // padding instead.
        if (vm.paradiseToShop.commodityImgList.isNotEmpty()) {
            val pageSize = vm.paradiseToShop.commodityImgList.size

            // The pager starts in the middle of an Int.MAX_VALUE page range, at page 1073741823,
            // so it can move many pages in either direction and appear to loop endlessly.
            val pagerState = rememberPagerState(Int.MAX_VALUE / 2)

            // Auto-advance is only set up when there are at least two images. The pager's user
            // scrolling uses the same "more than one" test.
            if (vm.paradiseToShop.commodityImgList.size > 1) {
                val coroutineScope = rememberCoroutineScope()
                // Keyed on Unit, so the timer is created once when this branch enters composition
                // and is not restarted on recomposition. It is cancelled in onDispose when the
                // branch leaves composition or the screen goes away.
                DisposableEffect(Unit) {
                    coroutineScope.launch { }
                    val timer = Timer()
                    // 每 3 秒自动翻到下一页
                    timer.schedule(object : TimerTask() {
                        // TimerTask.run executes on the Timer's own thread, so the scroll is
                        // handed to the composition's coroutine scope rather than being done
                        // directly. Each tick moves to currentPage + 1, first after 3000 ms and
                        // then every 3000 ms.
                        override fun run() {
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        }
                    }, 3000L, 3000L)
                    onDispose { timer.cancel() }
                }
            }

            // Page numbers are turned into list indexes relative to the start page: the start page
            // gives an offset of 0, the next page 1, the previous page -1. The offset is reduced
            // by floorMod over pageSize, and the result must fall within 0 until pageSize because
            // it indexes commodityImgList directly.
            HorizontalPager(
                count = Int.MAX_VALUE,
                modifier = Modifier.fillMaxWidth(),
                state = pagerState,
                userScrollEnabled = vm.paradiseToShop.commodityImgList.size > 1
            ) { page ->
                // 创建 item
                val position = (page - Int.MAX_VALUE / 2) floorMod pageSize
                val imgUrl = vm.paradiseToShop.commodityImgList[position]
                AsyncImage(
                    model = imgUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(260.dp),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // The Box stacks this card over the 260dp-tall images. A 215dp top offset makes the white
        // card overlap the bottom 45dp of the image (260 − 215). Without images, the card starts
        // 20dp from the top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 15.dp,
                    top = if (vm.paradiseToShop.commodityImgList.isNotEmpty()) 215.dp else 20.dp,
                    end = 15.dp
                )
                .background(Color.White, shape = RoundedCornerShape(10.dp))
                .padding(start = 16.dp, top = 14.dp, end = 17.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Bottom alignment plus a 3dp bottom pad on the 22sp currency sign lines it up with
            // the baseline area of the larger 32sp amount.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // 原价
                Text(
                    text = "¥ ",
                    modifier = Modifier.padding(bottom = 3.dp),
                    color = AppColors.priceColor(),
                    fontSize = 22.sp
                )
                // The amount shown is originalPrice, formatted by PriceFormatter.toMoney.
                Text(
                    text = PriceFormatter.toMoney(vm.paradiseToShop.originalPrice),
                    color = AppColors.priceColor(),
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(
                modifier = Modifier.height(13.dp)
            )

            // 商品名称
            Text(
                text = vm.paradiseToShop.commodityName,
                color = AppColors.titleColor(),
                fontSize = 15.sp,
                lineHeight = 25.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * 到店详情列表项（使用时间）
 */
@Composable
fun ToShopDetailsTime(type: String, validityDay: String) {
    // An empty type renders nothing. Type "1" shows "no time limit", and type "2" wraps
    // validityDay as a day count, so validityDay "30" becomes "within 30 days of purchase". Any
    // other type prints validityDay as is.
    if (type.isNotEmpty()) {
        val valueSb = buildAnnotatedString {
            withStyle(SpanStyle(color = AppColors.titleColor(), fontWeight = FontWeight.Bold)) {
                append("使用时间")
            }
            // Each branch begins with two spaces, which separate it from the bold "使用时间" label
            // because both parts share one Text.
            withStyle(SpanStyle(color = AppColors.secondaryColor())) {
                append(
                    if (type == "1") "  不限使用时间"
                    else if (type == "2") "  购买之日起${validityDay}天内有效" else "  $validityDay"
                )
            }
        }
        // The outer padding is applied before the white background, so the background is inset
        // 15dp from the screen sides. The inner 15dp padding then spaces the text inside that
        // white box.
        Text(
            text = valueSb,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp, bottom = 12.dp)
                .background(Color.White, shape = RoundedCornerShape(4.dp))
                .padding(15.dp),
            fontSize = 15.sp
        )
    }
}

/**
 * 到店详情列表项（店铺信息）
 */
@Composable
fun ToShopDetailsShop(vm: ParadiseToShopViewModel, onCall: () -> Unit, onStore: () -> Unit, onMap: () -> Unit) {
    // Renders the shop card. It never navigates itself: the store chip, map icon and call icon
    // only invoke the callbacks supplied by the caller.
    Column(
        modifier = Modifier
            .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 12.dp)
            .fillMaxWidth()
            .background(Color.White, shape = RoundedCornerShape(10.dp))
            .padding(top = 15.dp, bottom = 13.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = vm.paradiseToShop.name,
                color = AppColors.titleColor(),
                fontSize = 17.sp
            )
            // The chip shows the number of applicable shops from shopCount. Because clickable
            // comes before the padding, the whole padded chip responds to taps.
            Row(
                modifier = Modifier
                    .background(Color(0xFFF0F0F0), shape = RoundedCornerShape(2.dp))
                    .clickable {
                        onStore()
                    }
                    .padding(start = 6.dp, top = 1.dp, end = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "适用门店(${vm.paradiseToShop.shopCount})",
                    color = AppColors.secondaryColor(),
                    fontSize = 12.sp
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_me_card_right),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 4.dp),
                    tint = AppColors.secondaryColor()
                )
            }
        }
        // A 0.5dp line used as a divider. Its horizontal padding is 10dp, so it extends 5dp
        // further out than the 15dp-padded rows around it.
        Spacer(
            modifier = Modifier
                .padding(start = 10.dp, top = 12.dp, end = 10.dp, bottom = 15.dp)
                .fillMaxWidth()
                .height(0.5.dp)
                .background(AppColors.dividerColor())
        )
        Row(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp, bottom = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_digital_shop_time),
                contentDescription = null,
                modifier = Modifier.padding(end = 5.dp)
            )
            Text(
                text = vm.paradiseToShop.businessTime,
                color = AppColors.contentColor(),
                fontSize = 14.sp
            )
        }
        Row(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp, bottom = 7.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_digital_shop_location),
                contentDescription = null,
                modifier = Modifier.padding(end = 5.dp)
            )
            // Width 0 with weight 1 lets the address take all the space left beside the icons and
            // cut off to one line, so the map icon on the right is never pushed off.
            Text(
                text = vm.paradiseToShop.address,
                color = AppColors.contentColor(),
                fontSize = 14.sp,
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Taps on the map icon do nothing when the address is empty. Otherwise onMap runs, and
            // the activity then applies its own latitude check.
            Image(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(30.dp)
                    .clickable {
                        if (vm.paradiseToShop.address.isNotEmpty()) {
                            onMap()
                        }
                    },
                painter = painterResource(id = R.mipmap.ic_paradise_shop_address),
                contentDescription = null
            )
        }
        Row(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_digital_shop_call),
                contentDescription = null,
                modifier = Modifier.padding(end = 5.dp)
            )
            Text(
                text = vm.paradiseToShop.phone,
                color = AppColors.contentColor(),
                fontSize = 14.sp,
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f)
            )
            // The phone text uses the same weight layout as the address, so this call icon stays
            // at the right edge.
            Image(
                modifier = Modifier
                    .size(30.dp)
                    .clickable {
                        // An empty phone shows a toast and returns before onCall, so the callback
                        // only ever receives taps when there is a number to dial.
                        if (vm.paradiseToShop.phone.isEmpty()) {
                            ToastUtils.showToast("该店铺没有添加联系方式")
                            return@clickable
                        }
                        onCall()
                    },
                painter = painterResource(id = R.mipmap.ic_paradise_shop_call),
                contentDescription = null
            )
        }
    }
}
