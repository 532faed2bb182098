package com.lanlazo.shenye.utils.http.bean

/**
 * Fields are mutable vars with empty-string defaults; status is a string code compared as text.
 */
data class EquityListBean(
    var equityCode: String = "",//权益码
    var id: String = "",//权益id
    var equityImg: String = "",//封面图
    var status: String = "", //启用状态 1：启用，2：锁定中
)
