package com.lanlazo.shenye.utils.http.bean

import java.io.Serializable

/**
 * One check-in activity as banners list it; num is the count of activity points.
 */
data class OneGameBean(
    val id: String = "",
    val name: String = "",
    val status: String = "",
    val statusDict: String = "",
    val activityImg: String = "",
    val tradeArea: String = "",
    val num: Int = 0,
    val activityPlace: String = ""
) : Serializable
