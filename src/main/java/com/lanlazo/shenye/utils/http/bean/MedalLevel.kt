/*
 * Holds a medal level record with card and customer ids, a day count, and current and next level
 * names.
 */
package com.lanlazo.shenye.utils.http.bean

data class MedalLevel(
    val cardNo: String,
    val customerEquityCardId: String,
    val customerMedalId: String,
    val days: Int,
    val full: Boolean,
    val medalLevelName: String,
    val nextLevelName: String,
    val nextContribution: Int
)
