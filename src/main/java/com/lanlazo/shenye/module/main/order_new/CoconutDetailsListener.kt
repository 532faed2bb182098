/*
 * Handles the result of a shop activity lookup for an order. When a result exists, it opens
 * CoconutDetailsActivity with the activity id and a coupon type passed as Bundle extras; otherwise
 * it reloads the order. Both callbacks run on the main thread.
 */
package com.lanlazo.shenye.module.main.order_new

import android.content.Intent
import android.os.Bundle
import com.lanlazo.shenye.module.main.coconut.CoconutDetailsActivity
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityDetailBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

class CoconutDetailsListener(
    private val id: String,
    private val activity: OrderDetailsActivity
) : OnHttpResponseListener<ShenYeShopActivityDetailBean> {

    override fun onSuccess(bean: ResponseDataBean<ShenYeShopActivityDetailBean>) {
        ThreadUtils.runOnMain {
            if (bean != null && bean.result != null) {
                val bundle = Bundle()
                // The coupon type is fixed to "2" for every launch from here, and only the id
                // varies.
                bundle.putString("action_coupon_type", "2")
                bundle.putString("action_id", id) // 活动的id
                val intent = Intent(activity, CoconutDetailsActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            } else {
                OrderDetailsActivity.reloadOrder(activity)
            }
        }
    }

    override fun onFailure(bean: ResponseDataBean<ShenYeShopActivityDetailBean>) {
        ThreadUtils.runOnMain {
            // On failure, the order reloads only when a response object is present; otherwise
            // nothing happens.
            if (bean != null) {
                OrderDetailsActivity.reloadOrder(activity)
            }
        }
    }
}
