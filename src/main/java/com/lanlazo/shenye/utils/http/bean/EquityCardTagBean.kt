package com.lanlazo.shenye.utils.http.bean

/**
 * Only id and name lack defaults, so callers must always supply both; the image and update time
 * fall back to empty strings.
 */
data class EquityCardTagBean(
    val id: String,//主键
    val name: String,//名称
    val img: String = "",//权益包的图片
    val updateTime:String = ""//sql更新时间
)
