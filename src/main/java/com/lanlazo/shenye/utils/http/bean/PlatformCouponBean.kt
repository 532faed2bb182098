/*
 * Holds one coupon or prize record as plain fields, each with a default, so it can be built with
 * no arguments and any field left out keeps its default. Money amounts are Double, times are
 * Strings, and the items it covers sit in a nested list.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * As a data class, its equality, hashCode and copy use all its properties. thirdCardDetail is
 * typed Any? and defaults to null, so readers must check and cast it. customerCommodityDTOList
 * defaults to an empty list, not null.
 */
data class PlatformCouponBean(
    val id: String = "",
    val orderId: String = "",
    val activityImg: String = "",
    val awardType: String = "",
    val awardTypeDict: String = "",
    val couponName: String = "",
    val status: String = "",
    val statusDict: String = "",
    val useDetail: String = "",// 用户使用详情
    val awardAmount: Double = 0.00,// 金额
    val refundMoney: Double = 0.00,// 退款金额
    val refundTime: String = "",// 退款时间
    val validityStartTime: String = "",// 开始时间
    val validityEndTime: String = "",// 结束时间
    val verificationShopName: String = "",// 检票店铺名称
    val verificationTime: String = "",// 检票时间
    val verificationType: String = "",// 核销方式
    val thirdAccount: String = "",
    val thirdCardDetail: Any? = null,//  卡券详情
    val award: String = "",
    val isJackpot: Boolean = false,// 是否大奖
    val jackpotRank: String = "",// 大奖等级
    val name: String = "",
    val commodityName: String = "",
    val showStatus: String = "",
    val punchActivityId: String = "", // 打孔活动ID
    val platformAssetType: String = "", // 资产类型
    val couponType: String = "", // 卡券类型
    val commodityImg: String = "", // 商品图片
    val integralRefundAmount: Double = 0.0, // 积分退款
    val useAmount: Double = 0.0, // 用户使用金额
    val refundCommission: Double = 0.0, // 退款佣金
    val sellPrice: Double = 0.0, // 售价
    val waitCustomerDraw: Int = 0, // 卡券待提货数量
    val customerCommodityDTOList: List<CommodityListDTOBean> = listOf(), // 商品列表
)
