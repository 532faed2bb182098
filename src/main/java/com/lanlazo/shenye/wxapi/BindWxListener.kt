/*
 * Reports the result of a WeChat bind request: both callbacks move to the UI thread, a failure
 * toasts the server message, and a successful reply marks the binding as done and tells
 * subscribers.
 */
package com.lanlazo.shenye.wxapi

import app.format.ToastUtils
import app.prefs.LocationPrefs
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import org.greenrobot.eventbus.EventBus

class BindWxListener : OnHttpResponseListener<Any?> {
    override fun onFailure(bean: ResponseDataBean<Any?>?) {
        ThreadUtils.runOnUiThread {
            showMessage(bean) // message surfaced to the user
        }
    }

    override fun onSuccess(bean: ResponseDataBean<Any?>?) {
        ThreadUtils.runOnUiThread {
            onBindSuccess(bean)
        }
    }

    companion object {
        private fun showMessage(bean: ResponseDataBean<*>?) {
            // A null bean shows nothing.
            bean?.let { ToastUtils.show(it.msg) }
        }

        private fun onBindSuccess(bean: ResponseDataBean<*>?) {
            if (bean != null && bean.isSuccessful()) {
                // Clearing the flag sends the next SendAuth code in WXEntryActivity.onResp to
                // login instead of binding.
                LocationPrefs.getOrCreate().put("is_bind_wx", false)
                EventBus.getDefault().post("is_bind_wx")
                ToastUtils.show("绑定成功")
            }
        }
    }
}
