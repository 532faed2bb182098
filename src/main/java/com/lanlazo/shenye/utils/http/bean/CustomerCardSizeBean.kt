package com.lanlazo.shenye.utils.http.bean

/**
 * 卡片数量
 */
data class CustomerCardSizeBean(
    val equityNFR: Int = 0,
    val medalNFR: Int = 0,
    val candieNFR: Int = 0,
    val totalNFR: Int = 0
)
