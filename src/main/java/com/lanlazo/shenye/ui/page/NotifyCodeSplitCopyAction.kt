/*
 * Copies a given code string to the clipboard, then shows a success toast.
 */
package com.lanlazo.shenye.ui.page

import app.format.BoxUtils
import app.format.ToastUtils

internal class NotifyCodeSplitCopyAction(private val code: String) : Function0<Unit> {
    override fun invoke() {
        BoxUtils.copyToClipboard(code)
        ToastUtils.show("复制成功")
    }
}
