/*
 * Wraps a single status string, which is empty when none is supplied.
 */
package com.lanlazo.shenye.utils.http.bean

data class AssetStatusBean(
    val status: String = ""
)
