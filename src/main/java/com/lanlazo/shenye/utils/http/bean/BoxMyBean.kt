package com.lanlazo.shenye.utils.http.bean

/**
 * 我的盒柜活动
 */
data class BoxMyBean (
    val activityId: String,
    val activityName: String,
    val boxAmount: Int,
    val expiresTime: String,
    val type: String,
    val integralRecyclingPrice: Double,
    val integralRecyclingType: String,
    val prizeList: List<BoxPrizeBean>
)
