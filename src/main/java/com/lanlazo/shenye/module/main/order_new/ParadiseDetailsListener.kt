/*
 * Handles the result of a digital item lookup for an order. A returned result opens
 * ParadiseDetailsActivity with the id and an empty second argument. An empty result or a failure
 * reloads the order instead, and both paths run on the main thread.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.paradise.ParadiseDetailsActivity
import com.lanlazo.shenye.utils.http.bean.HomeDigitalBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

class ParadiseDetailsListener(
    private val id: String,
    private val activity: OrderDetailsActivity
) : OnHttpResponseListener<HomeDigitalBean> {
    override fun onSuccess(bean: ResponseDataBean<HomeDigitalBean>) {
        ThreadUtils.runOnMain {
            if (bean != null && bean.result != null) {
                // 跳转到详情
                ParadiseDetailsActivity.start(id, "")
            } else {
                OrderDetailsActivity.reloadOrder(activity)
            }
        }
    }

    override fun onFailure(bean: ResponseDataBean<HomeDigitalBean>) {
        ThreadUtils.runOnMain {
            OrderDetailsActivity.reloadOrder(activity)
        }
    }
}
