/*
 * Holds a card number with its id and status as three read-only strings, with equals, hashCode and
 * toString written out over all three in the same order.
 */
package com.lanlazo.shenye.utils.http.bean

class CardNoBean {
    var cardNo: String = ""
        private set
    var id: String = ""
        private set
    var status: String = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardNoBean) return false

        if (cardNo != other.cardNo) return false
        if (id != other.id) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is (h(cardNo)*31 + h(id))*31 + h(status), computed in 32-bit Int arithmetic.
        var result = cardNo.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardNoBean(cardNo=$cardNo, id=$id, status=$status)"
    }
}
