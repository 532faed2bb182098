/*
 * Runs the payment step for an equity card order. initView reads "type" and "id" from the intent,
 * has CardPayViewModel load the order, and renders CardPayPage. A pay tap calls submitPayment
 * directly, or, when integral is applied, goes through checkTradePassword first, which shows
 * either the password keypad or a prompt to set a password. submitPayment picks a PaymentApi
 * endpoint by the order's issueType, stores the returned orderId and hands the result to
 * WechatPayer. The WeChat outcome comes back as a "wechat_pay" event in onEvent, which opens the
 * success page only while that orderId is set. Each popup is built on first use and then reused.
 */
package com.lanlazo.shenye.module.main.card

import android.os.Bundle
import android.view.Gravity
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.PaymentApi
import app.api.equitycard.UserRepository
import app.popup.InfoPopup
import app.popup.PasswordKeypadPopup
import app.prefs.LocationPrefs
import app.viewmodel.CardPayViewModel
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.psw.SetPayPasswordActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import router.Router
import log.Logger
import pay.WechatPayer

/**
 * Card payment activity.
 * Pays with WeChat, or with integral after checking the trade password
 * (password keypad if it is set, otherwise a prompt to SetPayPasswordActivity).
 * UI is rendered by [CardPayPage] compose.
 */
class CardPayActivity : BaseActivity<ActivityComposeBinding>() {

    /**
     * Every overload goes through Router.navigate with an extras map that always holds "id". Only
     * the longer overloads add "type" and "cardId", and initView falls back to type 0 when "type"
     * is absent. The type 1 back handler reads "cardId", which only startWithCardId puts in the
     * map.
     */
    companion object Navigator {
        val navigator get() = this
        fun start(id: String) = Router.navigate(CardPayActivity::class.java, hashMapOf("id" to id))
        fun launch(id: String) = start(id)
        fun launch(id: String, type: Int, cardId: String) = startWithCardId(id, type, cardId)
        fun start(id: String, type: Int) = startWithType(id, type)
        fun start(id: String, type: Int, cardId: String) = startWithCardId(id, type, cardId)
        fun startWithType(id: String, type: Int) = Router.navigate(
            CardPayActivity::class.java,
            hashMapOf("id" to id, "type" to type)
        )

        fun startWithCardId(id: String, type: Int, cardId: String) = Router.navigate(
            CardPayActivity::class.java,
            hashMapOf("id" to id, "type" to type, "cardId" to cardId)
        )
    }

    /**
     * Set from the intent. The value 1 selects loadCardPay, the refetching back handler and
     * payType "1". Any other value selects the integral loader, a plain finish on back and payType
     * "2".
     */
    var type = 0
        private set
    private var titlePopup: InfoPopup? = null
    var passwordPopup: PasswordKeypadPopup? = null
        private set
    private var offShelfPopup: InfoPopup? = null
    /**
     * Holds the loaded cardPay, whose id, orderId and issueType feed submitPayment, and the
     * integralApplied flag that onPay checks.
     */
    val payState = CardPayViewModel()

    /** Order id of the pending WeChat payment, used to open the pay success page. */
    var orderId: String = ""

    override fun initView() {
        type = intent.getIntExtra("type", 0)
        // getPrefs() is called with a safe call, so nothing is written when it returns null.
        LocationPrefs.getPrefs()?.put("rush", true)

        // onPay routes through checkTradePassword when integral is applied. Otherwise it calls
        // submitPayment with an empty password and payType "1" for type 1 or "2" for any other
        // type.
        binding.composeView.setContent {
            CardPayPage(
                vm = payState,
                type = type,
                onBack = {
                    if (type == 1) {
                        // For type 1, back does not just close the page: it refetches the card and
                        // opens its details page, or shows the off-shelf popup.
                        fetchCard(intent.getStringExtra("cardId")!!)
                    } else {
                        finish()
                    }
                },
                onPay = {
                    if (payState.integralApplied) checkTradePassword()
                    else if (type == 1) submitPayment(
                        payState.cardPay.id, payState.cardPay.orderId, "1", ""
                    )
                    else submitPayment(
                        payState.cardPay.id, payState.cardPay.orderId, "2", ""
                    )
                }
            )
        }

        // Only type 1 loads the plain card payment; every other type, 0 included, loads the
        // integral variant.
        if (type == 1) {
            payState.loadCardPay(intent.getStringExtra("id")!!)
        } else {
            payState.loadCardPayWithIntegral(intent.getStringExtra("id")!!)
        }
    }

    private fun fetchCard(cardId: String) {
        EquityCardRepository().fetchCardDetails(object : OnHttpResponseListener<CardBean> {
            override fun onSuccess(bean: ResponseDataBean<CardBean>?) {
                // Both callbacks hop to the UI thread because they start activities and show
                // popups.
                ThreadUtils.runOnUiThread {
                    val result = bean?.result
                    if (result != null) {
                        // functionType "1" opens CardDetailsActivity and any other value opens
                        // CardNFRDetailsActivity. This page finishes only on this path.
                        if (result.functionType == "1") CardDetailsActivity.start(result.id) else CardNFRDetailsActivity.launch(result.id)
                        finish()
                    } else {
                        // A success with a null result is handled like a failure: the same
                        // off-shelf popup is shown and the page stays open.
                        Logger.log("该卡已下架")
                        showOffShelfPopup()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnUiThread { showOffShelfPopup() }
            }
        }, cardId)
    }

    private fun showOffShelfPopup() {
        if (offShelfPopup == null) {
            offShelfPopup = InfoPopup(this, R.layout.pop_title_content).apply {
                setContentText("非常抱歉，该权益卡已下架")
                setSubmitText("朕知道了")
                hideButtons()
            }
        }
        // The isShowing check keeps repeated back taps from stacking the popup.
        if (!offShelfPopup!!.isShowing) offShelfPopup!!.showAt(activity.window.decorView, Gravity.CENTER)
    }

    /** Fetches user info, then asks for the trade password if it is set, else prompts to set it. */
    fun checkTradePassword() {
        UserRepository().fetchUserInfo(object : OnHttpResponseListener<UserBean> {
            override fun onSuccess(bean: ResponseDataBean<UserBean>?) {
                ThreadUtils.runOnUiThread {
                    bean?.data?.let {
                        // tradePasswordType "2" opens the keypad and any other value opens the
                        // set-password prompt. Null data or a failed request does nothing, so the
                        // pay tap then has no visible effect.
                        if (it.tradePasswordType == "2") showPasswordPopup()
                        else showSetPasswordPopup()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<UserBean>?) {}
        })
    }

    private fun showPasswordPopup() {
        if (passwordPopup == null) {
            // Keypad submits always send payType "1" with the entered password. isFastDoubleClick
            // drops rapid repeated submits so one password is not sent twice.
            passwordPopup = PasswordKeypadPopup(this, R.layout.pop_paradise_buy_password).apply {
                setListener { psw ->
                    if (isFastDoubleClick()) return@setListener
                    submitPayment(payState.cardPay.id, payState.cardPay.orderId, "1", psw)
                }
            }
        }
        // Input is cleared on every show so digits from an earlier attempt do not carry over.
        passwordPopup!!.clearInput()
        if (!passwordPopup!!.isShowing) passwordPopup!!.showAtAnchor(window.decorView, Gravity.CENTER)
    }

    private fun showSetPasswordPopup() {
        if (titlePopup == null) {
            titlePopup = InfoPopup(this, R.layout.pop_title_content).apply {
                setTitleText("提示")
                setContentText("您还未设置积分交易密码\n请先前往设置")
                setSubmitText("去设置")
                setListener { navigateTo(SetPayPasswordActivity::class.java, null, 1) }
            }
        }
        if (!titlePopup!!.isShowing) titlePopup!!.showAt(window.decorView, Gravity.CENTER)
    }

    /**
     * The loading helper is dismissed in both callbacks. A success with a null result only
     * dismisses the loader and starts no payment.
     */
    fun submitPayment(id: String, orderId: String, payType: String, password: String) {
        helper.show()
        val listener = object : OnHttpResponseListener<WechatBean> {
            override fun onSuccess(bean: ResponseDataBean<WechatBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                    bean?.result?.let {
                        // The keypad is closed only after the server accepts the order. On failure
                        // it stays open with cleared input so the user can retry.
                        passwordPopup?.clearInput()
                        passwordPopup?.dismiss()
                        // Saved before paying, because onEvent needs it to open the success page.
                        this@CardPayActivity.orderId = it.orderId
                        WechatPayer().pay(it, this@CardPayActivity)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<WechatBean>?) {
                runOnUiThread {
                    helper.dismiss()
                    passwordPopup?.clearInput()
                }
            }
        }
        // issueType "1" uses requestCardPayByOrder and any other value uses requestRushPay, with
        // identical arguments.
        if (payState.cardPay.issueType == "1") {
            PaymentApi().requestCardPayByOrder(listener, id, orderId, payType, password)
        } else {
            PaymentApi().requestRushPay(listener, id, orderId, payType, password)
        }
    }

    override fun onEvent(bean: EventBean?) {
        super.onEvent(bean)
        if (bean != null && bean.event == "wechat_pay") {
            val code = bean.obj as Int
            // -2: the user cancelled the payment
            if (code == -2) return
            // Only code 0 is a payment; an empty orderId means no order from submitPayment is
            // pending in this activity, so the event is ignored.
            if (code == 0 && orderId.isNotEmpty()) {
                // Tells MainCompose to show its pay success page for this order.
                val data = Bundle().apply {
                    putString("page", "page_pay_success")
                    putString("orderId", orderId)
                }
                navigateTo(MainCompose::class.java, data)
                finish()
            }
            // Reset after every non-cancel result, so a later event without a new submitPayment is
            // ignored. A cancel (-2) returns earlier and keeps orderId, so a retried payment can
            // still succeed.
            orderId = ""
        }
    }
}
