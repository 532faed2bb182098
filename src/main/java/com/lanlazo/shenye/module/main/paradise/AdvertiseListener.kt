/*
 * Opens the string returned by the request as a WebActivity page through
 * ThreadUtils.runOnUiThread. A null bean or a null result opens nothing.
 */
package com.lanlazo.shenye.module.main.paradise

import com.lanlazo.shenye.module.main.web.WebActivity
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

/**
 * 轮播图跳转类型 11：打开后台配置的活动页面
 */
class AdvertiseListener : OnHttpResponseListener<String> {
    override fun onSuccess(bean: ResponseDataBean<String>?) {
        ThreadUtils.runOnUiThread {
            bean?.result?.let {
                WebActivity.start("", it)
            }
        }
    }

    /**
     * A failed request opens nothing and shows no message.
     */
    override fun onFailure(bean: ResponseDataBean<String>?) {
    }
}
