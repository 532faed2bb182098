/*
 * Immutable detail record for one coupon offer that nests its items two levels deep. Each entry of
 * commodityListDTO is a ShenYeShopActivityDetailShopTypeBean group, and each group holds child
 * item records. Prices and incentive amounts are Double, while coordinates, distance and validity
 * days stay strings.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * Every field except customerMedalDetailH5DTO is non-null; that one is typed Any?, so callers must
 * null-check and cast it before use.
 */
data class ShenYeShopActivityDetailBean(
    val id: String,                        //优惠券id
    val name: String,                      //优惠券名称
    val couponId: String,                  //商品id
    val activityDetailImg: String,         //商品详情图片
    val activityImg: String,               //商品头图
    val couponName: String,                //商品名称
    val couponValidityType: String,        //商品有效期类型
    val awardType: String,                 //奖励类型
    val awardAmount: Double,               //奖励金额
    val validityDay: String,               //有效天数
    val lnt: String,                       //经度
    val lat: String,                       //纬度
    val address: String,                   //地址
    val distance: String,                  //距离
    val shopCount: Int,
    val useDetail: String,
    val status: String,                    //优惠券状态
    val salesStatus: String,               //商品状态
    val originalPrice: Double,             //商品原价
    val sellPrice: Double,                 //商品售价
    val customerAward: String,
    val customerStimulate: Double,
    val medalStimulate: Double,            //勋章激励金额
    val industryStimulate: Double,         //产业激励金额
    val medalLevelName: String,            //等级
    val medalName: String,
    val industryName: String,              //相关产业名称
    val customerMedalDetailH5DTO: Any?,           //勋章佩戴说明
    val commodityListDTO: List<ShenYeShopActivityDetailShopTypeBean>      //商品类别类表信息
)
