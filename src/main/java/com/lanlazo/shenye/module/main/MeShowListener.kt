/*
 * Takes the entrance configuration response and, on the main thread, posts a refresh_main_tab
 * EventBus event carrying its entranceValue. MainActivity reads "1" as remove the middle tab and
 * "2" as restore it. Failures, or a null response or result, post nothing.
 */
package com.lanlazo.shenye.module.main

import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.MeShowBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import org.greenrobot.eventbus.EventBus
import thread.ThreadUtils

/**
 * 入口配置监听器
 */
class MeShowListener : OnHttpResponseListener<MeShowBean> {

    /**
     * 请求成功回调
     */
    override fun onSuccess(bean: ResponseDataBean<MeShowBean>?) = ThreadUtils.runOnMain {
        postRefreshEvent(bean)
    }

    /**
     * 请求失败回调
     */
    override fun onFailure(bean: ResponseDataBean<MeShowBean>?) = Unit

    /**
     * 发布刷新事件
     * @param bean 响应数据包含入口配置信息
     */
    private fun postRefreshEvent(bean: ResponseDataBean<MeShowBean>?) {
        bean?.result?.let {
            EventBus.getDefault().post(EventBean("refresh_main_tab", it.entranceValue))
        }
    }
}
