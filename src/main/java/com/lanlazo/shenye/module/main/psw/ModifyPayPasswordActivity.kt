/*
 * Collects the current six-digit trade password and passes it, tagged as type 1, to
 * SetPayPasswordActivity. When that chain reports RESULT_OK under request code 1, this screen also
 * returns RESULT_OK and closes, so the result travels back to whoever opened it.
 */
package com.lanlazo.shenye.module.main.psw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.wynsbin.vciv.VerificationCodeInputView
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivitySetPayPasswordBinding
import task.DelayedTaskRunner
import ui.ActivityHelper

class ModifyPayPasswordActivity : BaseActivity<ActivitySetPayPasswordBinding>(), VerificationCodeInputView.OnInputListener {
    override fun onInput() {

    }

    /**
     * Fires once all digits are entered. The code travels on only as the oldPsw extra, and type 1
     * is what later selects the modify-password submission.
     */
    override fun onComplete(code: String) {
        val bundle = Bundle().apply {
            putString("oldPsw", code)
            putInt("type", 1)
        }
        navigateTo(SetPayPasswordActivity::class.java, bundle, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initView() {
        binding.content.setText("输入原6位交易密码")
        binding.verification.setOnInputListener(this)
        DelayedTaskRunner.getInstance().postDelayed(500L) { ActivityHelper.showSoftInput(this) }
    }

}
