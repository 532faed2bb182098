/*
 * Builds the order-detail ActionBar for a given Context, padded below the status bar, with its
 * title and divider line shown.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import me.share.utils.ActionBar

/** 创建ActionBar工厂对象 */
internal object ActionBarFactory : (Context) -> ActionBar {
    override fun invoke(context: Context): ActionBar {
        return ActionBar(context).apply {
            applyStatusBarPadding()
            setTitleText("订单详情", true)
            setViewLineVisible(true)
        }
    }
}
