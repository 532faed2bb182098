/*
 * Creates a fresh ActionBar for each context it is given, adds status-bar padding to it, and then
 * sets its fixed title text.
 */
package com.lanlazo.shenye.module.main.turn

import android.content.Context
import me.share.utils.ActionBar

internal object TurnGiveActionBarFactory : (Context) -> ActionBar {
    override fun invoke(context: Context): ActionBar {
        return ActionBar(context).apply {
            applyStatusBarPadding()
            setTitleText("转赠", true)
        }
    }
}
