package com.lanlazo.shenye.utils.http.bean

/**
 * An NFR granted with an order or activity.
 */
data class NFRListBean(
    val equityCardId: String = "",
    val cardName: String = "",
    val img: String = "",
    val functionType: String = ""
)
