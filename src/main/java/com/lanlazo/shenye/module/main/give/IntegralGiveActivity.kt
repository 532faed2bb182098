/*
 * Runs the points-gift flow behind a Compose form backed by TransferViewModel. The flow is: check
 * the amount, add an optional trade-password step, create an order through PaymentApi, pay with
 * WechatPayer, then poll for the result. isCocoMode comes from the "index" extra, and the fee type
 * for that mode picks the path. Fee type "1" fetches user info first and then shows the password
 * keypad or the set-password prompt. Any other fee type creates the order at once with an empty
 * password. The created order id is kept in orderId and used later when the "wechat_pay" event
 * arrives. Setting isChecked to true swaps the form for TurnGiveSuccessPage.
 */
package com.lanlazo.shenye.module.main.give

import android.content.Intent
import android.view.Gravity
import app.api.equitycard.PaymentApi
import app.api.equitycard.UserRepository
import app.format.ToastUtils
import app.transfer.TransferViewModel
import app.popup.InfoPopup
import app.popup.PasswordKeypadPopup
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.psw.SetPayPasswordActivity
import com.lanlazo.shenye.ui.page.TurnGiveSuccessPage
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import java.util.HashMap
import statusbar.StatusBarUtils
import thread.ThreadUtils
import task.DelayedTaskRunner
import app.keyboard.KeyboardUtils
import pay.WechatPayer
import log.Logger
import router.ActivityLauncher
import com.scan.MyCaptureActivity

/**
 * 积分转赠
 */
class IntegralGiveActivity : BaseActivity<ActivityComposeBinding>() {
    /**
     * Built on first use and reused on later calls.
     */
    private var titleDialog: InfoPopup? = null

    /** 密码弹窗 */
    var passwordPopup: PasswordKeypadPopup? = null

    /**
     * Created directly with the activity. Its isChecked decides which page setContent renders.
     */
    val viewModel = TransferViewModel()

    /** 订单号 */
    var orderId: String = ""

    override fun initView() {
        StatusBarUtils.setStatusBarMode(this, false)
        // Renders TurnGiveSuccessPage when isChecked is true and the form otherwise. The success
        // page's callback ends the activity with RESULT_OK.
        binding!!.composeView.setContent {
            if (viewModel.isChecked==true) {
                TurnGiveSuccessPage {
                    setResult(RESULT_OK)
                    finish()
                }
            } else {
                // Three callbacks in order: submit hides the keyboard and then runs transferClick,
                // the second only hides the keyboard, and the third opens the scanner.
                IntegralGiveCompose(viewModel, {
                    KeyboardUtils.hideSoftInput(this@IntegralGiveActivity)
                    transferClick()
                }, {
                    KeyboardUtils.hideSoftInput(this@IntegralGiveActivity)
                }, {
                     // 扫码结果在 onActivityResult 中按 12291 处理
                     navigateTo(MyCaptureActivity::class.java, null, 12291)
                })
            }
        }
        // An index of 0, which is also the default when the extra is missing, selects coco mode.
        // Any other value selects the other branch.
        viewModel.isCocoMode = intent.getIntExtra("index", 0) == 0



    }

    override fun onDestroy() {
        super.onDestroy()
        // Emptying orderId stops the retry loop in submitInfo, because that loop only repeats
        // while orderId is non-empty.
        orderId = ""


    }

    private fun onSetPasswordClick() {
        navigateTo(SetPayPasswordActivity::class.java, null, 1)
    }

    private fun onPasswordEntered(password: String?) {
        // The popup is dismissed before the request starts. WechatTransfer also dismisses it on
        // success.
        passwordPopup!!.dismiss()
        WechatTransfer(password)
    }

    /**
     * 显示设置密码弹窗
     */
    private fun showSetPasswordDialog() {
        if (titleDialog == null) {
            titleDialog = InfoPopup(this, R.layout.pop_title_content).apply {
                setTitleText("提示")
                setContentText("您还未设置积分交易密码\n请先前往设置")
                setSubmitText("去设置")
                setListener {
                    onSetPasswordClick()
                }
            }
        }
        // The isShowing check keeps the dialog from being shown twice.
        if (!titleDialog!!.isShowing) titleDialog!!.showAt(window.decorView, Gravity.CENTER)
    }

    /**
     * 显示密码弹窗
     */
    private fun showPasswordPopup() {
        if (passwordPopup == null) {
            passwordPopup = PasswordKeypadPopup(this, R.layout.pop_paradise_buy_password).apply {
                setListener { password ->
                    onPasswordEntered(password)
                }
            }
        }
        // Each time the popup is shown, digits left from an earlier attempt are cleared.
        passwordPopup!!.clearInput()
        if (!passwordPopup!!.isShowing) passwordPopup!!.showAtAnchor(window.decorView, Gravity.CENTER)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the points balance on every resume, including the explicit onResume call in
        // requestPayState.
        viewModel.loadIntegral()
    }



    private fun transferClick() {
        // An empty or unparsable amount counts as 0; below 1 is rejected before any request.
        if ((viewModel.money.toDoubleOrNull() ?: 0.0) < 1) {
            ToastUtils.show("转赠金额不能小于1")

        } else {
            // Fee type "1" for the active mode goes through the password check. Any other value
            // creates the order with an empty password.
            if (viewModel.isCocoMode) {
                if (viewModel.cocoFeeType == "1") {
                    loadUser()
                } else {
                    WechatTransfer("")
                }

            } else {
                if (viewModel.yfFeeType == "1")
                    loadUser()
                else
                    WechatTransfer("")
            }
        }
    }

    fun loadUser() {
        UserRepository().getUserInfo(object : OnHttpResponseListener<UserBean?> {
            override fun onSuccess(bean: ResponseDataBean<UserBean?>?) {
                ThreadUtils.runOnUiThread {
                    if (bean != null) {
                        val data = bean.data
                        if (data != null) {
                            // Type "2" opens the keypad and any other value asks the user to set a
                            // password. A null bean or null data does nothing, and onFailure is
                            // silent.
                            if (data.tradePasswordType == "2") {
                                showPasswordPopup()
                            } else {
                                showSetPasswordDialog()
                            }
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<UserBean?>?) {}
        })
    }

    /**
     * 提交微信转账
     */
    fun WechatTransfer(password: String?) {
        helper.showLoading()
        PaymentApi().createGiveOrder(object : OnHttpResponseListener<WechatBean?> {
            override fun onSuccess(bean: ResponseDataBean<WechatBean?>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    passwordPopup?.clearInput()
                    passwordPopup?.dismiss()
                    // With fee type "1", isChecked becomes true as soon as the order is created,
                    // before any payment result comes back.
                    if (viewModel.isCocoMode) {
                        StatusBarUtils.setStatusBarMode(this@IntegralGiveActivity, true)
                        if (viewModel.cocoFeeType == "1") {
                            viewModel.updateChecked(true)
                        }
                    } else {
                        StatusBarUtils.setStatusBarMode(this@IntegralGiveActivity, true)
                        if (viewModel.yfFeeType == "1") {
                            viewModel.updateChecked(true)
                        }

                    }
                    if (bean != null) {
                        val result = bean.result
                        if (result != null) {
                            // Saved so the payment event can later poll or query this order.
                            orderId = result.orderId
                            // Payment starts only when the response carries a non-null result.
                            WechatPayer().pay(result, this@IntegralGiveActivity)
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<WechatBean?>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    passwordPopup?.clearInput()
                }
            }
        }, viewModel.money.toDouble(), if (viewModel.isCocoMode)"4" else "5", password.orEmpty(), viewModel.id,if ( if (viewModel.isCocoMode) viewModel.cocoFeeType == "1" else viewModel.yfFeeType == "1") "" else "2" )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only scanner results with request code 12291 and result_type 1 are used. result_type
        // defaults to 2 when it is absent.
        if (resultCode == RESULT_OK && requestCode == 12291) {
            if (data!!.getIntExtra("result_type", 2) == 1) {
                Logger.log(
                    data.getStringExtra("result_string")
                        .toString() + ">>>scan"
                )

                val qrcodeId = data.getStringExtra("result_string")
                viewModel.transferByQrCode(qrcodeId!!)
            }
        }
    }

    /**
     * 推送
     *
     * @param bean 事件
     */
    override fun onEvent(bean: EventBean?) {
        // obj is cast to Int. A code of 0 clears the amount and polls the gift result, -2 queries
        // the payment state, and any other code shows the failure toast.
        if (bean != null && bean.event == "wechat_pay") {
            val code = bean.obj as Int
            when (code) {
                0 -> {
                    //成功
                    viewModel.money = ""
                    submitInfo(orderId)
                }
                -2 ->
                    //用户取消
                    requestPayState(
                        orderId
                    )

                else ->
                    ToastUtils.show("支付失败")
            }
        }
    }

    /**
     * 查询支付结果
     */
    fun requestPayState(orderNumber: String?) {
        helper.showLoading()
        UserRepository().queryPayState(object : OnHttpResponseListener<Any?> {
            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    if (bean != null) {
                        helper.hideLoading()
                        // Calls onResume directly so the balance is reloaded. Loading is hidden
                        // only when bean is non-null.
                        onResume()

                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                }
            }
        }, orderNumber)
    }

    /**
     * 提交转赠信息
     */
    private fun submitInfo(out_trade_no: String) {
        UserRepository().queryGiveResult(object : OnHttpResponseListener<CardPayResultBean?> {
            override fun onSuccess(bean: ResponseDataBean<CardPayResultBean?>?) {
                ThreadUtils.runOnUiThread {
                    // A non-null result hides loading and either shows the success page or shows
                    // the failure toast, depending on getStatus.
                    var gaveIntegral: CardPayResultBean? = null
                    if (bean != null) {
                        gaveIntegral = bean.result
                    }
                    if (gaveIntegral != null) {
                        helper.hideLoading()
                        if (gaveIntegral.getStatus())
                        viewModel.updateChecked(true)
                        else
                            ToastUtils.show("转赠失败")
                    }
                    // A null result while orderId is set retries after 3000 ms with a waiting
                    // toast. For example, two null replies followed by a result means about 6 s of
                    // polling.
                    if (gaveIntegral == null && orderId.length > 0) {
                        DelayedTaskRunner.getInstance().postDelayed(3000, Runnable {
                            ToastUtils.show("等待支付结果...")
                            submitInfo(out_trade_no)
                        })
                    }
                }
            }

            // A failed request hides loading and ends the polling.
            override fun onFailure(bean: ResponseDataBean<CardPayResultBean?>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()

                }
            }
        },out_trade_no)
    }

    companion object {
        /**
         * Launches the activity through ActivityLauncher with "index" in the extras map, and
         * initView reads it back.
         */
        fun start(index: Int) {
            val value: MutableMap<String, Any> = HashMap()
            value["index"] = index
            ActivityLauncher.startActivity(IntegralGiveActivity::class.java, value)
        }
    }
}
