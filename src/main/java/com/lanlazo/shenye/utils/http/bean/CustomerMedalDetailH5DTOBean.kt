package com.lanlazo.shenye.utils.http.bean

/**
 * 我的-勋章详情-用户勋章-介绍说明
 */
data class CustomerMedalDetailH5DTOBean(
    val industry: String = "",//行业
    val use: String = "",
    val accessChannels: String = "",//获取渠道
    val upChannels: String = "",//升级渠道
    val addition: String = "",//加成人群
    val industryTotalAddition: String = "",//同身份入驻门店总加成
    val industryBaseAddition: String = "",//入驻门店基础加成
    val isCapping: Boolean = false,//加成是否限制上限: true-无上限; false-有上限；
    val medalAdditionList: List<MedalAdditionListBean> = listOf()
)
