/*
 * Holds one category group: a commodityType label and its list of child items.
 */
package com.lanlazo.shenye.utils.http.bean

data class ShenYeShopActivityDetailShopTypeBean(
    val commodityType: String,             //商品类型
    val partyCommodityListDTO: List<ShenYeShopActivityDetailShopTypeChildBean>  //商品类别类表内商品信息
)
