/*
 * Shows one game's order detail screen in Compose and drives its purchase flow through popups and
 * WeChat payment. onResume copies the stored location into latitude and longitude, then calls
 * loadOrder, which asks GameOrderViewModel for the detail that the Compose tree in initView reads.
 * A purchase runs from showBuyPopup to requestWechatPay, which stores orderId and hands the
 * response to WechatPayer. A later "wechat_pay" event starts queryPayResult, which polls until a
 * result arrives and then opens the success screen. fetchShopInfo feeds showShopPopup, whose buy
 * button can open the buy popup and whose dismissal reloads the order, while a
 * "hexiaojiangli_order" event opens the reward popup.
 */
package com.lanlazo.shenye.module.main.card

import android.Manifest
import android.os.Build
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.xuexiang.xutil.system.PermissionUtils
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShopVOBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.api.equitycard.PaymentApi
import app.api.equitycard.ShopApi
import app.format.PriceFormatter
import app.format.ToastUtils
import app.prefs.LocationPrefs
import log.Logger
import pay.WechatPayer
import app.popup.OneGameBuyPopup
import app.popup.RewardPopup
import app.popup.ShopPopup
import router.Router
import task.DelayedTaskRunner
import app.theme.AppColors
import thread.ThreadUtils
import app.viewmodel.GameOrderViewModel

/**
 * Hosts a single ComposeView from ActivityComposeBinding, and every piece of screen state is read
 * from viewModel.gameDetail while the Compose content is built.
 */
class OneGameOrderDetailActivity : BaseActivity<ActivityComposeBinding>() {

    /**
     * Created along with the activity and never replaced, so gameDetail, which the popups and the
     * Compose tree read, always comes from this one instance.
     */
    val viewModel = GameOrderViewModel()
    /**
     * Another name for viewModel; both return the same object.
     */
    val vm get() = viewModel

    /**
     * Each popup is created on first use and then kept, so later calls rebind data and listeners
     * on the same instance instead of building a new one.
     */
    var buyPopup: OneGameBuyPopup? = null
    var rewardPopup: RewardPopup? = null
    var shopPopup: ShopPopup? = null

    /**
     * Hold text forms of the last stored location and stay empty until onResume finds a stored
     * latLng. At each call site an empty value becomes null, so requests go out without
     * coordinates until a location is known.
     */
    var latitude = ""
    var longitude = ""
    /**
     * Set only when requestWechatPay succeeds. queryPayResult sends it, and onEvent skips the
     * result query while it is still empty.
     */
    var orderId = ""

    /**
     * Callers can start the screen through start, launch or the launcher alias, and can reach two
     * instance methods through the static wrappers that take the activity as an argument.
     */
    companion object {
        val launcher get() = this
        fun launch(id: String) = start(id)
        fun showBuyPopupStatic(activity: OneGameOrderDetailActivity) = activity.showBuyPopup()
        fun fetchShopInfoStatic(activity: OneGameOrderDetailActivity, id: String, shopId: String) = activity.fetchShopInfo(id, shopId)

        /**
         * Passes the id under the key "id", the same extra that loadOrder reads with
         * getStringExtra. Calling start with an empty id sends an empty string through to
         * loadGameDetail.
         */
        fun start(id: String) {
            val params = hashMapOf<String, Any>()
            params["id"] = id
            Router.startActivity(
                OneGameOrderDetailActivity::class.java,
                params
            )
        }
    }

    /**
     * Called from onResume and from the shop popup's dismiss listener, so the detail is fetched
     * again each time the screen comes back or that popup closes. Empty coordinates are sent as
     * null, so a first visit with no stored location asks without a position.
     */
    fun loadOrder() {
        val id = intent.getStringExtra("id")!!
        val lat = latitude.ifEmpty { null }
        val lng = longitude.ifEmpty { null }
        viewModel.loadGameDetail(id, lat, lng)
    }

    /**
     * Shows the loading helper before each query. The failure branch dismisses it and never
     * retries. A success with a null result keeps the helper shown and polls again. Only a
     * non-null result dismisses the helper and opens OneGamePaySuccessActivity with type 1 and the
     * stored orderId.
     */
    fun queryPayResult() {
        helper.show()
        ShopApi().getPunchPayResult(object :
            OnHttpResponseListener<CardPayResultBean?> {
            override fun onFailure(response: ResponseDataBean<CardPayResultBean?>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                }
            }

            override fun onSuccess(response: ResponseDataBean<CardPayResultBean?>?) {
                ThreadUtils.runOnUi {
                    // Stays false both when response is null and when its result is null, and both
                    // cases lead to the delayed retry.
                    var isSuccess = false
                    if (response != null) {
                        response.result?.let {
                            helper.dismiss()
                            OneGamePaySuccessActivity.start(
                                type = 1,
                                price = it.getPayMoney(),
                                activityId = it.getActivityId(),
                                buyIncentive = it.getBuyIncentive(),
                                orderId = orderId
                            )
                            isSuccess = true
                        }
                    }
                    // 未拿到支付结果时 3 秒后重新查询
                    if (!isSuccess) {
                        // While no result is received, the query repeats every 3000 ms with no
                        // retry limit. Polling stops once the activity is finishing or destroyed.
                        DelayedTaskRunner.getInstance().postDelayed(3000L) {
                            if (!isFinishing && !isDestroyed) queryPayResult()
                        }
                    }
                }
            }
        }, orderId)
    }

    /**
     * Sends both ids and the current coordinates, with empty coordinates sent as null. A non-null
     * result opens or refreshes the shop popup. The shop popup's refresh button calls this again
     * with the same ids.
     */
    fun fetchShopInfo(activityId: String, shopId: String) {
        ShopApi().getTradePunchPopDetail(object :
            OnHttpResponseListener<ShopVOBean?> {

            override fun onSuccess(response: ResponseDataBean<ShopVOBean?>?) {
                ThreadUtils.runOnUi {
                    response?.result?.let {
                        showShopPopup(it)
                    }
                }
            }

            // The failure toast appears only when a response object arrives; a null response gives
            // no feedback.
            override fun onFailure(response: ResponseDataBean<ShopVOBean?>?) {
                ThreadUtils.runOnUi {
                    response?.let {
                        ToastUtils.show(it.msg)
                    }
                }
            }
        }, activityId, shopId, latitude.ifEmpty { null }, longitude.ifEmpty { null })
    }

    /**
     * Shows the helper and dismisses it on both outcomes. On a success with a non-null result it
     * stores orderId for the later result query, clears the view model's order id, and hands the
     * payment data to WechatPayer. A success with a null result only dismisses the helper. The
     * arguments go to requestPunchPay in the order arenaId, count, shopId.
     */
    fun requestWechatPay(arenaId: String, shopId: String, count: String) {
        helper.show()
        PaymentApi().requestPunchPay(object : OnHttpResponseListener<WechatBean?> {
            override fun onFailure(response: ResponseDataBean<WechatBean?>?) {
                this@OneGameOrderDetailActivity.runOnUiThread {
                    helper.dismiss()
                }
            }

            override fun onSuccess(response: ResponseDataBean<WechatBean?>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                    response?.result?.let {
                        // Must be set before WechatPayer runs, because the "wechat_pay" event that
                        // follows only queries the result while orderId is non-empty.
                        orderId = it.orderId
                        viewModel.setOrderId("")
                        WechatPayer().pay(it, this@OneGameOrderDetailActivity)
                    }
                }
            }
        }, arenaId, count, shopId)
    }

    /**
     * Binds the current gameDetail each time, so quantity limits and price follow the latest
     * loaded order. The buy button's click listener is set again on every call and replaces the
     * previous one. The popup is shown only if it is not already showing.
     */
    fun showBuyPopup() {
        if (buyPopup == null) {
            buyPopup = OneGameBuyPopup(this)
        }
        buyPopup!!.bindGame(viewModel.gameDetail)
        buyPopup!!.getBuyView()
            ?.setOnClickListener {
                // Quick repeated taps return early, which avoids firing more than one payment
                // request.
                if (isFastDoubleClick()) return@setOnClickListener
                if (viewModel.gameDetail.limitStatus == "1") {
                    // Limits are only enforced when limitStatus is "1". The quantity is
                    // checked against canBuyAmount, which is what remains for this user, but the
                    // toast names limitAmount, the overall cap. The two numbers can differ. For
                    // example, with a cap of 3 and 2 already bought, canBuyAmount is 1, so asking
                    // for 2 is rejected while the message says the limit is 3.
                    if (buyPopup!!.quantity > viewModel.gameDetail.canBuyAmount) {
                        ToastUtils.show("产品限购${viewModel.gameDetail.limitAmount}份")
                        return@setOnClickListener
                    }
                }
                // The shop id is always sent as an empty string from this path, and the quantity
                // is sent as text. If buyPopup were null here, toString would produce "null".
                requestWechatPay(
                    viewModel.gameDetail.id,
                    "",
                    buyPopup?.quantity.toString()
                )
            }
        if (!buyPopup!!.isShowing) buyPopup!!.show(this@OneGameOrderDetailActivity.window.decorView as ViewGroup)
    }

    /**
     * The count comes from the "hexiaojiangli_order" event. The confirm listener is set again on
     * each call, and the popup is shown through showIn only when it is not already visible.
     */
    fun showRewardPopup(num: Int) {
        if (rewardPopup == null) {
            rewardPopup = RewardPopup(this)
        }
        rewardPopup!!.setNum(num)
        // Confirming opens OneGameDKJDActivity for the current game id and closes both the reward
        // and the shop popup, so neither is left over the new screen.
        rewardPopup!!.getConfirmView()
            ?.setOnClickListener {
                OneGameDKJDActivity.start(viewModel.gameDetail.id)
                rewardPopup?.dismiss()
                shopPopup?.dismiss()
            }
        if (!rewardPopup!!.isShowing) rewardPopup!!.showIn(this@OneGameOrderDetailActivity.window.decorView as ViewGroup)
    }

    /**
     * Clears the view model's order id before showing, then binds the shop data and turns on the
     * buy button. The refresh and dismiss listeners are set again on each call, so a refresh
     * through fetchShopInfo reuses the same popup and does not show it a second time.
     */
    fun showShopPopup(shopVOBean: ShopVOBean) {
        if (shopPopup == null) {
            shopPopup = ShopPopup(this)
        }
        viewModel.setOrderId("")
        shopPopup!!.setShopInfo(shopVOBean)
        shopPopup!!.setShowBuy(true)
        // The popup is dismissed before the status check, so for status "2", "4" or "5" the user
        // sees only a toast. Any other status, including "3", opens the buy popup.
        shopPopup!!.getBuyView()?.setOnClickListener {
            shopPopup?.dismiss()
            if (viewModel.gameDetail.status == "2") {
                ToastUtils.show("活动待开始")
            } else if (viewModel.gameDetail.status == "4") {
                ToastUtils.show("活动已售罄")
            } else if (viewModel.gameDetail.status == "5") {
                ToastUtils.show("活动已结束")
            } else {
                showBuyPopup()
            }
        }
        // Closing the popup clears its title and reloads the order, so counts and status on the
        // screen reflect anything bought from inside it.
        shopPopup?.setOnDismissListener {
            shopPopup?.setTitle("")
            loadOrder()
        }
        shopPopup?.getRefreshView()?.setOnClickListener {
            fetchShopInfo(shopVOBean.activityId, shopVOBean.shopId)
        }
        if (!shopPopup!!.isShowing) shopPopup!!.show(this@OneGameOrderDetailActivity.window.decorView as ViewGroup)
    }

    /**
     * Clears the view model's order id when the screen is torn down, as onPause already does.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.setOrderId("")
    }

    /**
     * Reacts to two event names and ignores all others. Each branch casts obj straight to Int, so
     * both events are expected to carry an Int payload.
     */
    override fun onEvent(bean: EventBean?) {
        super.onEvent(bean)
        bean?.let {
            if (it.event == "wechat_pay") {
                val code = it.obj as Int
                // Code -2 skips the query. Every other code starts the result query, but only
                // after a payment was requested from this screen and orderId was set. For example,
                // a code of 0 with an orderId present closes the buy popup and starts polling.
                if (code != -2 && orderId.isNotEmpty()) {
                    buyPopup?.dismiss()
                    queryPayResult()
                }
            }
            // The reward count in the payload goes straight to showRewardPopup, which opens the
            // popup or updates it if it is already showing.
            if (it.event == "hexiaojiangli_order") {
                val rewardNum = it.obj as Int
                showRewardPopup(rewardNum)
            }
        }
    }

    /**
     * Clears the view model's order id every time the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        Logger.debug("onPause")
        viewModel.setOrderId("")
    }

    /**
     * Refreshes the coordinates before every reload so the detail request uses the latest stored
     * position. From API level M onward the stored location is used only while fine-location
     * permission is granted. On older levels it is used without a check. If no latLng is stored,
     * the previous values, possibly empty, stay in place.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                LocationPrefs.latLng?.let {
                    latitude = it.latitude.toString()
                    longitude = it.longitude.toString()
                }
            }
        } else {
            LocationPrefs.latLng?.let {
                latitude = it.latitude.toString()
                longitude = it.longitude.toString()
            }
        }
        // Runs on every resume, including the first, so this is where the initial detail load
        // happens.
        loadOrder()
    }

    /**
     * The Compose content reads viewModel.gameDetail directly, so how it refreshes after loadOrder
     * depends on how the view model exposes that state.
     */
    override fun initView() {
        binding.composeView.setContent {
            // A full-screen column. The list below it is sized with zero height and weight 1, so
            // it fills the space left over and the price bar stays pinned to the bottom.
            Column(
                modifier = Modifier
                    .background(AppColors.pageBackground())
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AndroidView(factory = { context ->
                    ComposeView(context)
                })

                // 活动详情列表
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.dp)
                        .weight(1f),
                    content = {
                        item {
                            Text(
                                text = "活动规则",
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 13.dp)
                            )
                        }
                        items(viewModel.gameDetail.actRule, { name -> name }, itemContent = { name ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp, vertical = 5.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Each rule row is keyed by its own text. Lazy list keys must be
                                // unique, so two identical rule strings in actRule would clash.
                                Text(text = "·", color = Color(0xff999999), fontSize = 16.sp)
                                Text(
                                    text = name,
                                    modifier = Modifier.padding(start = 10.dp),
                                    color = Color(0xff999999),
                                    fontSize = 16.sp
                                )
                            }
                        })
                        item {
                            Text(
                                text = "奖项说明",
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp)
                            )
                        }
                        items(viewModel.gameDetail.prizeDesc, { name -> name.index }, itemContent = { name ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp, vertical = 5.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Prize rows are keyed by index, so every prizeDesc entry needs
                                // its own index value.
                                Text(
                                    text = "第${name.index}名".trim(),
                                    color = Color(0xff999999),
                                    fontSize = 16.sp
                                )
                                Text(
                                    text = name.prizeContent,
                                    modifier = Modifier.padding(start = 25.dp),
                                    color = Color(0xff999999),
                                    fontSize = 16.sp
                                )
                            }
                        })
                        item {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(0.5.dp)
                                    .background(Color(0xffb3b3b3))
                            )
                        }
                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp, vertical = 10.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 5.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = "参与人数：",
                                        color = AppColors.textPrimary(),
                                        fontSize = 12.sp,
                                        textAlign = TextAlign.Center
                                    )
                                    // Shows the number of entries in the participants list rather
                                    // than a separate count field.
                                    Text(
                                        text = "${viewModel.gameDetail.participants.size}",
                                        color = AppColors.textPrimary(),
                                        fontSize = 12.sp,
                                        textAlign = TextAlign.Center,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                                viewModel.gameDetail.let {
                                    // Ranking rows appear only when prizeTopN has entries and
                                    // buyStatus is neither "1" nor "2". For example, with three
                                    // prizes and buyStatus "0", all three rows are drawn, in list
                                    // order.
                                    if (it.prizeTopN.isNotEmpty() && it.buyStatus !in arrayOf(
                                            "1",
                                            "2"
                                        )
                                    ) {
                                        it.prizeTopN.forEachIndexed { _, prize ->
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(vertical = 5.dp),
                                                horizontalArrangement = Arrangement.SpaceBetween,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                Text(
                                                    text = "第${prize.index}名：",
                                                    color = AppColors.textPrimary(),
                                                    fontSize = 12.sp,
                                                    textAlign = TextAlign.Center
                                                )
                                                Text(
                                                    text = prize.wxName,
                                                    color = AppColors.textPrimary(),
                                                    fontSize = 12.sp,
                                                    textAlign = TextAlign.Center,
                                                    fontWeight = FontWeight.Bold
                                                )
                                            }
                                        }
                                    }
                                }
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 5.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = "活动ID:",
                                        color = AppColors.textPrimary(),
                                        fontSize = 12.sp,
                                        textAlign = TextAlign.Center
                                    )
                                    Text(
                                        text = viewModel.gameDetail.orderNo,
                                        color = AppColors.textPrimary(),
                                        fontSize = 12.sp,
                                        textAlign = TextAlign.Center,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                            }
                        }
                    }
                )

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .background(Color(0xB3B3B34D)),
                    )

                    // 底部价格与购买按钮
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The currency sign uses the base 20sp size, while the formatted amount
                        // inside withStyle is drawn at 25sp.
                        Text(
                            text = buildAnnotatedString {
                                append("¥ ")

                                withStyle(style = SpanStyle(fontSize = 25.sp)) {
                                    append(
                                        PriceFormatter.toMoney(viewModel.gameDetail.price)
                                    )
                                }
                            },
                            color = AppColors.textPrimary(),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // These defaults are a transparent brush, empty text and white text. Any
                        // status other than "2", "3", "4" or "5" keeps them and leaves the button
                        // disabled.
                        var buttonText = ""
                        var bgBrush = Brush.horizontalGradient(listOf(Color(0x00FFFFFF), Color(0x00FFFFFF)))
                        var textColor = Color.White
                        val status = viewModel.gameDetail.status
                        if (status == "4" || status == "5") {
                            buttonText = "已售罄"
                            bgBrush = Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFADADAD),
                                    Color(0xFFADADAD)
                                )
                            )
                            textColor = Color.White
                        }
                        if (status == "5") buttonText = "已结束"
                        var enabled: Boolean
                        // Status "3" is the only case that enables the button. With buyStatus "1"
                        // its text changes to the repeat-purchase label. Every other status
                        // disables it.
                        if (status == "3") {
                            bgBrush = Brush.horizontalGradient(
                                listOf(
                                    AppColors.gradientStart(),
                                    AppColors.gradientEnd()
                                )
                            )
                            textColor = Color.White
                            buttonText = "立即解锁"
                            if (viewModel.gameDetail.buyStatus == "1") {
                                buttonText = "再来一份"
                            }
                            enabled = true
                        } else {
                            enabled = false
                        }
                        // Status "2" has its own pending gradient and stays disabled. It runs
                        // after the if/else above, so the disabled state it sets matches what that
                        // block already chose.
                        if (status == "2") {
                            bgBrush = Brush.horizontalGradient(
                                listOf(
                                    AppColors.pendingStart(),
                                    AppColors.pendingEnd()
                                )
                            )
                            textColor = Color.White
                            buttonText = "待开始"
                            enabled = false
                        }
                        // Taps go to showBuyPopup, the same popup the shop popup opens, and are
                        // only possible when enabled is true. The clip and background are applied
                        // through the modifier, so the brush chosen above is what gets drawn.
                        TextButton(
                            onClick = { showBuyPopup() },
                            modifier = Modifier
                                .width(136.dp)
                                .height(44.dp)
                                .clip(CircleShape)
                                .background(bgBrush),
                            enabled = enabled,
                            shape = CircleShape,
                            contentPadding = PaddingValues()
                        ) {
                            Text(
                                text = buttonText,
                                color = textColor
                            )
                        }
                    }
                }
            }
        }
    }
}
