/*
 * Holds one bonus pool's amounts, dates, rules and status as read-only fields, each with a
 * default.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * rank is a Double and the dates are Strings, so callers format or parse them themselves.
 */
data class PoolBean(
    val bonusMoney: Double = 0.00,// 预计奖池
    val bonusPoolId: String = "",
    val bonusType: String = "",//奖池类型
    val customerOrderCount: Int = 0,
    val customerOrderMoney: Double = 0.00,
    val endDate: String = "",
    val gameRules: String = "",// 奖池规则
    val name: String = "",
    val predictBonusMoney: Double = 0.00,// 预计奖池
    val rank: Double = 0.00,// 参与用户排名
    val startDate: String = "",
    val status: String = "",// 状态
    val id: String = "",
)
