/*
 * Click handler that copies the bean's code to the clipboard, then shows a "复制成功" toast to confirm
 * it.
 */
package com.lanlazo.shenye.ui.page

import app.format.BoxUtils
import app.format.ToastUtils
import com.lanlazo.shenye.utils.http.bean.EquityInventoryCodeBean

internal class NotifyCodeComposableCopyAction(private val codeBean: EquityInventoryCodeBean) :
    Function0<Unit> {
    override fun invoke() {
        BoxUtils.copyToClipboard(codeBean.code)
        ToastUtils.show("复制成功")
    }
}
