/*
 * Describes one medal card entry whose properties all default to empty strings, zero or 0.0.
 */
package com.lanlazo.shenye.utils.http.bean

data class MedalAssetChildBean(
    val cardName: String = "",
    val cover: String = "",
    val id: String = "",
    val customerCardId: String = "",
    val num: Int = 0,
    val stimulate: Double = 0.0,
    val stimulateSwitch: String = "",
)
