/*
 * Immutable reward record that combines customer and card strings with Double money fields and an
 * integer success count.
 */
package com.lanlazo.shenye.utils.http.bean

data class TaskRewardBean(
    val id: String,
    val createTime: String,
    val customerAvatar: String,
    val customerPhone: String,
    val name: String,
    val equityCardNo: String,
    val equityCardName: String,
    val totalPayMoney: Double,
    val payMoney: Double,
    val successNum: Int
)
