/*
 * Click action that opens the digital box detail page for a coupon, unless the order's punchStatus
 * is "1" or "4", in which case it does nothing.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.coconut.DigitalBoxDetailsActivity
import com.lanlazo.shenye.utils.http.bean.ShenyeCustomerCouponBean

internal class DigitalBoxOpenAction(
    private val activity: OrderDetailsActivity,
    private val bean: ShenyeCustomerCouponBean
) : () -> Unit {
    override fun invoke() {
        when (activity.viewModel.detail().punchStatus) {
            "1", "4" -> Unit
            else -> DigitalBoxDetailsActivity.start(bean.id)
        }
    }
}
