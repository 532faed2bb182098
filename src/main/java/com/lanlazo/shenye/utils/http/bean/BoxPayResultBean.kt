package com.lanlazo.shenye.utils.http.bean

/**
 * 抽奖返回结果
 */
data class BoxPayResultBean(
    val message: String,
    val prizeList: List<BoxPrizeBean>,
    val resultType: String
)
