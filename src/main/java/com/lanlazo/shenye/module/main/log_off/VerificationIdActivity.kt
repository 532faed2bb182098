/*
 * Requests a log-off verification code as soon as the page opens. Once that request succeeds, it
 * pops the keyboard and starts a 60-second countdown on the code label. Input from the code view
 * arrives in onComplete, which hides the keyboard and passes the code to verifyCode. A successful
 * check moves on to LogOffConditionActivity and closes this page, while a failure clears the
 * digits. The label also serves as the resend button and reacts only after the countdown has
 * restored its plain text.
 */
package com.lanlazo.shenye.module.main.log_off

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import app.api.equitycard.AuthRepository
import com.wynsbin.vciv.VerificationCodeInputView
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityVerificationIdBinding
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import router.Router
import task.DelayedTaskRunner
import app.keyboard.KeyboardUtils

/**
 * 注销前验证身份
 */
class VerificationIdActivity : BaseActivity<ActivityVerificationIdBinding>(), VerificationCodeInputView.OnInputListener {
    fun onCodeClick(view: View) {
        // This compares against the exact text onFinish writes. During the countdown the label
        // reads "重新获取(Ns)", so taps are ignored until the timer ends.
        if (vb.code.text.toString() == "重新获取") {
            sendCode()
        }
    }

    override fun onInput() {
    }

    private fun sendCode() {
        AuthRepository().fetchLogoutCode(object : OnHttpResponseListener<Any?> {
            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    if (bean != null && bean.isSuccessful()) {
                        // The keyboard appears after a 500 ms delay. The label turns grey for the
                        // countdown, and onFinish sets the blue colour back.
                        DelayedTaskRunner.getInstance().postDelayed(500L) { KeyboardUtils.showSoftInput(this@VerificationIdActivity) }
                        countDownTimer.start()
                        vb.code.setTextColor(ResUtils.getColor(R.color.textDefault777))
                    }
                }
            }

            // A failed send starts no countdown, so the label stays as it was.
            override fun onFailure(bean: ResponseDataBean<Any?>?) {

            }
        })
    }

    private fun verifyCode(verificationCode: String) {
        helper.showLoading()
        AuthRepository().verifyCode(object : OnHttpResponseListener<Any?> {
            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismissLoading()
                    // Only a successful response moves on; an unsuccessful one just hides the
                    // loader and keeps the entered code.
                    if (bean != null && bean.isSuccessful()) {
                        LogOffConditionActivity.start()
                        finish()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                runOnUiThread {
                    helper.dismissLoading()
                    // Clearing the digits lets the user enter a new code from the start.
                    vb.verification.clearCode()
                }
            }
        }, verificationCode)
    }

    /**
     * Runs for 60 s with one tick per second. The same instance is restarted on every successful
     * send.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            var secondsRemaining = (millisUntilFinished / 1000).toInt()
            // A first tick at the full 60000 ms would give 60, which is shown as 59. For example,
            // 59400 ms also gives 59 by integer division, so the label never shows 60.
            if (secondsRemaining == 60) {
                secondsRemaining--
            }
            vb.code.text = "重新获取(${secondsRemaining}s)"
        }

        override fun onFinish() {
            vb.code.text = "重新获取"
            vb.code.setTextColor(ResUtils.getColor(R.color.color_1053FF))
        }
    }

    override fun onComplete(code: String) {
        // The keyboard is hidden before the request, so it does not cover the loader.
        KeyboardUtils.hideSoftInput(this, window.decorView)
        verifyCode(code)
    }

    override fun initView() {
        vb.verification.setOnInputListener(this)
        // The first code is requested on open without any tap.
        sendCode()
        vb.code.setOnClickListener { onCodeClick(it) }
    }

    companion object {
        fun start2() {
            Router.start(VerificationIdActivity::class.java)
        }
    }
}
