/*
 * Holds four card detail strings, each empty unless supplied.
 */
package com.lanlazo.shenye.utils.http.bean

data class BeeShenYeCardDetailBean(
    val cardDeadline: String = "",
    val cardNumber: String = "",
    val cardPwd: String = "",
    val cardType: String = ""
)
