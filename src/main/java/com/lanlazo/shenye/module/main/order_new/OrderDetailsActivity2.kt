/*
 * Shows an order's details and allowed actions in a Compose screen, reading from an
 * OrderDetailViewModel that onResume reloads from the "id" and "orderType" extras. The header
 * shows status text plus a countdown or refund tip, a one-item LazyColumn renders
 * OrderDetailsItem, and the bottom bar picks buttons from orderType, status, punchStatus and
 * related flags. Most taps start a request whose callback hops to the UI thread, dismisses the
 * helper indicator and opens a screen, shows a popup, or stores orderId and starts WeChat pay. A
 * "wechat_pay" event with 0 polls a result request chosen by orderType every 3000 ms, and a
 * Handler ticks the countdown each second.
 */
package com.lanlazo.shenye.module.main.order_new

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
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
import com.google.gson.Gson
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.bazaar.BazaarDetailsActivity
import com.lanlazo.shenye.module.main.card.CardDetailsActivity
import com.lanlazo.shenye.module.main.card.CardNFRDetailsActivity
import com.lanlazo.shenye.module.main.card.OneGamePaySuccessActivity
import com.lanlazo.shenye.module.main.coconut.CoconutDetailsActivity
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
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.PaymentApi
import app.api.equitycard.ShopApi
import app.api.equitycard.UserRepository
import log.Logger
import app.order2.OrderDetailViewModel
import pay.WechatPayer
import app.popup.InfoPopup
import router.Router
import task.DelayedTaskRunner
import app.theme.AppColors
import thread.ThreadUtils
import time.DateParser
import app.format.ToastUtils
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat

/**
 * Everything is drawn inside the composeView of ActivityComposeBinding. initView sets that
 * content, while onResume, onEvent and the timer change the view model state it reads.
 */
class OrderDetailsActivity2 : BaseActivity<ActivityComposeBinding>() {

    /**
     * Each activity instance creates its own view model. The Compose tree, the countdown Handler
     * and the action methods all read orderDetail from it, and the timer also writes status,
     * punchStatus and countdownText back into it.
     */
    val viewModel = OrderDetailViewModel()
    /**
     * Each popup is built on first use and then reused. The show methods call showAt only when the
     * popup is not already showing, so repeated taps never stack copies.
     */
    private var cancelPopup: InfoPopup? = null
    private var soldOutPopup: InfoPopup? = null
    private var amountPopup: InfoPopup? = null

    /** 定时器 */
    @SuppressLint("HandlerLeak")
    private val timerHandler: Handler = object : Handler() {
        // A 10001 tick does anything only while status or punchStatus is "1" and cancelTime is
        // non-empty. While updateCountdown reports the countdown as valid, the tick re-posts
        // itself after 1000 ms, which keeps a once-per-second chain alive with no other scheduler.
        // Once it reports invalid, nothing is re-posted, so the chain ends on that tick whether or
        // not the order is expired below.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 10001: countdown tick
            when (msg.what) {
                10001 -> {
                    Logger.log("计时")
                    if (viewModel.orderDetail.status == "1" || viewModel.orderDetail.punchStatus == "1") {
                        if (viewModel.orderDetail.cancelTime.isNotEmpty()) {
                            val valid = viewModel.updateCountdown()
                            if (valid) {
                                sendEmptyMessageDelayed(10001, 1000)
                            } else {
                                val time = System.currentTimeMillis()
                                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                // Only a cancelTime that already lies in the past expires the
                                // order. If updateCountdown reports invalid while cancelTime is
                                // still ahead, the chain simply stops and the state is left
                                // unchanged.
                                if (DateParser.parseMillis(viewModel.orderDetail.cancelTime, format) < time
                                ) {
                                    // Expiry is applied locally: the countdown line is cleared,
                                    // status becomes "3" and punchStatus "4", and
                                    // refreshStatusText runs last so the header text matches the
                                    // new values. Because neither field is "1" any more, a later
                                    // 10001 message does nothing, and the bottom bar's
                                    // waiting-payment check no longer matches.
                                    viewModel.countdownText = ""
                                    viewModel.orderDetail.status = "3"
                                    viewModel.orderDetail.punchStatus = "4"
                                    viewModel.refreshStatusText()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the payment order id from the last successful pay request. It must be set before
     * WeChat pay starts, because onEvent ignores pay results while it is empty, and the three
     * polling methods send it as their query key.
     */
    var orderId: String = ""

    /**
     * Runs on every resume, so the order is reloaded when the screen first opens and whenever the
     * user returns from another screen. cancelOrder, refundOrder and the polling methods also call
     * it directly to reload after a change. Both extras are force-unwrapped, so a launch without
     * "id" or "orderType" throws; start in the companion always puts both keys into its Router
     * map.
     */
    override fun onResume() {
        super.onResume()
        val id = intent.getStringExtra("id")
        val orderType = intent.getStringExtra("orderType")
        viewModel.loadOrderDetail(id!!, orderType!!)
    }

    /**
     * Every conditional below reads viewModel fields during composition. What the screen shows is
     * therefore decided by whatever loadOrderDetail, the timer and onEvent have left in those
     * fields.
     */
    override fun initView() {
        binding.composeView.setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                AndroidView(factory = { context -> View(context) }, modifier = Modifier.height(0.dp))

                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {

                    // The banner resource is chosen by the view model. The status texts below are
                    // overlaid on this 88 dp image inside the same Box.
                    Image(
                        painter = painterResource(viewModel.topBackgroundRes), contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(88.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    // The top padding moves the status line up to make room for a second line: 14
                    // dp when a countdown is shown, 6 dp when only a refund tip is shown, and 28
                    // dp when neither is. The countdown test comes first, so when both are
                    // non-empty the status line uses 14 dp.
                    Text(
                        text = viewModel.statusText,
                        color = Color.White,
                        fontSize = 26.sp,
                        modifier = Modifier.padding(
                            start = 33.dp,
                            top = if (viewModel.countdownText.isNotEmpty()) 14.dp else if (viewModel.refundTip.isNotEmpty()) 6.dp else 28.dp
                        )
                    )

                    // 下面的文字（倒计时或退款提示）
                    if (viewModel.countdownText.isNotEmpty()) {
                        Text(
                            text = viewModel.countdownText,
                            color = Color.White,
                            fontSize = 14.sp,
                            modifier = Modifier
                                .padding(start = 33.dp, top = 54.dp)
                        )
                    }
                    // The two secondary lines are independent ifs at different offsets, countdown
                    // at 54 dp and refund tip at 43 dp. Both render if both strings are non-empty.
                    if (viewModel.refundTip.isNotEmpty()) {
                        Text(
                            text = viewModel.refundTip,
                            color = Color.White,
                            fontSize = 14.sp,
                            modifier = Modifier
                                .padding(start = 33.dp, top = 43.dp)
                        )
                    }
                }

                // Maps the platformAssetType codes "1" through "5" to the label passed to
                // OrderDetailsItem. Any other code, including an empty one, yields an empty label.
                val platformName = when (viewModel.orderDetail.platformAssetType) {
                    "1" -> "通证"
                    "2" -> "积分"
                    "3" -> "券"
                    "4" -> "CoCo"
                    "5" -> "椰分"
                    else -> ""
                }
                // height(0.dp) combined with weight(1f) gives the list exactly the space left
                // between the header Box and the bottom bar. Long details therefore scroll instead
                // of pushing the buttons off screen. The list holds a single item.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.dp)
                        .weight(1f)
                ) {
                    item {
                        OrderDetailsItem(
                            orderDetail = viewModel.orderDetail,
                            platformName = platformName
                        )
                    }
                }

                // 底部的按钮/提示区
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.bg_order_new_bottom), contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(80.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    // Buttons line up from the right edge of the 80 dp bar, over the background
                    // image. Each button's end padding sets the gap to its neighbour.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(80.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.End
                    ) {
                        // Order types 1, 3, 4 and 8 share the first branch, and types 2, 5, 6 and
                        // 7 share the second; any other type gets an empty bar. Inside the first
                        // branch the checks are separate ifs, not a chain, so several groups can
                        // show at once. For example, a type 1 order with status "2" and
                        // punchStatus "2" shows the detail button, the refund and box buttons, and
                        // the re-order button together.
                        when {
                            viewModel.orderDetail.orderType == "1"
                                    || viewModel.orderDetail.orderType == "3"
                                    || viewModel.orderDetail.orderType == "4"
                                    || viewModel.orderDetail.orderType == "8" -> {
                                // 等待支付
                                if (viewModel.orderDetail.status == "1" || viewModel.orderDetail.punchStatus == "1") {
                                    // Type 8 orders get only the pay button while waiting for
                                    // payment. cancelOrder itself handles only types 1, 3 and 4,
                                    // which are exactly the types this button appears for.
                                    if (viewModel.orderDetail.orderType != "8") {
                                        Text(
                                            text = "取消订单",
                                            color = AppColors.textSecondary(),
                                            fontSize = 18.sp,
                                            modifier = Modifier
                                                .padding(end = 25.dp)
                                                .border(1.dp, Color(0xFFD0D0D0), CircleShape)
                                                .clip(CircleShape)
                                                .clickable {
                                                    showCancelPopup(viewModel.orderDetail)
                                                }
                                                .padding(horizontal = 15.dp, vertical = 10.dp)
                                        )
                                    }

                                    // The pay button calls repayOrder for every order type in this
                                    // branch, so all of them pay again through the same
                                    // requestPunchPay call keyed by the order id.
                                    Text(
                                        text = "去支付",
                                        color = Color.White,
                                        fontSize = 18.sp,
                                        modifier = Modifier
                                            .padding(end = 15.dp)
                                            .background(
                                                brush = Brush.horizontalGradient(
                                                    listOf(
                                                        Color(0xFF2720DE),
                                                        Color(0xFF6F00FC)
                                                    )
                                                ),
                                                shape = CircleShape
                                            )
                                            .clip(CircleShape)
                                            .clickable {
                                                //支付
                                                repayOrder()
                                            }
                                            .padding(horizontal = 20.dp, vertical = 10.dp)
                                    )

                                }
                                // The status "2" actions are chosen by functionType before
                                // orderType. functionType "3" picks a card-use button by
                                // customerCardUseStatus; otherwise type 8 gets a check-in button,
                                // and every other type gets one detail button. A type 8 order with
                                // functionType "3" therefore gets the card-use buttons, not the
                                // check-in ones.
                                if (viewModel.orderDetail.status == "2") {
                                    if (viewModel.orderDetail.functionType == "3") {
                                        if (viewModel.orderDetail.customerCardUseStatus == "1") {
                                            // 使用中
                                            Text(
                                                text = "快速打卡",
                                                color = Color.White,
                                                fontSize = 18.sp,
                                                modifier = Modifier
                                                    .padding(end = 25.dp)
                                                    .background(
                                                        brush = Brush.horizontalGradient(
                                                            listOf(AppColors.gradientStart(), AppColors.gradientEnd())
                                                        ),
                                                        shape = CircleShape
                                                    )
                                                    .clip(CircleShape)
                                                    .clickable {
                                                    }
                                                    .padding(horizontal = 32.dp, vertical = 10.dp)
                                            )
                                        }

                                        if (viewModel.orderDetail.customerCardUseStatus == "2") {
                                            Text(
                                                text = "查看卡详情",
                                                color = AppColors.textSecondary(),
                                                fontSize = 18.sp,
                                                modifier = Modifier
                                                    .padding(end = 25.dp)
                                                    .border(1.dp, Color(0xFFDDDDDD), CircleShape)
                                                    .clip(CircleShape)
                                                    .clickable {
                                                        // Opens the equity card by equityCardId.
                                                        // openCardDetails picks one of two detail screens,
                                                        // or shows the sold-out popup.
                                                        openCardDetails(viewModel.orderDetail.equityCardId)
                                                    }
                                                    .padding(horizontal = 22.dp, vertical = 10.dp)
                                            )
                                        }

                                        if (viewModel.orderDetail.customerCardUseStatus == "3") {
                                            // 已转赠
                                            Text(
                                                text = "已转赠",
                                                color = AppColors.textSecondary(),
                                                fontSize = 18.sp,
                                                modifier = Modifier
                                                    .padding(end = 25.dp)
                                                    .border(1.dp, Color(0xFFDDDDDD), CircleShape)
                                                    .clip(CircleShape)
                                                    .clickable {
                                                    }
                                                    .padding(horizontal = 40.dp, vertical = 10.dp)
                                            )
                                        }
                                    } else if (viewModel.orderDetail.orderType == "8") {
                                        // When punchActivityButtonStatus is "1", the button starts
                                        // a check-in payment for activityId. Any other value shows
                                        // a details button that fetches a detail by activityId
                                        // through openCardDetailActivity.
                                        if (viewModel.orderDetail.punchActivityButtonStatus == "1") {
                                            Text(
                                                text = "立即打卡",
                                                color = Color.White,
                                                fontSize = 18.sp,
                                                modifier = Modifier
                                                    .padding(end = 25.dp)
                                                    .background(
                                                        brush = Brush.horizontalGradient(
                                                            listOf(AppColors.gradientStart(), AppColors.gradientEnd())
                                                        ),
                                                        shape = CircleShape
                                                    )
                                                    .clip(CircleShape)
                                                    .clickable {
                                                        checkInPay(viewModel.orderDetail.activityId)
                                                    }
                                                    .padding(horizontal = 32.dp, vertical = 10.dp)
                                            )
                                        } else {
                                            Text(
                                                text = "打卡详情",
                                                color = AppColors.accent(),
                                                fontSize = 18.sp,
                                                modifier = Modifier
                                                    .padding(end = 25.dp)
                                                    .border(1.dp, AppColors.accent(), CircleShape)
                                                    .clip(CircleShape)
                                                    .clickable {
                                                        openCardDetailActivity(viewModel.orderDetail.activityId)
                                                    }
                                                    .padding(horizontal = 32.dp, vertical = 10.dp)
                                            )
                                        }
                                    } else {
                                        // The label depends first on orderType "3" and then on
                                        // donationStatus "2". Every variant taps through to
                                        // queryCardInfo with the order id, and CardInfoCallback
                                        // handles the response.
                                        val text = if (viewModel.orderDetail.orderType == "3") {
                                            "查看兑换详情"
                                        } else if (viewModel.orderDetail.donationStatus == "2") {
                                            "转赠记录"
                                        } else {
                                            "查看卡详情"
                                        }
                                        Text(
                                            text = text,
                                            color = AppColors.textSecondary(),
                                            fontSize = 18.sp,
                                            modifier = Modifier
                                                .padding(end = 25.dp)
                                                .border(1.dp, Color(0xFFD0D0D0), CircleShape)
                                                .clip(CircleShape)
                                                .clickable {
                                                    queryCardInfo(viewModel.orderDetail.id)
                                                }
                                                .padding(horizontal = 15.dp, vertical = 10.dp)
                                        )
                                    }
                                }

                                // 申请退款
                                if (viewModel.orderDetail.punchStatus == "2") {
                                    // A refund takes three steps: loadCouponDetail fetches a hint
                                    // text for couponId, showAmountPopup displays it, and only
                                    // confirming that popup calls refundOrder. The refund button
                                    // appears only when isRefundMoney is "1", while the box button
                                    // beside it is shown for every order with punchStatus "2".
                                    if (viewModel.orderDetail.isRefundMoney == "1") {
                                        Text(
                                            text = "申请退款",
                                            color = AppColors.textSecondary(),
                                            fontSize = 18.sp,
                                            modifier = Modifier
                                                .padding(end = 15.dp)
                                                .border(1.dp, Color(0xFFD0D0D0), CircleShape)
                                                .clip(CircleShape)
                                                .clickable {
                                                    loadCouponDetail()
                                                }
                                                .padding(horizontal = 15.dp, vertical = 10.dp)
                                        )
                                    }

                                    Text(
                                        text = "宝箱权益",
                                        color = AppColors.accent(),
                                        fontSize = 18.sp,
                                        modifier = Modifier
                                            .padding(end = 15.dp)
                                            .border(1.dp, AppColors.accent(), CircleShape)
                                            .clip(CircleShape)
                                            .clickable {
                                                // Passes the order id to requestPayment, which
                                                // fetches box details and leaves the handling to
                                                // ParadiseBoxCallback.
                                                requestPayment(viewModel.orderDetail.id)
                                            }
                                            .padding(horizontal = 15.dp, vertical = 10.dp)
                                    )
                                }

                                // Type 8 shows re-order only at status "3". The else branch covers
                                // status "2" or "3", plus type 4 orders whose punchStatus is not
                                // "1", and it hides the button for type 8. For example, a type 8
                                // order at status "2" reaches the else branch but gets no re-order
                                // button.
                                if (viewModel.orderDetail.status == "3" && viewModel.orderDetail.orderType == "8") {
                                    Text(
                                        text = "再来一单",
                                        color = AppColors.accent(),
                                        fontSize = 18.sp,
                                        modifier = Modifier
                                            .padding(end = 15.dp)
                                            .border(1.dp, AppColors.accent(), CircleShape)
                                            .clip(CircleShape)
                                            .clickable {
                                                openParadiseList()
                                            }
                                            .padding(horizontal = 15.dp, vertical = 10.dp)
                                    )
                                } else if (viewModel.orderDetail.status == "2"
                                    || viewModel.orderDetail.status == "3"
                                    || (viewModel.orderDetail.orderType == "4"
                                            && viewModel.orderDetail.punchStatus != "1")
                                ) {
                                    //已完成
                                    if (viewModel.orderDetail.orderType != "8") {
                                        Text(
                                            text = "再来一单",
                                            color = AppColors.accent(),
                                            fontSize = 18.sp,
                                            modifier = Modifier
                                                .padding(end = 15.dp)
                                                .border(1.dp, AppColors.accent(), CircleShape)
                                                .clip(CircleShape)
                                                .clickable {
                                                    openParadiseList()
                                                }
                                                .padding(horizontal = 15.dp, vertical = 10.dp)
                                        )
                                    }
                                }
                            }

                            // Types 6 and 7 share one label, and types 5 and 2 each get their own.
                            // The single tap handler checks the type again and opens the paradise
                            // list for type 5.
                            viewModel.orderDetail.orderType == "6" || viewModel.orderDetail.orderType == "7" || viewModel.orderDetail.orderType == "5" || viewModel.orderDetail.orderType == "2" -> {
                                val text = if (viewModel.orderDetail.orderType == "6" || viewModel.orderDetail.orderType == "7") {
                                    "转赠记录"
                                } else if (viewModel.orderDetail.orderType == "5"){
                                    "再来一单"
                                }else {
                                    "我的盲盒"
                                }
                                Text(
                                    text = text,
                                    color = AppColors.accent(),
                                    fontSize = 18.sp,
                                    modifier = Modifier
                                        .padding(end = 15.dp)
                                        .border(1.dp, AppColors.accent(), CircleShape)
                                        .clip(CircleShape)
                                        .clickable {
                                            if (viewModel.orderDetail.orderType == "5") {
                                                openParadiseList()
                                            }
                                        }
                                        .padding(horizontal = 15.dp, vertical = 10.dp)
                                )
                            }

                            else -> {
                                // 默认UI，不渲染任何操作按钮（占位）
                            }
                        }
                    }
                }
            }

        }
    }


    /**
     * Both re-order buttons and the type 5 button route here. launchActivity comes from
     * BaseActivity.
     */
    fun openParadiseList() {
        launchActivity(ParadiseListActivity::class.java)
    }

    /**
     * Starts a payment for the current order: requestPunchPay receives two empty strings and the
     * order id. A success that carries pay parameters stores their orderId and hands them to
     * WechatPayer. A missing result or a failure only dismisses the loading indicator, so the user
     * stays on this screen without a message.
     */
    private fun repayOrder() {
        helper.show()
        val paymentApi = PaymentApi()
        paymentApi.requestPunchPay(object : OnHttpResponseListener<WechatBean> {
            override fun onSuccess(bean: ResponseDataBean<WechatBean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                    if (bean?.result != null) {
                        // Stored before pay is launched, because the later "wechat_pay" event is
                        // dropped while orderId is empty, and the polling calls query by this id.
                        orderId = bean.result!!.orderId
                        WechatPayer().pay(bean.result!!, activity)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<WechatBean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                }
            }
        }, "", "", viewModel.orderDetail.id)
    }

    /**
     * Follows the same flow as repayOrder, but requestShenYeBoxPay is keyed by the activity id
     * passed in, so a type 8 check-in pays against the activity rather than the order.
     */
    private fun checkInPay(id: String) {
        helper.show()
        PaymentApi().requestShenYeBoxPay(object : OnHttpResponseListener<WechatBean> {
            override fun onSuccess(bean: ResponseDataBean<WechatBean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                    if (bean?.result != null) {
                        orderId = bean.result!!.orderId
                        WechatPayer().pay(bean.result!!, activity)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<WechatBean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                }
            }
        }, id)
    }

    /**
     * Pays a commodity order by id. Unlike the other pay calls, the response wraps the WeChat
     * parameters in a loosely typed vo field, which has to be converted before paying.
     */
    private fun payCommodity(id: String) {
        helper.show()
        PaymentApi().requestCommodityPay(object : OnHttpResponseListener<ExchangeCommodityV2Bean> {
            override fun onSuccess(bean: ResponseDataBean<ExchangeCommodityV2Bean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                    val result = bean?.result
                    // A null vo, or one that arrived as a String, is skipped without a message.
                    // Any other object is written out as JSON by Gson and read back as WechatBean,
                    // so fields are matched by their JSON names.
                    if (result != null && result.vo != null && result.vo !is String) {
                        // vo is a generic object; convert it to the WeChat pay parameters
                        val json = Gson().toJson(result.vo)
                        val payBean = Gson().fromJson(json, WechatBean::class.java)
                        orderId = payBean.orderId
                        WechatPayer().pay(payBean, activity)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<ExchangeCommodityV2Bean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                }
            }
        }, id)
    }

    /**
     * One listener serves every cancel request. On success it posts refresh_order_list so order
     * lists refresh, shows a toast, and reloads this screen through onResume. The request is
     * picked by orderType, and for type 1 also by issueType, so the same button can reach four
     * different endpoints.
     */
    private fun cancelOrder(id: String) {
        helper.show()
        val nextOrderListener = object : OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                    if (bean?.isSuccessful() == true) {
                        EventBus.getDefault().post(EventBean("refresh_order_list"))
                        ToastUtils.show("取消订单成功")
                        onResume()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                }
            }
        }
        if (viewModel.orderDetail.orderType == "1") {
            // An issueType of "1" or an empty one uses the plain cancel. Any other value goes to
            // the rush-order cancel.
            if (viewModel.orderDetail.issueType == "1" || viewModel.orderDetail.issueType == "") {
                UserRepository().cancelOrder(nextOrderListener, id)
            } else {
                UserRepository().cancelRushOrder(nextOrderListener, id)
            }
        }

        if (viewModel.orderDetail.orderType == "3") {
            ShopApi().cancelExchangeOrder(nextOrderListener, id)
        }

        if (viewModel.orderDetail.orderType == "4") {
            ShopApi().cancelBoxOrder(nextOrderListener, id)
        }
    }

    /**
     * Fetches the refund hint text for the order's couponId. On a successful response its result
     * string goes to showAmountPopup, and confirming that popup is what actually applies the
     * refund.
     */
    private fun loadCouponDetail() {
        helper.show()
        ShopApi().refundHint(
            object : OnHttpResponseListener<String> {
                override fun onSuccess(bean: ResponseDataBean<String>?) {
                    ThreadUtils.runOnUi {
                        helper.dismiss()
                        if (bean?.isSuccessful() == true) {
                            val item = bean.result
                            showAmountPopup(item!!)
                        }
                    }
                }

                override fun onFailure(bean: ResponseDataBean<String>?) {
                    ThreadUtils.runOnUi {
                        helper.dismiss()
                    }
                }
            }, viewModel.orderDetail.couponId
        )
    }


    /**
     * Applies the refund for the order id. On success it shows a toast, reloads this screen, then
     * posts refresh events for the order list and the platform list, in that order.
     */
    private fun refundOrder() {
        helper.show()
        ShopApi().refundApply(
            object : OnHttpResponseListener<Any> {
                override fun onSuccess(bean: ResponseDataBean<Any>?) {
                    ThreadUtils.runOnUi {
                        helper.dismiss()
                        if (bean?.isSuccessful() == true) {
                            ToastUtils.show("退款成功")
                            onResume()
                            EventBus.getDefault()
                                .post(EventBean("refresh_order_list"))
                            EventBus.getDefault()
                                .post(EventBean("refresh_platform_list"))
                        }
                    }
                }

                override fun onFailure(bean: ResponseDataBean<Any>?) {
                    ThreadUtils.runOnUi {
                        helper.dismiss()
                    }
                }
            }, viewModel.orderDetail.id
        )
    }

    /**
     * Looks the card up before opening it, and shows no loading indicator while doing so. A result
     * with functionType "1" opens CardDetailsActivity, and any other functionType opens
     * CardNFRDetailsActivity. A null response, a null result or a failed request all show the
     * sold-out popup; isFun records whether a screen was opened.
     */
    private fun openCardDetails(id: String) {
        EquityCardRepository().fetchCardDetails(object : OnHttpResponseListener<CardBean> {
            override fun onSuccess(bean: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnUi {
                    var isFun = false
                    if (bean != null) {
                        if (bean.result != null) {
                            val cardId = bean.result!!.id
                            // 已经上架
                            if (bean.result!!.functionType == "1") {
                                CardDetailsActivity.start(cardId)
                            } else {
                                CardNFRDetailsActivity.launch(cardId)
                            }
                            isFun = true
                        }
                    }
                    if (!isFun) {
                        Logger.log("该卡已下架")
                        showSoldOutPopup()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnUi {
                    showSoldOutPopup()
                }
            }
        }, id)
    }

    /**
     * 售罄弹窗
     */
    private fun showSoldOutPopup() {
        // Built once with hidden buttons and fixed texts. Later calls only show it again, and only
        // when it is not already visible.
        if (soldOutPopup == null) {
            soldOutPopup = InfoPopup(this, R.layout.pop_title_content)
            soldOutPopup!!.setContentText("非常抱歉，该权益卡已下架")
            soldOutPopup!!.setSubmitText("朕知道了")
            soldOutPopup!!.hideButtons()
        }
        if (!soldOutPopup!!.isShowing) {
            soldOutPopup!!.showAt(activity.window.decorView, Gravity.CENTER)
        }
    }

    /**
     * 退款金额弹窗
     */
    private fun showAmountPopup(amount: String) {
        // The confirm listener is set once, at creation. That works because refundOrder takes no
        // arguments and reads the current order from the view model. The text is replaced on every
        // call, with the fullwidth yen sign U+FFE5 turned into the regular U+00A5.
        if (amountPopup == null) {
            amountPopup = InfoPopup(this, R.layout.pop_title_content_2)
            amountPopup!!.setListener { refundOrder() }
        }
        amountPopup!!.setContentText(amount.replace("\uffe5", "\u00a5"))
        if (!amountPopup!!.isShowing) {
            amountPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * 取消订单弹窗
     */
    fun showCancelPopup(bean: OrderNewDetailsBean) {
        // Unlike the amount popup, this listener is reset on every call because it captures
        // bean.id. Keeping only the first listener would cancel whichever order was shown when the
        // popup was first built.
        if (cancelPopup == null) {
            cancelPopup = InfoPopup(this, R.layout.pop_title_content)
            cancelPopup!!.setContentText("是否取消订单?")
            cancelPopup!!.setSubmitText("确认取消")
        }
        cancelPopup!!.setListener { cancelOrder(bean.id) }
        if (!cancelPopup!!.isShowing) {
            cancelPopup!!.showAt(activity.window.decorView, Gravity.CENTER)
        }
    }


    /**
     * Looks up exchange info by order id. CardInfoCallback receives the id and this activity and
     * handles the result.
     */
    private fun queryCardInfo(id: String) {
        UserRepository().fetchExchangeInfo(CardInfoCallback(id, this), id)
    }

    /**
     * Polls for the check-in payment result. Each empty result retries after 3 * 1000 = 3000 ms,
     * and a request failure or closing the screen ends the polling.
     */
    private fun completeCardPayment() {
        // The loading indicator is shown on every attempt, but is dismissed only when a result
        // arrives or the request fails, so it stays up across retries. A result reloads the order
        // and opens OneGamePaySuccessActivity with 1, followed by the result's pay money, activity
        // id and buy incentive, and the stored orderId.
        helper.show()
        ShopApi().getPunchPayResult(object : OnHttpResponseListener<CardPayResultBean> {
            override fun onSuccess(bean: ResponseDataBean<CardPayResultBean>?) {
                ThreadUtils.runOnUi {
                    var isSuccess = false
                    if (bean != null) {
                        if (bean.result != null) {
                            onResume()
                            helper.dismiss()
                            val data = bean.result
                            OneGamePaySuccessActivity.start(
                                1,
                                data!!.getPayMoney(),
                                data.getActivityId(),
                                data.getBuyIncentive(),
                                orderId
                            )
                            isSuccess = true
                        }
                    }
                    if (!isSuccess) {
                        // 尝试再次调用
                        DelayedTaskRunner.getInstance().postDelayed(
                            (3 * 1000).toLong(),
                            Runnable { if (!isFinishing && !isDestroyed) this@OrderDetailsActivity2.completeCardPayment() })
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<CardPayResultBean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                }
            }
        }, orderId)
    }

    /**
     * Loads a detail by id, with an empty third argument. PunchDetailsCallback receives the id and
     * this activity and handles the response.
     */
    private fun openCardDetailActivity(cardId: String) {
        ShopApi().getParadiseShopNfrDetailsV2(
            PunchDetailsCallback(cardId, this), cardId, ""
        )
    }

    /**
     * Requests a donation for the id with the given payment method. GiftCardCallback receives both
     * values and this activity.
     */
    private fun giftCard(
        id: String,
        paymentMethod: String
    ) {
        PaymentApi().requestDonation(
            GiftCardCallback(id, paymentMethod, this), id, paymentMethod
        )
    }

    /**
     * Polls for the type 4 payment result. It retries every 3000 ms while the result is empty and
     * stops on a request failure or once the screen is closed.
     */
    private fun confirmCardPayment() {
        // Every response dismisses the indicator first, so it closes and reopens between retries.
        // A result only reloads the order through onResume; this type opens no success screen.
        helper.show()
        EquityCardRepository().fetchParadisePayResult(object : OnHttpResponseListener<CardPayResultBean> {
            override fun onSuccess(bean: ResponseDataBean<CardPayResultBean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                    var isSuccess = false
                    if (bean != null) {
                        if (bean.result != null) {
                            onResume()
                            isSuccess = true
                        }
                    }
                    if (!isSuccess) {
                        // 尝试再次调用
                        DelayedTaskRunner.getInstance().postDelayed(
                            (3 * 1000).toLong(),
                            Runnable { if (!isFinishing && !isDestroyed) this@OrderDetailsActivity2.confirmCardPayment() })
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<CardPayResultBean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                }
            }
        }, orderId)
    }

    /**
     * Fetches paradise box details by id. ParadiseBoxCallback is built with the id and this
     * activity and handles the response.
     */
    private fun requestPayment(id: String) {
        val lsn = ParadiseBoxCallback(id, this)
        EquityCardRepository().fetchParadiseBoxDetails(
            lsn, id
        )
    }

    /**
     * Polls for the type 3 exchange payment result. It retries every 3000 ms while the result is
     * empty and stops on a request failure or once the screen is closed.
     */
    private fun exchangeCommodity() {
        // Follows the same retry pattern as confirmCardPayment, against the integral pay result
        // keyed by orderId. A result reloads the order.
        helper.show()
        UserRepository().fetchIntegralPayResult(
            object : OnHttpResponseListener<ExchangeCommodityBean> {
                override fun onSuccess(bean: ResponseDataBean<ExchangeCommodityBean>?) {
                    ThreadUtils.runOnUi {
                        helper.dismiss()
                        var isSuccess = false
                        if (bean != null) {
                            if (bean.result != null) {
                                isSuccess = true
                                onResume()
                            }
                        }
                        if (!isSuccess) {
                            // 尝试再次调用
                            DelayedTaskRunner.getInstance().postDelayed(
                                (3 * 1000).toLong(),
                                Runnable { if (!isFinishing && !isDestroyed) this@OrderDetailsActivity2.exchangeCommodity() })
                        }
                    }
                }

                override fun onFailure(bean: ResponseDataBean<ExchangeCommodityBean>?) {
                    ThreadUtils.runOnUi {
                        helper.dismiss()
                    }
                }
            }, orderId
        )
    }

    /**
     * Removes any pending tick. Each tick re-posts only from inside handleMessage, so clearing the
     * queue here ends the once-per-second chain and stops it touching the view model after
     * destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerHandler.removeMessages(10001)
    }

    /**
     * After the base class runs, only two events are handled here: a "wechat_pay" result and
     * "refresh_card_time". Any other event reaches only super.onEvent.
     */
    override fun onEvent(bean: EventBean?) {
        super.onEvent(bean)
        if (bean == null) {
            return
        }
        if (bean.event == "wechat_pay") {
            // obj is read as an Int, and 0 is the success case; any other value is ignored. While
            // orderId is empty nothing is polled. Otherwise the poll is chosen by orderType: 4
            // confirms the card payment, 3 the exchange, and 8 the check-in. Other types start no
            // poll.
            if (bean.obj as Int == 0) {
                // 支付成功
                if (orderId.isEmpty()) {
                    return
                }
                if (viewModel.orderDetail.orderType == "4") {
                    confirmCardPayment()
                }

                // 兑换
                if (viewModel.orderDetail.orderType == "3") {
                    exchangeCommodity()
                }

                // 打卡
                if (viewModel.orderDetail.orderType == "8") {
                    completeCardPayment()
                }
            }
        }
        if (bean.event == "refresh_card_time") {
            // This is what starts the countdown. The chain in timerHandler then keeps itself going
            // until updateCountdown reports invalid or neither status nor punchStatus is "1" any
            // more.
            timerHandler.sendEmptyMessage(10001)
        }
    }


    // The order detail items reach the screen's actions through these.
    fun callLoadCouponDetail() = loadCouponDetail()
    /**
     * payCommodityOrder is the only route into payCommodity.
     */
    fun payCommodityOrder(id: String) = payCommodity(id)
    fun payPunchOrder(id: String) = checkInPay(id)
    fun payCurrentOrder() = repayOrder()
    fun openEquityCardDetails(id: String) = openCardDetails(id)
    fun openPunchActivityDetails(id: String) = requestPayment(id)
    fun openTgCardDetails(id: String, shopId: String) = openCardDetailActivity(id)
    fun openCommodityDetails(id: String) = BazaarDetailsActivity.start(id)
    /**
     * Opens CoconutDetailsActivity directly with action_coupon_type "2" and the given id as
     * action_id, rather than through Router as start below does.
     */
    fun openPunchOrderList(id: String) = startActivity(Intent(this, CoconutDetailsActivity::class.java).putExtra("action_coupon_type", "2").putExtra("action_id", id))

    companion object {
        // Packs both values under the keys that onResume reads back with !!. Both parameters are
        // non-null Strings, so a launch through start always carries both keys in the map.
        fun start(id: String, orderType: String) {
            val map = HashMap<String, Any>()
            map["id"] = id
            map["orderType"] = orderType
            Router.start(OrderDetailsActivity2::class.java, map)
        }
    }

}
