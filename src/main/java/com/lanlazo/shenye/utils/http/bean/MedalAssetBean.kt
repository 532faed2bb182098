/*
 * Holds a stimulate total together with a list of medal card entries.
 */
package com.lanlazo.shenye.utils.http.bean

data class MedalAssetBean(
    val stimulateTotal: Double,
    val medalCardList: List<MedalAssetChildBean>
)
