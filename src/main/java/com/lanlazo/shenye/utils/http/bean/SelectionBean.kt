/*
 * Immutable holder of five string fields; isShow is a String, not a Boolean.
 */
package com.lanlazo.shenye.utils.http.bean

data class SelectionBean(
    val id: String,
    val img: String,
    val name: String,
    val isShow: String,
    val url: String
)
