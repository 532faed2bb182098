/*
 * Holds one interval entry: exchange amount, service amount, used amount, a change flag and a
 * mutable state, with hand-written value equality over all five.
 */
package com.lanlazo.shenye.utils.http.bean

class ExchangeTimeBean {
    val exchangeAmount: Long = 0

    val exchangeServiceAmount: Double = 0.0

    val useTfAmount: Double = 0.0

    val isChange: Boolean = false

    /**
     * Part of equals and hashCode, so changing it changes the object's hash; don't mutate it while
     * the object is held in a hash set or used as a map key.
     */
    var state : Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExchangeTimeBean) return false

        if (exchangeAmount != other.exchangeAmount) return false
        if (exchangeServiceAmount != other.exchangeServiceAmount) return false
        if (useTfAmount != other.useTfAmount) return false
        if (isChange != other.isChange) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = exchangeAmount.hashCode()
        result = 31 * result + exchangeServiceAmount.hashCode()
        result = 31 * result + useTfAmount.hashCode()
        // Maps the flag to 1 or 0 before folding.
        result = 31 * result + (if (isChange) 1 else 0)
        result = 31 * result + state
        return result
    }

    override fun toString(): String {
        return "ExchangeTimeBean(exchangeAmount=$exchangeAmount, exchangeServiceAmount=$exchangeServiceAmount, useTfAmount=$useTfAmount, isChange=$isChange, state=$state)"
    }

}
