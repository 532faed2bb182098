/*
 * Immutable record of a prize, with equals, hashCode, toString and copy generated from every
 * constructor property.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * Every property has a default, so a call with no arguments works.
 */
data class BoxPrizeBean(
    val id: String = "",
    val img: String = "",
    val level: String = "",
    val levelDict: String = "",
    val name: String = "",
    val type: String = "",
    val validity: String = "",
    val status: String = "",

    val detail: String = "",
    val inventoryCode: String = "",
    val openNo: String = "",

    val notes: String = "",
    val showRatio: Double = 0.0,
    val worth: Double = 0.0,
)
