package com.lanlazo.shenye.utils.http.bean

/**
 * 盒柜活动
 */
data class BoxInfoDetailsBean(
    val customerBoxNum: Int,
    val customerCouponNum: Int,
    val customerIntegral: Double,
    val endTime: String,
    val name: String,
    val pictureList: List<String>,
    val price: Price,
    val prizeList: List<BoxPrizeBean>,
    val startTime : String,
    val status: String
)
