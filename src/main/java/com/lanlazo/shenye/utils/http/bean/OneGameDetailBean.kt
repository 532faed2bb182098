package com.lanlazo.shenye.utils.http.bean

/**
 * A check-in activity with its price, stock, purchase limits and shops. The *Status flags are "1"
 * when the matching text is shown.
 */
data class OneGameDetailBean(
    val id: String = "",
    val name: String = "",
    val status: String = "",
    val activityImg: String = "",
    val price: Double = 0.0,
    val value: Double = 0.0,
    val stock: Int = 0,
    val verificationKey: String = "",
    val qrCode: String = "",
    val integralGive: String = "",
    val buyStatus: String = "",
    val limitStatus: String = "",
    val limitAmount: Int = 0,
    val canBuyAmount: Int = 0,
    val introduction: String = "",
    val introductionStatus: String = "",
    val activityNotice: String = "",
    val activityNoticeStatus: String = "",
    val activityDetail: String = "",
    val activityDetailStatus: String = "",
    val shopVOList: List<ShopVOBean> = ArrayList(),
    val actRule: List<String> = ArrayList(),
    val prizeDesc: List<Prize> = ArrayList(),
    val participants: List<Any> = ArrayList(),
    val prizeTopN: List<Prize> = ArrayList(),
    val orderNo: String = "",
    val incentiveAmount: Double = 0.0,
    val integralType: String = ""
) {
    /** One place of the ranking: its prize, and the winner once known. */
    data class Prize(val index: Int = 0, val prizeContent: String = "", val wxName: String = "")
}
