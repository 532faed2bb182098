/*
 * Immutable holder of a PriceBean list, with couponNum as text and an integer status.
 */
package com.lanlazo.shenye.utils.http.bean

data class BoxPriceBean (
    val couponNum: String,
    val priceList: List<PriceBean>,
    val status: Int
)
