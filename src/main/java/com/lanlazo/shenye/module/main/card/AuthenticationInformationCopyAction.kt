/*
 * Click callback that copies the card bean's voucher to the clipboard, then shows a toast
 * confirming the copy.
 */
package com.lanlazo.shenye.module.main.card

import app.format.BoxUtils
import app.format.ToastUtils
import com.lanlazo.shenye.utils.http.bean.CardBean

internal class AuthenticationInformationCopyAction(private val bean: CardBean) : () -> Unit {

    override fun invoke() {
        BoxUtils.copyToClipboard(bean.voucher)
        ToastUtils.show("复制成功")
    }
}
