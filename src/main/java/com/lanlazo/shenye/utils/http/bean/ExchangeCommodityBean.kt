/*
 * Serializable record of one trade; as a data class, its equality, hash and copy cover all eight
 * constructor properties.
 */
package com.lanlazo.shenye.utils.http.bean

import java.io.Serializable

data class ExchangeCommodityBean(
    val id: String,
    val name: String,
    val transactionTime: String,  //交易时间
    val commodityName: String,  //商品名称
    val orderNo: String,  //商品订单号
    val tradeTime: String,  //交易时间
    var type: String,   // 交易类型
    val amount: Any?
) : Serializable
