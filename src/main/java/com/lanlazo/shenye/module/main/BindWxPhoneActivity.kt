/*
 * Runs the phone-binding screen from a view binding and a LoginViewModel it creates itself. Taps
 * copy the typed phone and code into the view model before calling sendCode or register. Replies
 * arrive as events: one carries the code button's text, another moves on to the main screen.
 */
package com.lanlazo.shenye.module.main

import app.viewmodel.LoginViewModel
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityBindWxPhoneBinding
import com.lanlazo.shenye.module.main.agreement.AgreementActivity
import com.lanlazo.shenye.utils.http.bean.EventBean
import router.Router

/**
 * A WeChat user the server does not know yet binds a phone here (SMS code), which signs in.
 */
class BindWxPhoneActivity : BaseActivity<ActivityBindWxPhoneBinding>() {

    companion object {
        fun start() {
            Router.open(BindWxPhoneActivity::class.java)
        }
    }

    val viewModel = LoginViewModel()

    override fun initView() {
        binding.actionBar.setTitleText("绑定手机号", true)
        // Flips the flag first, then picks the checkbox icon from the new value so the two stay in
        // step.
        binding.viewCheck.setOnClickListener {
            viewModel.updatePrivacyChecked(!viewModel.isPrivacyChecked)
            binding.checkbox.setImageResource(
                if (viewModel.isPrivacyChecked) R.drawable.ic_box_check_p else R.drawable.ic_box_check_n
            )
        }
        binding.tvFW.setOnClickListener { AgreementActivity.start("神椰用户服务协议", "1") }
        binding.tvYS.setOnClickListener { AgreementActivity.start("神椰隐私保护协议", "2") }
        // Copies the phone typed at the moment of the tap into the view model before asking it to
        // send the code.
        binding.tvCode.setOnClickListener {
            viewModel.updatePhone(binding.etPhone.text.toString())
            viewModel.sendCode()
        }
        // Both fields are copied in before register, so the call sees exactly what is typed when
        // the button is pressed.
        binding.submit.setOnClickListener {
            viewModel.updatePhone(binding.etPhone.text.toString())
            viewModel.updateVerifyCode(binding.etCode.text.toString())
            viewModel.register()
        }
    }

    override fun onEvent(event: String) {
        super.onEvent(event)
        // Finishing after opening MainActivity removes this screen, so Back does not return to it.
        if ("to_main" == event) {
            openActivity(MainActivity::class.java)
            finish()
        }
    }

    override fun onEvent(bean: EventBean?) {
        if (bean?.event == "is_bind_wx_time") {
            // obj must be a String here; any other type throws ClassCastException. A null bean
            // matches nothing and is ignored.
            binding.tvCode.text = bean.obj as String
        }
    }

    override fun onDestroy() {
        // Cancels the view model's timer before the activity's own teardown, so it stops with the
        // screen.
        viewModel.timer.cancel()
        super.onDestroy()
    }
}
