/*
 * Click action for OrderDetailsActivity2; invoking it starts the list screen through the
 * activity's launchActivity helper.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.order_digital_box.DigitalBoxListActivity

/**
 * Opens [DigitalBoxListActivity].
 */
internal class OpenDigitalBoxListAction(private val activity: OrderDetailsActivity2) : () -> Unit {
    override fun invoke() {
        activity.launchActivity(DigitalBoxListActivity::class.java)
    }
}
