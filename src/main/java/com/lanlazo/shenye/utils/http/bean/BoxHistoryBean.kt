package com.lanlazo.shenye.utils.http.bean

/**
 * 盒柜历史活动
 */
data class BoxHistoryBean (
    val id: String,
    val joinType: String,
    val name: String,
    val endTime: String,
    val status: String,
    val activityType: String,
    val type: String
)
