/*
 * Handles the result of a card lookup for an order. A returned card opens its detail page with the
 * card and shop ids. An empty result or a failure calls the order activity's fallback reload
 * instead. All navigation runs on the main thread.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.card.CardTGNFRDetailsActivity
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

class CardDetailsListener(
    private val id: String,
    private val shopId: String,
    private val activity: OrderDetailsActivity
) : OnHttpResponseListener<CardBean> {
    override fun onSuccess(bean: ResponseDataBean<CardBean>) {
        ThreadUtils.runOnMain {
            if (bean != null && bean.result != null) {
                // 跳转到详情
                CardTGNFRDetailsActivity.start(id, shopId)
            } else {
                OrderDetailsActivity.reloadOrderFallback(activity)
            }
        }
    }

    override fun onFailure(bean: ResponseDataBean<CardBean>) {
        ThreadUtils.runOnMain {
            OrderDetailsActivity.reloadOrderFallback(activity)
        }
    }
}
