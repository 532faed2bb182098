/*
 * Holds one product's name, price and gift details.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * Every field is a String, price and amount included, so callers parse numbers themselves.
 */
data class ProductDTOBean(
    val productGiveAmount: String = "",// 赠送数量
    val productGiveType: String = "",// 赠送类型
    val productName: String = "",// 商品名称
    val productPrice: String = "",// 商品价格
)
