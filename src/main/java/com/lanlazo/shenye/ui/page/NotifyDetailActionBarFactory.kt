/*
 * Creates the ActionBar for the notice detail screen, titled "通知详情", then calls
 * applyStatusBarPadding on it.
 */
package com.lanlazo.shenye.ui.page

import android.content.Context
import me.share.utils.ActionBar

internal object NotifyDetailActionBarFactory : Function1<Context, ActionBar> {
    override fun invoke(ctx: Context): ActionBar {
        return ActionBar(ctx).apply {
            setTitleText("通知详情", true)
            applyStatusBarPadding()
        }
    }
}
