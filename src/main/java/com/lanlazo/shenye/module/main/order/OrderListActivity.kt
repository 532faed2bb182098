package com.lanlazo.shenye.module.main.order

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityOrderListBinding
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.EventBean

class OrderListActivity : BaseActivity<ActivityOrderListBinding>() {
    private var titles = arrayListOf<String>()
    private var fragments = arrayListOf<Fragment>()
    var orderId = ""
    override fun onEvent(bean: EventBean?) {
        super.onEvent(bean)
        if (bean != null) {
            // The order id arrives as its own event and is held until a payment result event
            // arrives.
            if (bean.event == "order_id") {
                orderId = bean.obj as String
            }
            if (bean.event == "wechat_pay") {
                val obj = bean.obj as Int
                // Any result other than -2 uses up the stored id. It navigates to pay success only
                // for result 0 when an id was stored. A result of -2 keeps the id for a later
                // event.
                if (obj != -2) {
                    if (obj == 0 && orderId.isNotEmpty()) {
                        val bundle = Bundle().apply {
                            putString("page", "page_pay_success")
                            putString("orderId", orderId)
                        }
                        navigateTo(MainCompose::class.java, bundle)
                    }
                    orderId = ""
                }
            }
        }
    }

    // Redirects to the new order list screen
    override fun initView() {
        // This screen only forwards to the new order list and closes itself.
        navigateTo(com.lanlazo.shenye.module.main.order_new.OrderListActivity::class.java)
        finish()
    }
}
