/*
 * Immutable record whose ten fields, times and statuses included, are all kept as plain strings.
 */
package com.lanlazo.shenye.utils.http.bean

data class BoxInfoBean(
    val createBy: String,
    val createTime: String,
    val enableStatus: String,
    val endTime: String,
    val id: String,
    val jackpotEnableStatus: String,
    val name: String,
    val startTime: String,
    val status: String,
    val statusDict: String
)
