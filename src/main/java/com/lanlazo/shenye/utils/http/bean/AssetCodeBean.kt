/*
 * Holds a customer's avatar, card count, name, QR code and query string, each with a default.
 * Since every constructor parameter has a default, a no-argument constructor also exists on the
 * JVM. Equality and hash code use all five fields.
 */
package com.lanlazo.shenye.utils.http.bean

class AssetCodeBean(
    val avatar: String = "",
    val cardNum: Int = 0,
    val customerName: String = "",
    val qrcode: String = "",
    val query: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetCodeBean) return false

        if (avatar != other.avatar) return false
        if (cardNum != other.cardNum) return false
        if (customerName != other.customerName) return false
        if (qrcode != other.qrcode) return false
        if (query != other.query) return false

        return true
    }

    override fun hashCode(): Int {
        var result = avatar.hashCode()
        // cardNum is an Int, so it is added directly as its own hash. Example: a running result of
        // 1 and a cardNum of 5 give 31 + 5 = 36.
        result = 31 * result + cardNum
        result = 31 * result + customerName.hashCode()
        result = 31 * result + qrcode.hashCode()
        result = 31 * result + query.hashCode()
        return result
    }

    /**
     * The qrcode and query strings are printed in full.
     */
    override fun toString(): String {
        return "AssetCodeBean(avatar=$avatar, cardNum=$cardNum, customerName=$customerName, qrcode=$qrcode, query=$query)"
    }

}
