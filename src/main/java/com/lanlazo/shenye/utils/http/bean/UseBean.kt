/*
 * Immutable pair of a coupon number and its QR code string.
 */
package com.lanlazo.shenye.utils.http.bean

data class UseBean(
    val couponNo:String,
    val qrCode:String,
)
