/*
 * Holds one record of order, coupon, refund and delivery details as read-only values; times,
 * statuses and flags such as isRefundMoney are kept as strings, while money amounts and the
 * lat/lnt pair are Double.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * Every property is a non-null val with no default, so a caller must supply all values to build
 * one; equals, hashCode and copy work across all of them.
 */
data class DigitalBoxDetailsBean(
    val address: String,
    val amount: Int,
    val awardType: String,
    val commodityId: String,
    val commodityImg: String,
    val commodityName: String,
    val couponNo: String,
    val endTime: String,
    val id: String,
    val lat: Double,
    val lnt: Double,
    val name: String,
    val orderNo: String,
    val orderTime: String,
    val phone: String,
    val punchActivityId: String,
    val qrCode: String,
    val refundCommission: Double,
    val refundMoney: Double,
    val refundTime: String,
    val sellPrice: Double,
    val shopCount: Int,
    val startTime: String,
    val status: String,
    val useDetail: String,
    val verificationTime: String,
    val sendTime: String,
    val useTime: String,
    val businessTime: String,
    val couponValidityType: String,
    val validityDay: String,
    val validityStartTime: String,
    val validityEndTime: String,
    val isRefundMoney: String,
    val couponNoType: String,
    val verificationType: String,
    val contact: String,
    val contactAddress: String,
    val contactPhone: String,
    val logisticsNo: String,
    val logisticsStatus: String,
    val logisticsStatusDict: String,
    val applyRefundMoney: Double,
    val customerStimulate: Double, //补贴
    val payMoney: Double,
    val verificationGiveAmount: Double

)
