/*
 * Immutable ranking record that holds string times and rule text alongside an integer rank, a
 * success count and a Double amount.
 */
package com.lanlazo.shenye.utils.http.bean

data class TaskRankBean(
    val id: String,
    val awardLogicType: String,
    val endTime: String,
    val startTime: String,
    val statisticalTime: String,
    val name: String,
    val rule: String,
    val rank: Int,
    val successNum: Int,
    val punchAmount: Double
)
