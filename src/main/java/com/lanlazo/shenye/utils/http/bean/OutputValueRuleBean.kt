/*
 * Keeps start, end and value as Strings, unlike OutputValueBean's Doubles.
 */
package com.lanlazo.shenye.utils.http.bean

data class OutputValueRuleBean(
    val endRange: String,
    val startRange: String,
    val value: String
)
