/*
 * Holds one card-purchase record as an immutable data class. Kotlin generates equals, hashCode,
 * toString, copy and componentN from every constructor field, in declaration order.
 */
package com.lanlazo.shenye.utils.http.bean

import java.util.ArrayList

/**
 * Only the two lists have defaults, each a fresh empty ArrayList per instance, so every other
 * field must be passed.
 */
data class CardPayBean(
    val id: String,
    val orderId: String,
    val merchantId: String,
    val cover: String,
    val cardName: String,
    val name: String,
    val voucher: String,
    val payType: String,
    val issuerName: String,
    val sellStatus: String,
    val issueType: String,
    val price: Double,
    val status: Int,
    val customerUsable: Double,
    val integralDiscountMoney: Double,
    val integralUseAmount: Double,
    val limitAmount: Int,
    val limitBuyType: String,
    val integralType: String,
    val integralDiscountType: String,
    val assetPackageList: ArrayList<String> = ArrayList(),
    val limitTimeActivityList: ArrayList<String> = ArrayList()
)
