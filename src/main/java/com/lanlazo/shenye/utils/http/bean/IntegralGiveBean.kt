/*
 * Holds a read-only record of two amounts, coco and yf, each with a fee, a fee type and a donation
 * type, plus an issuer name. Every property has a private setter, so outside code can only read
 * it, and the class itself never assigns anything beyond the defaults. Two beans are equal when
 * all nine values match, and hashCode folds the same nine values, so equal beans land in the same
 * hash bucket.
 */
package com.lanlazo.shenye.utils.http.bean

class IntegralGiveBean {
    var cocoFee: Double = 0.0
        private set
    var cocoFeeType: String = ""
        private set
    var cocoDonationType: String = ""
        private set
    var yfDonationType: String = ""
        private set
    var coco: Double = 0.0
        private set
    var yf: Double = 0.0
        private set
    //手续费
    var yfFee: Double = 0.0
        private set
    var yfFeeType: String = ""
        private set
    var issuerName: String = ""
        private set

    /**
     * Doubles are compared with ==, so a NaN amount makes two distinct beans unequal even when
     * every other field matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntegralGiveBean) return false

        if (cocoFee != other.cocoFee) return false
        if (cocoFeeType != other.cocoFeeType) return false
        if (cocoDonationType != other.cocoDonationType) return false
        if (yfDonationType != other.yfDonationType) return false
        if (coco != other.coco) return false
        if (yf != other.yf) return false
        if (yfFee != other.yfFee) return false
        if (yfFeeType != other.yfFeeType) return false
        if (issuerName != other.issuerName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cocoFee.hashCode()
        result = 31 * result + cocoFeeType.hashCode()
        result = 31 * result + cocoDonationType.hashCode()
        result = 31 * result + yfDonationType.hashCode()
        result = 31 * result + coco.hashCode()
        result = 31 * result + yf.hashCode()
        result = 31 * result + yfFee.hashCode()
        result = 31 * result + yfFeeType.hashCode()
        result = 31 * result + issuerName.hashCode()
        return result
    }

    override fun toString(): String {
        return "IntegralGiveBean(cocoFee=$cocoFee, cocoFeeType=$cocoFeeType, cocoDonationType=$cocoDonationType, yfDonationType=$yfDonationType, coco=$coco, yf=$yf, yfFee=$yfFee, yfFeeType=$yfFeeType, issuerName=$issuerName)"
    }


}
