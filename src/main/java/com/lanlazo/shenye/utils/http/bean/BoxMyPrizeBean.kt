/*
 * Immutable order record pairing payment amounts (money as Double, coupon and box counts as Int)
 * with a list of BoxPrizeBean entries.
 */
package com.lanlazo.shenye.utils.http.bean

data class BoxMyPrizeBean (
    val id: String,
    val priceName: String,
    val orderNo: String,
    val createTime: String,
    val payType: String,
    val couponAmount: Int,
    val boxAmount: Int,
    val payMoney: Double,
    val discountMoney: Double,
    val integralAmount: Double,
    val orderMoney: Double,
    val prizeList: List<BoxPrizeBean>
)
