/*
 * Holds a summary row of a smelting entry, with strings defaulting to empty and award to zero.
 */
package com.lanlazo.shenye.utils.http.bean

data class SmeltingListBean(
    val id: String = "",
    val destroyEquityCardCover: String = "",
    val destroyEquityCardName: String = "",
    val destroyEquityCardId: String = "",
    val functionType: String = "",
    val awardType: String = "",
    val award: Double = 0.0,
)
