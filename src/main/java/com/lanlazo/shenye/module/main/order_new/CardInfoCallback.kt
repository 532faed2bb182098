package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.utils.http.bean.CommodityBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

/**
 * Handles the lookup behind the completed-order button: whatever it answers, the screen that
 * matches the order opens.
 */
class CardInfoCallback(
    private val id: String,
    private val activity: OrderDetailsActivity2
) : OnHttpResponseListener<CommodityBean> {
    /**
     * The response body is never read: success and failure both open the details screen, so the
     * lookup's outcome never blocks the button.
     */
    override fun onSuccess(bean: ResponseDataBean<CommodityBean>?) {
        ThreadUtils.runOnUi {
            OrderDetailsActivity2OpenDetailsAction(activity).invoke()
        }
    }

    override fun onFailure(bean: ResponseDataBean<CommodityBean>?) {
        ThreadUtils.runOnUi {
            OrderDetailsActivity2OpenDetailsAction(activity).invoke()
        }
    }
}
