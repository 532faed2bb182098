/*
 * Holds one priced option with its discount, coupon and integral settings, all read-only with
 * defaults.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * The useCoupon, useIntegral and mustUseIntegral flags are Strings, not Booleans.
 */
data class Price (
    val couponAmount: Int = 0,
    val discountPrice: Double = 0.00,
    val id: String = "",
    val integralType: String = "",// 抵扣类型
    val integralUseAmount: Double = 0.00,
    val mustUseIntegral: String = "",
    val name: String = "",
    val price: Double =  0.00,
    val useCoupon: String = "",
    val useIntegral: String = "",
)
