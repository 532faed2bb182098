/*
 * Opens the digital box list from the order details screen, whatever the order's type or state.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.order_digital_box.DigitalBoxListActivity

internal class OrderDetailsDigitalBoxAction(private val activity: OrderDetailsActivity) : () -> Unit {
    override fun invoke() {
        this.activity.launchActivity(DigitalBoxListActivity::class.java)
    }
}
