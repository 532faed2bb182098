/*
 * Copies the bean's voucher to the clipboard through BoxUtils, then shows a toast confirming the
 * copy.
 */
package com.lanlazo.shenye.module.main.card

import app.format.BoxUtils
import app.format.ToastUtils
import com.lanlazo.shenye.utils.http.bean.CardPayBean

class CopyVoucherAction(private val bean: CardPayBean) : () -> Unit {

    override fun invoke() {
        BoxUtils.copyToClipboard(bean.voucher)
        ToastUtils.showToast("复制成功")
    }

}
