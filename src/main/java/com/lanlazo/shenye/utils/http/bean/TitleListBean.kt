/*
 * Immutable pair of a title string and a type string.
 */
package com.lanlazo.shenye.utils.http.bean

data class TitleListBean(
    val title: String,
    val type: String
)
