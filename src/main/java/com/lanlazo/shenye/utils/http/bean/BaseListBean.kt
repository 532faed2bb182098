/*
 * Holds a generic page of records of type T with total and size counts, which default to an empty
 * list and zeros.
 */
package com.lanlazo.shenye.utils.http.bean

data class BaseListBean<T>(
    val records: List<T> = listOf(),
    val total: Long = 0L,
    val size: Long = 0L
)
