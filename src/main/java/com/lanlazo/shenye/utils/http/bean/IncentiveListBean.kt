/*
 * Holds one incentive entry: six lateinit strings and a Double amount, none settable from outside.
 * equals compares all seven fields, and hashCode folds the same seven, multiplying by 31 at each
 * step. Both require every string to have been set first.
 */
package com.lanlazo.shenye.utils.http.bean

class IncentiveListBean {

    lateinit var cover: String private set
    lateinit var id: String private set
    /**
     * A Double cannot be lateinit, so the amount starts at 0.0 and reads as 0.0 when never set.
     */
    var incentiveAmount: Double = 0.0
        private set
    lateinit var incentiveCond: String private set
    lateinit var incentiveType: String private set
    lateinit var integralType: String private set
    lateinit var status: String private set

    override fun toString(): String {
        return "IncentiveListBean(id=$id, cover=$cover, incentiveAmount=$incentiveAmount, incentiveCond=$incentiveCond, incentiveType=$incentiveType, integralType=$integralType, status=$status)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IncentiveListBean) return false

        // An unset string field makes this comparison throw UninitializedPropertyAccessException
        // rather than return false.
        if (id != other.id) return false
        if (cover != other.cover) return false
        if (incentiveAmount != other.incentiveAmount) return false
        if (incentiveCond != other.incentiveCond) return false
        if (incentiveType != other.incentiveType) return false
        if (integralType != other.integralType) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + cover.hashCode()
        result = 31 * result + incentiveAmount.hashCode()
        result = 31 * result + incentiveCond.hashCode()
        result = 31 * result + incentiveType.hashCode()
        result = 31 * result + integralType.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }


}
