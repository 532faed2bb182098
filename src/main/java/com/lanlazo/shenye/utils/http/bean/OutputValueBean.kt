/*
 * Immutable record of a Double range plus two Double values.
 */
package com.lanlazo.shenye.utils.http.bean

data class OutputValueBean(
    val endRange: Double,
    val outputValue: Double,
    val startRange: Double,
    val value: Double
)
