/*
 * Immutable shop record whose times, coordinates and distance are all kept as strings.
 */
package com.lanlazo.shenye.utils.http.bean

data class ShenYeShopBean(
    val shortName: String,
    val name: String,
    val id: String,
    val distance: String,
    val address: String,
    val startTime: String,
    val endTime: String,
    val logo: String,
    val type: String,
    val lnt: String,
    val lat: String,
)
