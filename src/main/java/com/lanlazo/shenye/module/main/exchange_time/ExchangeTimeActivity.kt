package com.lanlazo.shenye.module.main.exchange_time

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.api.equitycard.UserRepository
import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.psw.SetPayPasswordActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.ExchangeCommodityBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.format.PriceFormatter
import app.popup.InfoPopup
import app.popup.PasswordPopup
import thread.ThreadUtils
import app.viewmodel.CoinExchangeViewModel

class ExchangeTimeActivity : BaseActivity<ActivityComposeBinding>() {

    val viewModel = CoinExchangeViewModel()

    private var titlePopup: InfoPopup? = null
    var turnGivePopup: PasswordPopup? = null
        private set

    override fun initView() {

        binding.composeView.setContent {
            ExchangeTimePage(
                vm = viewModel,
                onSubmit = { checkTradePassword() }
            )
        }

        // Both extras must be present; a missing bundle or action_id throws before any loading
        // starts.
        val code = intent.extras!!.getString("action_id")!!
        viewModel.loadExchangeInfo(code)
    }

    private fun checkTradePassword() {
        UserRepository().fetchUserInfo(object : OnHttpResponseListener<UserBean> {
            override fun onSuccess(bean: ResponseDataBean<UserBean>?) {
                ThreadUtils.runOnUiThread {
                    if (bean != null) {
                        val data = bean.data
                        if (data != null) {
                            // "2": a trade password has already been set
                            if (data.tradePasswordType == "2") {
                                showExchangePopup()
                            } else {
                                showPasswordSetTip()
                            }
                        }
                    }
                }
            }

            // A failed user-info request does nothing, so tapping exchange shows no popup at all.
            override fun onFailure(bean: ResponseDataBean<UserBean>?) {}
        })
    }

    private fun showPasswordSetTip() {
        // Created lazily and reused; the isShowing check avoids stacking the same tip twice.
        if (titlePopup == null) {
            titlePopup = InfoPopup(this, R.layout.pop_title_content).apply {
                setTitleText("提示")
                setContentText("您还未设置积分交易密码\n请先前往设置")
                setSubmitText("去设置")
                // Opens password setup with request code 1.
                setListener { navigateTo(SetPayPasswordActivity::class.java, null, 1) }
            }
        }
        if (!titlePopup!!.isShowing) {
            titlePopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    private fun showExchangePopup() {
        // The popup is built once and reused; the fields below are reset on every show so fee and
        // amount always reflect the current view model.
        if (turnGivePopup == null) {
            turnGivePopup = PasswordPopup(this, R.layout.pop_turn_give).apply {
                setTitleText("请支付兑换费用")
                setCallback(object : PasswordPopup.PasswordCallback {
                    // Submit switches from the fee view to password entry and clears any earlier
                    // partial input.
                    override fun onSubmit() {
                        verificationView.visibility = View.VISIBLE
                        inputPassword = ""
                        submitButton.visibility = View.GONE
                    }

                    override fun onPasswordEntered(password: String) {
                        // Ignores rapid repeat password entries so one exchange is not submitted
                        // twice.
                        if (isFastDoubleClick()) { return }
                        submitExchange(password)
                    }
                })
            }
        }
        turnGivePopup!!.apply {
            submitButton.visibility = View.VISIBLE
            moneyText.text = "手续费：${viewModel.getFee()} 椰分"
            hintText.text = SpanUtils()
                .a(PriceFormatter.format(viewModel.getAmountValue())).n(28, true).k()
                .a(" 椰分").n(20, true).i()
            hintText.setTextColor(ResUtils.getColor(R.color.color_FF3A3A))
            coinIcon.setImageResource(R.drawable.ic_tongfen_22)
            contentText.visibility = View.GONE
            setSubmitText("确认支付")
            submitButton.setBackgroundResource(R.drawable.sp_r4_ff4219)
            // Show is skipped if already visible, but the visibility resets after it still apply,
            // returning to the fee view with the verification view hidden.
            if (!isShowing) {
                showAt(window.decorView, Gravity.CENTER)
            }
            verificationView.visibility = View.GONE
            moneyText.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the exchange with the loaded info id and view model code; loading stays visible until
     * either callback runs.
     */
    fun submitExchange(tradePassword: String) {
        helper.showLoading()
        UserRepository().exchangeCoCoCommodity(object : OnHttpResponseListener<ExchangeCommodityBean> {
            override fun onSuccess(bean: ResponseDataBean<ExchangeCommodityBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    if (bean != null) {
                        val data = bean.result
                        if (data != null) {
                            // Input is cleared on both success and failure so a retry starts from
                            // an empty password.
                            turnGivePopup?.clearInput()
                            turnGivePopup?.dismiss()

                            val args = Bundle()
                            args.putString("page", "page_exchange_success")
                            args.putSerializable("bean", data)
                            startActivity(Intent(this@ExchangeTimeActivity, MainCompose::class.java).putExtras(args))
                            // This screen is finished after opening the success page, so back does
                            // not return to a completed exchange.
                            finish()
                        }
                    }
                }
            }

            // On failure the popup stays open so the user can enter the password again.
            override fun onFailure(bean: ResponseDataBean<ExchangeCommodityBean>?) {
                ThreadUtils.runOnUiThread {
                    turnGivePopup?.clearInput()
                    helper.hideLoading()
                }
            }
        }, viewModel.getExchangeInfo().id, viewModel.getCode(), tradePassword)
    }
}
