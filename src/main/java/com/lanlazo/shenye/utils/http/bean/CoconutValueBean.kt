/*
 * Holds a month with a price and price hint as text, plus a mutable check flag; equals and
 * hashCode cover all four fields, the flag included.
 */
package com.lanlazo.shenye.utils.http.bean

class CoconutValueBean {

    val month: String = ""

    val price: String = ""

    val priceHint: String = ""

    /**
     * Toggling this changes equality and hash, so an instance flipped while it sits in a
     * hash-based set or serves as a map key is no longer found.
     */
    var check: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoconutValueBean) return false

        if (month != other.month) return false
        if (price != other.price) return false
        if (priceHint != other.priceHint) return false
        if (check != other.check) return false

        return true
    }

    override fun hashCode(): Int {
        var result = month.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + priceHint.hashCode()
        result = 31 * result + if (check) 1 else 0
        return result
    }

    override fun toString(): String {
        return "CoconutValueBean(month=$month, price=$price, priceHint=$priceHint, check=$check)"
    }

}
