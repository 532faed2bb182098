/*
 * Carries one home-screen record of activity, jackpot, stock, incentive and integral values, plus
 * three CommodityListBean lists and three NFRListBean lists. As a data class it gets equals,
 * hashCode, toString, copy and componentN over every constructor property, and all of them are
 * read-only and non-null.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * Use copy to change a value; equality compares the lists element by element through their own
 * equals.
 */
data class HomeDigitalBean(
    val activityDetail: String,
    val activityImg: String,
    val awardAmount: Double,
    val awardType: String,
    val industryId: String,
    val currentJackpotAmount: Double,
    val customerStimulate: Double,
    val industryStimulate: Double,
    val jackpotAmount: Double,
    val jackpotAssetType: String,
    val jackpotStatus: String,
    val jackpotType: Int,
    val industry: String,
    val name: String,
    val punchActivityId: String,
    val sellPrice: Double,
    val stock: Int,
    val punchActivityStatus: String,
    val rule: String,
    val ddc: String,
    val commodityList: List<CommodityListBean>,
    val commodityList1: List<CommodityListBean>,
    val commodityList2: List<CommodityListBean>,
    val nfrlist: List<NFRListBean>,
    val nfrlist1: List<NFRListBean>,
    val nfrlist2: List<NFRListBean>,
    val usable: Double,
    val integralRefundAmount: Double,
    val integralDiscountMoney: Double,
    val integralUseAmount: Double,
    val integralType: String,
    val integralDiscountType: String,
    val medalAwardType: String,
    val medalAwardAmount: Double,
)
