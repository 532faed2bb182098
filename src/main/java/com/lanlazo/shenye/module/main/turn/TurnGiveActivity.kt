package com.lanlazo.shenye.module.main.turn

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.psw.SetPayPasswordActivity
import com.lanlazo.shenye.ui.page.TurnGiveSuccessPage
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.IntegralBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TurnGiveConfigBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.viewmodel.CardTransferViewModel
import app.format.PriceFormatter
import app.format.ToastUtils
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.PaymentApi
import app.api.equitycard.UserRepository
import app.popup.InfoPopup
import app.popup.PasswordPopup
import pay.WechatPayer
import thread.ThreadUtils
import task.DelayedTaskRunner
import app.keyboard.KeyboardUtils
import org.greenrobot.eventbus.EventBus

/**
 * 转赠页面
 * 用于权益卡转赠操作
 */
class TurnGiveActivity : BaseActivity<ActivityComposeBinding>() {

    /** 转赠弹窗 */
    var givePopup: PasswordPopup? = null
        /**
         * Only this class may assign the popup; PayCallback reads it and expects it to be
         * non-null, which holds because the callback is only created together with the popup.
         */
        private set

    /** 标题提示弹窗 */
    private var titlePopup: InfoPopup? = null

    /** 转赠页面 ViewModel */
    val viewModel = CardTransferViewModel()

    /** CoCo 余额 */
    var balanceCoCo = ""

    /** 椰分余额 */
    var balanceTpoint = ""

    /** 订单号 */
    var orderId = ""

    /**
     * 初始化布局内容
     */
    override fun initView() {
        binding.composeView.setContent {
            // Once transferEnabled becomes true the success page replaces the form, and finishing
            // from there returns RESULT_OK to the caller.
            if (viewModel.transferEnabled) {
                TurnGiveSuccessPage(
                    onBtn = {
                        setResult(RESULT_OK)
                        finish()
                    }
                )
            } else {
                TurnGivePage(
                    vm = viewModel,
                    onTurnGive = {
                        KeyboardUtils.hideSoftInput(this@TurnGiveActivity)
                        checkTradePassword()
                    },
                    onGetUser = {
                        KeyboardUtils.hideSoftInput(this@TurnGiveActivity)
                    }
                )
            }
        }
        loadIdFromIntent()
    }

    /**
     * 从页面启动配置中获取卡ID并加载卡片信息
     */
    private fun loadIdFromIntent() {
        // The "id" extra is required, and start always supplies it; launching this page without it
        // throws.
        val id = intent.getStringExtra("id")!!
        viewModel.loadCard(id)
    }

    /**
     * 校验交易密码
     */
    private fun checkTradePassword() {
        UserRepository().fetchUserInfo(object : OnHttpResponseListener<UserBean> {
            override fun onSuccess(bean: ResponseDataBean<UserBean>?) {
                ThreadUtils.runOnUiThread {
                    val data = bean?.data
                    if (data != null) {
                        // Only tradePasswordType "2" moves on to the balance and fee steps; any
                        // other value asks the user to set a trade password first. A null data or
                        // a failed request ends the flow silently.
                        if (data.tradePasswordType == "2") {
                            loadIntegralInfo()
                        } else {
                            showSetPasswordDialog()
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<UserBean>?) {
            }
        })
    }

    /**
     * 加载积分余额信息
     */
    private fun loadIntegralInfo() {
        UserRepository().fetchIntegral(object : OnHttpResponseListener<IntegralBean> {
            override fun onSuccess(bean: ResponseDataBean<IntegralBean>?) {
                ThreadUtils.runOnUiThread {
                    val result = bean?.result
                    if (result != null) {
                        balanceCoCo = result.coCo.toString()
                        balanceTpoint = result.tpoint.toString()
                        // The config is fetched only after the balances are stored, because the
                        // popup text reads balanceCoCo and balanceTpoint.
                        loadTurnGiveConfig(viewModel.card.equityCardId)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<IntegralBean>?) {
                ThreadUtils.runOnUiThread { }
            }
        })
    }

    /**
     * 加载转赠配置并展示转赠支付弹窗
     * @param cardId 卡ID
     */
    private fun loadTurnGiveConfig(cardId: String) {
        EquityCardRepository().fetchDonationConfig(object : OnHttpResponseListener<TurnGiveConfigBean> {
            override fun onSuccess(bean: ResponseDataBean<TurnGiveConfigBean>?) {
                ThreadUtils.runOnUiThread {
                    val result = bean?.result
                    if (result != null) {
                        showTurnGivePopup(result)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<TurnGiveConfigBean>?) {
            }
        }, cardId)
    }

    /**
     * 展示转赠支付弹窗
     * @param bean 转赠配置数据
     */
    private fun showTurnGivePopup(bean: TurnGiveConfigBean) {
        // The popup and its PayCallback are built only once, so the callback keeps the first
        // config it was given; later calls update the text and icons but not the fee type the
        // callback reads in onSubmit.
        if (givePopup == null) {
            givePopup = PasswordPopup(this, R.layout.pop_turn_give).apply {
                setCallback(PayCallback(bean, this@TurnGiveActivity))
            }
        }
        givePopup!!.submitButton.visibility = View.VISIBLE

        // Fee type "1" shows the CoCo balance and "3" the 椰分 balance, both taken from
        // loadIntegralInfo; any other type hides the balance row and is priced in cash.
        if (bean.feeType == "1") {
            givePopup!!.coinIcon.visibility = View.VISIBLE
            givePopup!!.coinIcon.setImageResource(R.drawable.ic_shenye_coin_22)
            givePopup!!.moneyText.visibility = View.VISIBLE
            givePopup!!.moneyText.text = "当前余额：$balanceCoCo"
        } else if (bean.feeType == "3") {
            givePopup!!.coinIcon.visibility = View.VISIBLE
            givePopup!!.coinIcon.setImageResource(R.drawable.ic_tongfen_22)
            givePopup!!.moneyText.visibility = View.VISIBLE
            givePopup!!.moneyText.text = "当前余额：$balanceTpoint"
        } else {
            givePopup!!.moneyText.visibility = View.GONE
            givePopup!!.coinIcon.visibility = View.GONE
        }

        givePopup!!.hintText.text =
            if (bean.feeType == "1") {
                "神椰CoCo："
            } else if (bean.feeType == "3") {
                "椰分："
            } else {
                "现金："
            }
        // Point fees show only the bare formatted amount, while cash fees get a "¥ " prefix.
        givePopup!!.setContentText(
            if (bean.feeType == "1" || bean.feeType == "3") {
                PriceFormatter.format(bean.fee)
            } else {
                "¥ ${PriceFormatter.format(bean.fee)}"
            }
        )
        givePopup!!.setSubmitText(
            if (bean.feeType == "1" || bean.feeType == "3") {
                "确认支付"
            } else {
                "微信支付"
            }
        )

        if (!givePopup!!.isShowing) {
            givePopup!!.showAt(window.decorView, Gravity.CENTER)
        }
        // The password field is hidden again on each showing, so the user must tap submit before
        // entering a password.
        givePopup!!.verificationView.visibility = View.GONE
    }

    /**
     * 使用支付密码方式提交转赠
     * @param cardId 卡ID
     * @param password 支付密码
     */
    private fun submitTransferWithPassword(cardId: String, password: String, id: String) {
        helper.showLoading()
        PaymentApi().requestDonationWithPassword(object : OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    if (bean != null) {
                        givePopup?.clearInput()
                        givePopup?.dismiss()
                        // The popup is closed whenever a response arrives, but the page switches
                        // to the success view only when bean.isSuccessful is true.
                        viewModel.updateTransferEnabled(bean.isSuccessful)
                        // Posted so that other listeners can refresh their transfer data.
                        EventBus.getDefault().post(EventBean("refresh_turn_give"))
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    // The typed password is cleared on failure so the next attempt starts with an
                    // empty field.
                    givePopup?.clearInput()
                    helper.hideLoading()
                }
            }
        }, cardId, password, id)
    }

    /**
     * 使用微信支付方式提交转赠
     * @param cardId 卡ID
     */
    private fun submitWechatPayment(cardId: String, id: String) {
        helper.showLoading()
        PaymentApi().requestDonation(object : OnHttpResponseListener<WechatBean> {
            override fun onSuccess(bean: ResponseDataBean<WechatBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    val result = bean?.result
                    if (result != null) {
                        givePopup?.dismiss()
                        // The order id is kept on the activity because the WeChat result comes
                        // back later as an event, and payWithCard reads this field when ERR_OK
                        // arrives.
                        orderId = result.orderId
                        WechatPayer().pay(result, this@TurnGiveActivity)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<WechatBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                }
            }
        }, cardId, id)
    }

    /**
     * 微信支付完成后查询转赠结果，结果未返回时 3 秒后重试
     * @param orderId 订单号
     */
    private fun payWithCard(orderId: String) {
        helper.showLoading()
        EquityCardRepository().fetchDonationPayResult(object : OnHttpResponseListener<CardPayResultBean> {
            override fun onSuccess(bean: ResponseDataBean<CardPayResultBean>?) {
                ThreadUtils.runOnUiThread {
                    val result = bean?.result
                    if (result != null) {
                        helper.hideLoading()
                        if (result.getStatus()) {
                            viewModel.updateTransferEnabled(true)
                            EventBus.getDefault().post(EventBean("refresh_turn_give"))
                        } else {
                            ToastUtils.show("转赠失败")
                        }
                    } else {
                        // A null result means the payment outcome is not known yet, so the query
                        // repeats every 3 seconds until the screen is closed; the loading indicator
                        // stays up and nothing caps the number of retries.
                        DelayedTaskRunner.getInstance().postDelayed(3000L) {
                            if (!isFinishing && !isDestroyed) payWithCard(orderId)
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<CardPayResultBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                }
            }
        }, orderId)
    }

    /**
     * 转赠确认支付回调
     */
    class PayCallback(private val bean: TurnGiveConfigBean, private val activity: TurnGiveActivity) :
        PasswordPopup.PasswordCallback {

        /**
         * 点击确认支付后执行
         */
        override fun onSubmit() {
            // Fee type "2" is paid through WeChat with no password; every other fee type first
            // shows the password field and hides the submit button, and the transfer is sent only
            // once a password is entered.
            if (bean.feeType == "2") {
                activity.submitWechatPayment(activity.viewModel.card.id, activity.viewModel.id)
            } else {
                activity.givePopup!!.verificationView.visibility = View.VISIBLE
                activity.givePopup!!.inputPassword = ""
                activity.givePopup!!.submitButton.visibility = View.GONE
            }
        }

        /**
         * 密码输入完成后执行
         * @param inputPassword 用户输入的密码
         */
        override fun onPasswordEntered(inputPassword: String) {
            activity.submitTransferWithPassword(activity.viewModel.card.id, inputPassword, activity.viewModel.id)
        }
    }

    /**
     * 展示设置支付密码提示弹窗
     */
    private fun showSetPasswordDialog() {
        if (titlePopup == null) {
            titlePopup = InfoPopup(this, R.layout.pop_title_content).apply {
                setTitleText("提示")
                setContentText("您还未设置积分交易密码\n请先前往设置")
                setSubmitText("去设置")
                setListener {
                    // Request code 1 is matched in onActivityResult to confirm that the password
                    // was set.
                    navigateTo(
                        SetPayPasswordActivity::class.java,
                        null,
                        1
                    )
                }
            }
        }
        if (!titlePopup!!.isShowing) {
            titlePopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * 接收事件总线消息回调
     * @param messageEvent 事件消息
     */
    override fun onEvent(messageEvent: EventBean?) {
        if (messageEvent != null && messageEvent.event == "wechat_pay") {
            // obj is cast to Int without a check, so a "wechat_pay" event carrying any other type
            // throws here; only ERR_OK goes on to query the order, and a user cancel is dropped
            // without a message.
            when (val errorCode = messageEvent.obj as Int) {
                BaseResp.ErrCode.ERR_OK -> {
                    payWithCard(orderId)
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> {}
                else -> {
                    ToastUtils.show("支付失败")
                }
            }
        }
    }

    /**
     * Activity 返回结果回调
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a toast is shown; the transfer is not resumed, so the user must press confirm
        // again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ToastUtils.show("交易密码设置成功")
        }
    }

    /**
     * 静态启动方法
     * @param activity 当前 Activity
     * @param id 卡ID
     */
    companion object {
        fun start(activity: Activity, id: String) {
            val intent = Intent(activity, TurnGiveActivity::class.java)
            intent.putExtra("id", id)
            // Started for a result so the caller receives RESULT_OK after a completed transfer.
            activity.startActivityForResult(intent, 1)
        }
    }
}
