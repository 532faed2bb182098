/*
 * Holds two Double balances, coCo and tpoint. Both default to 0.0 and have private setters, so an
 * instance made without assignment reads zeros.
 */
package com.lanlazo.shenye.utils.http.bean

class IntegralBean {
    var coCo: Double = 0.0
        private set
    var tpoint: Double = 0.0
        private set

    override fun toString(): String {
        return "IntegralBean(coCo=$coCo, tpoint=$tpoint)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntegralBean) return false

        if (coCo != other.coCo) return false
        if (tpoint != other.tpoint) return false

        return true
    }

    /**
     * Starts from the coCo hash, then folds in tpoint as 31 times that result plus its hash.
     */
    override fun hashCode(): Int {
        var result = coCo.hashCode()
        result = 31 * result + tpoint.hashCode()
        return result
    }
}
