/*
 * Immutable summary record: identifiers and labels are strings, awardAmount and sellPrice are
 * Double, and isMultiProduct is a flag.
 */
package com.lanlazo.shenye.utils.http.bean

data class ShenYeShopActivityBean(
    val id: String,
    val name: String,
    val couponType: String,
    val activityImg: String,
    val awardType: String,
    val medal: String,
    val award: String,
    val awardAmount: Double,
    val sellPrice: Double,
    val isMultiProduct: Boolean
)
