/*
 * Holds two integer counts and three lists, all read-only with fixed defaults, plus a nested
 * Reward type. equals and hashCode combine denominator, numerator, equityList and incentiveList in
 * that order.
 */
package com.lanlazo.shenye.utils.http.bean

class ProgressListBean {
    val denominator: Int = 0
    val numerator: Int = 0
    val equityList: List<EquityListBean> = emptyList()
    val incentiveList: List<IncentiveListBean> = emptyList()
    val progressReward: List<Reward> = emptyList()

    /** A reward unlocked by the progress: its picture and how many. */
    class Reward {
        val image: String = ""
        val productCount: Int = 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressListBean) return false

        if (denominator != other.denominator) return false
        if (numerator != other.numerator) return false
        if (equityList != other.equityList) return false
        if (incentiveList != other.incentiveList) return false

        return true
    }

    override fun hashCode(): Int {
        // For a default instance the steps run 0 for denominator, 31*0+0 = 0 for numerator, 31*0+1
        // = 1 for equityList since an empty list hashes to 1, then 31*1+1 = 32 for incentiveList.
        var result = denominator.hashCode()
        result = 31 * result + numerator.hashCode()
        result = 31 * result + equityList.hashCode()
        result = 31 * result + incentiveList.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProgressListBean(denominator=$denominator, numerator=$numerator, equityList=$equityList, incentiveList=$incentiveList)"
    }
}
