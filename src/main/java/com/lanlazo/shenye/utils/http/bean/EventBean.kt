package com.lanlazo.shenye.utils.http.bean

/**
 * Only event is required. obj may be null, and position and type default to zero.
 */
data class EventBean(
    val event: String,// 事件名字
    val obj: Any? = null,// 需要携带的值
    val position: Int = 0,//目前 adapter接口传值
    val type: Int = 0,//目前 adapter接口传值
    val id: String = ""
)
