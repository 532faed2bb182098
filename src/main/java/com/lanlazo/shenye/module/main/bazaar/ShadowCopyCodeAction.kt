/*
 * Zero-argument callback that copies the bean's code onto the clipboard and then shows a fixed
 * toast confirming the copy.
 */
package com.lanlazo.shenye.module.main.bazaar

import app.format.BoxUtils
import app.format.ToastUtils
import com.lanlazo.shenye.utils.http.bean.EquityInventoryCodeBean

class ShadowCopyCodeAction(
    private val codeBean: EquityInventoryCodeBean
) : () -> Unit {

    override fun invoke() {
        BoxUtils.copyToClipboard(codeBean.code)
        ToastUtils.show("兑换码已复制")
    }
}
