/*
 * Immutable data holder for five string fields, with generated equality and copy.
 */
package com.lanlazo.shenye.utils.http.bean

data class TurnGiveBean(
    val accountAddress: String,
    val flag: String,
    val id: String,
    val phone: String,
    val name: String
)
