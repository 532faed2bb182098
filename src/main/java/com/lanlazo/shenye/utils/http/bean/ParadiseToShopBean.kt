/*
 * Immutable record of a commodity offer and its shop: prices, coupon validity fields, location and
 * images, with every property non-null.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * Unlike ParadiseShopBean, lat and lnt are Doubles here, as are both prices.
 */
data class ParadiseToShopBean(
    val address: String,
    val businessTime: String,
    val commodityId: String,
    val commodityImgList: List<String>,
    val commodityName: String,
    val couponValidityType: String,
    val lat: Double,
    val lnt: Double,
    val name: String,
    val originalPrice: Double,
    val phone: String,
    val sellPrice: Double,
    val shopCount: Int,
    val status: String,
    val useDetail: String,
    val validityStartTime: String,
    val validityEndTime: String,
    val validityDay: String,
    val couponNoType: String
)
