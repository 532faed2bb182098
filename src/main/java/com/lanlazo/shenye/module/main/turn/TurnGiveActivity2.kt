/*
 * Runs a card transfer screen built in Compose, from picking a card or scanning a QR code through
 * paying the transfer fee. Pressing transfer checks the user's trade password state, then loads
 * balances, then the donation config, which opens the password popup. The popup's listener calls
 * back into payWithWechat or payWithPassword. WeChat results arrive later as an EventBean and are
 * confirmed by polling the pay result with the stored orderId. A confirmed payment turns on the
 * view model's transferEnabled, which swaps the Compose content to the success page and posts a
 * refresh event.
 */
package com.lanlazo.shenye.module.main.turn

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.PaymentApi
import app.api.equitycard.UserRepository
import app.format.PriceFormatter
import app.format.ToastUtils
import app.popup.CardTransferPopup
import app.popup.InfoPopup
import app.popup.PasswordPopup
import app.viewmodel.CardTransferViewModel
import com.scan.MyCaptureActivity
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.psw.SetPayPasswordActivity
import com.lanlazo.shenye.ui.page.TurnGiveSuccessPage
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.IntegralBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TurnGiveConfigBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import org.greenrobot.eventbus.EventBus
import router.Router
import log.Logger
import pay.WechatPayer
import task.DelayedTaskRunner
import app.keyboard.KeyboardUtils

class TurnGiveActivity2 : BaseActivity<ActivityComposeBinding>() {
    /**
     * Shared with the Compose pages and with PayActionListener, which reads the selected card id
     * and the transfer id from it.
     */
    val viewModel = CardTransferViewModel()
    /**
     * Public so PayActionListener can toggle its views; created by showTurnGivePopup on first use
     * and reused on later shows.
     */
    var turnGivePopup: PasswordPopup? = null

    private var assetPopup: CardTransferPopup? = null
    private var tipPopup: InfoPopup? = null
    /**
     * Balances kept as text, filled by fetchIntegral before the config popup reads them; empty
     * until the first fetch succeeds.
     */
    var coCoBalance: String = ""
    var tpointBalance: String = ""

    /**
     * Set from the WeChat order response and read by the handlers that run when the WeChat result
     * event arrives.
     */
    var orderId: String = ""

    /**
     * String events from the base class show or hide the shared loading indicator.
     */
    override fun onEvent(event: String) {
        super.onEvent(event)
        when (event) {
            "show_dialog" -> {
                helper?.showLoading()
            }

            "dismiss_dialog" -> {
                helper?.hideLoading()
            }
        }
    }

    /**
     * Only the "wechat_pay" event is handled, and its obj must be an Int result code, since it is
     * cast directly.
     */
    override fun onEvent(bean: EventBean?) {
        val event = bean?.event ?: return
        if (event == "wechat_pay") {
            val code = bean.obj as Int
            // 0 queries the server for the order outcome, -2 sends the order to
            // cancelEquityCardDonation, and any other code only shows a failure toast.
            when (code) {
                -2 -> resetPayPassword(orderId)
                0 -> queryPayResult(orderId)
                else -> ToastUtils.show("支付失败")
            }
        }
    }

    /**
     * Second step of the transfer flow: it stores both balances and only then fetches the config,
     * so the popup opened by that fetch shows current balances.
     */
    private fun fetchIntegral() {
        UserRepository().fetchIntegral(object : OnHttpResponseListener<IntegralBean> {
            override fun onSuccess(bean: ResponseDataBean<IntegralBean>) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        coCoBalance = it.coCo.toString()
                        tpointBalance = it.tpoint.toString()
                        fetchTurnGiveConfig(viewModel.card.equityCardId)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<IntegralBean>) {
                // On failure the chain stops here, so no payment popup appears.
                ThreadUtils.runOnUiThread { }
            }

        })
    }

    private fun selectCard(id: String, position: Int) {
        viewModel.loadCard(id)
    }

    /**
     * Fetches the donation config for the given equity card id and opens the payment popup with
     * it; a failed request does nothing.
     */
    private fun fetchTurnGiveConfig(id: String) {
        val repository = EquityCardRepository()
        repository.fetchDonationConfig(object : OnHttpResponseListener<TurnGiveConfigBean> {
            override fun onSuccess(bean: ResponseDataBean<TurnGiveConfigBean>) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        showTurnGivePopup(it)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<TurnGiveConfigBean>) {}

        }, id)
    }

    /**
     * Creates a WeChat order for the card and transfer ids. On success it closes the popup, stores
     * the orderId for the later result event and hands the order to WechatPayer; the payment
     * outcome arrives through onEvent, not here.
     */
    fun payWithWechat(
        id: String,
        transId: String
    ) {
        helper?.showLoading()
        val api = PaymentApi()
        api.requestDonation(object : OnHttpResponseListener<WechatBean> {
            override fun onSuccess(bean: ResponseDataBean<WechatBean>) {
                ThreadUtils.runOnUiThread {
                    helper?.hideLoading()
                    bean?.result?.let { config ->
                        turnGivePopup?.dismiss()
                        orderId = config.orderId
                        WechatPayer().pay(config, this@TurnGiveActivity2)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<WechatBean>) {
                ThreadUtils.runOnUiThread {
                    helper?.hideLoading()
                }
            }
        }, id, transId)
    }

    /**
     * Pays with the trade password. On success the popup input is cleared and closed,
     * transferEnabled takes the response's isSuccessful value, and a refresh event is posted. On
     * failure only the input is cleared, so the still-open popup can take another try.
     */
    fun payWithPassword(
        id: String,
        password: String,
        transId: String
    ) {
        helper?.showLoading()
        val api = PaymentApi()
        api.requestDonationWithPassword(object : OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any>) {
                ThreadUtils.runOnUiThread {
                    helper?.hideLoading()
                    bean?.let {
                        turnGivePopup?.clearInput()
                        turnGivePopup?.dismiss()
                        viewModel.updateTransferEnabled(it.isSuccessful())
                        EventBus.getDefault().post(EventBean("refresh_turn_give"))
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any>) {
                ThreadUtils.runOnUiThread {
                    turnGivePopup?.clearInput()
                    helper?.hideLoading()
                }
            }
        }, id, password, transId)
    }

    /**
     * Asks the server for the outcome of a WeChat order. A true status marks the transfer done the
     * same way the password path does; a false status shows a failure toast.
     */
    private fun queryPayResult(orderId: String) {
        helper?.showLoading()
        val repository = EquityCardRepository()
        repository.fetchDonationPayResult(object : OnHttpResponseListener<CardPayResultBean> {
            override fun onSuccess(bean: ResponseDataBean<CardPayResultBean>) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let { result ->
                        helper?.hideLoading()
                        if (result.getStatus()) {
                            viewModel.updateTransferEnabled(true)
                            EventBus.getDefault().post(EventBean("refresh_turn_give"))
                        } else {
                            ToastUtils.show("转赠失败")
                        }
                    } ?: run {
                        // A success with no result body is polled again after 3000 ms with the
                        // same orderId. Each retry calls showLoading again, so polling repeats
                        // until a result or a failure arrives, or the screen is closed.
                        DelayedTaskRunner.getInstance().postDelayed(3000) { if (!isFinishing && !isDestroyed) queryPayResult(orderId) }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<CardPayResultBean>) {
                ThreadUtils.runOnUiThread {
                    helper?.hideLoading()
                }
            }

        }, orderId)
    }

    /**
     * Sends the order id to cancelEquityCardDonation while the loading indicator shows; the
     * response is used only to hide the indicator.
     */
    private fun resetPayPassword(id: String) {
        helper?.showLoading()
        UserRepository().cancelEquityCardDonation(object : OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any>) {
                ThreadUtils.runOnUiThread {
                    bean?.let {
                        helper?.hideLoading()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any>) {
                ThreadUtils.runOnUiThread {
                    helper?.hideLoading()
                }
            }
        }, id)
    }

    /**
     * The Compose content branches on viewModel.transferEnabled: once it turns true the success
     * page replaces the form, and that page's action finishes with RESULT_OK.
     */
    override fun initView() {
        val binding = binding as ActivityComposeBinding
        binding.composeView.setContent {
            if (viewModel.transferEnabled) {
                TurnGiveSuccessPage {
                    setResult(RESULT_OK)
                    finish()
                }
            } else {
                // onTurnGive hides the keyboard and starts the chain checkTradePassword,
                // fetchIntegral, fetchTurnGiveConfig, showTurnGivePopup.
                TurnGivePage2(
                    viewModel,
                    onTurnGive = {
                        KeyboardUtils.hideSoftInput(this@TurnGiveActivity2)
                        checkTradePassword()
                    },
                    onGetUser = { KeyboardUtils.hideSoftInput(this@TurnGiveActivity2) },
                    onScan = {
                        // 12291: request code of the scanner screen
                        navigateTo(
                            MyCaptureActivity::class.java, null, 12291
                        )
                    },
                    onSelectorAsset = {
                        showAssetSelector()
                    }
                )
            }
        }
    }

    /**
     * First step of the transfer flow: a tradePasswordType of "2" continues to the balance fetch,
     * and any other value prompts the user to set a password first. A failed request stops the
     * flow without feedback.
     */
    private fun checkTradePassword() {
        // 校验密码
        val repository = UserRepository()
        repository.fetchUserInfo(object : OnHttpResponseListener<UserBean> {
            override fun onSuccess(beanData: ResponseDataBean<UserBean>) {
                ThreadUtils.runOnUiThread {
                    beanData?.data?.let {
                        if (it.tradePasswordType == "2") {
                            fetchIntegral()
                        } else {
                            showSetPasswordTip()
                        }
                    }

                }
            }

            override fun onFailure(beanData: ResponseDataBean<UserBean>) {}
        })
    }

    /**
     * The tip popup is built once and reused; the isShowing check keeps repeated taps from showing
     * it twice.
     */
    private fun showSetPasswordTip() {
        if (tipPopup == null) {
            tipPopup = InfoPopup(this, R.layout.pop_title_content)
            tipPopup!!.setTitleText("提示")
            tipPopup!!.setContentText("您还未设置积分交易密码\n请先前往设置")
            tipPopup!!.setSubmitText("去设置")
            tipPopup!!.setListener {
                // 1: request code of the password setting screen
                navigateTo(SetPayPasswordActivity::class.java, null, 1)
            }
        }
        if (!tipPopup!!.isShowing) {
            tipPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    private fun showTurnGivePopup(config: TurnGiveConfigBean) {
        // The callback is attached on every show, so it acts on the config the popup shows.
        if (turnGivePopup == null) {
            turnGivePopup = PasswordPopup(this, R.layout.pop_turn_give)
        }
        turnGivePopup!!.setCallback(
            PayActionListener(
                config,
                this
            )
        )

        val scope = turnGivePopup!!
        scope.submitButton.visibility = View.VISIBLE
        // feeType "1" shows the CoCo balance and "3" the tpoint balance; every other type hides
        // both views, is priced in cash and gets the WeChat submit label.
        if (config.feeType == "1") {
            scope.coinIcon.visibility = View.VISIBLE
            scope.coinIcon.setImageResource(R.drawable.ic_shenye_coin_22)
            scope.moneyText.visibility = View.VISIBLE
            scope.moneyText.text = "当前余额：${coCoBalance}"
        } else if (config.feeType == "3") {
            scope.coinIcon.visibility = View.VISIBLE
            scope.coinIcon.setImageResource(R.drawable.ic_tongfen_22)
            scope.moneyText.visibility = View.VISIBLE
            scope.moneyText.text = "当前余额：${tpointBalance}"
        } else {
            scope.moneyText.visibility = View.GONE
            scope.coinIcon.visibility = View.GONE
        }

        scope.hintText.text = when (config.feeType) {
            "1" -> "神椰CoCo："
            "3" -> "椰分："
            else -> "现金："
        }

        // Only cash fees get the currency prefix: if PriceFormatter returns "9.90", feeType "2"
        // shows "¥ 9.90" while "1" shows "9.90".
        if (config.feeType != "1" && config.feeType != "3") {
            scope.setContentText("¥ ${PriceFormatter.format(config.fee)}")
        } else {
            scope.setContentText(PriceFormatter.format(config.fee))
        }

        scope.setSubmitText(if (config.feeType != "1" && config.feeType != "3") "微信支付" else "确认支付")
        if (!scope.isShowing) {
            scope.showAt(window.decorView, Gravity.CENTER)
        }

        // The password entry is hidden after each show, so the popup starts at the submit step;
        // PayActionListener reveals it on submit for non-WeChat fees.
        scope.verificationView.visibility = View.GONE
    }

    /**
     * The asset popup is reused, reset to its category step on each open, and its selection is
     * routed to selectCard by card id.
     */
    private fun showAssetSelector() {
        if (assetPopup == null) {
            assetPopup = CardTransferPopup(this, R.layout.pop_selector_turn_give_asset)
        }

        assetPopup?.showCategoryStep()

        assetPopup?.setCallback(object : CardTransferPopup.TransferListener {
            override fun onSelected(bean: CardBean, pos: Int) {
                val id = bean.id
                selectCard(id, pos)
            }
        })

        if (!assetPopup!!.isShowing) {
            assetPopup!!.showAtBottom(window.decorView as ViewGroup)
        }
    }

    /**
     * Request code 1 returns from the password setting screen and 12291 from the scanner; both are
     * acted on only with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1 && resultCode == RESULT_OK) {
            ToastUtils.show("交易密码设置成功")
        }

        if (resultCode == RESULT_OK && requestCode == 12291) {
            // A result_type of 1 carries the scanned text, which goes to
            // viewModel.loadTurnGiveByQr; the default 2 and any other type are dropped. The result
            // Intent must be non-null here.
            val strType = data!!.getIntExtra("result_type", 2)
            when (strType) {
                1 -> {
                    Logger.debug("${data.getStringExtra("result_string")}>>>scan")
                    val result = data.getStringExtra("result_string")!!
                    viewModel.loadTurnGiveByQr(result)
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * Opens this screen through Router with an empty parameter map.
         */
        fun start() {
            Router.startActivity(
                TurnGiveActivity2::class.java,
                HashMap<String, Any>()
            )
        }
    }
}
