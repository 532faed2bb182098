/*
 * Holds a bonus type and three Double amounts that default to 0.0.
 */
package com.lanlazo.shenye.utils.http.bean

data class BonusInfoBean(
    val bonusType: String = "",
    val yesterdayBonusMoney: Double = 0.0,
    val customerYesterdayBonusMoney: Double= 0.0, //昨日分红
    val customerBonusMoneyCount: Double= 0.0 //分红总计
)
