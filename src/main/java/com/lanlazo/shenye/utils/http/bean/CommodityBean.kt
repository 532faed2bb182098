/*
 * Holds one commodity or order record as a flat set of text, count and amount fields.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * As a data class, equals, hashCode, toString, copy and componentN come from all 29 constructor
 * properties; every one has a default, so a no-argument constructor also exists on the JVM.
 */
data class CommodityBean(

    val id: String = "",

    val img: String = "",

    val name: String = "",

    val type: String = "",

    val typeDict: String = "",

    val feeType: String = "",

    val feeTypeDict: String = "",

    val priceType: String = "",

    val priceTypeDict: String = "",

    val payType: String = "",

    val payTypeDict: String = "",

    val surplusStock: Long = 0,

    val status: String = "",

    val rule: String = "",

    val content: String = "",

    val createTime: String = "",

    val commodityName: String = "",

    val changeType: String = "",

    val code: String = "",

    val waybillNo: String = "",

    val sendOutStatus: String = "",

    val address: String = "",

    val customerName: String = "",

    val customerPhone: String = "",

    val pay: Double = 0.0,

    val price: Double = 0.0,

    val fee: Double = 0.0,

    val changeAmount: Double = 0.0,

    val cash: Double = 0.0

)
