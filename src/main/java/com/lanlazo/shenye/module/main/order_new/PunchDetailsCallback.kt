/*
 * The answer to the CardBean lookup only picks which action runs, and it runs through
 * ThreadUtils.runOnUi. Success runs OpenOneGameOrderDetailAction even when the bean or its result
 * is null. Failure runs OpenOneGameOrderDetailFallbackAction. Each action is built anew around the
 * activity.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

/**
 * Handles the check-in card lookup: both answers open the check-in activity of the order.
 */
class PunchDetailsCallback(
    private val id: String,
    private val activity: OrderDetailsActivity2
) : OnHttpResponseListener<CardBean> {
    override fun onSuccess(bean: ResponseDataBean<CardBean>?) {
        ThreadUtils.runOnUi {
            OpenOneGameOrderDetailAction(activity).invoke()
        }
    }

    override fun onFailure(bean: ResponseDataBean<CardBean>?) {
        ThreadUtils.runOnUi {
            OpenOneGameOrderDetailFallbackAction(activity).invoke()
        }
    }
}
