/*
 * Holds a read-only punch count, integral type and incentive amount, with value equality over the
 * three fields.
 */
package com.lanlazo.shenye.utils.http.bean

class LimitTimeActivityBean {
    //打卡次数
    var punchTime: Int = 0
        private set
    //积分类型
    var integralType: String = ""
        private set
    //金额
    var incentiveAmount: Double = 0.0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitTimeActivityBean) return false

        if (punchTime != other.punchTime) return false
        if (integralType != other.integralType) return false
        if (incentiveAmount != other.incentiveAmount) return false

        return true
    }

    /**
     * Example: punchTime 2 starts result at 2, the next step gives 62 plus integralType's hash,
     * and the last multiplies that sum by 31 and adds the amount's hash.
     */
    override fun hashCode(): Int {
        var result = punchTime
        result = 31 * result + integralType.hashCode()
        result = 31 * result + incentiveAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "LimitTimeActivityBean(punchTime=$punchTime, integralType=$integralType, incentiveAmount=$incentiveAmount)"
    }


}
