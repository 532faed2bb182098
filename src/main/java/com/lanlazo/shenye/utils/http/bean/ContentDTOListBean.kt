package com.lanlazo.shenye.utils.http.bean

/**
 * 问题列表
 */
data class ContentDTOListBean(
    val content: String = "",//描述
    val id: String = "",//id
    val isShow: String = "",//是否置顶(非0为置顶)
    val questionType: String = "",//问题类型名称
    val questionTypeId: String = "",//问题类型id
    val sort: Int = 0,
    val title: String = "",//问题
    val updateTime: String = ""//更新时间
)
