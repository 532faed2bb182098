/*
 * Asks for the trade password a second time and compares it with the code extra from
 * SetPayPasswordActivity. On a match it submits through UserRepository, using the call chosen by
 * payType. Each submission shows the loading helper and dismisses it on the UI thread in both
 * callbacks. Only a successful response sets RESULT_OK and finishes, which lets the earlier
 * screens close in turn. A mismatch clears the input so the user can type it again.
 */
package com.lanlazo.shenye.module.main.psw

import com.wynsbin.vciv.VerificationCodeInputView
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivitySetPayPasswordBinding
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.api.equitycard.UserRepository
import app.format.ToastUtils
import thread.ThreadUtils
import task.DelayedTaskRunner
import ui.ActivityHelper

// 再次输入交易密码并提交：修改密码、凭验证码设置密码、设置密码
class SetPayPasswordActivity2 : BaseActivity<ActivitySetPayPasswordBinding>(), VerificationCodeInputView.OnInputListener {
    override fun onInput() {

    }

    /**
     * Set from the type extra in initView, so onComplete relies on initView having run first. Any
     * value other than 1 or 2, including the default 0, goes to submitNewPassword.
     */
    var payType = 0
    override fun initView() {
        binding.content.setText("再次输入6位交易密码")
        if (intent.extras != null) {
            payType = intent.extras!!.getInt("type", 0)
        }

        when (payType) {
            1, 2 -> {
                binding.content.setText("再次输入新6位交易密码")
            }
        }

        binding.verification.setOnInputListener(this)
        DelayedTaskRunner.getInstance().postDelayed(500L) { ActivityHelper.showSoftInput(this) }
    }

    override fun onComplete(code: String) {
        // Example: a first entry of 123456 followed by 123456 submits, while 123456 followed by
        // 123465 shows the mismatch toast and clears the boxes.
        if (intent.extras!!.getString("code") == code) {
            when (payType) {
                1 -> {
                    // 1 修改密码（提交原密码）
                    submitModifiedPassword(code)
                }
                2 -> {
                    // 2 凭验证码设置密码
                    submitVerifiedPassword(code)
                }
                else -> {
                    // 其他类型 设置密码
                    submitNewPassword(code)
                }
            }
        } else {
            ToastUtils.show("两次输入交易密码不一致")
            // Clearing lets the user retry on this screen without going back to the first entry.
            binding.verification.clearCode()
        }
    }

    /**
     * 提交原密码和新密码以修改交易密码
     * 显示加载框，成功后返回结果并关闭页面
     */
    private fun submitModifiedPassword(newPassword: String)
    {
        // The old password comes from the oldPsw extra that ModifyPayPasswordActivity set and
        // SetPayPasswordActivity passed through. On failure the dialog is dismissed, but the
        // screen stays open.
        helper.show()
        UserRepository().updateTradePassword(object : OnHttpResponseListener<Any?> {
            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                }
            }

            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                    // A response that arrives but is not successful also leaves the screen open
                    // and returns nothing.
                    if (bean != null && bean.isSuccessful()) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        }
        , intent.extras!!.getString("oldPsw")!!, newPassword)
    }



    /**
     * 使用验证码设置交易密码
     * 显示加载框，成功后返回结果并关闭页面
     */
    private fun submitVerifiedPassword(newPassword: String)
    {
        helper.show()
        // verification is the extra passed through SetPayPasswordActivity. Both it and the new
        // password go to setSmsTradePassword.
        UserRepository().setSmsTradePassword(object : OnHttpResponseListener<Any?> {
            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                }
            }

            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                    if (bean != null && bean.isSuccessful()) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        }, intent.extras!!.getString("verification")!!
        , newPassword)
    }

    /**
     * 提交新设置的交易密码
     * 显示加载框，成功后返回结果并关闭页面
     */
    private fun submitNewPassword(newPassword: String)
    {
        helper.show()
        // Only the new password is sent, because this path carries neither oldPsw nor
        // verification.
        UserRepository().setTradePassword(object : OnHttpResponseListener<Any?> {
            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                }
            }
            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                    if (bean != null && bean.isSuccessful()) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        }, newPassword)
    }
}
