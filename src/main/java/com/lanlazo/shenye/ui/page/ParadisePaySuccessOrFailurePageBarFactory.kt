/*
 * Factory object: for any Context it returns a newly built ActionBar on which
 * applyStatusBarPadding has already run.
 */
package com.lanlazo.shenye.ui.page

import android.content.Context
import me.share.utils.ActionBar

internal object ParadisePaySuccessOrFailurePageBarFactory: (Context) -> ActionBar {
    override operator fun invoke(context: Context): ActionBar = ActionBar(context).apply { applyStatusBarPadding() }
}
