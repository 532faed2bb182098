/*
 * Holds one change record as seven strings and two Double amounts, with equality, hashing and text
 * built from all nine fields in the same order.
 */
package com.lanlazo.shenye.utils.http.bean

class CoinBean {

    val changeType: String = ""

    val changeTypeDict: String = ""

    val createTime: String = ""

    val relevancyBusinessId: String = ""

    val type:String = ""

    val platformAssetType:String = ""

    val voucher:String = ""

    /**
     * amount and changeAmount are Double, so fractional values keep binary floating-point
     * precision rather than exact decimals.
     */
    val amount:Double=0.0

    val changeAmount:Double=0.0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoinBean) return false

        if (changeType != other.changeType) return false
        if (changeTypeDict != other.changeTypeDict) return false
        if (createTime != other.createTime) return false
        if (relevancyBusinessId != other.relevancyBusinessId) return false
        if (type != other.type) return false
        if (platformAssetType != other.platformAssetType) return false
        if (voucher != other.voucher) return false
        // Both Doubles are compared with IEEE rules here, so a NaN amount makes two separate
        // instances unequal.
        if (amount != other.amount) return false
        if (changeAmount != other.changeAmount) return false

        return true
    }

    /**
     * Each field's hash is folded in as result * 31 + next; for two fields hashing to 97 and 98
     * that gives 97 * 31 + 98 = 3105.
     */
    override fun hashCode(): Int {
        var result = changeType.hashCode()
        result = 31 * result + changeTypeDict.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + relevancyBusinessId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + platformAssetType.hashCode()
        result = 31 * result + voucher.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + changeAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "CoinBean(changeType=$changeType, changeTypeDict=$changeTypeDict, createTime=$createTime, relevancyBusinessId=$relevancyBusinessId, type=$type, platformAssetType=$platformAssetType, voucher=$voucher, amount=$amount, changeAmount=$changeAmount)"
    }


}
