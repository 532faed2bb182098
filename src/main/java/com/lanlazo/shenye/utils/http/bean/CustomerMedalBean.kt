package com.lanlazo.shenye.utils.http.bean

/**
 * 用户勋章等级触发时间
 */
data class CustomerMedalBean(
    val cardNo: String = "",
    val holdTime: String = "",//触发时间
    val holdDay: String = ""
)
