/*
 * Holds one read-only entry of an invite ranking: a rank, start and end dates as text, an avatar,
 * a phone and a Long total. Setters are private and the class never assigns them, so callers only
 * read the defaults or whatever was set at creation. Equality and hashing use all six fields.
 */
package com.lanlazo.shenye.utils.http.bean

class InviteRankBean {
    var endDate: String = ""
        private set
    var rank: String = ""
        private set
    var startDate: String = ""
        private set
    var avatar: String = ""
        private set
    var phone: String = ""
        private set
    var totalNum: Long = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviteRankBean) return false

        if (endDate != other.endDate) return false
        if (rank != other.rank) return false
        if (startDate != other.startDate) return false
        if (avatar != other.avatar) return false
        if (phone != other.phone) return false
        if (totalNum != other.totalNum) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, and Int overflow simply wraps;
     * totalNum contributes its Long hash, which folds its high and low 32 bits together.
     */
    override fun hashCode(): Int {
        var result = endDate.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + totalNum.hashCode()
        return result
    }

    override fun toString(): String {
        return "InviteRankBean(endDate=$endDate, rank=$rank, startDate=$startDate, avatar=$avatar, phone=$phone, totalNum=$totalNum)"
    }


}
