/*
 * Base for Compose screens: it locks portrait orientation and resets font scale to 1.0 on attach
 * and on configuration changes. It registers the activity with EventBus on create and unregisters
 * on destroy. It also offers a lazily built loading dialog and a debounced navigateTo.
 */
package com.lanlazo.shenye.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.lanlazo.shenye.ui.components.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

/**
 * Compose 版本的 BaseActivity
 */
abstract class ComponentBaseActivity : ComponentActivity() {

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        resetFontScale()
    }

    private var dialog: LoadingDialog? = null
    /**
     * Creates one LoadingDialog on first access and returns the same instance afterwards.
     */
    val logger: LoadingDialog
        get() {
            if (dialog == null) dialog = LoadingDialog(this, "compose")
            return dialog!!
        }
    private val clickIntervalMs: Long = 1000

    /**
     * 上次点击时间戳 (毫秒)
     */
    private var lastClickTime: Long = 0L

    /**
     * 快速连点判断（防抖）
     * @param interval 自定义阈值，不传走 clickIntervalMs
     * @return true 表示是快速点击，应该忽略；false 表示可以处理
     */
    open fun isFastDoubleClick(interval: Long = clickIntervalMs): Boolean {
        val now = System.currentTimeMillis()
        val diff = now - lastClickTime
        // Example with the 1000 ms default: clicks at 5000, 5400 and 6200 give a diff of 400 at
        // 5400, which is ignored and leaves lastClickTime at 5000. At 6200 the diff is 1200, so it
        // is accepted. A diff of 0 is never treated as fast.
        return if (diff in 1..<interval) {
            true
        } else {
            lastClickTime = now
            false
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resetFontScale()
    }

    //重置字体大小
    fun resetFontScale() {
        val configuration: Configuration = resources.configuration
        // Writes 1.0 into the live Configuration object of this activity's resources, so system
        // font size settings are overridden.
        configuration.fontScale = 1.0f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置不可横屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                // EventBus throws EventBusException when the class has no @Subscribe methods, and
                // such activities simply stay unregistered.
                EventBus.getDefault().register(this)
            } catch (e: EventBusException) {
                // 子类没有 @Subscribe 方法时不注册
            }
        }
    }

    /**
     * 销毁Activity
     */
    override fun onDestroy() {
        // 注销 EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    fun openActivity(toClass: Class<*>) {
        startActivity(Intent(this, toClass))
    }

    /**
     * Shares the click debounce with isFastDoubleClick. Only the first request code is used, and
     * only when one is given.
     */
    open fun navigateTo(toClass: Class<*>, bundle: Bundle? = null, vararg requestCodes: Int) {
        if (isFastDoubleClick()) return
        val intent = Intent(this, toClass)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        if (requestCodes.isEmpty()) {
            startActivity(intent)
        } else {
            startActivityForResult(intent, requestCodes[0])
        }
    }
}
