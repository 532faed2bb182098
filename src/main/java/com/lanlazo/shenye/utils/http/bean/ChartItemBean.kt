/*
 * Holds one chart data point: the time, type and weekday strings of a bonus plus its amount, each
 * with a default so a partial object can be built. Equality, hashing and printing use all four
 * fields.
 */
package com.lanlazo.shenye.utils.http.bean

class ChartItemBean(
    val bonusTime: String = "",
    val bonusType: String = "",
    val weekDay: String = "",
    val bonusMoney: Double = 0.0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartItemBean) return false

        if (bonusTime != other.bonusTime) return false
        if (bonusType != other.bonusType) return false
        if (weekDay != other.weekDay) return false
        // The Doubles are compared by value, so amounts must match exactly; 0.1+0.2 and 0.3 count
        // as different.
        if (bonusMoney != other.bonusMoney) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bonusTime.hashCode()
        result = 31 * result + bonusType.hashCode()
        result = 31 * result + weekDay.hashCode()
        // bonusMoney goes through Double.hashCode, which is computed from the bit pattern of the
        // value.
        result = 31 * result + bonusMoney.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChartItemBean(bonusTime=$bonusTime, " +
                "bonusType=$bonusType, " +
                "weekDay=$weekDay, " +
                "bonusMoney=$bonusMoney)"
    }
}
