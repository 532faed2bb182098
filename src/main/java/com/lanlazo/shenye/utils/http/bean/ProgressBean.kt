/*
 * Carries one entry's string fields and a mutable list of ProgressListBean rows, all given through
 * the constructor with defaults so callers may pass any subset. equals, hashCode and toString read
 * the same seven fields, and endTime alone defaults to a single space rather than an empty string.
 */
package com.lanlazo.shenye.utils.http.bean

class ProgressBean(
    val id: String = "",
    val activityImg: String = "",
    val endTime: String = " ",
    val name: String = "",
    val status: String = "",
    val punchReward: String = "",
    val progressList: MutableList<ProgressListBean> = mutableListOf()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBean) return false

        if (id != other.id) return false
        if (activityImg != other.activityImg) return false
        if (endTime != other.endTime) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (punchReward != other.punchReward) return false
        if (progressList != other.progressList) return false

        return true
    }

    /**
     * progressList feeds the hash, so adding to it after the bean is stored in a hash set or used
     * as a map key changes the hash and later lookups miss it.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + activityImg.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + punchReward.hashCode()
        result = 31 * result + progressList.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProgressBean(id=$id, activityImg=$activityImg, endTime=$endTime, name=$name, status=$status, punchReward=$punchReward, progressList=$progressList)"
    }
}
