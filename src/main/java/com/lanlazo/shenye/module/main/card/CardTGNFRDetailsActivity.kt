/*
 * Shows a card's detail screen: a scrolling Compose column of sections, a Compose bottom bar with
 * the price and action button, and a toolbar that fades in as the page scrolls. Every section
 * reads the shared viewModel.card and draws nothing while the field it checks is empty. The
 * activity reads the "id" and "shopId" extras and passes them to viewModel.removeCard on every
 * resume and after a "wechat_pay" event with status 0. Section callbacks lead to other screens or
 * to one of three lazily built popups; each popup is created once, reused, and shown only when it
 * is not already showing.
 */
package com.lanlazo.shenye.module.main.card

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import app.format.BoxUtils
import app.format.DensityUtils
import app.format.PriceFormatter
import app.popup.AddItemPopup
import app.popup.InfoPopup as TitleContentPopup
import app.prefs.LocationPrefs
import app.prefs.UserPrefs
import app.theme.AppColors
import coil.compose.AsyncImage
import router.Router
import statusbar.StatusBarUtils
import app.viewmodel.CardDetailViewModel
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityCardDetailsBinding
import com.lanlazo.shenye.module.main.apply_stores.ApplyStoresActivity
import com.lanlazo.shenye.module.main.dividend_pool.DividendPoolActivity
import com.lanlazo.shenye.utils.http.bean.EventBean
import org.greenrobot.eventbus.EventBus

/**
 * 糖果卡详情页面
 */
class CardTGNFRDetailsActivity : BaseActivity<ActivityCardDetailsBinding>() {
    /**
     * Shared by both Compose hosts, the popups and the lifecycle callbacks; every composable below
     * reads viewModel.card.
     */
    val viewModel = CardDetailViewModel()

    /**
     * Filled from the "id" intent extra at the end of initView; stays empty if the extra is
     * absent.
     */
    var cardId: String = ""

    /**
     * Filled from the "shopId" extra; passed to removeCard together with cardId.
     */
    var shopId: String = ""

    /**
     * Created on first use by openAssetPopup. Other classes can read it, but only this class can
     * assign it.
     */
    var assetPopup: AddItemPopup? = null
        private set

    /**
     * Login prompt shown when a user who is not logged in taps pay; its listener is attached once,
     * when it is built.
     */
    private var titlePopup: TitleContentPopup? = null

    /**
     * Reused for both point-type explanations; openCoinPopup replaces its title and content on
     * every call.
     */
    private var coinPopup: TitleContentPopup? = null

    override fun onEvent(event: EventBean?) {
        super.onEvent(event)
        // Only "wechat_pay" events are handled. For these, obj must be an Int, because the cast
        // throws otherwise.
        if(event != null && event.event == "wechat_pay"){
            val status = event.obj as Int
            // Status 0 triggers removeCard with the same ids as onResume; any other status is
            // ignored.
            if(status == 0){
                viewModel.removeCard(this, cardId, shopId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including the first one after creation.
        viewModel.removeCard(this, cardId, shopId)
    }

    override fun initView(){
        // The page starts with the toolbar transparent over the dark header image, so the status
        // bar uses light icons.
        StatusBarUtils.setLightMode(this, false)
        binding.actionBar.setTitleText("糖果卡详情", true)

        //滚动监听
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val totalScrollHeight = DensityUtils.dp2px(100f) // 设置滑动距离
            when {
                // Overscroll can report negative values, so they are clamped to the fully
                // transparent state.
                scrollY <= 0 -> {//顶部处理事件
                    // 顶部状态：透明、白字
                    binding.actionBar.setBgColorAlpha(0)
                    StatusBarUtils.setLightMode(this, false)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                    binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.white))
                }
                // Any scroll beyond the threshold keeps the toolbar fully opaque, so long pages
                // don't keep recomputing the alpha.
                scrollY >= totalScrollHeight -> {//超过滑动距离
                    // 固定状态：不透明背景、黑字
                    binding.actionBar.setBgColorAlpha(255)
                    StatusBarUtils.setLightMode(this, true)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                    binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.black))

                }
                else -> {//滑动中的渐变，根据滑动距离动态设置透明度
                    // If 100dp is 300px, scrollY 270 gives alpha 0.9 and alphaValue 229. That is
                    // above 0.8, so the dark colors apply; scrollY 150 gives 0.5 and 127, so the
                    // colors stay white.
                    val alpha = scrollY / totalScrollHeight.toFloat()
                    val alphaValue = (alpha * 255).toInt()
                    binding.actionBar.setBgColorAlpha(alphaValue)
                    // 大于80%时设置为黑字，否则保持白字
                    if (alpha > 0.8) {
                        StatusBarUtils.setLightMode(this, true)
                        binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                        binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                        binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.black))
                    } else {
                        StatusBarUtils.setLightMode(this, false)
                        binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                        binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                        binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.white))
                    }
                }
            }
        }

        // Sections appear in this fixed top-to-bottom order. Each one returns early when its data
        // is missing, so an unloaded card shows an empty column.
        binding.composeView.setContent {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The hint text depends on assetPackageIntegralType. "1" and "2" each open the
                // coin popup with their own explanation, and any other value shows nothing.
                CardTGTop(viewModel, onAssetHint = {
                    if(viewModel.card.assetPackageIntegralType == "1"){
                        openCoinPopup("什么是CoCo？", "在平台消费获得的分红型积分，" +
                                "持有每天可获得平台分红，也可用于参与平台获得或者兑换平台的商品与服务。")
                    }
                    if(viewModel.card.assetPackageIntegralType == "2"){
                        openCoinPopup("什么是椰分？", "在平台消费获得的消费型积分，可用于参与平台获得或者兑换平台的商品与服务。")
                    }
                })

                // Only the callbacks for types 2, 3 and 4 are reached from TGCardAsset; the one
                // for type 1 is empty here.
                TGCardAsset(viewModel, onMedalDetail = {
                },onMyMedal = {
                    //跳转首页钱包
                    EventBus.getDefault().post(EventBean("go_to_home", "1"))
                    LocationPrefs.getInstance()!!.put("wallet_index", 1)
                    finish()
                }, onFH = {
                    //点击进入红利奖池详情
                    DividendPoolActivity.start()
                }, onAssetTime = {
                    //点击打开小弹窗
                    openAssetPopup()
                })

                CardShop(viewModel)

                // ApplyStoresActivity receives the card id under "action_id" and type 1.
                TGCardEquity(viewModel, onStore = {
                    val bundle = Bundle()
                    bundle.putString("action_id", viewModel.card.id)
                    bundle.putInt("type", 1)
                    navigateTo(ApplyStoresActivity::class.java, bundle)
                })

                //卡介绍
                CardIntroduced(viewModel, "糖果卡介绍")

                BrandProtection(viewModel)

                PurchaseInformation(viewModel)

            }
        }

        // The bottom bar is a separate Compose host, so it stays pinned while the scroll view
        // moves.
        binding.composeBottom.setContent {
            // it is the card id passed by TGCardBottom. Payment needs a login; otherwise the login
            // prompt opens instead of the pay screen.
            TGCardBottom(viewModel,  onPay = {
                if(UserPrefs.isLoggedIn()){
                    //充值
                    CardTGPayActivity.start(it, viewModel.card.merchantId , "")
                }else{
                    openTitlePopup()
                }
            })
        }

        // The keys match the ones start() puts in the argument map. A missing extra leaves the
        // previous value, which is empty on a fresh instance.
        intent.getStringExtra("id")?.let { cardId = it }
        intent.getStringExtra("shopId")?.let { shopId = it }
    }

    /**
     * Building the popup lazily and reusing it means a second tap while it is visible only updates
     * the text, without stacking another window.
     */
    private fun openCoinPopup(title: String, content: String) {
        if (coinPopup == null) coinPopup = TitleContentPopup(this, R.layout.pop_home4_coin)
        coinPopup?.setTitleText(title)
        coinPopup?.setContentText(content)

        if (coinPopup?.isShowing == false) coinPopup?.showAt(window.decorView, Gravity.CENTER)
    }

    private fun openAssetPopup() {
        // The popup is reused, so its container is cleared first; otherwise each open would append
        // a duplicate set of rows.
        if (null == assetPopup) assetPopup = AddItemPopup(this, R.layout.pop_tg_details_asset_xsrw)
        assetPopup?.addContainer?.removeAllViews()
        // Adds one red TextView per limited-time entry; an empty list leaves the popup with no
        // rows.
        viewModel.card.limitTimeActivityDetailList.forEach{
            assetPopup?.addContainer?.let {layout ->
                val text = TextView(this@CardTGNFRDetailsActivity)
                text.setPadding(DensityUtils.dp2px(13f), DensityUtils.dp2px(7f), DensityUtils.dp2px(13f), 0)
                text.setTextColor(ResUtils.getColor(R.color.color_FF3A3A))
                // For punchTime 24, the row reads "24h内使用获赠", then the formatted incentive amount,
                // then the currency name for that entry's integral type.
                text.text = "${it.punchTime}h内使用获赠${PriceFormatter.format(it.incentiveAmount)}${BoxUtils.getCurrencyName(it.integralType)}"
                layout.addView(text)
            }
        }

        if (assetPopup?.isShowing == false) assetPopup?.showAt(window!!.decorView, Gravity.CENTER)
    }

    /**
     * The login-prompt popup is built once and keeps the same listener; confirming it calls
     * navigateToLogin(false).
     */
    private fun openTitlePopup() {
        if(null == titlePopup){
            titlePopup = TitleContentPopup(this@CardTGNFRDetailsActivity, R.layout.pop_title_content)
            titlePopup?.setListener {
                navigateToLogin(false)
            }
        }
        if (titlePopup?.isShowing == false) titlePopup?.showAt(window!!.decorView, Gravity.CENTER)
    }

    /**
     * Builds the entry point for this screen. The argument keys must stay in sync with the extras
     * read in initView.
     */
    companion object IntentLauncher {
        /**
         * Returns the companion object itself, so callers can hold it as a launcher value.
         */
        val launcher get() = this
        /**
         * Alias for start with the same arguments.
         */
        fun launch(id: String, shopId: String) = start(id, shopId)

        fun start(id: String, shopId: String) {
            val args = HashMap<String, Any>()
            args["id"] = id
            args["shopId"] = shopId
            Router.navigate(CardTGNFRDetailsActivity::class.java, args)
        }
    }
}

/**
 * Issuer banner: a full-width background with the issuer logo, a "发行方" label, the issuer name and
 * a pill-shaped certificate button on the right. Nothing is drawn when issuerName is empty.
 */
@Composable
fun CardTGShop(vm: CardDetailViewModel) {
    val bean = vm.card
    if (bean.issuerName.isEmpty()) {
        return
    }
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // The background image is linked to all four parent edges, so the other elements set the
        // height and it stretches to fit them.
        val (bg, logo, issuerTitle, issuerName, chainCert) = createRefs()

        Image(
            painter = painterResource(id = R.mipmap.bg_card_details_shop),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(bg) { linkTo(parent.start, parent.top, parent.end, parent.bottom) },
            contentScale = ContentScale.FillBounds,
        )

        AsyncImage(
            model = bean.issuerLogo,
            contentDescription = null,
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(4.dp))
                .constrainAs(logo) {
                    absoluteLeft.linkTo(parent.absoluteLeft, margin = 13.dp)
                    top.linkTo(parent.top, margin = 13.dp)
                },
            contentScale = ContentScale.Crop,
        )

        Text(
            text = "发行方",
            modifier = Modifier.constrainAs(issuerTitle) {
                // The label sits 14dp right of the logo, top-aligned with it; the issuer name
                // below shares its left edge and aligns to the logo bottom.
                absoluteLeft.linkTo(logo.end, margin = 14.dp)
                top.linkTo(logo.top)
            },
            color = AppColors.textPrimary,
            fontSize = 15.sp,
        )

        Text(
            text = bean.issuerName,
            modifier = Modifier.constrainAs(issuerName) {
                bottom.linkTo(logo.bottom)
                absoluteLeft.linkTo(issuerTitle.absoluteLeft)
            },
            color = AppColors.textSecondary,
            fontSize = 12.sp,
        )

        // The certificate pill is linked to both the logo top and the name bottom, so it stays
        // vertically centered between them. Its click is handled by CardShopCertificateAction(vm).
        Row(
            modifier = Modifier
                .border(0.6.dp, AppColors.accent, CircleShape)
                .clip(CircleShape)
                .clickable(onClick = CardShopCertificateAction(vm))
                .padding(horizontal = 7.dp, vertical = 3.dp)
                .constrainAs(chainCert) {
                    absoluteRight.linkTo(parent.absoluteRight, margin = 18.dp)
                    top.linkTo(logo.top, goneMargin = 2.dp)
                    bottom.linkTo(issuerName.bottom, goneMargin = 2.dp)
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = "区块链证书", color = AppColors.accent, fontSize = 12.sp)
            Spacer(modifier = Modifier.width(4.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_me_card_right),
                contentDescription = null,
                tint = AppColors.accent,
            )
        }
    }
}

/**
 * Header block: background art, the cover image and its sale badge, and below them the name,
 * limited-quantity tag, price and an optional quick-reward badge. It stays empty until card.id is
 * set.
 */
@Composable
fun CardTGTop(
    vm: CardDetailViewModel,
    onFocus: () -> Unit = {},
    onAssetHint: () -> Unit = {},
) {
    val bean = vm.card
    if (bean.id.isEmpty()) {
        return
    }
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // createRefs destructures into at most 16 references, and this list uses all 16, so any
        // new element needs its refs created separately.
        val (topBg, divider, cardBg, cover, coverBox, title, titleEnd, limitTag, price, reservedTop, topCardBg, coverTopDecor, saleTag, reservedBottom, dividerLine, incentive) = createRefs()
        Image(
            painter = painterResource(id = R.mipmap.bg_card_details_top),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
                .constrainAs(topBg) { absoluteLeft.linkTo(parent.absoluteLeft); top.linkTo(parent.top) },
            contentScale = ContentScale.FillBounds,
        )
        Spacer(
            modifier = Modifier
                .height(0.5.dp)
                .constrainAs(divider) { top.linkTo(topBg.top); start.linkTo(topBg.start, margin = 20.dp) },
        )
        // The card background runs from just under the top image down to dividerLine, which is
        // 22dp below the price, so it grows with the text block above it.
        Image(
            painter = painterResource(id = R.mipmap.bg_card_details_card),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(cardBg) { absoluteLeft.linkTo(parent.absoluteLeft); top.linkTo(divider.bottom); bottom.linkTo(dividerLine.bottom) },
            contentScale = ContentScale.FillBounds,
        )
        // Linked to both the start and end margins with horizontalBias 0, so a short name stays
        // left-aligned.
        Text(
            text = bean.name,
            modifier = Modifier.constrainAs(title) { absoluteLeft.linkTo(parent.absoluteLeft, margin = 18.dp); top.linkTo(topBg.bottom); end.linkTo(parent.end, margin = 18.dp); horizontalBias = 0f },
            color = AppColors.textPrimary,
            fontSize = 17.sp,
        )
        // Two spans form one tag, the "限量" label and the count. For issueTotal 500 the count span
        // reads "   500份   "; the padding spaces widen the colored backgrounds.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(background = Color(0xFFFBE6BA))) { append("  限量  ") }
                withStyle(SpanStyle(color = Color(0xFFBC8000), background = Color(0xFFFFF9EB))) {
                    append("   ${bean.issueTotal}份   ")
                }
            },
            modifier = Modifier
                .clip(RoundedCornerShape(2.dp))
                .constrainAs(limitTag) { absoluteLeft.linkTo(title.absoluteLeft); top.linkTo(title.bottom, margin = 16.dp) },
            color = Color(0xFF926300),
            fontSize = 11.sp,
        )
        // The currency sign and the amount are both bold, but the amount is larger at 22sp,
        // against the 16sp base.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append("¥ ") }
                withStyle(SpanStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold)) { append(PriceFormatter.toMoney(bean.price)) }
            },
            modifier = Modifier.constrainAs(price) { top.linkTo(limitTag.bottom, margin = 12.dp); start.linkTo(title.start) },
            color = AppColors.textPrimary,
            fontSize = 16.sp,
        )
        // The reward badge appears only for a positive incentive amount.
        if (bean.assetPackageIncentiveAmount > 0.0) {
            // The Box draws the flash icon after the text at its top-left corner; the leading
            // spaces in the text leave room for it.
            Box(modifier = Modifier.constrainAs(incentive) { absoluteRight.linkTo(parent.absoluteRight, margin = 12.dp); bottom.linkTo(price.bottom) }, contentAlignment = Alignment.TopStart) {
                AndroidView(
                    factory = { ctx ->
                        TextView(ctx).apply {
                            textSize = 11f
                        }
                    },
                    modifier = Modifier.padding(start = 1.dp),
                    update = { view ->
                        val ssb = SpannableStringBuilder("    快速返${bean.assetPackageIncentiveAmount}HB")
                        view.setText(ssb, TextView.BufferType.SPANNABLE)
                    },
                )
                Image(painter = painterResource(id = R.drawable.ic_flash), contentDescription = null)
            }
        }
        Spacer(
            modifier = Modifier
                .height(0.5.dp)
                .constrainAs(dividerLine) { top.linkTo(price.bottom, margin = 22.dp); start.linkTo(price.start) },
        )
        // Sits directly above coverTopDecor and matches its left and right edges.
        Image(
            painter = painterResource(id = R.drawable.ic_bg_card_details_card_top_top),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(topCardBg) { absoluteLeft.linkTo(coverTopDecor.absoluteLeft); absoluteRight.linkTo(coverTopDecor.absoluteRight); bottom.linkTo(coverTopDecor.top) },
            contentScale = ContentScale.FillWidth,
        )
        // The FrameLayout takes the same position and size as the cover image and carries the
        // cover URL as its tag. The sale badge below is anchored to this box.
        if (bean.cover.isNotEmpty()) {
            AndroidView(
                modifier = Modifier
                    .height(188.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .constrainAs(coverBox) { absoluteRight.linkTo(parent.absoluteRight, margin = 19.dp); top.linkTo(topBg.top, margin = 100.dp) },
                factory = { ctx ->
                    FrameLayout(ctx).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        tag = bean.cover
                    }
                },
            )
        }
        // Placed 100dp below the top of the header and 19dp from the right edge. Fit keeps the
        // whole cover visible inside the 188dp height.
        AsyncImage(
            model = bean.cover,
            contentDescription = null,
            modifier = Modifier
                .height(188.dp)
                .clip(RoundedCornerShape(12.dp))
                .constrainAs(cover) { absoluteRight.linkTo(parent.absoluteRight, margin = 19.dp); top.linkTo(topBg.top, margin = 100.dp) },
            contentScale = ContentScale.Fit,
        )
        Image(
            painter = painterResource(id = R.drawable.ic_bg_card_details_card_top),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(coverTopDecor) { absoluteLeft.linkTo(topBg.absoluteLeft); absoluteRight.linkTo(topBg.absoluteRight); top.linkTo(topBg.top, margin = 34.dp) },
            contentScale = ContentScale.FillWidth,
        )
        // sellStatus "1": waiting to be listed, "2": on sale, "3": sold out
        var tag = ""; var icon = R.drawable.ic_card_tab_ysq; var color = Color(0xFFC5C5C5)
        // Each status sets the color, icon and text together; a status other than "1", "2" or "3"
        // leaves the tag empty and hides the badge.
        if (bean.sellStatus == "1") { color = Color(0xFFE5C935); icon = R.drawable.ic_card_tab_dks; tag = "待上架" }
        if (bean.sellStatus == "3") { color = Color(0xFFC5C5C5); icon = R.drawable.ic_card_tab_ysq; tag = "已售罄" }
        if (bean.sellStatus == "2") { color = Color(0xFFF61616); icon = R.drawable.ic_card_tab_rxz; tag = "热销中" }
        if (tag.isNotEmpty()) {
            // The badge is a translucent dark pill at the bottom-left corner of the cover box.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color(0x60000000))
                    .padding(start = 7.dp, end = 8.dp, top = 3.dp, bottom = 3.dp)
                    .constrainAs(saleTag) { start.linkTo(coverBox.start); bottom.linkTo(coverBox.bottom) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(painter = painterResource(id = icon), contentDescription = null)
                Spacer(modifier = Modifier.width(5.dp))
                Text(text = tag, color = color, fontSize = 11.sp)
            }
        }
    }
}

/**
 * Lists the card's equity activities as tappable rows on a gradient panel. It draws nothing when
 * the list is empty.
 */
@Composable
fun TGCardAsset(
    vm: CardDetailViewModel,
    onMedalDetail: () -> Unit = {},
    onMyMedal: () -> Unit = {},
    onFH: () -> Unit = {},
    onAssetTime: () -> Unit = {},
) {
    if (vm.card.equityActivityList.isEmpty()) {
        return
    }
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (map, bg) = createRefs()
        // A full-width plain View whose bottom is linked to the panel's bottom.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(map) { bottom.linkTo(bg.bottom) },
            factory = { ctx -> View(ctx) },
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 16.dp)
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color(0xFFFFF1EA), Color.White)), RoundedCornerShape(8.dp))
                .constrainAs(bg) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Adds a thin divider before every row except the first.
            for ((index, equityActivity) in vm.card.equityActivityList.withIndex()) {
                if (index != 0) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .background(Color(0xFFDFC8B8))
                            .height(0.5.dp),
                    )
                }
                Row(
                    modifier = Modifier
                        .clickable {
                            // Only types 2, 3 and 4 trigger a callback; tapping a row of any other
                            // type does nothing.
                            when (equityActivity.type) {
                                2 -> onMyMedal()
                                3 -> onFH()
                                4 -> onAssetTime()
                            }
                        }
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(start = 12.dp, end = 9.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon and the right-hand label depend on the type. Type 4 has an icon but
                    // no label, so that row shows only the detail text and the arrow.
                    var titleIcon = 0
                    var rightText = ""
                    if (equityActivity.type == 1) {
                        titleIcon = R.mipmap.ic_tg_detail_zs
                        rightText = "勋章详情"
                    }
                    if (equityActivity.type == 2) {
                        titleIcon = R.mipmap.ic_tg_detail_jl
                        rightText = "我的勋章"
                    }
                    if (equityActivity.type == 3) {
                        titleIcon = R.mipmap.ic_tg_detail_hd
                        rightText = "前往分红池"
                    }
                    if (equityActivity.type == 4) {
                        titleIcon = R.mipmap.ic_tg_detail_rw
                        rightText = ""
                    }
                    Image(painter = painterResource(id = titleIcon), contentDescription = null)
                    // Zero width plus weight 1 gives the detail text all the space left between
                    // the icon and the label, truncated to one line with an ellipsis.
                    Text(
                        text = equityActivity.detail,
                        modifier = Modifier
                            .padding(start = 8.dp, end = 12.dp)
                            .width(0.dp)
                            .weight(1f),
                        color = Color(0xFFAA3A17),
                        fontSize = 13.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    if (rightText.isNotEmpty()) {
                        Text(
                            text = rightText,
                            modifier = Modifier.padding(end = 2.dp),
                            color = Color(0xFF7F5446),
                            fontSize = 13.sp,
                        )
                    }
                    Image(painter = painterResource(id = R.mipmap.ic_tg_details_asset_right), contentDescription = null)
                }
            }
        }
    }
}

/**
 * Bottom bar showing the price and a 136dp round action button. It stays empty until card.id is
 * set.
 */
@Composable
fun TGCardBottom(
    vm: CardDetailViewModel,
    onPay: (String) -> Unit = {},
) {
    val bean = vm.card
    if (bean.id.isEmpty()) {
        return
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.fillMaxWidth().height(0.5.dp).background(Color(0xB3B3B34D)))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(top = 8.dp, start = 20.dp, end = 20.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = buildAnnotatedString {
                    append("¥ ")
                    withStyle(SpanStyle(fontSize = 25.sp)) { append(PriceFormatter.toMoney(bean.price)) }
                },
                color = AppColors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            // Only sellStatus "2" enables the button, with the gradient and "快速打卡". "3" shows a
            // disabled grey "已售罄", and any other status leaves a transparent, empty, disabled
            // button.
            var bRes = false
            var title = ""
            var textColor = Color.White
            var background: Brush = Brush.horizontalGradient(listOf(Color(0x00FFFFFF), Color(0x00FFFFFF)))
            if (bean.sellStatus == "3") {
                title = "已售罄"
                textColor = Color.White
                background = Brush.horizontalGradient(listOf(Color(0xFFADADAD), Color(0xFFADADAD)))
            }
            if (bean.sellStatus == "2") {
                bRes = true
                title = "快速打卡"
                textColor = Color.White
                background = Brush.horizontalGradient(listOf(AppColors.gradientStart, AppColors.gradientEnd))
            }
            TextButton(
                onClick = {
                    if (title == "快速打卡") {
                        onPay(bean.id)
                    }
                },
                modifier = Modifier
                    .width(136.dp)
                    .height(44.dp)
                    .clip(CircleShape)
                    .background(background),
                enabled = bRes,
                shape = CircleShape,
                contentPadding = PaddingValues(),
            ) {
                Text(text = title, color = textColor, fontSize = 17.sp)
            }
        }
    }
}

/**
 * Benefits section: a header with a "适用门店" link, the benefit's worth and name, and the usage
 * explanation. It stays empty until card.id is set.
 */
@Composable
fun TGCardEquity(vm: CardDetailViewModel, onStore: () -> Unit) {
    val bean = vm.card
    if (bean.id.isEmpty()) {
        return
    }
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (bg, title, store, use) = createRefs()
        // The background spans from the parent top to the bottom of the explanation row, so a
        // longer explanation stretches it.
        Image(
            painter = painterResource(id = R.mipmap.bg_card_details_subscribe_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(bg) { top.linkTo(parent.top); bottom.linkTo(store.bottom) },
            contentScale = ContentScale.FillBounds,
        )
        Row(
            modifier = Modifier
                .padding(start = 28.dp, top = 26.dp)
                .constrainAs(title) { start.linkTo(parent.start); top.linkTo(parent.top) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(
                modifier = Modifier
                    .size(3.dp, 15.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(Brush.horizontalGradient(listOf(AppColors.gradientStart, AppColors.gradientEnd))),
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(text = "糖果卡权益", color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // The weighted spacer pushes the store link to the right end of the header row.
            Spacer(modifier = Modifier.width(0.dp).weight(1f))
            Row(
                modifier = Modifier
                    .clickable { onStore() }
                    .padding(start = 6.dp, top = 1.dp, end = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = "适用门店", color = AppColors.textAccent, fontSize = 13.sp)
                Icon(
                    painter = painterResource(id = R.drawable.ic_me_card_right),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 4.dp),
                    tint = AppColors.textAccent,
                )
            }
        }
        // The benefit and explanation rows are placed with fixed top padding from the parent
        // instead of being linked to the header: 60dp for this row, then 9dp below it for the
        // explanation.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 25.dp, top = 60.dp, end = 25.dp)
                .constrainAs(use) { start.linkTo(parent.start); top.linkTo(parent.top) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = buildAnnotatedString {
                    // Reads as "价值 ¥", then the formatted equityWorth and two spaces, then
                    // equityName.
                    append("价值 ¥" + PriceFormatter.formatAmount(bean.equityWorth) + "  ")
                    append(bean.equityName)
                },
                color = AppColors.textPrimary,
                fontSize = 15.sp,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 25.dp, end = 25.dp)
                .constrainAs(store) { start.linkTo(use.start); top.linkTo(use.bottom, margin = 9.dp) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = bean.useExplain,
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary,
                fontSize = 15.sp,
            )
        }
    }
}
