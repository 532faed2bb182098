/*
 * Given a Context, builds a new ActionBar, calls applyStatusBarPadding on it and returns it.
 */
package com.lanlazo.shenye.ui.page

import android.content.Context
import me.share.utils.ActionBar

internal object BazaarSuccessPageBarFactory: (Context) -> ActionBar {
    override operator fun invoke(context: Context): ActionBar = ActionBar(context).apply { applyStatusBarPadding() }
}
