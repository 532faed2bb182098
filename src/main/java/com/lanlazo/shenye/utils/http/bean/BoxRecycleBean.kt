/*
 * Holds a recycle result's six values and gives them value semantics by hand: equals, hashCode and
 * toString each cover the same six properties in declaration order. Setters are private and
 * nothing in the class assigns them, so callers can only read the values.
 */
package com.lanlazo.shenye.utils.http.bean

class BoxRecycleBean {
    var boxAmount: Int = 0
        private set
    var integralAmount: Double = 0.0
        private set
    var integralPrice: Double = 0.0
        private set
    var integralType: String = ""
        private set
    var integralTypeDict: String = ""
        private set
    var recycleNo: String = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxRecycleBean) return false

        if (boxAmount != other.boxAmount) return false
        if (integralAmount != other.integralAmount) return false
        if (integralPrice != other.integralPrice) return false
        if (integralType != other.integralType) return false
        if (integralTypeDict != other.integralTypeDict) return false
        if (recycleNo != other.recycleNo) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each property into the hash with the multiplier 31. For a new instance every term
        // is 0, because 0, 0.0 and empty strings all hash to 0, so the result is 0.
        var result = boxAmount
        result = 31 * result + integralAmount.hashCode()
        result = 31 * result + integralPrice.hashCode()
        result = 31 * result + integralType.hashCode()
        result = 31 * result + integralTypeDict.hashCode()
        result = 31 * result + recycleNo.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxRecycleBean(boxAmount=$boxAmount, integralAmount=$integralAmount, integralPrice=$integralPrice, integralType=$integralType, integralTypeDict=$integralTypeDict, recycleNo=$recycleNo)"
    }
}
