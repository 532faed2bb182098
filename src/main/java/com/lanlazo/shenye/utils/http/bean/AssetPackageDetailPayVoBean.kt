/*
 * Holds ten string fields for one package record, each defaulting to an empty string so an
 * instance can be built with no arguments.
 */
package com.lanlazo.shenye.utils.http.bean

data class AssetPackageDetailPayVoBean(
    val cardId: String = "",
    val activityName: String = "",
    val cardName: String = "",
    val merchantId: String = "",
    val shopId: String = "",
    val medalEquityCardId: String = "",
    val medalEquityCardName: String = "",
    val issuerName: String = "",
    val integralType: String = "",
    val incentiveAmount: String = ""
)
