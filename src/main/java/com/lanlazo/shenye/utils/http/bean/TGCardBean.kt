/*
 * Card record whose fields are fixed except equityName and qrCode, which callers can reassign
 * after construction.
 */
package com.lanlazo.shenye.utils.http.bean

data class TGCardBean(
    val cardName: String,
    val cover: String,
    val equityCardId: String,
    var equityName: String,
    val id: String,
    val type: String,
    val verificationKey: String,
    val usableNum: Int,
    val total: Int,
    var qrCode: String
)
