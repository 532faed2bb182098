/*
 * Base activity that finishes itself or shows and hides the helper's dialog on string events, and
 * opens other activities behind a click throttle; navigateTo and isFastDoubleClick share
 * lastClickTime, so a navigation counts as a click.
 */
package com.lanlazo.shenye.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.lanlazo.shenye.ui.MainCompose

abstract class BaseActivity<VB : ViewBinding> : BaseAppCompatActivity<VB>() {

    private var lastClickTime = 0L
    private val CLICK_TIME_INTERVAL = 1000L

    override fun onEvent(event: String) {
        if ("refresh_login_out" == event) {
            finish()
        }
        if ("dismiss_dialog" == event) {
            helper.dismissDialog()
        }
        if ("show_dialog" == event) {
            helper.showDialog()
        }
    }

    override fun onNetworkConnected() {
    }

    val activity: Activity
        get() = this


    open fun isFastDoubleClick(interval: Long = CLICK_TIME_INTERVAL): Boolean {
        val currentTime = System.currentTimeMillis()
        // 检查当前时间与上次点击的时间的差值
        if (currentTime - lastClickTime in 1 until interval) {
            return true
        }
        lastClickTime = currentTime
        return false
    }

    open fun navigateTo(toClass: Class<*>, bundle: Bundle? = null, vararg requestCodes: Int) {
        if (isFastDoubleClick()) {
            return
        }
        val intent = Intent(this, toClass)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        if (requestCodes.isEmpty()) {
            startActivity(intent)
        } else {
            // Only the first request code is passed on.
            startActivityForResult(intent, requestCodes[0])
        }
    }

    fun navigateToLogin(isToMain: Boolean) {
        val bundle = Bundle()
        bundle.putString("page", "page_login")
        bundle.putBoolean("is_to_main", isToMain)
        navigateTo(MainCompose::class.java, bundle)
    }

}
