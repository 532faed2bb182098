/*
 * Mixes strings with a Double price and an Int issueTotal, and unset values default to empty
 * strings, zero or fresh empty lists.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * Both lists are mutable, and copy() shares them rather than duplicating them.
 */
data class BlockDetailBean(
    val cover: String = "",
    val cardName: String = "",
    val name: String = "",
    val price: Double = 0.0,
    val issueTotal: Int = 0,
    val ddc: String = "",
    val issueTime: String = "",
    val voucher: String = "",
    val holdDay: String = "",
    val holdTime: String = "",
    val customerName: String = "",
    val cardNo: String = "",
    val customerMedalList: MutableList<CustomerMedalBean> = mutableListOf(),
    val medalImgList: MutableList<String> = mutableListOf()

)
