/*
 * Exposes a no-argument action that asks the activity to load coupon details.
 */
package com.lanlazo.shenye.module.main.order_new

class OrderDetailsActivity2LoadCouponAction(
    private val activity: OrderDetailsActivity2
) : () -> Unit {
    override fun invoke() {
        activity.callLoadCouponDetail()
    }
}
