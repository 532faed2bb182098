/*
 * Opens DigitalBoxListActivity through navigateTo and then finishes itself at once, so this screen
 * closes right after it starts and shows nothing of its own.
 */
package com.lanlazo.shenye.module.main.coconut

import androidx.fragment.app.Fragment
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityCoconutListBinding
import com.lanlazo.shenye.module.main.order_digital_box.DigitalBoxListActivity

class CoconutListActivity : BaseActivity<ActivityCoconutListBinding>() {
    private var titles: ArrayList<String> = arrayListOf()
    private var fragments: ArrayList<Fragment> = arrayListOf()

    override fun initView() {
        navigateTo(DigitalBoxListActivity::class.java)
        finish()
    }

    override fun onResume() {
        super.onResume()
    }
}
