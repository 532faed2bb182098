/*
 * Jumps from order details to the list screen for the order's type: integral records for "7", the
 * NFR list for "6", the punch order list for "5" and the box list for "2". Any other orderType
 * makes the click do nothing.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.box.BoxMyListActivity
import com.lanlazo.shenye.module.main.give.IntegralRecordListActivity
import com.lanlazo.shenye.module.main.nfr.NFRListActivity

internal class OrderTypeListAction(private val activity: OrderDetailsActivity2): () -> Unit {
    override fun invoke() {
        //跳转对应订单列表
        if (activity.viewModel.orderDetails().orderType == "7") {
            activity.launchActivity(IntegralRecordListActivity::class.java)
        }
        if (activity.viewModel.orderDetails().orderType == "6") {
            activity.launchActivity(NFRListActivity::class.java)
        }
        if (activity.viewModel.orderDetails().orderType == "5") {
            activity.openPunchOrderList(activity.viewModel.orderDetails().punchActivityId)
        }
        if (activity.viewModel.orderDetails().orderType == "2") {
            // The box list is started with the wrapper's underlying activity and two empty string
            // arguments.
            BoxMyListActivity.launcher.start(activity.activity, "", "")
        }
    }
}
