/*
 * Immutable record of an opening; recycle is typed Any?, so it may be null or any object.
 */
package com.lanlazo.shenye.utils.http.bean

data class BoxOpenRecordBean(
    val activityName: String,
    val openType: String,
    val orderNo: String,
    val status: String,
    val time: String,
    val openPrizeList: List<BoxPrizeBean>,
    val recycle: Any?
)
