/*
 * Immutable record holding sender and receiver contact fields, card and issuer details, fee
 * information, and a donation amount.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * Both fee and donationAmount are Double, so decimal amounts can pick up floating-point rounding
 * error.
 */
data class TurnGiveRecordBean(
    val fee: Double, // 手续费
    val feeType: String, // 手续费的单位
    val createTime: String,
    val fromCustomerAddress: String,
    val fromCustomerName: String,
    val fromCustomerPhone: String,
    val toCustomerAddress: String,
    val toCustomerName: String,
    val toCustomerPhone: String,
    val voucher: String,
    val donationNo: String,
    val cardNo: String,
    val cardName: String,
    val status: String,
    val issuerName: String,
    val donationType: String,
    val donationAmount: Double
)
