/*
 * Function object that builds a new ActionBar for the given context on every call, with status bar
 * padding and the title applied.
 */
package com.lanlazo.shenye.module.main.turn

import android.content.Context
import me.share.utils.ActionBar

class TurnGiveBarCreator : (Context) -> ActionBar {
    override fun invoke(context: Context): ActionBar {
        return ActionBar(context)
            .apply {
                applyStatusBarPadding()
                setTitleText("转赠", true)
            }
    }
}
