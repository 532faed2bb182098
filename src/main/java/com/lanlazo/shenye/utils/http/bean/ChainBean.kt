/*
 * Holds six read-only text fields of a chain record, all required at construction because none has
 * a default. The fields cannot change, so equals and hashCode give the same answers for the
 * object's whole life, and an instance keeps its hash while stored in a hash-based collection.
 */
package com.lanlazo.shenye.utils.http.bean

class ChainBean(
    val voucher: String,
    val address: String,
    val name: String,
    val issueTime: String,
    val holdTime: String,
    val chainTime: String
) {
    /**
     * Matches only another ChainBean whose six strings are all equal, checked in declaration
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChainBean) return false

        if (voucher != other.voucher) return false
        if (address != other.address) return false
        if (name != other.name) return false
        if (issueTime != other.issueTime) return false
        if (holdTime != other.holdTime) return false
        if (chainTime != other.chainTime) return false

        return true
    }

    /**
     * Folds the six string hashes with multiplier 31; for voucher hash v and address hash a, the
     * result starts as 31*v+a before the other four fields are added.
     */
    override fun hashCode(): Int {
        var result = voucher.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + issueTime.hashCode()
        result = 31 * result + holdTime.hashCode()
        result = 31 * result + chainTime.hashCode()
        return result
    }

    /**
     * Prints all six fields in declaration order as name=value pairs.
     */
    override fun toString(): String {
        return "ChainBean(voucher=$voucher, " +
                "address=$address, " +
                "name=$name, " +
                "issueTime=$issueTime, " +
                "holdTime=$holdTime, " +
                "chainTime=$chainTime)"
    }
}
