/*
 * Shows a screen, started through the router, whose only set-up is setting the title of the action
 * bar from its layout binding.
 */
package com.lanlazo.shenye.module.main.box

import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityBoxTaskBinding
import router.Router

/**
 * 盲盒任务
 */
class BoxTaskActivity : BaseActivity<ActivityBoxTaskBinding>() {
    companion object {
        fun start() {
            // No extras are passed here, so this screen has nothing in its intent to read.
            Router.start(BoxTaskActivity::class.java)
        }
    }

    override fun initView() {
        binding.actionBar.setTitleText("盲盒任务", true)
    }
}
