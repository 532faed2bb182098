/*
 * Holds a coupon record as seven string fields, each defaulting to an empty string.
 */
package com.lanlazo.shenye.utils.http.bean

data class ShenyeCustomerCouponBean(
    val activityCommodityId: String = "",
    val couponName: String = "",
    val id: String = "",
    val img: String = "",
    val punchActivityId: String = "",
    val status: String = "",
    val verificationType: String = "",
)
