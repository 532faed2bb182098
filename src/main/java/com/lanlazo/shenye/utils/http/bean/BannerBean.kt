/*
 * Describes one banner entry with eighteen string fields, all defaulting to empty, so an unset
 * value reads as an empty string.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * appid and appId are separate properties, so setting one leaves the other empty.
 */
data class BannerBean(
    val id: String = "",
    val imgUrl: String = "",
    val type: String = "",
    val status: String = "",
    val sort: String = "",
    val redirectType: String = "",
    val appid: String = "",
    val appId: String = "",
    val redirectUrl: String = "",
    val name: String = "",
    val updateTime: String = "",
    val appRedirectType: String = "",
    val appRedirectId: String = "",
    val functionType: String = "",
    val subTitle: String = "",
    val title: String = "",
    val shopId: String = "",
    val isShow: String = ""
)
