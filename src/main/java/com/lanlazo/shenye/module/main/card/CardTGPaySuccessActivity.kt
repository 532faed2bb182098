/*
 * Shows the result screen after a card payment or a card check-in, built with Compose inside the
 * binding's compose view, and offers follow-up actions. initView reads the "type" and "orderId"
 * extras that launch puts into its map. It builds the UI from fields of a view model, then stores
 * the order id in that model and asks it to load the order result. Whether equityName is empty
 * picks one of two modes: a check-in summary, or a purchase summary with price, reward line and QR
 * code section. The repeat-order button goes through queryOrderStatus, which either moves on or
 * shows one reused popup saying the card is delisted.
 */
package com.lanlazo.shenye.module.main.card

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import com.lanlazo.shenye.module.main.order_new.OrderDetailsActivity2
import app.api.equitycard.ShopApi
import app.format.BoxUtils
import app.format.PriceFormatter
import app.popup.InfoPopup
import app.prefs.LocationPrefs
import router.Router
import app.theme.AppColors
import thread.ThreadUtils
import app.viewmodel.CardPayViewModel2
import me.share.utils.ActionBar
import org.greenrobot.eventbus.EventBus
import qrcode.QrCodeUtils

/**
 * payType and vm are read both by the composed UI and by the network callback in queryOrderStatus,
 * so both must be set before any button can be tapped.
 */
class CardTGPaySuccessActivity : BaseActivity<ActivityComposeBinding>() {

    /**
     * Created directly when the activity is constructed, so it lives as long as this activity
     * instance. Every text, amount and id that the UI and the click handlers use comes from its
     * fields.
     */
    val vm = CardPayViewModel2()

    /**
     * Null until the first delisted case. After that, the same popup instance is reused for every
     * later failure or empty result.
     */
    private var popupWindow: InfoPopup? = null

    /**
     * Set only from the "type" intent extra in initView and read on the UI thread in
     * queryOrderStatus. Value 1 makes a successful repeat-order check open the card details
     * screen; any other value, including the default 0, closes this screen.
     */
    var payType = 0
        private set

    override fun onDestroy() {
        super.onDestroy()
        // Clears both ids on the way out, so the view model keeps no order or card id once the
        // screen is destroyed.
        vm.orderId = ""
        vm.equityCardId = ""
    }

    /**
     * Both connectivity callbacks post the same plain string on the default EventBus, so whatever
     * subscriber handles "dismiss_dialog" reacts the same way whether the network came back or
     * dropped.
     */
    override fun onNetworkConnected() {
        super.onNetworkConnected()
        EventBus.getDefault().post("dismiss_dialog")
    }

    override fun onNetworkDisconnected() {
        super.onNetworkDisconnected()
        EventBus.getDefault().post("dismiss_dialog")
    }

    override fun initView() {
        // Read before setContent, so the value is in place before any click handler can run; a
        // missing extra gives 0.
        payType = intent.getIntExtra("type", 0)

        // All UI is declared here. The lambdas read vm fields while composing, so the values shown
        // depend on what those fields hold at composition time.
        binding.composeView.setContent {
            Column(
                Modifier
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Hosts a classic-view toolbar inside Compose. The status bar padding is applied
                // once, in the factory, when the view is created.
                AndroidView(factory = { context ->
                    ActionBar(context).apply { applyStatusBarPadding() }
                })
                // A lazy column with a single item holding the whole page, so the page scrolls as
                // one block under the fixed toolbar.
                LazyColumn(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    item {
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp, end = 20.dp)
                        ) {
                            Text(
                                "完成",
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .clickable {
                                        // Tapping the top-right done text writes a boolean flag to
                                        // location prefs, then posts a go_to_home event with "0".
                                        // This screen does not finish itself here; the event's
                                        // subscriber decides what happens.
                                        LocationPrefs.getInstance()!!.put("wallet_gxhd_no", true)
                                        EventBus.getDefault().post(
                                            EventBean(
                                                "go_to_home", "0"
                                            )
                                        )
                                    },
                                color = AppColors.textPrimary, fontSize = 15.sp
                            )
                        }
                        Image(
                            painter = painterResource(R.mipmap.ic_success),
                            contentDescription = null,
                            Modifier
                                .padding(bottom = 20.dp)
                                .size(45.dp)
                        )
                        // A non-empty equityName selects check-in mode for the title and every
                        // later branch; an empty name selects purchase mode.
                        val buyMsg = if (vm.equityName.isNotEmpty()) "打卡成功"
                        else "购买成功"
                        Text(buyMsg, color = Color.Black, fontSize = 15.sp)
                        // Check-in mode shows the verified count and the equity name. Purchase
                        // mode shows the currency sign at 17sp and the formatted price enlarged to
                        // 24sp bold through a span.
                        if (vm.equityName.isNotEmpty()) {
                            Text(
                                "已核销${vm.verificationAmount}份 ${vm.equityName}糖果卡权益",
                                color = AppColors.textPrimary,
                                fontSize = 14.sp
                            )
                        } else {
                            Text(buildAnnotatedString {
                                append("¥ ")
                                withStyle(
                                    SpanStyle(
                                        fontSize = 24.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                ) { append(PriceFormatter.toMoney(vm.price)) }
                            }, color = AppColors.highlight, fontSize = 17.sp)
                        }
                        // The reward line differs by mode. Check-in uses the giveAmount string and
                        // shows nothing when it is empty. Purchase uses the numeric
                        // integralGiveAmount, shows nothing at zero or below, and names the unit
                        // from integralType.
                        if (vm.equityName.isNotEmpty()) {
                            if (vm.giveAmount.isNotEmpty()) {
                                Text(
                                    "任务奖励${vm.giveAmount}，已存入钱包账户",
                                    color = AppColors.highlight,
                                    fontSize = 14.sp,
                                    modifier = Modifier.padding(top = 20.dp, bottom = 8.dp)
                                )
                                Row(
                                    Modifier.clickable {
                                        // Both wallet links post go_to_home with "1", unlike the
                                        // done text, which posts "0".
                                        EventBus.getDefault().post(EventBean("go_to_home", "1"))
                                    },
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text("立即查看钱包余额", color = AppColors.textPrimary, fontSize = 14.sp)
                                    Icon(
                                        painterResource(R.drawable.ic_me_card_right),
                                        contentDescription = null,
                                        modifier = Modifier.padding(start = 8.dp),
                                        tint = AppColors.arrowGray
                                    )
                                }
                            }
                        } else {
                            if (vm.integralGiveAmount > 0) {
                                Text(
                                    "赚${PriceFormatter.formatAmount(vm.integralGiveAmount)}${
                                        BoxUtils.getIntegralName(vm.integralType)
                                    }，已存入钱包账户",
                                    color = AppColors.textPrimary,
                                    fontSize = 14.sp,
                                    modifier = Modifier.padding(top = 20.dp, bottom = 8.dp)
                                )
                                Row(
                                    Modifier.clickable {
                                        EventBus.getDefault().post(EventBean("go_to_home", "1"))
                                    },
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text("立即查看钱包余额", color = AppColors.textPrimary, fontSize = 14.sp)
                                    Icon(
                                        painterResource(R.drawable.ic_me_card_right),
                                        contentDescription = null,
                                        modifier = Modifier.padding(start = 8.dp),
                                        tint = AppColors.arrowGray
                                    )
                                }
                            }
                        }
                        Spacer(Modifier.height(25.dp))
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Opens order details for vm.orderNo with the fixed argument "1". Clip
                            // and border come before clickable, so the ripple stays inside the
                            // circle; padding comes after it, so the whole pill is tappable.
                            Text(
                                "查看订单",
                                color = Color(0xFF2C2A2F),
                                fontSize = 16.sp,
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .border(1.dp, Color(0xFFCFCED1), CircleShape)
                                    .clickable {
                                        OrderDetailsActivity2
                                            .start(vm.orderNo, "1")
                                    }
                                    .padding(
                                        horizontal = 38.dp,
                                        vertical = 9.dp
                                    )
                            )
                            Text(
                                "再来一单", color = AppColors.theme, fontSize = 16.sp,
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .border(
                                        1.dp,
                                        AppColors.theme,
                                        CircleShape
                                    )
                                    .clickable {
                                        // Does not reorder directly. It first checks the card
                                        // through queryOrderStatus, using the card and shop ids
                                        // held by the view model.
                                        queryOrderStatus(
                                            vm.equityCardId,
                                            vm.shopId
                                        )
                                    }
                                    .padding(
                                        horizontal = 38.dp,
                                        vertical = 9.dp
                                    )
                            )
                        }
                        // The divider and the QR section appear only in purchase mode, and the QR
                        // box only when vm.qrCode is non-empty.
                        if (vm.equityName.isEmpty()) {
                            Spacer(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(20.dp, 25.dp, 20.dp, 20.dp)
                                    .height(0.5.dp)
                                    .background(Color(0xFFDBDBDB))
                            )
                            // The box stacks layers: a tinted rounded background, the card name at
                            // the top, a background image from 28dp down, and the QR image 52dp
                            // from the top.
                            if (vm.qrCode.isNotEmpty()) Box(
                                Modifier
                                    .size(305.dp, 264.dp)
                            ) {
                                Spacer(
                                    Modifier
                                        .size(303.dp, 264.dp)
                                        .background(Color(0xFFFFD4CD), RoundedCornerShape(12.dp))
                                        .align(Alignment.TopCenter)
                                )
                                Text(
                                    vm.cardName,
                                    modifier = Modifier
                                        .align(Alignment.TopCenter)
                                        .padding(top = 5.dp),
                                    color = AppColors.textPrimary,
                                    fontSize = 15.sp
                                )
                                Image(
                                    painter = painterResource(id = R.drawable.ic_pay_success_code_bg),
                                    contentDescription = null,
                                    Modifier
                                        .padding(top = 28.dp)
                                        .size(305.dp, 240.dp)
                                )
                                // Encodes the qrCode string into a bitmap every time this block
                                // composes, then converts it for Compose.
                                val bitmap = QrCodeUtils.stringToBitmap(vm.qrCode)
                                Image(
                                    bitmap.asImageBitmap(),
                                    contentDescription = null,
                                    Modifier
                                        .padding(top = 52.dp)
                                        .size(162.dp)
                                        .align(Alignment.TopCenter)
                                )
                                // The promo line shows only when limitActivityIntegralGiveAmount
                                // is above zero. It is pinned 15dp above the bottom of the 264dp
                                // box and names its unit from limitActivityIntegralType.
                                if (vm.limitActivityIntegralGiveAmount > 0) {
                                    Text(
                                        "现在使用，立赚${
                                            PriceFormatter.formatAmount(vm.limitActivityIntegralGiveAmount)
                                        } ${BoxUtils.getIntegralName(vm.limitActivityIntegralType)}",
                                        color = AppColors.highlight,
                                        fontSize = 15.sp,
                                        modifier = Modifier
                                            .align(Alignment.BottomCenter)
                                            .padding(bottom = 15.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs after setContent. The !! throws if the "orderId" extra is absent, but launch always
        // supplies it. The id is stored in the model before loadOrderResult is called.
        intent.getStringExtra("orderId")!!.let {
            vm.orderId = it
            vm.loadOrderResult()
        }
    }

    /**
     * Asks the shop API for the details of the card identified by cardId and shopId. Both
     * callbacks switch to the UI thread before touching the popup or starting or finishing
     * screens.
     */
    private fun queryOrderStatus(cardId: String, shopId: String) {
        ShopApi().getParadiseShopNfrDetailsV2(object : OnHttpResponseListener<CardBean> {

            // Any request failure is handled the same way as a delisted card.
            override fun onFailure(bean: ResponseDataBean<CardBean>) {
                ThreadUtils.runOnUiThread {
                    showDelistedPopup()
                }
            }

            override fun onSuccess(bean: ResponseDataBean<CardBean>) {
                ThreadUtils.runOnUiThread {
                    // A response without a result also counts as delisted. With a result, payType
                    // 1 launches the card details screen and leaves this one open underneath; any
                    // other payType finishes this screen.
                    if (bean?.result != null) {
                        when (payType) {
                            1 -> CardTGNFRDetailsActivity.launch(cardId, shopId)
                            else -> finish()
                        }
                    } else {
                        showDelistedPopup()
                    }
                }
            }

        }, cardId, shopId)
    }

    /**
     * Builds the popup lazily on first use, with fixed content and submit texts and its buttons
     * hidden.
     */
    private fun showDelistedPopup() {
        if (null == popupWindow) {
            popupWindow = InfoPopup(
                this, R.layout.pop_title_content
            ).apply {
                setContentText("非常抱歉，该权益卡已下架")
                setSubmitText("朕知道了")
                hideButtons()
            }
        }
        // Shows the popup centered on the window's decor view only when it is not already showing,
        // so repeated taps or failures do not stack it.
        popupWindow!!.takeIf {
            !it.isShowing
        }?.apply {
            showAt(activity.window.decorView, Gravity.CENTER)
        }
    }

    companion object {
        /**
         * Puts orderId and type into a map under the same keys that initView reads, then starts
         * this activity through Router. Type defaults to 0, so callers that omit it get the
         * finish-on-repeat path. For example, launch("A1", 1) makes a successful repeat-order
         * check open the details screen.
         */
        fun launch(orderId: String, type: Int = 0) {
            val map = hashMapOf<String, Any>()
            map["orderId"] = orderId
            map["type"] = type
            Router.startActivity(CardTGPaySuccessActivity::class.java, map)
        }
    }

}
