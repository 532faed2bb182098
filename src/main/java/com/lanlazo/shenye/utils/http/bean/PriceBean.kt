/*
 * Holds one price choice with its order total, deduction and box coupon details.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * couponAmount defaults to -1, so an unset count differs from zero coupons. check is the only var,
 * and it is part of equals and hashCode, so changing it changes both.
 */
data class PriceBean(
    val id: String = "",
    val name: String = "",
    val price: Double = 0.00,
    val discountPrice: Double = 0.00,
    val orderMoney: Double = 0.00,
    val deductMoney: Double = 0.00,// 抵扣金额
    val couponAmount: Int = -1,// 盒柜券数量
    val boxAmount: Int = 1,// 盒柜数量
    val useCoupon: String = "",// 是否使用盒柜卷
    val couponStatus: String = "",// 盒柜卷是否可用禁用
    var check: Boolean = false
)
