/*
 * Receives the answer to a HomeDigitalBean request and picks the next screen. A non-null result
 * opens ParadiseDetailsActivity for the box id. A null bean, a null result or a failure falls back
 * to the activity's openParadiseList. Both callbacks hand their work to ThreadUtils.runOnUi before
 * starting any screen.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.paradise.ParadiseDetailsActivity
import com.lanlazo.shenye.utils.http.bean.HomeDigitalBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

/**
 * Handles the treasure-box lookup: it opens the box when it is still listed, and otherwise the
 * paradise list.
 */
class ParadiseBoxCallback(
    private val id: String,
    private val activity: OrderDetailsActivity2
) : OnHttpResponseListener<HomeDigitalBean> {
    override fun onSuccess(bean: ResponseDataBean<HomeDigitalBean>?) {
        ThreadUtils.runOnUi {
            if (bean?.result != null) {
                ParadiseDetailsActivity.start(id, "")
            } else {
                activity.openParadiseList()
            }
        }
    }

    override fun onFailure(bean: ResponseDataBean<HomeDigitalBean>?) {
        ThreadUtils.runOnUi {
            activity.openParadiseList()
        }
    }
}
