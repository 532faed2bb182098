/*
 * Immutable holder pairing a numeric fee with its unit, plus string identifiers and status.
 */
package com.lanlazo.shenye.utils.http.bean

data class TurnGiveConfigBean(
    val fee: Double,
    val feeType: String,
    val id: String,
    val fromCustomerId: String,
    val status: String
)
