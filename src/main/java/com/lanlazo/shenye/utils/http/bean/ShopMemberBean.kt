/*
 * Holds shop member details as six strings, each empty unless supplied.
 */
package com.lanlazo.shenye.utils.http.bean

data class ShopMemberBean(
    val logo: String = "",
    val merchantId: String = "",
    val memberName: String = "",
    val phone:  String = "",
    val shopName: String = "",

    val isMember: String = "",
)
