/*
 * Holds an activity name, two Int coupon counts that default to zero, and a useCoupon string.
 */
package com.lanlazo.shenye.utils.http.bean

data class BoxCouponDetailsBean(
    val activityName: String = "",
    val couponAmount: Int = 0,
    val customerCouponNum: Int = 0,
    val useCoupon: String = ""
)
