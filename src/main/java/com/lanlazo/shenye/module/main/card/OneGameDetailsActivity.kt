/*
 * Shows one activity's details (price, stock, check-in shop list and rich-text sections) and runs
 * its purchase flow. initView sets up a scroll listener and several ComposeViews, all of which
 * read vm.bean and other vm fields. onResume refreshes the login flag and calls
 * checkLocationPermission, which reaches fetchShops in one of three ways: directly, after a
 * location fix, or after the rationale popup; fetchShops loads the data through vm.placeOrder.
 * Buying goes from showBuyPopup to payByWechat, which stores orderId; a later "wechat_pay" event
 * then starts retryPayByCard, which polls for the result and opens the success screen. Popups are
 * created on first use and reused, and latitude/longitude are shared by both requests that send a
 * position.
 */
package com.lanlazo.shenye.module.main.card

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.text.HtmlCompat

import coil.compose.AsyncImage

import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.xuexiang.xutil.system.PermissionUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.base.MyApp
import com.lanlazo.shenye.databinding.ActivityOneGameDetailsBinding
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShopVOBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

import app.api.equitycard.PaymentApi
import app.api.equitycard.ShopApi
import app.prefs.LocationPrefs
import app.prefs.UserPrefs
import location.LocationListener
import log.Logger
import pay.WechatPayer
import app.popup.ConfirmPopup
import app.popup.OneGameBuyPopup
import app.popup.RewardPopup
import app.popup.ShopPopup
import router.Router
import task.DelayedTaskRunner
import theme.ColorButtonEnd
import theme.ColorButtonStart
import theme.ColorDivider
import theme.ColorPendingEnd
import theme.ColorPendingStart
import theme.ColorPrimary
import theme.ColorTextGray
import theme.ColorTextLink
import theme.ColorTextMain
import theme.ColorTitleEnd
import theme.ColorTitleStart
import thread.ThreadUtils
import app.format.DensityUtils
import app.format.PriceFormatter
import app.format.ToastUtils
import app.viewmodel.GameOrderViewModel

import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * The binding type supplies vb with scrollView, actionBar and the compose containers. helper and
 * isFastDoubleClick, used further down, are not declared in this class and come from BaseActivity.
 */
class OneGameDetailsActivity : BaseActivity<ActivityOneGameDetailsBinding>() {

    /**
     * Created along with the activity instance, and viewModel is only an alias for it. Its fields
     * (bean, pageIndex, showAllShops, dialogShown, paying, isLogin, hasLocationPermission) are
     * what every Compose block here reads, so the listeners and callbacks change the page by
     * writing to them.
     */
    val vm: GameOrderViewModel = GameOrderViewModel()
    val viewModel get() = vm

    /**
     * start, launch and startOneGameDetailsActivity all delegate to startActivity. openBuyPopup
     * and openLocationRationale just forward to the instance methods of the activity passed in.
     */
    companion object {
        val launcher get() = this
        fun start(id: String) = startActivity(id)
        fun launch(id: String) = startActivity(id)
        fun startOneGameDetailsActivity(id: String) = startActivity(id)
        fun openBuyPopup(activity: OneGameDetailsActivity) = activity.showBuyPopup()
        fun openLocationRationale(activity: OneGameDetailsActivity) = activity.showLocationRationale()

        /**
         * Puts the id under the key "id", which is the key fetchShops later reads with
         * intent.getStringExtra. The activity therefore has to be opened with that extra.
         */
        fun startActivity(id: String) {
            val map: MutableMap<String, Any> = HashMap()
            map["id"] = id
            Router.startActivity(OneGameDetailsActivity::class.java, map)
        }
    }

    /**
     * Coordinates are kept as strings, and an empty string means unknown. fetchShops and
     * fetchShopDetail turn an empty value into null with ifEmpty before sending it.
     */
    var latitude = ""

    var longitude = ""

    /**
     * Runs when a position fix arrives: it stores the coordinates and then reloads through
     * fetchShops. A null fix is ignored, so the page keeps waiting for a later callback.
     * fetchShops may still replace these values with a position saved in LocationPrefs.
     */
    val locationListener = object : LocationListener(MyApp.getAppContext()) {
        override fun onLocationChanged(latLng: LatLng?) {
            if (latLng != null) {
                Logger.log("latLng:$latLng")
                latitude = latLng.latitude.toString()
                longitude = latLng.longitude.toString()

                locationStep = 2
                fetchShops()
            }
        }
    }

    var locationStep = 1

    /**
     * Set by payByWechat from the payment response and reset in onDestroy. onEvent only starts
     * polling while it is non-empty, and retryPayByCard sends it as the order to query.
     */
    var orderId = ""

    /**
     * The four popups are created the first time they are needed and then kept. Each show method
     * opens its popup only when it is not already showing, so a repeated call just refreshes its
     * data and listeners.
     */
    var titlePopup: ConfirmPopup? = null

    var buyPopup: OneGameBuyPopup? = null

    var shopPopup: ShopPopup? = null

    var punchPopup: RewardPopup? = null

    /**
     * Called once to wire the page. The scroll listener computes pageIndex, dialogShown and the
     * action bar fade from pixel heights. Each ComposeView gets content that re-reads vm, so later
     * changes to vm.bean refill every section without another setContent.
     */
    @SuppressLint("CoroutineCreationDuringComposition")
    override fun initView() {

        vb.run {
            // Any drag clears vm.paying. The pageIndex update in the scroll listener below is
            // skipped while paying is true, so clearing it hands tab selection back to the scroll
            // position.
            scrollView.setOnTouchListener { v: View, event: MotionEvent ->

                if (event.action == MotionEvent.ACTION_MOVE) {
                    vm.paying = false
                }

                super.onTouchEvent(event)
            }
            scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                Logger.log("scrollY:$scrollY")
                // The pinned tab copy appears once the inline tabs have nearly scrolled under the
                // top. Example at density 2: top 1000 px, tabs 100 px, dp2px(10.5) = 21, so
                // dialogShown becomes true when scrollY - 900 + 21 > 0, that is from scrollY 880.
                val topHeight = composeTop.height
                val tabsHeight = composeTabs.height
                val topTabsHeight = composeTopTabs.height
                vm.dialogShown = (scrollY - (topHeight - tabsHeight) + DensityUtils.dp2px(10.5f)) > 0
                // Picks the highlighted tab from how far each section has scrolled, with 15 dp of
                // slack. Example at density 2: top 1000, tabs 100, compose1 500, compose2 400, 15
                // dp = 30. Index 2 applies from scrollY 1770 (900+500+400-30), index 1 from 1370
                // (900+500-30), and 0 below that.
                if (!vm.paying) {
                    if (scrollY >= (composeTop.height - composeTabs.height + compose1.height + compose2.height) - DensityUtils.dp2px(
                            15f
                        )
                    ) {
                        vm.pageIndex = 2
                    } else if (scrollY >= (composeTop.height - composeTabs.height + compose1.height) - DensityUtils.dp2px(15f)) {
                        vm.pageIndex = 1
                    } else {
                        vm.pageIndex = 0
                    }
                }

                // Fades the action bar in over the first 100 dp of scrolling. Example at density
                // 2: distance is 200 px, so scrollY 100 gives percent 0.5 and alpha 127 with no
                // title, while scrollY 170 gives 0.85 and alpha 216 with the title shown.
                val distance = DensityUtils.dp2px(100f)
                if (scrollY <= 0) {
                    actionBar.setBgColorAlpha(0)
                    actionBar.setTitleText("", true)
                } else {
                    // The range 1..<distance covers only the fade. At or beyond distance the bar
                    // is fully opaque with the title, and at 0 or negative overscroll it is clear
                    // and untitled.
                    if (scrollY in 1..<distance) {
                        val percent: Float = scrollY.toFloat() / distance
                        val alpha = (percent * 255).toInt()
                        actionBar.setBgColorAlpha(alpha)
                        if (percent > 0.8) {
                            actionBar.setTitleText("活动详情", true)
                        } else {
                            actionBar.setTitleText("", true)
                        }
                    } else {
                        actionBar.setBgColorAlpha(255)
                        actionBar.setTitleText("活动详情", true)
                    }
                }
            })
            // Top section: the banner image, the price/stock/name card laid over it, and the
            // check-in shop card.
            composeTop.setContent {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {

                    AsyncImage(
                        model = vm.bean.activityImg,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(225.dp),
                        contentScale = ContentScale.FillBounds,
                        contentDescription = null,
                    )

                    // The 176 dp top padding, set against the 225 dp image, makes this column
                    // overlap the bottom 49 dp of the banner. That overlap is why the card's
                    // rounded top corners show over the picture.
                    Column(
                        modifier = Modifier
                            .padding(top = 176.dp)
                            .fillMaxWidth()
                    ) {

                        // Color(0xffffff) is an Int ARGB value with alpha 0, so this gradient runs
                        // from white into transparent white towards the bottom of the card.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    brush = Brush.verticalGradient(
                                        listOf(
                                            Color.White,
                                            Color.White,
                                            Color(0xffffff)
                                        )
                                    ),
                                    shape = RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp,
                                    )
                                )
                        ) {

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 20.dp,
                                        top = 20.dp,
                                        end = 20.dp
                                    ),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {

                                // Builds one string with three styles: the "¥ " prefix at 20 sp,
                                // the current price in bold at 25 sp, and the original value in
                                // gray with a strike-through. Both amounts go through
                                // PriceFormatter.formatPrice.
                                Text(
                                    text = buildAnnotatedString {
                                        append("¥ ")
                                        withStyle(
                                            style = SpanStyle(
                                                fontWeight = FontWeight.Bold,
                                                fontSize = 25.sp
                                            )
                                        ) {
                                            append("${PriceFormatter.formatPrice(vm.bean.price)} ")
                                        }
                                        withStyle(
                                            style = SpanStyle(
                                                color = ColorTextGray,
                                                fontSize = 15.sp,
                                                textDecoration = TextDecoration.LineThrough,
                                            )
                                        ) {
                                            append("¥${PriceFormatter.formatPrice(vm.bean.value)}")
                                        }
                                    },
                                    color = ColorPrimary,
                                    fontSize = 20.sp,
                                )

                                // Shown only when integralGive is exactly "1". A TextView is used
                                // so its paint can be set to fake bold. The flash image sits in
                                // the same Box at TopStart, so it is drawn over the price text.
                                if (vm.bean.integralGive == "1") {

                                    Box(
                                        contentAlignment = Alignment.TopStart
                                    ) {

                                        // The text is set in update and not in factory, so the
                                        // price is rewritten every time this block recomposes.
                                        AndroidView(
                                            factory = {
                                                TextView(it)
                                            },
                                            modifier = Modifier.padding(start = 2.dp),
                                            update = {
                                                val priceCurrent =
                                                    "¥ ${PriceFormatter.formatPrice(vm.bean.price)}"
                                                it.paint.isFakeBoldText = true
                                                it.text = priceCurrent
                                            }
                                        )

                                        Image(
                                            painter = painterResource(R.drawable.ic_flash),
                                            contentDescription = null
                                        )
                                    }
                                }
                            }

                            // Two spans on different backgrounds form a tag: a fixed "limited"
                            // label, then the stock count from vm.bean.stock padded with spaces.
                            Text(
                                text = buildAnnotatedString {
                                    withStyle(
                                        SpanStyle(
                                            background = Color(0xFFFBE6BA),
                                        )
                                    ) {
                                        append("  限量  ")
                                    }
                                    withStyle(
                                        SpanStyle(
                                            color = Color(0xFFBC8000),
                                            background = Color(0xFFFFF9EB)
                                        )
                                    ) {
                                        append("   ${vm.bean.stock}份   ")
                                    }
                                },
                                modifier = Modifier
                                    .padding(
                                        start = 20.dp,
                                        top = 10.dp
                                    )
                                    .clip(shape = RoundedCornerShape(2.dp)),
                                color = Color(0xFF926300),
                                fontSize = 11.sp,
                            )

                            Text(
                                text = vm.bean.name,
                                modifier = Modifier
                                    .padding(
                                        start = 20.dp,
                                        top = 15.dp,
                                        end = 20.dp
                                    ),
                                color = ColorTextMain,
                                fontSize = 17.sp,
                            )
                        }

                        Column(
                            modifier = Modifier
                                .padding(
                                    start = 15.dp,
                                    top = 15.dp,
                                    end = 15.dp,
                                )
                                .fillMaxWidth()
                                .background(
                                    Color.White,
                                    shape = RoundedCornerShape(12.dp),
                                )
                        ) {

                            // Shown only while the location permission is missing. Tapping it
                            // reopens the same rationale popup that checkLocationPermission shows,
                            // which lets the user request the permission again.
                            if (!vm.hasLocationPermission) {
                                Text(
                                    text = "未开启定位权限，点击重新获取",
                                    modifier = Modifier
                                        .padding(
                                            top = 12.dp
                                        )
                                        .align(Alignment.CenterHorizontally)
                                        .clickable {
                                            showLocationRationale()
                                        },
                                    color = ColorTextLink,
                                    fontSize = 14.sp,
                                )
                            }

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 12.dp,
                                        top = 12.dp,
                                        end = 12.dp
                                    ),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {

                                // The header count is the full list size, even when only two rows
                                // are shown.
                                Text(
                                    text = "打卡地址(${vm.bean.shopVOList.size})",
                                    color = ColorTextMain,
                                    fontSize = 15.sp,
                                )

                                // The check-in progress link appears only when buyStatus is "1".
                                // It opens OneGameDKJDActivity with the activity id, the same
                                // screen the reward popup's confirm button opens.
                                if (vm.bean.buyStatus == "1") {

                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                        modifier = Modifier.clickable {
                                            OneGameDKJDActivity.startActivity(vm.bean.id)
                                        }
                                    ) {

                                        Image(
                                            painter = painterResource(R.drawable.ic_one_game_details_dkjd),
                                            contentDescription = null
                                        )

                                        Text(
                                            text = "打卡进度",
                                            modifier = Modifier.padding(
                                                start = 3.dp,
                                                end = 3.dp,
                                            ),
                                            color = ColorPrimary,
                                            fontSize = 14.sp,
                                        )

                                        Icon(
                                            painter = painterResource(R.drawable.ic_right_5_9),
                                            tint = ColorPrimary,
                                            modifier = Modifier.padding(top = 1.dp),
                                            contentDescription = null
                                        )
                                    }
                                }
                            }

                            // Rows at index 0 and 1 are always drawn. The rest appear only while
                            // vm.showAllShops is true, which the toggle row below switches.
                            vm.bean.shopVOList.forEachIndexed { index, it ->
                                if (index <= 1 || vm.showAllShops) {

                                    // A hairline divider goes before every drawn row except the
                                    // first, so dividers only ever sit between rows.
                                    if (index != 0) {

                                        Spacer(
                                            modifier = Modifier
                                                .padding(horizontal = 5.dp)
                                                .fillMaxWidth()
                                                .height(0.5f.dp)
                                                .background(ColorDivider)
                                        )
                                    }

                                    // Tapping a row requests that shop's details with the current
                                    // coordinates. A successful reply opens the shop popup.
                                    ConstraintLayout(
                                        modifier = Modifier
                                            .padding(
                                                horizontal = 12.dp,
                                                vertical = 15.dp
                                            )
                                            .fillMaxWidth()
                                            .clickable {

                                                fetchShopDetail(
                                                    it.activityId,
                                                    it.shopId
                                                )
                                            }
                                    ) {
                                        val (tvAddress, tvDistance, tvCheckInGuide, ivNavigation, tvNavigation) = createRefs()

                                        // The address starts at the parent's start and may grow up
                                        // to 5 dp before the distance text. Bias 0 keeps it
                                        // left-aligned, preferredWrapContent lets it shrink, and
                                        // it is cut to two lines with an ellipsis.
                                        Text(
                                            text = "${it.address}${it.address2}",
                                            modifier = Modifier.constrainAs(tvAddress) {
                                                linkTo(
                                                    start = parent.start,
                                                    end = tvDistance.start,
                                                    endMargin = 5.dp,
                                                    bias = 0f
                                                )
                                                top.linkTo(parent.top)
                                                bottom.linkTo(parent.bottom)
                                                width = Dimension.preferredWrapContent
                                            },
                                            maxLines = 2,
                                            overflow = TextOverflow.Ellipsis,
                                            color = ColorTextMain,
                                            fontSize = 14.sp,
                                        )

                                        // The distance is converted to Double before being
                                        // formatted. This text and the guide text fill the gaps
                                        // between their neighbours and are centred vertically on
                                        // the address.
                                        Text(
                                            text = PriceFormatter.formatDistance(it.distance.toDouble()),
                                            modifier = Modifier.constrainAs(tvDistance) {
                                                start.linkTo(tvAddress.end)
                                                end.linkTo(tvCheckInGuide.start)
                                                top.linkTo(tvAddress.top)
                                                bottom.linkTo(tvAddress.bottom)
                                                width = Dimension.fillToConstraints
                                            },
                                            color = ColorTextMain,
                                            fontSize = 14.sp,
                                        )

                                        Text(
                                            text = "打卡攻略",
                                            modifier = Modifier.constrainAs(tvCheckInGuide) {
                                                start.linkTo(tvDistance.end)
                                                end.linkTo(ivNavigation.start)
                                                top.linkTo(tvAddress.top)
                                                bottom.linkTo(tvAddress.bottom)
                                                width = Dimension.fillToConstraints
                                            },
                                            color = ColorTextLink,
                                            fontSize = 14.sp,
                                        )

                                        // Color.Unspecified draws the mipmap in its own colours
                                        // and not in a tint. The icon is placed 5 dp before the
                                        // navigation text.
                                        Icon(
                                            painter = painterResource(R.mipmap.ic_paradise_shop_address),
                                            tint = Color.Unspecified,
                                            contentDescription = null,
                                            modifier = Modifier.constrainAs(ivNavigation) {
                                                top.linkTo(tvAddress.top)
                                                bottom.linkTo(tvAddress.bottom)
                                                end.linkTo(tvNavigation.start, 5.dp)
                                            },
                                        )

                                        // The navigation label spans from 90 dp after the parent's
                                        // start to 10 dp before its end and is right-aligned, so
                                        // it always ends up flush at the row's right edge.
                                        Text(
                                            text = "导航",
                                            modifier = Modifier.constrainAs(tvNavigation) {
                                                linkTo(
                                                    start = parent.start,
                                                    startMargin = 90.dp,
                                                    end = parent.end,
                                                    endMargin = 10.dp,
                                                    bias = 0.5f
                                                )
                                                top.linkTo(tvAddress.top)
                                                bottom.linkTo(tvAddress.bottom)
                                                width = Dimension.fillToConstraints
                                            },
                                            textAlign = TextAlign.End,
                                            color = ColorTextLink,
                                            fontSize = 14.sp,
                                        )
                                    }
                                }
                            }

                            // The toggle appears only when there are more than the two rows that
                            // are always shown.
                            if (vm.bean.shopVOList.size > 2) {

                                Row(
                                    modifier = Modifier
                                        .padding(
                                            top = 10.dp,
                                            bottom = 12.dp
                                        )
                                        .clickable {
                                            vm.showAllShops = !vm.showAllShops
                                        }
                                        .align(Alignment.CenterHorizontally),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {

                                    // While collapsed, the label counts the hidden rows: with 5
                                    // shops it reads "(3)". While expanded it shows the collapse
                                    // text, and the arrow icon flips to match.
                                    Text(
                                        text = if (!vm.showAllShops) "查看更多(${vm.bean.shopVOList.size - 2})" else "收起",
                                        modifier = Modifier
                                            .padding(
                                                end = 4.dp
                                            ),
                                        color = ColorTextLink,
                                        fontSize = 13.sp,
                                    )

                                    Icon(
                                        painter = painterResource(if (!vm.showAllShops) R.drawable.ic_me_down else R.drawable.ic_me_up),
                                        tint = ColorTextLink,
                                        contentDescription = null
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The inline tabs are drawn when at least one of the three sections below is enabled
            // by its "1" flag. When none is enabled the view stays empty.
            composeTabs.setContent {
                if (vm.bean.introductionStatus == "1"
                    || vm.bean.activityDetailStatus == "1"
                    || vm.bean.activityNoticeStatus == "1"
                ) {
                    OneGameTabs(vm, vb)
                }
            }
            // This is the same tab row as composeTabs, plus the dialogShown condition set by the
            // scroll listener. The result is a pinned copy that appears only after the inline tabs
            // have scrolled up.
            composeTopTabs.setContent {
                if ((vm.bean.introductionStatus == "1"
                            || vm.bean.activityDetailStatus == "1"
                            || vm.bean.activityNoticeStatus == "1")
                    && vm.dialogShown
                ) {
                    OneGameTabs(vm, vb)
                }
            }
            // The first tab section is shown only when introductionStatus is "1". Its height feeds
            // the pageIndex thresholds in the scroll listener even when it draws nothing.
            compose1.setContent {
                if (vm.bean.introductionStatus == "1") {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {

                        Row(
                            modifier = Modifier
                                .padding(
                                    start = 15.dp,
                                    top = 15.dp,
                                    bottom = 12.dp
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Spacer(
                                modifier = Modifier
                                    .size(3.dp, 15.dp)
                                    .clip(RoundedCornerShape(3.dp))
                                    .background(Brush.horizontalGradient(listOf(ColorTitleStart, ColorTitleEnd)))
                            )

                            Spacer(modifier = Modifier.width(6.dp))

                            Text(
                                text = "图文介绍",
                                color = ColorTextMain,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }

                        // The HTML body is skipped when empty, leaving just the heading. Otherwise
                        // it is parsed with HtmlCompat legacy mode into a plain TextView. The
                        // parsing happens in update, so a changed string is applied when this
                        // block recomposes.
                        if (vm.bean.introduction.isNotEmpty()) {
                            AndroidView(
                                factory = {
                                    TextView(it)
                                },
                                modifier = Modifier
                                    .padding(start = 15.dp, end = 15.dp)
                                    .fillMaxWidth(),
                                update = {
                                    it.text = HtmlCompat.fromHtml(vm.bean.introduction, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                }
                            )
                        }

                        Spacer(modifier = Modifier.height(15.dp))
                    }
                }
            }
            // The second section is gated by activityDetailStatus. It uses the same heading and
            // HTML body pattern as compose1 but on a rounded white card.
            compose2.setContent {
                if (vm.bean.activityDetailStatus == "1") {
                    Column(
                        modifier = Modifier
                            .padding(
                                start = 15.dp,
                                end = 15.dp,
                                bottom = 15.dp
                            )
                            .fillMaxWidth()
                            .background(Color.White, shape = RoundedCornerShape(10.dp))
                    ) {

                        Row(
                            modifier = Modifier
                                .padding(
                                    start = 15.dp,
                                    top = 15.dp,
                                    bottom = 15.dp
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Spacer(
                                modifier = Modifier
                                    .size(3.dp, 15.dp)
                                    .clip(RoundedCornerShape(3.dp))
                                    .background(Brush.horizontalGradient(listOf(ColorTitleStart, ColorTitleEnd)))
                            )

                            Spacer(modifier = Modifier.width(6.dp))

                            Text(
                                text = "活动详情",
                                color = ColorTextMain,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }

                        if (vm.bean.activityDetail.isNotEmpty()) {
                            AndroidView(
                                factory = {
                                    TextView(it)
                                },
                                modifier = Modifier
                                    .padding(start = 15.dp, end = 15.dp)
                                    .fillMaxWidth(),
                                update = {
                                    it.text = HtmlCompat.fromHtml(vm.bean.activityDetail, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                }
                            )
                        }

                        Spacer(modifier = Modifier.height(15.dp))
                    }
                }
            }
            // The third section is gated by activityNoticeStatus and follows the same card layout
            // as compose2.
            compose3.setContent {
                if (vm.bean.activityNoticeStatus == "1") {
                    Column(
                        modifier = Modifier
                            .padding(
                                start = 15.dp,
                                end = 15.dp,
                                bottom = 15.dp
                            )
                            .fillMaxWidth()
                            .background(Color.White, shape = RoundedCornerShape(10.dp))
                    ) {

                        Row(
                            modifier = Modifier
                                .padding(
                                    start = 15.dp,
                                    top = 15.dp,
                                    bottom = 15.dp
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Spacer(
                                modifier = Modifier
                                    .size(3.dp, 15.dp)
                                    .clip(RoundedCornerShape(3.dp))
                                    .background(Brush.horizontalGradient(listOf(ColorTitleStart, ColorTitleEnd)))
                            )

                            Spacer(modifier = Modifier.width(6.dp))

                            Text(
                                text = "活动须知",
                                color = ColorTextMain,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }

                        if (vm.bean.activityNotice.isNotEmpty()) {
                            AndroidView(
                                factory = {
                                    TextView(it)
                                },
                                modifier = Modifier
                                    .padding(start = 15.dp, end = 15.dp)
                                    .fillMaxWidth(),
                                update = {
                                    it.text = HtmlCompat.fromHtml(vm.bean.activityNotice, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                }
                            )
                        }

                        Spacer(modifier = Modifier.height(15.dp))
                    }
                }
            }
            // Fixed bottom bar with a divider line, the price, and a buy button whose look depends
            // on vm.bean.status.
            composeBottom.setContent {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5f.dp)
                            .background(Color(0xB3B3B34D))
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(
                                start = 20.dp,
                                top = 8.dp,
                                end = 20.dp,
                                bottom = 8.dp
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = buildAnnotatedString {
                                append("¥ ")
                                withStyle(
                                    SpanStyle(
                                        fontSize = 25.sp
                                    )
                                ) {
                                    // This price uses PriceFormatter.toMoney, while the top card
                                    // uses formatPrice for the same value.
                                    append(PriceFormatter.toMoney(vm.bean.price))
                                }
                            },
                            color = ColorTextMain,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                        )

                        // These defaults apply to any status not matched below: empty text on a
                        // transparent background.
                        var buttonText = ""
                        var brush = Brush.horizontalGradient(listOf(Color(0xffffff), Color(0xffffff)))
                        var buttonTextColor = Color.White
                        // Statuses "4" and "5" both get the gray background. The next check then
                        // replaces the text only for "5", so "4" reads sold out and "5" reads
                        // ended.
                        if (vm.bean.status == "4" || vm.bean.status == "5") {
                            buttonText = "已售罄"
                            brush = Brush.horizontalGradient(listOf(Color(0xFFADADAD), Color(0xFFADADAD)))
                            buttonTextColor = Color.White
                        }
                        if (vm.bean.status == "5") {
                            buttonText = "已结束"
                        }
                        // Only status "3" enables the button. For "3" the text depends on login
                        // state first, and then on buyStatus: a logged-in user who has already
                        // bought sees the buy-again text.
                        var enabled: Boolean
                        if (vm.bean.status == "3") {
                            brush = Brush.horizontalGradient(listOf(ColorButtonStart, ColorButtonEnd))
                            buttonTextColor = Color.White
                            if (!vm.isLogin) {
                                buttonText = "登录解锁"
                            } else {
                                buttonText = "立即解锁"
                                if (vm.bean.buyStatus == "1") {
                                    buttonText = "再来一份"
                                }
                            }
                            enabled = true
                        } else {
                            enabled = false
                        }
                        // Status "2" is checked after the "3" branch and sets its own pending
                        // colours and text. Example: status "2" gives the pending gradient,
                        // pending text and enabled = false.
                        if (vm.bean.status == "2") {
                            brush = Brush.horizontalGradient(listOf(ColorPendingStart, ColorPendingEnd))
                            buttonTextColor = Color.White
                            buttonText = "待开始"
                            enabled = false
                        }

                        // The background brush is clipped to a circle so the gradient follows the
                        // pill shape. When enabled is false, TextButton does not call onClick, so
                        // the buy popup opens only for status "3".
                        TextButton(
                            onClick = {
                                showBuyPopup()
                            },
                            modifier = Modifier
                                .width(136.dp)
                                .height(44.dp)
                                .clip(CircleShape)
                                .background(brush),
                            enabled = enabled,
                            shape = CircleShape,
                            contentPadding = PaddingValues(),
                        ) {

                            Text(
                                text = buttonText,
                                color = buttonTextColor,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A position saved in LocationPrefs, when present, overwrites whatever the listener or the
     * permission check left in latitude/longitude. So this request may carry coordinates even
     * after checkLocationPermission cleared them.
     */
    fun fetchShops() {
        LocationPrefs.getLatLng()?.let {
            latitude = it.latitude.toString()
            longitude = it.longitude.toString()
        }
        // The id comes from the "id" extra put there by startActivity, and !! throws if it is
        // missing. Empty coordinates are sent as null.
        vm.placeOrder(
            intent.getStringExtra("id")!!,
            latitude.ifEmpty { null },
            longitude.ifEmpty { null },
        )
    }

    /**
     * Works out whether the location permission is held, then either loads the shops or starts a
     * fix. Because onResume calls this, it runs again when the user comes back from the system
     * settings page.
     */
    @SuppressLint("WrongConstant")
    fun checkLocationPermission() {
        // Below API 23 the permission is granted at install time, so that branch treats it as
        // held.
        if (Build.VERSION.SDK_INT >= 23) {
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                vm.hasLocationPermission = true
                // With coordinates already known it reloads straight away. Otherwise it starts a
                // fix, and locationListener calls fetchShops once a non-null position arrives.
                if (latitude.isNotEmpty()) {
                    fetchShops()
                } else {
                    locationListener.startLocation(true)
                }
            } else {
                // Without the permission, the old coordinates are cleared so they are not sent as
                // current.
                vm.hasLocationPermission = false
                latitude = ""
                longitude = ""
                // the rationale popup is shown until the user refuses it once
                if (!(LocationPrefs.getPrefs()!!.get("one_game_permission", false) as Boolean)) {
                    // The rationale is posted after 249 ms and not shown at once. Once the stored
                    // flag is true it is never shown automatically again, and the page loads
                    // without the listener's position.
                    DelayedTaskRunner.getInstance().postDelayed(249L) {
                        showLocationRationale()
                    }
                } else {
                    fetchShops()
                }
            }
        } else {
            vm.hasLocationPermission = true
            if (latitude.isNotEmpty()) {
                fetchShops()
            } else {
                locationListener.startLocation(true)
            }
        }
    }

    /**
     * Login state is read again each time so the bottom button text stays in step after the user
     * logs in on another screen. The permission check then reloads the page data.
     */
    override fun onResume() {
        super.onResume()
        vm.isLogin = UserPrefs.isLogin()
        checkLocationPermission()
    }

    /**
     * Clearing orderId makes a payment event that arrives after destruction fail the non-empty
     * check in onEvent.
     */
    override fun onDestroy() {
        super.onDestroy()
        orderId = ""
    }

    /**
     * Called from the bottom button and from the shop popup. Each call passes the latest bean to
     * the popup and sets a new click listener on its buy view, replacing the earlier one.
     */
    fun showBuyPopup() {
        if (buyPopup == null) {
            buyPopup = OneGameBuyPopup(this)
        }

        buyPopup?.setData(vm.bean)
        buyPopup?.getBuyView()?.setOnClickListener {

            // Repeated taps that isFastDoubleClick reports as too fast are dropped, so a double
            // tap does not start two payments.
            if (isFastDoubleClick()) {
                return@setOnClickListener
            }

            if (vm.bean.limitStatus == "1") {
                // The quantity limit is checked only when limitStatus is "1". It compares against
                // canBuyAmount but names limitAmount in the toast. Example: canBuyAmount 2 and a
                // count of 3 shows the toast, and no payment starts.
                if (buyPopup?.getCount()!! > vm.bean.canBuyAmount) {

                    ToastUtils.show("产品限购${vm.bean.limitAmount}份")
                    return@setOnClickListener
                }
            }

            // No coupon is passed, so couponsId is an empty string. The count is sent as text.
            payByWechat(vm.bean.id, "", buyPopup?.getCount().toString())
        }

        if (!buyPopup!!.isShowing) {

            buyPopup!!.show(window.decorView as ViewGroup)
        }
    }

    /**
     * Requests one shop's details with the current coordinates, empty ones sent as null. Both
     * callbacks switch to the UI thread before touching popups or toasts.
     */
    fun fetchShopDetail(activityId: String, shopId: String) {

        ShopApi().getShopDetail(object : OnHttpResponseListener<ShopVOBean> {
            override fun onFailure(bean: ResponseDataBean<ShopVOBean>?) {

                ThreadUtils.runOnUiThread {

                    // A null response shows nothing. Otherwise the server's msg is shown as a
                    // toast.
                    bean?.let { ToastUtils.show(it.msg) }
                }
            }

            override fun onSuccess(bean: ResponseDataBean<ShopVOBean>?) {

                ThreadUtils.runOnUiThread {

                    // The popup opens only when the response has a result body.
                    bean?.result?.let {
                        openShopPopup(it)
                    }
                }
            }
        }, activityId, shopId, latitude.ifEmpty { null }, longitude.ifEmpty { null })
    }

    /**
     * Refreshes and shows the shop popup. Calling it again for the same popup (through its refresh
     * view) just replaces the data and listeners.
     */
    fun openShopPopup(bean: ShopVOBean) {
        if (shopPopup == null) {
            shopPopup = ShopPopup(this)
        }
        shopPopup?.setData(bean)
        // The shop popup is closed before the status checks, so for statuses "2", "4" and "5" the
        // user gets only a toast. For any other status the buy popup opens.
        shopPopup?.getBuyView()?.setOnClickListener {
            shopPopup?.dismiss()
            if (vm.bean.status == "2") {
                ToastUtils.show("活动待开始")
                return@setOnClickListener
            }
            if (vm.bean.status == "4") {
                ToastUtils.show("活动已售罄")
                return@setOnClickListener
            }
            if (vm.bean.status == "5") {
                ToastUtils.show("活动已结束")
                return@setOnClickListener
            }

            showBuyPopup()
        }
        // Every dismissal clears the popup's extra and reloads the page data through fetchShops,
        // including the dismissal caused by the buy button above.
        shopPopup?.setOnDismissListener {
            shopPopup?.setExtra("")
            fetchShops()
        }
        // The refresh view sends the same shop request again. A successful reply comes back
        // through openShopPopup with new data.
        shopPopup?.getRefreshView()?.setOnClickListener {
            fetchShopDetail(bean.activityId, bean.shopId)
        }
        if (!shopPopup!!.isShowing) {
            shopPopup!!.show(window.decorView as ViewGroup)
        }
    }

    /**
     * Polls the payment result for orderId while the loading helper stays visible. It ends in one
     * of two ways: a result arrives and the success screen opens, or a request fails and the
     * helper is hidden.
     */
    fun retryPayByCard() {
        helper.show()
        ShopApi().queryCardPayResult(object : OnHttpResponseListener<CardPayResultBean> {
            // On failure the helper is hidden and no further poll is scheduled, so one failed
            // request ends the polling.
            override fun onFailure(bean: ResponseDataBean<CardPayResultBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                }
            }

            override fun onSuccess(bean: ResponseDataBean<CardPayResultBean>?) {
                ThreadUtils.runOnUiThread {
                    // poll again until the payment result is available
                    bean?.result?.let {
                        helper.dismiss()
                        // The first argument is the literal 1. The amount, activity id and buy
                        // incentive come from the payment result, and the order id from this
                        // activity.
                        OneGamePaySuccessActivity.startActivity(1, it.getPayMoney(), it.getActivityId(), it.getBuyIncentive(), orderId)
                    } ?: DelayedTaskRunner.getInstance().postDelayed(3000L) {
                        if (!isFinishing && !isDestroyed) retryPayByCard()
                    }
                }
            }
        }, orderId)
    }

    /**
     * Opens the reward popup when the "hexiaojiangli" event arrives. Its confirm button goes to
     * the check-in progress screen and closes both this popup and any open shop popup.
     */
    fun showVerifyPopup(index: Int) {
        if (punchPopup == null) {
            punchPopup = RewardPopup(this)
        }
        punchPopup?.getConfirmView()?.setOnClickListener {
            OneGameDKJDActivity.startActivity(vm.bean.id)

            punchPopup?.dismiss()
            shopPopup?.dismiss()
        }

        if (!punchPopup!!.isShowing) {

            punchPopup!!.show(window.decorView as ViewGroup)
        }
    }

    @SuppressLint("WrongConstant")
    fun showLocationRationale() {
        if (titlePopup == null) {
            titlePopup = ConfirmPopup(this, R.layout.pop_title_content).also {
                it.setTitleText("温馨提示")
                it.setContentText("您正在浏览的列表，需要您为本应用授权定位权限来进行店铺排序")
                it.setSubmitText("确认")
                it.setCancelText("拒绝")
                it.setListener(object : ConfirmPopup.ConfirmListener {
                    @SuppressLint("WrongConstant")
                    override fun onSubmit() {
                        locationStep = 2

                        // When the library reports that a rationale is needed, the app's system
                        // settings page is opened. The result is then picked up by
                        // checkLocationPermission when onResume runs on return.
                        PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                            .rationale {
                                Logger.log("PermissionUtils:rationale")
                                locationStep = 3
                                PermissionUtils.launchAppDetailsSettings()
                            }
                            .callback(PermissionCallback(this@OneGameDetailsActivity))
                            .request()
                    }

                    // Refusing stores true under "one_game_permission", which stops
                    // checkLocationPermission from offering the popup again. It then loads the
                    // shops without the listener's position.
                    override fun cancel() {
                        LocationPrefs.getPrefs()!!.put("one_game_permission", true)
                        fetchShops()
                    }
                })
            }
        }

        if (!titlePopup!!.isShowing) {
            titlePopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Turns the permission result into the next step. If granted, it starts a fix, and the fix
     * triggers fetchShops. If denied, it loads the shops straight away without a fix.
     */
    internal class PermissionCallback(activity: OneGameDetailsActivity) : PermissionUtils.FullCallback {
        private val activityRef: WeakReference<OneGameDetailsActivity> = WeakReference(activity)
        override fun onGranted(permissionsGranted: MutableList<String>) {
            Logger.log("PermissionUtils: onGranted")
            activityRef.get()?.locationListener?.startLocation(true)
        }

        override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
            Logger.log("PermissionUtils: onDenied")
            activityRef.get()?.fetchShops()
        }
    }

    /**
     * Creates the payment order with the server while the loading helper is visible. Failures only
     * hide the helper; no message is shown here.
     */
    fun payByWechat(activityId: String, couponsId: String, count: String) {
        helper.show()
        PaymentApi().wechatPay(object : OnHttpResponseListener<WechatBean> {
            override fun onFailure(bean: ResponseDataBean<WechatBean>?) {

                runOnUiThread {
                    helper.dismiss()
                }
            }

            override fun onSuccess(bean: ResponseDataBean<WechatBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()

                    // A response without a result body just hides the helper and leaves the buy
                    // popup open for another try.
                    bean?.result?.let {
                        buyPopup?.dismiss()

                        // orderId must be stored before the payment is handed off. The event that
                        // comes back later is ignored while orderId is empty, and retryPayByCard
                        // queries this id.
                        orderId = it.orderId

                        WechatPayer().pay(it, this@OneGameDetailsActivity)
                    }
                }
            }
        }, activityId, count, couponsId)
    }

    /**
     * Handles the app's event bus. For both events obj is cast to Int, so a non-Int payload
     * throws.
     */
    override fun onEvent(bean: EventBean?) {
        super.onEvent(bean)
        bean?.run {

            if (event == "wechat_pay") {

                // Any result code other than -2 starts polling, but only while an order from
                // payByWechat is pending. A -2 result leaves the buy popup as it is.
                if (obj as Int != -2 && orderId.isNotEmpty()) {

                    buyPopup?.dismiss()

                    retryPayByCard()
                }
            }
            if (event == "hexiaojiangli") {

                // The Int payload is passed as the index, and the reward popup is shown.
                showVerifyPopup(obj as Int)
            }
        }
    }

}
