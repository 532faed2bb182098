package com.lanlazo.shenye.utils.http.bean

import java.io.Serializable

/**
 * 地址对应实体类bean
 */
data class AddressBean(
    val id: String,
    val locAddress: String,
    val contactsPeople: String,
    val phone: String,
    var status: String,
    val regionalInformation: String
) : Serializable
