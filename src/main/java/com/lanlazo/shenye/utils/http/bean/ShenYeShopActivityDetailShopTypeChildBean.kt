/*
 * Per-item record inside a category group; check is its only mutable field and holds the selection
 * state.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * Since check is part of data-class equality, toggling it changes equals and hashCode results.
 */
data class ShenYeShopActivityDetailShopTypeChildBean(
    val couponId: String,                 //商品id
    val couponName: String,               //商品名称
    val productType: String,              //商品类型
    val commodityType: String,            //商品类型
    val details: String,
    val originalPrice: Double,            //商品原价
    val sellPrice: Double,                //商品售价
    val awardType: String,                //奖励类型
    val awardAmount: Double,              //奖励
    val salesStatus: String,              //商品状态
    val medal: String,                    //商品绑定勋章
    val award: String,
    var check: Boolean,                   //是否被勾选

)
