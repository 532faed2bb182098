/*
 * Shows an order-submission screen for an equity card and starts a WeChat payment for it. initView
 * reads the mode from intent extras set by the companion launch functions, then asks
 * CardPayViewModel to load cardPay, which CardTGPayPage renders. Pay asks PaymentApi for a WeChat
 * order, keeps its orderId and passes it to WechatPayer. The later "wechat_pay" event that reaches
 * onEvent decides whether the success screen opens. Back either re-checks the card through ShopApi
 * and CardBeanListener or just finishes.
 */
package com.lanlazo.shenye.module.main.card

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.api.equitycard.PaymentApi
import app.api.equitycard.ShopApi
import app.format.ToastUtils
import app.popup.InfoPopup
import app.prefs.LocationPrefs
import app.theme.AppColors
import app.viewmodel.CardPayViewModel
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import me.share.utils.ActionBar
import router.Router
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import pay.WechatPayer

class CardTGPayActivity : BaseActivity<ActivityComposeBinding>(){
    /**
     * Set from the "type" extra in initView with a default of 0, so launchWithMerchant, which
     * passes no type, always gives 0.
     */
    var type = 0
        private set
    /**
     * Holds the id of the WeChat order from requestWechatPay, not the "orderId" intent extra;
     * onEvent needs it non-empty to open the success screen.
     */
    var orderId = ""
    /**
     * Created on the first showDelistedPopup call and reused after that.
     */
    private var popup: InfoPopup? = null
    /**
     * Its cardPay supplies both what the page draws and the id and merchantId sent with the
     * payment request.
     */
    val presenter = CardPayViewModel()
    override fun onEvent(bean: EventBean?) {
        super.onEvent(bean)
        // Only a wechat_pay event of 0 is treated as completed; any other but cancellation (-2)
        // clears orderId. The cast fails if obj is not an Int.
        if (bean != null && bean.event == "wechat_pay") {
            // -2 means the payment was cancelled
            if (bean.obj as Int != -2) {
                if (bean.obj == 0 && orderId.isNotEmpty()) {
                    CardTGPaySuccessActivity.launch(orderId)
                    finish()
                }
                orderId = ""
            }
        }
    }

    override fun initView() {
        // Must be read before setContent and the load call below, because both branch on type.
        type = intent.getIntExtra("type", 0)
        // Writes the "rush" flag to LocationPrefs each time the screen is set up.
        LocationPrefs.getInstance()?.put("rush", true)
        binding.composeView.setContent {
            CardTGPayPage(
                vm = presenter,
                type = type,
                onBack = {//提交按钮
                    if (type == 1) {
                        // cardId and shopId are only supplied by launchWithCard;
                        // type 1 from launchWithOrder has neither and just closes.
                        val cardId = intent.getStringExtra("cardId")
                        val shopId = intent.getStringExtra("shopId")
                        if (cardId != null && shopId != null) requestCard(cardId, shopId) else finish()
                    } else finish()
                }, onPay = {//立即支付
                    if (!isFastDoubleClick()) {
                        // All three companion launch functions put "orderId" in the params, so the
                        // !! holds for screens they start.
                        requestWechatPay(
                            presenter.cardPay.id,
                            intent.getStringExtra("orderId")!!,
                            presenter.cardPay.merchantId
                        )
                    }
                })
        }
        // Type 1 loads by the order code; any other type reads "id" and "merchantId", and only
        // launchWithMerchant supplies those.
        if (type == 1) presenter.loadCardPayByCode(intent.getStringExtra("orderId")!!)
        else presenter.loadMerchantCardPay(
            intent.getStringExtra("id")!!,
            intent.getStringExtra("merchantId")!!
        )

    }

    /**
     * CardBeanListener handles the reply: it either opens the details screen and finishes this
     * activity or calls showDelistedPopup.
     */
    private fun requestCard(id: String, merchantId: String) {
        ShopApi().getParadiseShopNfrDetailsV2(
            CardBeanListener(id, merchantId, this),
            id,
            merchantId
        )
    }

    private fun requestWechatPay(id: String, orderId: String, merchantId: String) {
        // The loading indicator is hidden again in both callbacks below.
        helper.showLoading()
        PaymentApi().requestCardPay(object : OnHttpResponseListener<WechatBean> {
            override fun onSuccess(bean: ResponseDataBean<WechatBean?>?) {
                ThreadUtils.runOnUi {
                    helper.hideLoading()
                    // A success with a null result only hides the loading indicator, so no payment
                    // starts and orderId keeps its old value.
                    val result = bean?.result
                    if (result != null) {
                        // Stored before the WeChat payment starts so that the "wechat_pay" event
                        // finds it in onEvent.
                        this@CardTGPayActivity.orderId = result.orderId
                        WechatPayer().pay(result, this@CardTGPayActivity)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<WechatBean?>?) {
                // Failure only hides the loading indicator and shows no message.
                runOnUiThread { helper.hideLoading() }
            }
        }, id, orderId, merchantId)
    }

    /**
     * Public so CardBeanListener can call it. The popup is built once and is only shown when it is
     * not already showing, so repeated calls never stack popups.
     */
    fun showDelistedPopup() {
        if (popup == null) {
            popup = InfoPopup(this, R.layout.pop_title_content)
            popup!!.setContentText("非常抱歉，该权益卡已下架")
            popup!!.setSubmitText("朕知道了")
            popup!!.hideButtons()
        }
        if (!popup!!.isShowing) popup!!.showAt(activity.window.decorView, Gravity.CENTER)
    }

    /**
     * The overloaded start, launch and startActivity helpers all delegate to the three launchWith*
     * functions. Each builds a params map for Router.start whose keys match the extras read in
     * initView.
     */
    companion object{
        val launcher get() = this
        fun start(orderId: String, type: Int) = launchWithOrder(orderId, type)
        fun start(orderId: String, type: Int, cardId: String, shopId: String) = launchWithCard(orderId, type, cardId, shopId)
        fun launch(orderId: String, type: Int, cardId: String, shopId: String) = launchWithCard(orderId, type, cardId, shopId)
        fun start(id: String, merchantId: String, orderId: String) = launchWithMerchant(id, merchantId, orderId)
        fun startActivity(id: String, merchantId: String, orderId: String) = launchWithMerchant(id, merchantId, orderId)
        /**
         * Without cardId and shopId, type 1 makes the back button just finish.
         */
        fun launchWithOrder(orderId: String, type: Int) {
            val params = HashMap<String, Any?>().apply {
                this["orderId"] = orderId
                this["type"] = type
            }
            Router.start(CardTGPayActivity::class.java, params)
        }
        /**
         * Adds cardId and shopId, which the back button uses when type is 1 to re-check the card
         * before leaving.
         */
        fun launchWithCard(orderId: String, type: Int, cardId: String, shopId: String) {
            val params = HashMap<String, Any?>().apply {
                this["orderId"] = orderId
                this["type"] = type
                this["cardId"] = cardId
                this["shopId"] = shopId
            }
            Router.start(CardTGPayActivity::class.java, params)
        }
        /**
         * Passes no type, so initView's default of 0 selects loadMerchantCardPay.
         */
        fun launchWithMerchant(id: String, merchantId: String, orderId: String) {
            val params = HashMap<String, Any?>().apply {
                this["id"] = id
                this["merchantId"] = merchantId
                this["orderId"] = orderId
            }
            Router.start(CardTGPayActivity::class.java, params)
        }
    }
}

/**
 * Reads vm.cardPay directly. It draws the action bar always, and the order list with the bottom
 * bar only after a card id has arrived.
 */
@Composable
fun CardTGPayPage(vm: CardPayViewModel, type: Int, onBack: () -> Unit = {}, onPay: ()-> Unit = {}) {
    Column(
        modifier = Modifier.background(Color(0xFFF8FBFF)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AndroidView(
            factory = { context ->
                ActionBar(context).apply {
                    applyStatusBarPadding()
                    setTitleText("提交订单", true)
                }
            })
        // The list and the bottom bar are only shown once the card has been loaded
        if (vm.cardPay.id.isNotEmpty()) {
            val bean = vm.cardPay
            // Zero height plus weight(1F) makes the list take only the space left above the
            // divider and bottom bar, so the bar stays at the bottom.
            LazyColumn(Modifier.fillMaxWidth().height(0.dp).weight(1F)) {
                item {
                    // The helper returns an extension lambda, which is called here with this
                    // LazyItemScope.
                    CardPayItemContent(bean)(this)
                }
                // cardTGPayComposable is passed straight in as the item content and must be
                // non-null whenever this list composes.
                item(content = cardTGPayComposable!!)
                item {
                    CardPayConstraintItem(bean, vm)(this)
                }
                item {
                    CardTGPayLazyItem(vm)(this)
                }
            }
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0xFFECECEC))
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 11.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // What this does depends on the activity: a type 1 screen with card extras
                // re-checks the card, and any other screen just finishes.
                Text(
                    text = "返回详情",
                    modifier = Modifier
                        .weight(1F)
                        .border(0.5.dp, AppColors.primary(), CircleShape)
                        .clip(CircleShape)
                        .clickable { onBack() }
                        .padding(top = 9.dp, bottom = 11.dp),
                    textAlign = TextAlign.Center,
                    color = AppColors.primary(),
                    fontSize = 16.sp
                )
                Spacer(Modifier.width(13.dp).height(1.dp))
                Text(
                    text = "立即支付",
                    modifier = Modifier
                        .weight(1F)
                        .background(Brush.horizontalGradient(listOf(AppColors.gradientStart(), AppColors.gradientEnd())), CircleShape)
                        .clip(CircleShape)
                        .clickable {
                            // Only sellStatus "2" starts payment. For example, "3" shows the
                            // sold-out toast, "1" shows the delisted toast, and any other value
                            // does nothing.
                            if (bean.sellStatus == "1")ToastUtils.show("该卡已下架")
                            if (bean.sellStatus == "2")onPay()
                            if (bean.sellStatus == "3")ToastUtils.show("该卡已售罄")
                        }
                        .padding(top = 9.dp, bottom = 11.dp),
                    textAlign = TextAlign.Center,
                    color = Color.White,
                    fontSize = 16.sp
                )
            }
        }
    }
}
