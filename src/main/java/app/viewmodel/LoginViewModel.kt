/*
 * Drives SMS login and the WeChat-binding registration, along with a 60-second resend countdown.
 * sendCode validates the phone, the privacy flag and the countdown, then requests a code and
 * starts the timer only on a successful response. login and register share one success path: stop
 * the timer, zero the stored wallet values, save the login data and fetch the wallet.
 * WalletInfoListener stores the fetched balances and then posts the refresh and "to_main" events.
 * Progress is posted over the default EventBus as "show_dialog" and "dismiss_dialog" strings, and
 * every timer tick and reset also posts the button label.
 */
package app.viewmodel

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.AuthRepository
import app.api.equitycard.UserRepository
import app.format.ToastUtils
import app.message.MessageUtil
import app.prefs.LocationPrefs
import app.prefs.UserPrefs
import app.session.SessionManager
import thread.ThreadUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.LoginBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.WalletInfoBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import org.greenrobot.eventbus.EventBus

class LoginViewModel : ViewModel() {
    var codeButtonText by mutableStateOf("获取验证码")
    var isCountingDown by mutableStateOf(false)
    var phone by mutableStateOf("")
    var verifyCode by mutableStateOf("")
    var referralCode by mutableStateOf("")
    var isPrivacyChecked by mutableStateOf(false)
    /**
     * Runs for 60000 ms with a tick every 1000 ms. Each tick and the finish post the current label
     * as an "is_bind_wx_time" event, so other subscribers can mirror the button text.
     */
    val timer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onFinish() {
            codeButtonText = "获取验证码"
            EventBus.getDefault().post(EventBean("is_bind_wx_time", codeButtonText))
            isCountingDown = false
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder, so 58,700 ms remaining shows as 58s.
            var seconds = (millisUntilFinished / 1000).toInt()
            // Show 59s instead of 60s on the first tick
            if (seconds == 60) seconds--
            codeButtonText = "${seconds}s"
            EventBus.getDefault().post(EventBean("is_bind_wx_time", codeButtonText))
        }
    }

    fun updatePhone(string: String) {
        this.phone = string
    }

    fun updateVerifyCode(string: String) {
        this.verifyCode = string
    }

    fun updatePrivacyChecked(checked: Boolean) {
        this.isPrivacyChecked = checked
    }

    fun clearSession() {
        SessionManager.clear()
    }

    fun sendCode() {
        // The checks run in order: empty phone, unchecked privacy, then a running countdown. Each
        // one shows its message and returns before any request is made.
        if (phone.isEmpty()) {
            ToastUtils.show(R.string.mobile_phone_number_can_not_be_empty)
            return
        }
        if (!isPrivacyChecked) {
            ToastUtils.show(R.string.did_not_check_the_privacy_agreement)
            return
        }
        if (isCountingDown) {
            MessageUtil.show("请耐心等待倒计时")
            return
        }
        // Every path that posts this also posts "dismiss_dialog" in both callbacks.
        EventBus.getDefault().post("show_dialog")
        AuthRepository().fetchSmsCode(object : OnHttpResponseListener<Any?> {
            override fun onFailure(responseDataBean: ResponseDataBean<Any?>?) {
                EventBus.getDefault().post("dismiss_dialog")
            }

            override fun onSuccess(responseDataBean: ResponseDataBean<Any?>?) {
                EventBus.getDefault().post("dismiss_dialog")
                // The countdown starts only when the response reports success, so a failed request
                // lets the user retry at once.
                if (responseDataBean != null && responseDataBean.isSuccessful) {
                    isCountingDown = true
                    timer.start()
                }
            }
        }, phone)
    }

    fun loadWalletInfo() {
        UserRepository().fetchWalletInfo(WalletInfoListener())
    }

    fun login() {
        if (!isPrivacyChecked) {
            ToastUtils.show(R.string.did_not_check_the_privacy_agreement)
            return
        }
        EventBus.getDefault().post("show_dialog")
        AuthRepository().loginWithSms(object : OnHttpResponseListener<LoginBean?> {
            override fun onFailure(responseDataBean: ResponseDataBean<LoginBean?>?) {
                EventBus.getDefault().post("dismiss_dialog")
            }

            @SuppressLint("SuspiciousIndentation")
            override fun onSuccess(responseDataBean: ResponseDataBean<LoginBean?>?) {
                EventBus.getDefault().post("dismiss_dialog")
                isCountingDown = false
                // cancel does not invoke onFinish, so codeButtonText keeps its last countdown
                // text, and only the posted event carries the reset label.
                timer.cancel()
                EventBus.getDefault().post(EventBean("is_bind_wx_time", "获取验证码"))
                responseDataBean?.result?.let { bean ->
                    LocationPrefs.getOrCreate()!!.put("wallet_gxhd_coco", 0.0f)
                    LocationPrefs.getOrCreate()!!.put("wallet_gxhd_yf", 0.0f)
                    UserPrefs.setLoginData(bean)
                    // The wallet fetch starts only after setLoginData has stored the new login.
                    loadWalletInfo()
                }
            }
        }, this.phone, this.verifyCode, this.referralCode)
    }

    /**
     * Uses the same checks and success handling as login, but calls bindWxLogin.
     */
    fun register() {
        if (!isPrivacyChecked) {
            ToastUtils.show(R.string.did_not_check_the_privacy_agreement)
            return
        }
        EventBus.getDefault().post("show_dialog")
        AuthRepository().bindWxLogin(object : OnHttpResponseListener<LoginBean?> {
            override fun onFailure(responseDataBean: ResponseDataBean<LoginBean?>?) {
                EventBus.getDefault().post("dismiss_dialog")
            }

            @SuppressLint("SuspiciousIndentation")
            override fun onSuccess(responseDataBean: ResponseDataBean<LoginBean?>?) {
                EventBus.getDefault().post("dismiss_dialog")
                isCountingDown = false
                timer.cancel()
                EventBus.getDefault().post(EventBean("is_bind_wx_time", "获取验证码"))
                responseDataBean?.result?.let { bean ->
                    LocationPrefs.getOrCreate()!!.put("wallet_gxhd_coco", 0.0f)
                    LocationPrefs.getOrCreate()!!.put("wallet_gxhd_yf", 0.0f)
                    UserPrefs.setLoginData(bean)
                    loadWalletInfo()
                }
            }
        }, this.phone, this.verifyCode, this.referralCode)
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the view model. On
     * failure it writes nothing and posts no events, so "to_main" is never sent.
     */
    class WalletInfoListener : OnHttpResponseListener<WalletInfoBean?> {
        override fun onSuccess(responseDataBean: ResponseDataBean<WalletInfoBean?>?) {
            applyWalletInfo(responseDataBean)
        }

        override fun onFailure(responseDataBean: ResponseDataBean<WalletInfoBean?>?) {
            doNothing()
        }

        private fun applyWalletInfo(responseDataBean: ResponseDataBean<WalletInfoBean?>?) {
            ThreadUtils.runOnUiThread {
                responseDataBean?.result?.let { bean ->
                    bean.coco.toString()
                    bean.yf.toString()
                    // Both balances are written before the events below are posted, so a handler
                    // that reads these keys sees the new values.
                    LocationPrefs.getOrCreate()!!.put("wallet_gxhd_coco", bean.coco.toFloat())
                    LocationPrefs.getOrCreate()!!.put("wallet_gxhd_yf", bean.yf.toFloat())
                    EventBus.getDefault().post(EventBean("refresh_login_init"))
                    EventBus.getDefault().post("to_main")
                }
            }
        }

        private fun doNothing() {
            ThreadUtils.runOnUiThread { }
        }
    }
}
