/*
 * Shows one order's details on a Compose screen and runs its actions: cancelling, paying,
 * refunding and opening the related card, box or shop pages. onResume reads the id and orderType
 * extras and asks the view model to load the order. The header, item list and bottom buttons are
 * drawn from that view model's orderDetail and display strings. Each network action shows helper,
 * moves its callback onto the UI thread, dismisses helper and, on success, calls onResume to
 * reload. WeChat payments save payOrderId, and a later "wechat_pay" event polls the payment
 * result. A Handler message drives the countdown for unpaid orders.
 */
package com.lanlazo.shenye.module.main.order_new

import android.os.Handler
import android.os.Message
import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.PaymentApi
import app.api.equitycard.ShopApi
import app.api.equitycard.UserRepository
import app.order2.OrderDetailViewModel
import app.popup.InfoPopup
import app.theme.AppColors
import app.format.ToastUtils
import com.google.gson.Gson
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.card.CardDetailsActivity
import com.lanlazo.shenye.module.main.card.CardNFRDetailsActivity
import com.lanlazo.shenye.module.main.paradise.ParadiseListActivity
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ExchangeCommodityBean
import com.lanlazo.shenye.utils.http.bean.ExchangeCommodityV2Bean
import com.lanlazo.shenye.utils.http.bean.OrderNewDetailsBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import java.text.SimpleDateFormat
import thread.ThreadUtils
import org.greenrobot.eventbus.EventBus
import router.Router
import log.Logger
import pay.WechatPayer
import date.DateUtils
import task.DelayedTaskRunner

/**
 * 订单详情
 */
class OrderDetailsActivity: BaseActivity<ActivityComposeBinding>() {

    /**
     * Holds orderDetail plus statusText, countdownText, refundTip and topBackgroundRes, which the
     * Compose content reads; loadOrderDetail in onResume fills it, and the timer and the local
     * expiry step change it.
     */
    val viewModel = OrderDetailViewModel()
    /**
     * All three popups are built on first use and then reused; every show path checks isShowing
     * first, so a repeated tap does not open a second copy.
     */
    private var cancelOrderPopup: InfoPopup? = null
    private var unavailablePopup:InfoPopup? = null
    private var priceHintPopup:InfoPopup? = null

    /**
     * Stays empty until a pay request succeeds and returns an orderId. Both result checks send it,
     * and onEvent returns early while it is empty, so no check runs before any payment request
     * from this screen has succeeded.
     */
    var payOrderId = ""

    /**
     * 计时
     */
    private val timerHandler = object : Handler() {
        // Each tick is the single message 10001. A tick only does work while the order is unpaid
        // (status "1" or punchStatus "1") and has a non-empty cancelTime.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10001) {
                Logger.log("计时")
                if ((viewModel.orderDetail.status == "1" || viewModel.orderDetail.punchStatus == "1") && viewModel.orderDetail.cancelTime.isNotEmpty()) {
                    // A true result from updateCountdown posts the next tick 1000 ms later. A
                    // false result ends the chain: nothing else re-posts 10001 except another
                    // "refresh_card_time" event.
                    val res = viewModel.updateCountdown()
                    if (res) {
                        this.sendEmptyMessageDelayed(10001, 1000)
                    } else {
                        // When the countdown stops, cancelTime is parsed with the "yyyy-MM-dd
                        // HH:mm:ss" pattern and compared with the current time. For example, a
                        // deadline 5000 ms before now gives outTime < time.
                        val time = System.currentTimeMillis()
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val outTime = DateUtils.toMillis(viewModel.orderDetail.cancelTime, format)
                        if (outTime < time) {
                            // The order is marked expired only on this device and is not reloaded
                            // from the server. After status "3" and punchStatus "4" are set, the
                            // bottom row drops 取消订单 and 去支付 and offers 再来一单.
                            viewModel.countdownText = ""
                            viewModel.orderDetail.status = "3"
                            viewModel.orderDetail.punchStatus =  "4"
                            viewModel.refreshStatusText()
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the card by couponId. A request failure and a null result both show the unavailable
     * popup. A functionType of "1" opens CardDetailsActivity, and any other value opens
     * CardNFRDetailsActivity with the returned id.
     */
    private fun openCardDetails(couponId:String) {
        EquityCardRepository().fetchCardDetails(object : OnHttpResponseListener<CardBean>{
            override fun onFailure(bean: ResponseDataBean<CardBean>?) {
                // Each callback body is posted to the UI thread before it touches popups or starts
                // another screen.
                ThreadUtils.runOnUiThread {
                    showUnavailablePopup()
                }
            }

            override fun onSuccess(bean: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnUiThread {
                    if (bean?.result == null) {
                        Logger.log("该卡已下架")
                        showUnavailablePopup()
                    }else if(bean.result.functionType == "1"){
                        CardDetailsActivity.launch(bean.result.id)
                    }else {
                        CardNFRDetailsActivity.launch(bean.result.id)
                    }
                }
            }
        }, couponId)
    }

    /**
     * The response is handled by CoconutDetailsListener, which receives the id and this activity;
     * openCommodityDetails below follows the same pattern with BazaarDetailsListener.
     */
    private fun openCoconutDetails(couponId: String){
        ShopApi().getCoconutDetails(CoconutDetailsListener(couponId, this), couponId)
    }

    private fun openCommodityDetails(couponId: String){
        UserRepository().fetchCommodityInfo(BazaarDetailsListener(couponId, this), couponId)
    }

    /**
     * Checks the points-exchange payment for orderType "3" orders, as started from onEvent. helper
     * is shown on every attempt, so while polling it appears and disappears once per 3-second
     * round.
     */
    private fun checkIntegralPay() {
        helper.show()
        UserRepository().fetchIntegralPayResult(object : OnHttpResponseListener<ExchangeCommodityBean>{
            override fun onFailure(bean: ResponseDataBean<ExchangeCommodityBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                }
            }

            override fun onSuccess(bean: ResponseDataBean<ExchangeCommodityBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                    if (bean?.result == null) {
                        // A null result means the server has not yet confirmed the payment, so the
                        // check is repeated every 3 seconds. There is no retry limit: it continues
                        // until a result arrives, a request fails or the screen is destroyed.
                        DelayedTaskRunner.getInstance().postDelayed(3000) {
                            if (!this@OrderDetailsActivity.isDestroyed) checkIntegralPay()
                        }
                    }else {
                        // onResume is called directly as the reload path. It reads the same id and
                        // orderType extras again and calls loadOrderDetail, so the screen shows
                        // the paid state.
                        onResume()
                    }
                }
            }
        }, payOrderId)
    }

    /**
     * Checks the box payment for orderType "4" orders, as started from onEvent. It sends the same
     * payOrderId as checkIntegralPay but uses the card repository's result endpoint.
     */
    private fun checkCardPay() {
        helper.show()
        EquityCardRepository().fetchParadisePayResult(object : OnHttpResponseListener<CardPayResultBean>{
            override fun onFailure(bean: ResponseDataBean<CardPayResultBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                }
            }

            override fun onSuccess(bean: ResponseDataBean<CardPayResultBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                    // Same polling rule as checkIntegralPay: every 3 seconds with no cap, ending
                    // on a non-null result, on a failure or when the screen is destroyed.
                    if (bean?.result == null) {
                        DelayedTaskRunner.getInstance().postDelayed(3000) {
                            if (!this@OrderDetailsActivity.isDestroyed) checkCardPay()
                        }
                    }else {
                        onResume()
                    }
                }
            }
        }, payOrderId)
    }

    /**
     * ParadiseDetailsListener and CardDetailsListener below receive the ids and this activity and
     * handle the response; the shop variant needs both the coupon and the business id.
     */
    private fun openParadiseDetails(couponBoxId: String){
        EquityCardRepository().fetchParadiseBoxDetails(ParadiseDetailsListener(couponBoxId, this), couponBoxId)
    }

    private fun openParadiseShopDetails(couponId: String,businessId:String){
        ShopApi().getParadiseShopNfrDetailsV2(CardDetailsListener(couponId, businessId, this), couponId, businessId)
    }

    /**
     * Requests WeChat payment parameters for a box order. payOrderId is saved before WechatPayer
     * starts, so the "wechat_pay" event that follows has an id to check. A null result leaves
     * payOrderId unchanged and opens no payment.
     */
    private fun payWechat(orderId: String) {
        helper.show()
        val api = PaymentApi()
        api.requestShenYeBoxPay(object : OnHttpResponseListener<WechatBean>{
            override fun onFailure(bean: ResponseDataBean<WechatBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                }
            }

            override fun onSuccess(bean: ResponseDataBean<WechatBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                    if (bean?.result != null) {
                        payOrderId = bean.result.orderId
                        WechatPayer().pay(bean.result, activity)
                    }
                }
            }
        }, orderId)
    }


    /**
     * The response's vo field is loosely typed. Payment only starts when vo is non-null and not a
     * String; any String vo, and any null result, ends without paying.
     */
    private fun payExchangeV2(orderId: String) {
        helper.show()
        val api = PaymentApi()
        api.requestShenYeJsPay(object : OnHttpResponseListener<ExchangeCommodityV2Bean>{
            override fun onFailure(bean: ResponseDataBean<ExchangeCommodityV2Bean>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                }
            }

            override fun onSuccess(bean: ResponseDataBean<ExchangeCommodityV2Bean>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                    if (bean?.result != null && bean.result.vo != null && bean.result.vo !is String) {
                        // vo is turned into a WechatBean by a Gson round trip. For example, a map
                        // of fields becomes a JSON object, which is parsed into a WechatBean with
                        // the same-named fields. The bean's orderId then becomes payOrderId for
                        // the later result check.
                        val t = Gson().toJson(bean.result.vo)
                        val wetChatBean = Gson().fromJson(t, WechatBean::class.java)
                        payOrderId = wetChatBean.orderId
                        WechatPayer().pay(wetChatBean, activity)
                    }
                }
            }
        }, orderId)
    }

    private fun openParadiseList() {
        openActivity(ParadiseListActivity::class.java)
    }

    /**
     * The endpoint depends on the loaded order's type. Type "1" uses cancelOrder when issueType is
     * "1" or empty, and cancelRushOrder for any other issueType. Type "3" uses cancelExchangeOrder
     * and type "4" uses cancelBoxOrder. All of them share one callback.
     */
    private fun cancelOrder(orderId:String) {
        helper.show()
        val callback = object : OnHttpResponseListener<Any>{
            override fun onFailure(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                }
            }

            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                    // A reply only counts when isSuccessful is true. Then the order list is told
                    // to refresh, a toast is shown and this screen reloads.
                    if (bean != null && bean.isSuccessful) {
                        EventBus.getDefault().post(EventBean("refresh_order_list"))
                        ToastUtils.show("取消订单成功")
                        onResume()
                    }
                }
            }
        }
        if (viewModel.orderDetail.orderType == "1") {
            if (viewModel.orderDetail.issueType == "1" || viewModel.orderDetail.issueType == "") {
                UserRepository().cancelOrder(callback, orderId)
            }else {
                UserRepository().cancelRushOrder(callback, orderId)
            }
        }
        if (viewModel.orderDetail.orderType == "3") {
            ShopApi().cancelExchangeOrder(callback, orderId)
        }
        if (viewModel.orderDetail.orderType == "4") {
            ShopApi().cancelBoxOrder(callback, orderId)
        }
    }

    /**
     * Sends the refund for viewModel.orderDetail.id, read at call time. It is reached only from
     * the price-hint popup's confirm button, after loadRefundHint has shown the hint text.
     */
    private fun refundOrder() {
        helper.show()
        ShopApi().refundApply(object : OnHttpResponseListener<Any>{
            override fun onFailure(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                }
            }

            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                    // On success the screen reloads, and two events are posted so the order list
                    // and the platform list can refresh.
                    if (bean != null && bean.isSuccessful) {
                        ToastUtils.show("退款成功")
                        onResume()
                        EventBus.getDefault().post(EventBean("refresh_order_list"))
                        EventBus.getDefault().post(EventBean("refresh_platform_list"))
                    }
                }
            }
        }, viewModel.orderDetail.id)
    }

    /**
     * First step of a refund: fetches the hint text for the order's couponId. Only a successful
     * reply opens the price-hint popup; a failure just dismisses helper.
     */
    private fun loadRefundHint() {
        helper.show()
        ShopApi().refundHint(object : OnHttpResponseListener<String>{
            override fun onFailure(bean: ResponseDataBean<String>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                }
            }

            override fun onSuccess(bean: ResponseDataBean<String>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                    if (bean != null && bean.isSuccessful) {
                        showPriceHint(bean.result)
                    }
                }
            }
        }, viewModel.orderDetail.couponId)
    }

    /**
     * The popup is built once, but its listener is replaced on every call. So confirming always
     * cancels the order passed in most recently, not the one from the first call.
     */
    private fun showCancelPopup(orderDetail: OrderNewDetailsBean) {
        if (cancelOrderPopup == null) {
            cancelOrderPopup = InfoPopup(this, R.layout.pop_title_content).apply {
                setContentText("是否取消订单?")
                setSubmitText("确认取消")
            }
        }
        cancelOrderPopup?.apply {
            setListener {
                cancelOrder(orderDetail.id)
            }
            if (!isShowing) {
                showAt(activity.window.decorView, Gravity.CENTER)
            }
        }
    }

    /**
     * Built with hideButtons, so this popup only carries the message about the withdrawn card.
     */
    private fun showUnavailablePopup(){
        if (unavailablePopup == null) {
            unavailablePopup = InfoPopup(this, R.layout.pop_title_content).apply {
                setContentText("非常抱歉，该权益卡已下架")
                setSubmitText("朕知道了")
                hideButtons()
            }
        }

        unavailablePopup?.apply {
            if (!isShowing) {
                showAt(activity.window.decorView, Gravity.CENTER)
            }
        }
    }


    /**
     * The confirm listener is set only when the popup is built. That is enough because refundOrder
     * reads the current orderDetail when it runs. The content is set on every call, with each
     * full-width "￥" replaced by "¥": "退款￥10" becomes "退款¥10".
     */
    private fun showPriceHint(hint:String) {
        if (priceHintPopup == null) {
            priceHintPopup = InfoPopup(this, R.layout.pop_title_content_2).apply {
                setListener{
                    refundOrder()
                }
            }
        }
        priceHintPopup?.apply {
            setContentText(hint.replace("￥","¥"))
            if (!isShowing) {
                showAt(window.decorView, Gravity.CENTER)
            }
        }
    }

    /**
     * Pending countdown ticks are removed so the handler stops once the screen is gone; the
     * payment polling instead checks isDestroyed before each retry.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerHandler.removeMessages(10001)
    }

    /**
     * Handles two events. For "wechat_pay", obj carries an Int state, and only 0 starts a result
     * check. For "refresh_card_time", the first countdown tick is sent.
     */
    override fun onEvent(eventBean: EventBean?) {
        super.onEvent(eventBean)
        if (eventBean != null) {
            if (eventBean.event == "wechat_pay") {
                val state:Int = eventBean.obj as Int
                if (state == 0) {
                    if (payOrderId.isEmpty()) return
                    // The check depends on the order type: "4" checks the box payment and "3"
                    // checks the points payment. Any other type makes no check.
                    if (viewModel.orderDetail.orderType == "4") {
                        checkCardPay()
                    }
                    if (viewModel.orderDetail.orderType == "3") {
                        checkIntegralPay()
                    }
                }
            }
            if (eventBean.event == "refresh_card_time") {
                timerHandler.sendEmptyMessage(10001)
            }
        }
    }

    companion object Launcher {
        /**
         * Both values go through Router as a map. onResume reads them back as string extras and
         * asserts they are non-null, so every caller must supply both.
         */
        fun launch(id: String, orderType:String) {
            val map = HashMap<String, Any>()
            map["id"] = id
            map["orderType"] = orderType
            Router.startActivity(OrderDetailsActivity::class.java, map)
        }

        /**
         * Only forwards to launch with the same arguments.
         */
        fun start(id: String, orderType: String) = launch(id, orderType)

        // The order detail items reach the screen's actions through these.
        fun reloadOrder(activity: OrderDetailsActivity) = activity.openParadiseList()
        fun reloadOrderFallback(activity: OrderDetailsActivity) = activity.showUnavailablePopup()
        fun openCommodity(activity: OrderDetailsActivity, id: String) = activity.openCommodityDetails(id)
        fun openEquityCard(activity: OrderDetailsActivity, id: String) = activity.openCardDetails(id)
        fun openShopEquityCard(activity: OrderDetailsActivity, id: String, shopId: String) = activity.openParadiseShopDetails(id, shopId)
        fun openPunchActivityDetails(activity: OrderDetailsActivity, id: String) = activity.openParadiseDetails(id)
        fun openPunchActivityRecords(activity: OrderDetailsActivity, id: String) = activity.openCoconutDetails(id)
        fun payBazaarOrder(activity: OrderDetailsActivity, id: String) = activity.payExchangeV2(id)
        fun payPunchActivityOrder(activity: OrderDetailsActivity, id: String) = activity.payWechat(id)
        fun showPasswordDialog(activity: OrderDetailsActivity) = activity.loadRefundHint()
        fun submitOrder(activity: OrderDetailsActivity, order: OrderNewDetailsBean) = activity.showCancelPopup(order)
    }

    /**
     * Public wrapper so code outside this class can open another screen through openActivity.
     */
    fun jump(cls: Class<*>) = openActivity(cls)

    /**
     * Reloads the order on every resume. That includes the first showing, a return from the WeChat
     * payment app and the direct calls made after actions succeed.
     */
    override fun onResume() {
        super.onResume()
        val id = intent.getStringExtra("id")!!
        val orderType = intent.getStringExtra("orderType")!!
        viewModel.loadOrderDetail(id, orderType)
    }

    override fun initView() {
        val activity = this@OrderDetailsActivity
        binding.composeView.setContent {
            // Maps platformAssetType "1" to "5" to its label; any other value gives an empty
            // string. The label is passed on to orderItems for the item rows.
            val platformTypeName = when (viewModel.orderDetail.platformAssetType) {
                "1" -> "通证"
                "2" -> "积分"
                "3" -> "券"
                "4" -> "CoCo"
                "5" -> "椰分"
                else -> ""
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AndroidView(factory = ActionBarFactory)

                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    Image(
                        painter = painterResource(viewModel.topBackgroundRes),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().height(88.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    Text(
                        text = viewModel.statusText,
                        modifier = Modifier.padding(start = 33.dp, top = if (viewModel.countdownText.isNotEmpty()) 14.dp else if (viewModel.refundTip.isNotEmpty()) 6.dp else 28.dp ),
                        color = Color.White,
                        fontSize = 26.sp,
                    )
                    if (viewModel.countdownText.isNotEmpty()) {
                        Text(
                            text =  viewModel.countdownText,
                            modifier = Modifier.padding(start = 33.dp, top = 54.dp ),
                            color = Color.White,
                            fontSize = 14.sp,
                        )
                    }
                    if (viewModel.refundTip.isNotEmpty()) {
                        Text(
                            text = viewModel.refundTip,
                            modifier = Modifier.padding(start = 33.dp, top = 43.dp ),
                            color = Color.White,
                            fontSize = 14.sp,
                        )
                    }
                }

                // height(0.dp) with weight(1f) makes the list take exactly the height left between
                // the header box and the 80dp bottom bar.
                LazyColumn(modifier = Modifier.fillMaxWidth().height(0.dp).weight(1f)) {
                    orderItems(activity, platformTypeName)
                }

                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    Image(
                        painter = painterResource(R.mipmap.bg_order_new_bottom),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().height(80.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    Row(modifier = Modifier.fillMaxWidth().height(80.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {

                        // The button set is chosen by orderType. Types "1", "3" and "4" build
                        // their buttons from status and punchStatus. Types "6", "2" and "5" get a
                        // single button. Any other type leaves the bar empty.
                        when (viewModel.orderDetail.orderType) {
                            "1", "3", "4" -> {
                                // Uses the same unpaid test as the countdown. While status or
                                // punchStatus is "1", the bar shows 取消订单 and 去支付, and the expiry
                                // step in timerHandler removes both.
                                if (viewModel.orderDetail.status == "1" || viewModel.orderDetail.punchStatus == "1") {
                                    Text(
                                        text = "取消订单",
                                        modifier = Modifier
                                            .padding(end = 25.dp)
                                            .border(1.dp, color = Color(0xFFD0D0D0), shape = CircleShape)
                                            .clip(CircleShape)
                                            .clickable {
                                                cancelOrderClick(activity)
                                            }
                                            .padding(horizontal = 15.dp, vertical = 10.dp),
                                        color = AppColors.secondaryText(),
                                        fontSize = 18.sp
                                    )
                                    Text(
                                        text = "去支付",
                                        modifier = Modifier
                                            .padding(end = 15.dp)
                                            .background( Brush.horizontalGradient(listOf(Color(0xFF2720DE), Color(0xFF6F00FC))), CircleShape)
                                            .clip(CircleShape)
                                            .clickable {
                                                payClick(activity)
                                            }
                                            .padding(horizontal = 20.dp, vertical = 10.dp),
                                        color = Color.White,
                                        fontSize = 18.sp
                                    )
                                }
                                // The label depends on the order. Type "3" orders read 查看兑换详情.
                                // Other orders read 转赠记录 when donationStatus is "2", and 查看卡详情
                                // otherwise. All three labels use the same click handler.
                                if (viewModel.orderDetail.status == "2") {
                                    val t3 = if (viewModel.orderDetail.orderType == "3") {
                                        "查看兑换详情"
                                    }else {
                                        if (viewModel.orderDetail.donationStatus == "2") "转赠记录" else "查看卡详情"
                                    }
                                    Text(
                                        text = t3,
                                        modifier = Modifier
                                            .padding(end = 25.dp)
                                            .border(1.dp, color = Color(0xFFD0D0D0), shape = CircleShape)
                                            .clip(CircleShape)
                                            .clickable {
                                                viewCardDetailsClick(activity)
                                            }
                                            .padding(horizontal = 15.dp, vertical = 10.dp),
                                        color = AppColors.secondaryText(),
                                        fontSize = 18.sp
                                    )
                                }
                                // A punchStatus of "2" always shows 宝箱权益. 申请退款 is added only when
                                // isRefundMoney is "1".
                                if (viewModel.orderDetail.punchStatus == "2") {
                                    if (viewModel.orderDetail.isRefundMoney == "1") {
                                        Text(
                                            text = "申请退款",
                                            modifier = Modifier
                                                .padding(end = 15.dp)
                                                .border(1.dp, color = Color(0xFFD0D0D0), shape = CircleShape)
                                                .clip(CircleShape)
                                                .clickable {
                                                    applyRefundClick(activity)
                                                }
                                                .padding(horizontal = 15.dp, vertical = 10.dp),
                                            color = AppColors.secondaryText(),
                                            fontSize = 18.sp
                                        )
                                    }

                                    Text(
                                        text = "宝箱权益",
                                        modifier = Modifier
                                            .padding(end = 15.dp)
                                            .border(1.dp, color = AppColors.accent(), shape = CircleShape)
                                            .clip(CircleShape)
                                            .clickable {
                                                boxEquityClick(activity)
                                            }
                                            .padding(horizontal = 15.dp, vertical = 10.dp),
                                        color = AppColors.accent(),
                                        fontSize = 18.sp
                                    )
                                }
                                // 再来一单 shows for status "2" or "3", and for any type-4 order whose
                                // punchStatus is not "1". So a type-4 order with punchStatus "2"
                                // and isRefundMoney "1" shows 申请退款, 宝箱权益 and 再来一单 together.
                                if (viewModel.orderDetail.status == "2" || viewModel.orderDetail.status == "3" || (viewModel.orderDetail.orderType == "4" && viewModel.orderDetail.punchStatus != "1")) {
                                    Text(
                                        text = "再来一单",
                                        modifier = Modifier
                                            .padding(end = 15.dp)
                                            .border(1.dp, color = AppColors.accent(), shape = CircleShape)
                                            .clip(CircleShape)
                                            .clickable {
                                                reorderClick(activity)
                                            }
                                            .padding(horizontal = 15.dp, vertical = 10.dp),
                                        color = AppColors.accent(),
                                        fontSize = 18.sp
                                    )
                                }
                            }
                            "6", "2", "5" -> {
                                 // The label depends on the type: "6" gives 转赠记录, "5" gives 再来一单
                                 // and "2" gives 我的盲盒. Every label calls the same
                                 // transferRecordClick handler.
                                 val t3 = if (viewModel.orderDetail.orderType == "6") {
                                     "转赠记录"
                                 }else {
                                     if (viewModel.orderDetail.orderType == "5") "再来一单" else "我的盲盒"
                                 }
                                Text(
                                    text = t3,
                                    modifier = Modifier
                                        .padding(end = 15.dp)
                                        .border(1.dp, color = AppColors.accent(), shape = CircleShape)
                                        .clip(CircleShape)
                                        .clickable {
                                            transferRecordClick(activity)
                                        }
                                        .padding(horizontal = 15.dp, vertical = 10.dp),
                                    color = AppColors.accent(),
                                    fontSize = 18.sp
                                )
                            }
                        }
                    }
                }

            }
        }
    }
}
