/*
 * Holds a shop entry's location, equity and verification data, with strings defaulting to empty
 * and numbers to zero.
 */
package com.lanlazo.shenye.utils.http.bean

data class ShopVOBean(
    val id: String = "",
    val activityId: String = "",
    val address: String = "",
    val address2: String = "",
    val shopName: String = "",
    val shopId: String = "",
    val equityImg: String = "",
    val equityName: String = "",
    val shopLnt: Double = 0.0,
    val shopLat: Double = 0.0,
    val distance: Double = 0.0,
    var doneNum: Int = 0,
    val isBuy: String = "",
    val punchStatus: String = "",
    val logo: String = "",
    val qrCode: String = "",
    val verificationKey: String = "",
    val total: Int = 0,
)
