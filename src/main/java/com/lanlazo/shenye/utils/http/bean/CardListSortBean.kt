/*
 * Immutable pair of an equity card id and its sort position, both required.
 */
package com.lanlazo.shenye.utils.http.bean

data class CardListSortBean(
    val equityCardId: String,
    val sort: Int,
)
