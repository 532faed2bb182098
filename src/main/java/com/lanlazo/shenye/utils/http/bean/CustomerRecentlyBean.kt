package com.lanlazo.shenye.utils.http.bean

/**
 * 最近使用或获得
 */
data class CustomerRecentlyBean(
    val cardName: String = "",//卡券名称
    val cardNo: String = "",//卡券编号
    val cardType: Int = 0,//卡券类型
    val cover: String = "",//封面图
    val customerCardId: String = "",//用户卡券id
    val days: Int = 0,
    val functionType: String = "",//功能类型
    val id: String = "",
    val medalId: String = ""//勋章id
)
