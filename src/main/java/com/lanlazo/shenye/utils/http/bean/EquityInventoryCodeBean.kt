package com.lanlazo.shenye.utils.http.bean

/**
 * Every field has a default, so a missing value becomes an empty string or empty list rather than
 * null. Status and type hold numeric codes as strings, so comparisons must use string literals.
 */
data class EquityInventoryCodeBean(
    val canVerificationShopNameList: List<String> = ArrayList(),
    val code: String = "", //权益的门禁码或权益ID
    val id: String = "", //主键
    val loseEfficacyTime: String = "", //失效时间
    val name: String = "", //名称
    val notes: String = "", //备注
    val qrCode: String = "", //激活码二维码
    val status: String = "", //0未启用，1已启用，2锁定中
    val type: String = "", //1 人脸识别 2 M1 IC 卡 3 蓝牙电子卡
    val validityEndTime: String = "", //有效结束时间
    val validityStartTime: String = "", //有效开始时间
    val validityType: String = "", //有效期类型（字典YOUXIAOQI）
    val verificationShopName: String = "", //核销店铺名称
    val verificationTime: String = "" //核销时间
)
