/*
 * Handles the result of a commodity lookup made for an order and picks where to navigate: the
 * commodity's detail page when a result came back, otherwise the commodity list, opened through
 * the order activity. Both callbacks switch to the main thread before navigating.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.bazaar.BazaarDetailsActivity
import com.lanlazo.shenye.module.main.bazaar.BazaarListActivity
import com.lanlazo.shenye.utils.http.bean.CommodityBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

class BazaarDetailsListener(
    private val id: String,
    private val activity: OrderDetailsActivity
) : OnHttpResponseListener<CommodityBean> {
    override fun onSuccess(bean: ResponseDataBean<CommodityBean>) {
        ThreadUtils.runOnMain {
            // A success response with a null result is treated like a failure and falls back to
            // the list.
            if (bean != null && bean.result != null) {
                // 跳转到详情
                BazaarDetailsActivity.start(id)
            } else {
                activity.jump(BazaarListActivity::class.java)
            }
        }
    }

    override fun onFailure(bean: ResponseDataBean<CommodityBean>) {
        ThreadUtils.runOnMain {
            activity.jump(BazaarListActivity::class.java)
        }
    }
}
