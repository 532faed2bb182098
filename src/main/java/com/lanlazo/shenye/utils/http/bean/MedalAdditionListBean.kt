/*
 * Holds a read-only medal name and its list of addition detail texts, with value equality over
 * both.
 */
package com.lanlazo.shenye.utils.http.bean

class MedalAdditionListBean {
    //加成明细
    var additionDetailList: List<String> = listOf()
        private set
    //勋章名称
    var medalName: String = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MedalAdditionListBean) return false

        // Lists are equal only with the same strings in the same order, so a reordered detail list
        // makes two beans differ.
        if (additionDetailList != other.additionDetailList) return false
        if (medalName != other.medalName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = additionDetailList.hashCode()
        result = 31 * result + medalName.hashCode()
        return result
    }

    override fun toString(): String {
        return "MedalAdditionListBean(additionDetailList=$additionDetailList, medalName=$medalName)"
    }


}
