/*
 * Holds a smelting record whose scalar fields default to empty or zero; the two lists have no
 * default and must be supplied.
 */
package com.lanlazo.shenye.utils.http.bean

data class SmeltingBean(
    val id: String = "",
    val destroyEquityCardId: String = "",
    val destroyEquityCardName: String = "",
    val awardType: String = "",
    val award: Double = 0.0,
    val issuerName: String = "",
    val issuerLogo: String = "",
    val cover: String = "",
    val startTime: String = "",
    val successRate: Double = 0.0,
    val serviceFeeType: String = "",
    val functionType: String = "",
    val hashRate: Double = 0.0,
    val holdTotal: Long = 0,
    val serviceFee: Double = 0.0,
    val castingType: Int = 0,
    val equityCardTagList: ArrayList<EquityCardTagBean>,
    val holdEquityCardList: ArrayList<CastingSelectBean>,
)
