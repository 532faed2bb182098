/*
 * Takes the new six-digit trade password once and forwards it to SetPayPasswordActivity2 for
 * confirmation, together with any verification and oldPsw extras this screen received. The type
 * extra read in initView is stored in payType and passed on unchanged. A RESULT_OK under request
 * code 1 is relayed back, and the screen then finishes.
 */
package com.lanlazo.shenye.module.main.psw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.wynsbin.vciv.VerificationCodeInputView
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivitySetPayPasswordBinding
import log.Logger
import task.DelayedTaskRunner
import ui.ActivityHelper

class SetPayPasswordActivity : BaseActivity<ActivitySetPayPasswordBinding>(), VerificationCodeInputView.OnInputListener {

    override fun onInput() {
        Logger.log("onInput")
    }

    override fun onComplete(code: String) {
        val bundle = Bundle()
        bundle.putString("code", code)
        // With no extras, as on the plain setup path, verification and oldPsw are left unset, so
        // the next screen receives only code and type.
        if (intent.extras != null) {
            bundle.putString("verification", intent.extras!!.getString("verification"))
            bundle.putString("oldPsw", intent.extras!!.getString("oldPsw"))
        }
        bundle.putInt("type", payType)
        navigateTo(SetPayPasswordActivity2::class.java, bundle, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Defaults to 0 when no type extra arrives. Types 1 and 2 only change the prompt text here;
     * any other value keeps the layout's own text.
     */
    var payType: Int = 0
    override fun initView() {
        if (intent.extras != null) {
            payType = intent.extras!!.getInt("type", 0)
        }
        when (payType) {
            1, 2 -> {
                binding.content.setText("输入新6位交易密码")
            }
        }
        binding.verification.setOnInputListener(this)
        DelayedTaskRunner.getInstance().postDelayed(500L) { ActivityHelper.showSoftInput(this) }
    }
}
