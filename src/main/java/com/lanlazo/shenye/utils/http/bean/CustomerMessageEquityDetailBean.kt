package com.lanlazo.shenye.utils.http.bean

/**
 * 权益详情
 */
data class CustomerMessageEquityDetailBean(
    val notes: String = "",//注意事项
    val canVerificationShopNameList: List<String> = listOf()//可以核销门店名
)
