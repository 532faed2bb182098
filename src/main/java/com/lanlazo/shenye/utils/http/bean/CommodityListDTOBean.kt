/*
 * Holds one commodity row of the benefit details, with two helpers that turn verificationType into
 * a display label and an icon that the UI can show together.
 */
package com.lanlazo.shenye.utils.http.bean

import com.lanlazo.shenye.R

/**
 * 权益明细-商品列表
 */
data class CommodityListDTOBean(
    val id: String = "",
    val status: String = "",//商品状态 0待核销；1已核销；2未开始；3 已过期
    val superValue: String = "",//超值到店
    val verificationShopName: String = "",//门店名称
    val verificationTime: String = "",//核销时间
    val verificationType: String = ""//核销类型
) {
    fun getVerificationTypeDict(): String {
        // Only "1" picks the first label; any other value, including the empty default, gets the
        // second.
        return if (verificationType == "1") "超值到店" else "椰椰邮差"
    }

    fun getVerificationTypeIcon(): Int {
        // Follows the same "1" test as the label, so the icon always matches it.
        return if (verificationType == "1") R.mipmap.ic_paradise_details_czdd else R.mipmap.ic_paradise_details_yyyc
    }
}
