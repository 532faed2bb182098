/*
 * Builds the order-details action bar for a context, padded below the status bar and titled
 * "订单详情".
 */
package com.lanlazo.shenye.module.main.order_new

import android.content.Context
import me.share.utils.ActionBar

internal val ActionBarFactory: (Context) -> ActionBar = { context ->
    ActionBar(context).apply {
        applyStatusBarPadding()
        setTitleText("订单详情", true)
    }
}
