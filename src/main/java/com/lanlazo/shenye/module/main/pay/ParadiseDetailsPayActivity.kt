/*
 * Shows an order-confirmation screen for one item and drives its purchase, paid either through
 * WeChat or fully covered by points. initView reads the "id" and "shopId" extras, builds the
 * Compose layout from paradiseState and asks it to load the item. The pay button calls
 * requestPayOrder with an empty password, or first runs checkTradePasswordSet when points are
 * switched on; that path ends in the password keypad or in a prompt to set a password. A
 * successful order stores orderId, then either opens the success page at once or starts WeChat
 * payment. The payment result comes back later through onEvent, which reads the same orderId.
 */
package com.lanlazo.shenye.module.main.pay

import android.os.Bundle
import android.view.Gravity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Icon
import androidx.compose.material.Text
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage

import com.tencent.mm.opensdk.modelbase.BaseResp

import app.popup.PasswordKeypadPopup
import app.popup.InfoPopup as TitleContentPopup
import app.popup.TitledPopup
import app.card.list.HomeDigitalViewModel
import app.api.equitycard.PaymentApi
import app.api.equitycard.UserRepository
import app.theme.AppColors
import app.format.PriceFormatter
import app.format.ToastUtils
import router.Router
import thread.ThreadUtils

import me.share.utils.ActionBar

import pay.WechatPayer

import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.psw.SetPayPasswordActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

/**
 * Rendered through the binding's composeView rather than an XML layout; all user actions are wired
 * up inside initView.
 */
class ParadiseDetailsPayActivity : BaseActivity<ActivityComposeBinding>() {

    /**
     * Each popup field starts null, is built on first use and then reused, so listeners and texts
     * are set only once.
     */
    private var integralProfilePopup: TitledPopup? = null
    private var titleContentPopup: TitleContentPopup? = null
    /**
     * Readable from outside but set only by showPasswordPopup; the order callbacks clear or
     * dismiss it through this reference.
     */
    var passwordPopup: PasswordKeypadPopup? = null
        private set

    /**
     * The composition reads homeDigital, deductionText and integralEnabled from this object, and
     * the points toggle writes integralEnabled back to it. requestPayOrder reads the same flag, so
     * the flag the screen shows is also the one sent with the order.
     */
    val paradiseState = HomeDigitalViewModel()

    /**
     * shopId and itemId hold the intent extras, or "" if an extra is absent. orderId stays ""
     * until an order request succeeds; onEvent checks it before opening the success page.
     */
    var shopId = ""
    var itemId = ""
    var orderId = ""

    /**
     * 检测是否设置了交易密码
     */
    private fun checkTradePasswordSet() {
        // Both the lookup and the order request take a callback; each result is posted to the UI
        // thread with ThreadUtils before any popup is touched.
        UserRepository().getUserInfo(object : OnHttpResponseListener<UserBean?> {
            override fun onSuccess(bean: ResponseDataBean<UserBean?>?) {
                ThreadUtils.runOnUiThread {
                    bean?.let {
                        it.getData()?.let {
                            // Only the exact value "2" opens the password keypad. Any other value,
                            // null included, shows the prompt to set a password, and a null bean
                            // or null data shows nothing.
                            if (it.tradePasswordType == "2") {
                                showPasswordPopup()
                            } else {
                                showSetPasswordPrompt()
                            }
                        }
                    }
                }
            }

            // A failed lookup opens neither popup, so the press has no visible effect.
            override fun onFailure(bean: ResponseDataBean<UserBean?>?) {

            }
        })
    }

    /**
     * 发起购买订单请求
     * @param itemId 商品ID
     * @param shopId 商家ID
     * @param password 支付密码
     */
    private fun requestPayOrder(itemId: String, shopId: String, password: String) {
        // Arguments follow the listener in this order: item id, shop id, then "1" when points are
        // on or "2" when off, then the password, which is "" on the path with points off.
        PaymentApi().requestParadiseBuy(
            object : OnHttpResponseListener<WechatBean?> {
                override fun onFailure(bean: ResponseDataBean<WechatBean?>?) {
                    ThreadUtils.runOnUiThread {
                        // Only the typed digits are cleared; the keypad stays open so the user can
                        // type the password again.
                        passwordPopup?.clearInput()
                    }
                }

                override fun onSuccess(bean: ResponseDataBean<WechatBean?>?) {
                    ThreadUtils.runOnUiThread {
                        bean?.let {
                            // A response without a result leaves the keypad open and orderId
                            // unchanged.
                            if (it.getResult() != null) {
                                passwordPopup?.dismiss()
                                passwordPopup?.clearInput()
                                // Stored before the branch, so both the direct success path and
                                // the later WeChat callback in onEvent can find it.
                                orderId = it.getResult()!!.orderId
                                // The same sum drives the total shown in the bottom bar. For
                                // example, sellPrice 10 with integralDiscountMoney 10 gives 0, so
                                // no WeChat payment is made and the success page opens at once.
                                // With a discount of 3 the sum is 7, which goes to WechatPayer.
                                // When points are off this branch is skipped, so WeChat is always
                                // used.
                                if (paradiseState.integralEnabled
                                    && paradiseState.homeDigital.sellPrice - paradiseState.homeDigital.integralDiscountMoney <= 0
                                ) {
                                    val bundle = Bundle()
                                    bundle.putString("page", "page_paradise_success")
                                    bundle.putString("orderId", orderId)
                                    navigateTo(MainCompose::class.java, bundle, 1)
                                    // Closing this screen keeps Back from returning to an order
                                    // that is already placed.
                                    finish()
                                } else {
                                    // Starts WeChat payment with the order result. The screen
                                    // stays open until onEvent receives the "wechat_pay" result.
                                    WechatPayer().pay(
                                        it.getResult(), activity
                                    )
                                }
                            }
                        }
                    }
                }
            },
            itemId, shopId,
            if (paradiseState.integralEnabled) "1" else "2", password
        )
    }

    /**
     * 显示支付密码弹窗
     */
    private fun showPasswordPopup() {
        if (this.passwordPopup == null) {
            this.passwordPopup = PasswordKeypadPopup(this, R.layout.pop_paradise_buy_password)
            // The lambda reads itemId and shopId when a password is submitted, not when the popup
            // is made, so it uses their current values.
            this.passwordPopup!!.setListener { password ->
                requestPayOrder(itemId, shopId, password)
            }
        }
        // Clears digits left from an earlier attempt each time the keypad is shown again.
        this.passwordPopup!!.clearInput()
        // Prevents a second show call while the keypad is already visible, for example after a
        // double tap on the pay button.
        if (!passwordPopup!!.isShowing) {
            passwordPopup!!.showAtAnchor(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * 显示未设置交易密码提示
     */
    private fun showSetPasswordPrompt() {
        if (this.titleContentPopup == null) {
            this.titleContentPopup = TitleContentPopup(this, R.layout.pop_title_content)
            titleContentPopup!!.setTitleText("提示")
            titleContentPopup!!.setContentText("您还未设置积分交易密码\n请先前往设置")
            titleContentPopup!!.setSubmitText("去设置")
            // The confirm action opens SetPayPasswordActivity. After that, the next press of the
            // pay button checks the password status again from the server.
            titleContentPopup!!.setListener {
                navigateTo(SetPayPasswordActivity::class.java, null, 1)
            }
        }
        if (!titleContentPopup!!.isShowing) {
            titleContentPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * 显示积分说明弹窗
     */
    private fun showIntegralProfile() {
        // The points explanation popup has no listener; its content comes entirely from the layout
        // resource.
        if (this.integralProfilePopup == null) {
            this.integralProfilePopup = TitledPopup(this, R.layout.pop_integral_profile)
        }
        if (!integralProfilePopup!!.isShowing) {
            integralProfilePopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Handles only "wechat_pay" events, whose obj is read as a WeChat BaseResp error code.
     */
    override fun onEvent(bean: EventBean?) {
        bean?.let {
            if (it.event == "wechat_pay") {
                when (it.obj as Int) {
                    BaseResp.ErrCode.ERR_OK -> {
                        // An empty orderId means this screen recorded no order, so it just closes
                        // without opening the success page.
                        if (orderId.isNotEmpty()) {
                            val bundle = Bundle()
                            bundle.putString("page", "page_paradise_success")
                            bundle.putString("orderId", orderId)
                            navigateTo(MainCompose::class.java, bundle, 1)
                        }
                        finish()
                    }
                    // On a user cancel the screen stays open with nothing shown, so the user can
                    // press pay again.
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {

                    }
                    else -> {
                        // Any other code only shows a toast; orderId is kept, and a new pay press
                        // places a new order.
                        ToastUtils.show("支付失败")
                    }
                }
            }
        }
    }

    /**
     * 初始化页面数据
     */
    override fun initView() {
        // A missing extra leaves the field as "", which is then passed as-is to loadHomeDigital
        // and the order request.
        intent.getStringExtra("id")?.let { itemId = it }
        intent.getStringExtra("shopId")?.let { shopId = it }
        binding.composeView.setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                // Hosts the View-based ActionBar inside Compose. The factory runs once, so the
                // title and status-bar padding are set a single time.
                AndroidView(factory = {
                    ActionBar(it).apply {
                        applyStatusBarPadding()
                        setTitleText("确认订单", true)
                        setViewLineVisible(true)
                    }
                })
                // Using run makes activityImg, name and sellPrice resolve against the loaded item
                // inside the header.
                paradiseState.homeDigital.run {
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 15.dp, top = 30.dp, end = 15.dp)
                    ) {
                        // The image sits at top start. The title fills the width to its right, up
                        // to two lines. The price and the fixed "x1" quantity both line up with
                        // the image's bottom edge, at start and end.
                        val (img, title, activityPrice, activityNum) = createRefs()
                        AsyncImage(
                            model = activityImg,
                            contentScale = ContentScale.FillBounds,
                            modifier = Modifier
                                .size(71.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .constrainAs(img) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                },
                            contentDescription = null
                        )
                        Text(
                            text = name,
                            fontSize = 15.sp,
                            color = AppColors.textPrimary(),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.constrainAs(title) {
                                top.linkTo(parent.top)
                                start.linkTo(img.end, margin = 15.dp)
                                end.linkTo(parent.end)
                                width = Dimension.fillToConstraints
                            }
                        )
                        Text(
                            text = buildAnnotatedString {
                                append("¥")
                                withStyle(
                                    style = SpanStyle(
                                        fontSize = 22.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    append(PriceFormatter.toMoney(sellPrice))
                                }
                            },
                            fontSize = 16.sp,
                            color = AppColors.priceColor(),
                            modifier = Modifier.constrainAs(activityPrice) {
                                bottom.linkTo(img.bottom)
                                start.linkTo(img.end, margin = 15.dp)
                            }
                        )
                        Text(
                            text = "x1",
                            fontSize = 15.sp,
                            color = AppColors.textPrimary(),
                            modifier = Modifier.constrainAs(activityNum) {
                                bottom.linkTo(img.bottom)
                                end.linkTo(parent.end)
                            }
                        )
                    }
                }
                // The purchase-tip heading and text appear only when deductionText is not empty.
                if (paradiseState.deductionText.isNotEmpty()) {
                    Text(
                        text = "购买提示",
                        fontSize = 15.sp,
                        color = AppColors.textPrimary(),
                        modifier = Modifier.padding(start = 15.dp, top = 12.dp),
                    )
                    Text(
                        text = paradiseState.deductionText,
                        fontSize = 13.sp,
                        color = AppColors.textSecondary(),
                        modifier = Modifier.padding(start = 15.dp, top = 6.dp, end = 15.dp)
                    )
                }
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp)
                        .height(0.5.dp)
                        .background(AppColors.dividerColor())
                )
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, end = 15.dp)
                ) {
                    Text(
                        text = "宝箱金额",
                        fontSize = 15.sp,
                        color = AppColors.textPrimary(),
                    )
                    Text(
                        text = "¥${PriceFormatter.toMoney(paradiseState.homeDigital.sellPrice)}",
                        fontSize = 15.sp,
                        color = AppColors.textSecondary()
                    )
                }
                // The whole points section, with its toggle and fee note, is built only when
                // integralDiscountType is "2".
                if (paradiseState.homeDigital.integralDiscountType == "2") {
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 15.dp, top = 13.dp, end = 15.dp, bottom = 6.dp
                            )
                    ) {
                        Text(
                            text = "神椰积分", fontSize = 15.sp, color = AppColors.textPrimary()
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_gantanhao),
                            contentDescription = null,
                            tint = AppColors.iconTint(),
                            modifier = Modifier
                                .clickable {
                                    showIntegralProfile()
                                }
                                .padding(start = 4.dp)
                                .size(16.dp)
                        )
                        // The weighted spacer pushes the deduction text or hint to the row's end,
                        // after the label and icon.
                        Spacer(modifier = Modifier
                            .width(0.dp)
                            .weight(1f))
                        // Points can be used only when the balance reaches the threshold. For
                        // example, usable 500 with integralUseAmount 300 shows the deduction offer
                        // and checkbox. Usable 200 shows a plain hint with the balance of 200 and
                        // the threshold of 300, and no toggle. integralType "1" picks one unit
                        // label and any other value picks the other.
                        if (paradiseState.homeDigital.usable >= paradiseState.homeDigital.integralUseAmount) {
                            Text(text = "${PriceFormatter.formatAmount(paradiseState.homeDigital.integralUseAmount)}${if (paradiseState.homeDigital.integralType == "1") "CoCo" else "椰分"}可抵扣${
                                PriceFormatter.formatAmount(
                                    paradiseState.homeDigital.integralDiscountMoney
                                )
                            }元",
                                fontSize = 15.sp,
                                color = AppColors.priceColor(),
                                modifier = Modifier.clickable {
                                    // The label and the checkbox image flip the same flag, so
                                    // tapping either one switches points use.
                                    paradiseState.integralEnabled = !paradiseState.integralEnabled
                                })
                            Image(painter = painterResource(
                                id = if (paradiseState.integralEnabled) R.drawable.ic_login_check_p else R.drawable.ic_box_check_n
                            ),
                                contentDescription = null,
                                modifier = Modifier
                                    .clickable {
                                        paradiseState.integralEnabled = !paradiseState.integralEnabled
                                    }
                                    .padding(start = 5.dp)
                                    .size(14.dp))
                        } else {
                            Text(
                                text = "共${PriceFormatter.formatAmount(paradiseState.homeDigital.usable)}${if (paradiseState.homeDigital.integralType == "1") "CoCo" else "椰分"}，满${
                                    PriceFormatter.formatAmount(
                                        paradiseState.homeDigital.integralUseAmount
                                    )
                                }可用",
                                fontSize = 15.sp,
                                color = AppColors.textHint()
                            )
                        }
                    }
                    // The refund-fee notice appears only for a positive integralRefundAmount,
                    // using the same unit label as the row above.
                    if (paradiseState.homeDigital.integralRefundAmount > 0) {
                        Text(
                            text = "使用积分抵扣后如产生退款，将扣除${
                                PriceFormatter.formatAmount(
                                    paradiseState.homeDigital.integralRefundAmount
                                )
                            }${if (paradiseState.homeDigital.integralType == "1") "CoCo" else "椰分"}手续费",
                            fontSize = 13.sp,
                            color = AppColors.textSecondary(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 15.dp, end = 15.dp)
                        )
                    }
                }
                // The weighted spacer takes the remaining height, which keeps the divider and pay
                // bar at the bottom of the screen.
                Spacer(modifier = Modifier
                    .height(0.dp)
                    .weight(1f))
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(color = Color(0x3BDBDCE1))
                )
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(76.dp)
                        .padding(start = 15.dp, end = 15.dp)
                ) {
                    Text(
                        text = buildAnnotatedString {
                            append("¥")
                            withStyle(style = SpanStyle(fontSize = 26.sp)) {
                                // Shows the same amount requestPayOrder compares with zero:
                                // sellPrice 10 and discount 3 show 7 with points on and 10 with
                                // points off.
                                append(
                                    if (paradiseState.integralEnabled) PriceFormatter.toMoney(
                                        paradiseState.homeDigital.sellPrice - paradiseState.homeDigital.integralDiscountMoney
                                    ) else PriceFormatter.toMoney(paradiseState.homeDigital.sellPrice)
                                )
                            }
                        },
                        fontSize = 20.sp,
                        color = AppColors.priceColor(),
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "立即支付",
                        fontSize = 18.sp,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .background(
                                Brush.linearGradient(
                                    colors = listOf(
                                        Color(0xFF2720DE), Color(0xFF6F00FC)
                                    )
                                )
                            )
                            .clickable {
                                // With points on, the password status is checked first. With
                                // points off, the order is sent at once with an empty password.
                                if (paradiseState.integralEnabled) {
                                    checkTradePasswordSet()
                                } else {
                                    requestPayOrder(itemId, shopId, "")
                                }
                            }
                            .padding(
                                start = 32.dp, end = 32.dp, top = 10.dp, bottom = 10.dp
                            )
                    )
                }
            }
        }
        // Runs after setContent, so the first frame draws with the state's initial values until
        // the item data arrives.
        paradiseState.loadHomeDigital(itemId)
    }

    companion object {
        /**
         * Puts both values under the same keys initView reads ("id" and "shopId") and opens the
         * screen through Router.
         */
        fun start(id: String, shopId: String) {
            val map: MutableMap<String, Any> = HashMap()
            map["id"] = id
            map["shopId"] = shopId
            Router.startActivity(ParadiseDetailsPayActivity::class.java, map)
        }
    }
}
