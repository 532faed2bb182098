/*
 * Click action that starts the NFR list screen via OrderDetailsActivity2.launchActivity, passing
 * no extras.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.nfr.NFRListActivity

/**
 * Opens [NFRListActivity].
 */
internal class OpenNfrListAction(private val activity: OrderDetailsActivity2) : () -> Unit {
    override fun invoke() {
        activity.launchActivity(NFRListActivity::class.java)
    }
}
