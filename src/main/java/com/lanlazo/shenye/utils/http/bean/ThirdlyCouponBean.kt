/*
 * Immutable coupon record in which every field is non-null except beeShenyeCardDetailDTO, which is
 * typed Any? and so accepts null or a value of any type.
 */
package com.lanlazo.shenye.utils.http.bean

data class ThirdlyCouponBean(
    val account: String,
    val activityImg: String,
    val awardType: String,
    val awardTypeDict: String,
    val couponName: String,
    val status: String,
    val statusDict: String,
    val awardAmount: Double,
    val payMoney: Double,
    val thirdBusinessParam: String,
    val orderNo: String,
    val verificationTime: String,
    val beeShenyeCardDetailDTO: Any?
)
