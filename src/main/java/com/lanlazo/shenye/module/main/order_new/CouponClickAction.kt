package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.coconut.DigitalBoxDetailsActivity
import com.lanlazo.shenye.utils.http.bean.ShenyeCustomerCouponBean

/**
 * Opens the right of a coupon in the order, except while the order is unpaid ("1") or cancelled
 * ("4").
 */
internal class CouponClickAction(
    private val activity: OrderDetailsActivity2,
    private val bean: ShenyeCustomerCouponBean
) : () -> Unit {
    override fun invoke() {
        // Any punchStatus other than "1" and "4", including values not listed here, opens the
        // coupon by its id.
        when (activity.viewModel.orderDetails().punchStatus) {
            "1", "4" -> Unit
            else -> DigitalBoxDetailsActivity.start(bean.id)
        }
    }
}
