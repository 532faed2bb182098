package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import pay.WechatPayer
import thread.ThreadUtils

/**
 * Handles the card-giving order: its fee is paid with WeChat, and the order id is kept for the
 * payment result.
 */
class GiftCardCallback(
    private val id: String,
    private val paymentMethod: String,
    private val activity: OrderDetailsActivity2
) : OnHttpResponseListener<WechatBean> {
    override fun onSuccess(bean: ResponseDataBean<WechatBean>?) {
        ThreadUtils.runOnUi {
            // With no result, nothing happens. The order id is stored before pay starts, so it is
            // already set when the payment result comes back.
            bean?.result?.let {
                activity.orderId = it.orderId
                WechatPayer().pay(it, activity)
            }
        }
    }

    override fun onFailure(bean: ResponseDataBean<WechatBean>?) {
    }
}
