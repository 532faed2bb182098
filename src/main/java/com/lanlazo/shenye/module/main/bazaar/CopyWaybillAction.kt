/*
 * Zero-argument callback that copies the commodity's waybillNo to the clipboard and then shows a
 * fixed confirmation toast.
 */
package com.lanlazo.shenye.module.main.bazaar

import app.format.BoxUtils
import app.format.ToastUtils
import com.lanlazo.shenye.utils.http.bean.CommodityBean

class CopyWaybillAction(private val commodity: CommodityBean) : () -> Unit {
    override fun invoke() {
        BoxUtils.copyToClipboard(commodity.waybillNo)
        ToastUtils.show("运单号已复制")
    }
}
