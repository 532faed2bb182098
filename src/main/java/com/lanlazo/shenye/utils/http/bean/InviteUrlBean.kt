/*
 * Pairs an Android invite URL with an invite QR code string.
 */
package com.lanlazo.shenye.utils.http.bean

data class InviteUrlBean(
    val androidInviteUrl: String,
    val inviteQrCode: String
)
