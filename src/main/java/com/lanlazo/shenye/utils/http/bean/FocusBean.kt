/*
 * Holds a followed item's id, merchant name, cover, card name and price, with value equality:
 * equals compares all five fields and hashCode folds the same five with multiplier 31, so equal
 * beans hash alike.
 */
package com.lanlazo.shenye.utils.http.bean

class FocusBean {
    /**
     * Each property has an empty-string or zero default, and no constructor parameter sets it.
     */
    val id: String = ""
    val merchantName: String = ""
    val cover: String = ""
    val cardName: String = ""
    val price: Double = 0.0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusBean) return false

        if (id != other.id) return false
        if (merchantName != other.merchantName) return false
        if (cover != other.cover) return false
        if (cardName != other.cardName) return false
        if (price != other.price) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + cover.hashCode()
        result = 31 * result + cardName.hashCode()
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String {
        return "FocusBean(id=$id, merchantName=$merchantName, cover=$cover, cardName=$cardName, price=$price)"
    }
}
