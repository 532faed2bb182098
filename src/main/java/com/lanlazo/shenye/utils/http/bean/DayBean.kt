package com.lanlazo.shenye.utils.http.bean

/**
 * 月中天
 */
data class DayBean(
    var time: String,
    var year: String,
    var month: String,
    var day: String,
    var flag: Boolean
)
