/*
 * Lets the user ask for a verification code, with the saved phone number on screen, then checks
 * the entered code on the server and opens SetPayPasswordActivity with the token it returns.
 * codeSending blocks repeat requests. It is set on tap and cleared when the request fails or when
 * the 60-second countDownTimer finishes. Network callbacks switch to the UI thread before touching
 * views. When the password screen returns RESULT_OK, this screen also finishes with RESULT_OK.
 */
package com.lanlazo.shenye.module.main.forget

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import app.api.equitycard.UserRepository
import app.prefs.UserPrefs
import thread.ThreadUtils
import app.format.ToastUtils
import com.wynsbin.vciv.VerificationCodeInputView
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityForgetPasswordBinding
import com.lanlazo.shenye.module.main.psw.SetPayPasswordActivity
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class  ForgetPasswordActivity : BaseActivity<ActivityForgetPasswordBinding>(), VerificationCodeInputView.OnInputListener {

    /**
     * Seconds left, shown in the hint and in the toast. Only onTick writes it, so it reads 0
     * before the first tick and keeps the last tick's value after the timer finishes.
     */
    var countdownSeconds = 0
    /**
     * True from the tap until a failed send or the end of the countdown. While true, a tap shows
     * the toast instead of sending.
     */
    var codeSending = false
    /**
     * Runs for 60000 ms with 1000 ms ticks. It is started only after a successful send.
     */
    val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 59400 ms becomes 59.
            val time = (millisUntilFinished / 1000).toInt()
            countdownSeconds = if (time == 60) 59 else time  // 第一次回调显示 59
            binding.codeHint.text = countdownSeconds.toString() + "s 后重新获取验证码"
        }

        override fun onFinish() {
            // Clearing the hint and the flag lets the next tap request a new code.
            binding.codeHint.text = ""
            codeSending = false
        }
    }

    override fun initData() {

    }

    override fun initView() {
        binding.code.setOnClickListener { onCodeClick(it) }
        binding.phone.text = UserPrefs.instance.getPhone()
        binding.verification.setOnInputListener(this)
    }

    private fun onCodeClick(view: View) {
        if (!codeSending) {
            // The flag is set before the request, so a second tap while waiting cannot send twice.
            codeSending = true
            sendCode()
        } else ToastUtils.show("${countdownSeconds}s 后才能再次发送验证码")
    }

    fun sendCode() {
        helper.showLoading()
        UserRepository().sendVerificationCode(object : OnHttpResponseListener<Any?> {
            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    // A missing or unsuccessful response clears codeSending so the code can be
                    // requested again.
                    if (bean != null && bean.isSuccessful) {
                        // The timer starts only on success, so codeSending stays true for the
                        // whole countdown.
                        countDownTimer.start()
                        ToastUtils.show("验证码发送成功")
                    } else codeSending = false
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                // A failed request clears the flag so the user can try again right away.
                ThreadUtils.runOnUiThread { helper.hideLoading()
                    codeSending = false}
            }
        })
    }

    /**
     * The input view calls this once every digit is filled in.
     */
    override fun onComplete(code: String) {
        verifyCode(code)
    }

    override fun onInput() {
    }

    fun verifyCode(code: String) {
        helper.showLoading()
        UserRepository().checkVerificationCode(object : OnHttpResponseListener<String?> {
            override fun onSuccess(bean: ResponseDataBean<String?>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    // On an unsuccessful bean or onFailure, the only visible effect is that the
                    // loading indicator is hidden.
                    if (bean != null && bean.isSuccessful) {
                        val prepareData = Bundle().apply {
                            putString("verification", bean.result)
                            putInt("type", 2)
                        }
                        // Request code 1 is the one onActivityResult checks below.
                        navigateTo(SetPayPasswordActivity::class.java, prepareData, 1)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<String?>?) {
                ThreadUtils.runOnUiThread { helper.hideLoading() }
            }
        }, code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the password screen's success back to whoever opened this screen.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

}
