/*
 * Pairs a card number string with an id string.
 */
package com.lanlazo.shenye.utils.http.bean

data class MedalCardNoBean(
    val cardNo: String,
    val id: String
)
