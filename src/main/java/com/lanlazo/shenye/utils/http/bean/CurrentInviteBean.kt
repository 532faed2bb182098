package com.lanlazo.shenye.utils.http.bean

/**
 * 当前被邀请人
 */
data class CurrentInviteBean(
    val img: String = "",
    val name: String = "",
    val createTime: String = "",
    val customerName: String = ""
)
