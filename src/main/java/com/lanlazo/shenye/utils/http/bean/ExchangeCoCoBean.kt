/*
 * Holds one exchange activity with value equality over all nine fields: its id, name, start and
 * end times, ratios, an amount, a remaining count and a list of ExchangeTimeBean entries. equals,
 * hashCode and toString are written by hand and cover the same fields in the same order, so two
 * instances with equal fields, including element-wise equal lists, compare and hash alike.
 */
package com.lanlazo.shenye.utils.http.bean

class ExchangeCoCoBean( //id
    val id: String,  //活动名称
    val activityName: String,  //开始时间
    val exchangeTimeStart: String,  //结束时间
    val exchangeTimeEnd: String,  //cc -> tf 汇率
    val exchangeRatio: Double,  //手续费百分比
    val exchangeServiceRatio: Double,
    val tfAmount: Double,  //兑换剩余次数
    val exchangeSurplusNum: Long,  //区间数据
    val exchangeList: List<ExchangeTimeBean>
) {
    /**
     * Compares field by field; exchangeList equality is element-wise and relies on
     * ExchangeTimeBean.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExchangeCoCoBean) return false

        if (id != other.id) return false
        if (activityName != other.activityName) return false
        if (exchangeTimeStart != other.exchangeTimeStart) return false
        if (exchangeTimeEnd != other.exchangeTimeEnd) return false
        if (exchangeRatio != other.exchangeRatio) return false
        if (exchangeServiceRatio != other.exchangeServiceRatio) return false
        if (tfAmount != other.tfAmount) return false
        if (exchangeSurplusNum != other.exchangeSurplusNum) return false
        if (exchangeList != other.exchangeList) return false

        return true
    }

    /**
     * Folds each field's hash in with multiplier 31; after two fields, for example, result = 31 *
     * idHash + activityNameHash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + activityName.hashCode()
        result = 31 * result + exchangeTimeStart.hashCode()
        result = 31 * result + exchangeTimeEnd.hashCode()
        result = 31 * result + exchangeRatio.hashCode()
        result = 31 * result + exchangeServiceRatio.hashCode()
        result = 31 * result + tfAmount.hashCode()
        result = 31 * result + exchangeSurplusNum.hashCode()
        result = 31 * result + exchangeList.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExchangeCoCoBean(id=$id, activityName=$activityName, exchangeTimeStart=$exchangeTimeStart, exchangeTimeEnd=$exchangeTimeEnd, exchangeRatio=$exchangeRatio, exchangeServiceRatio=$exchangeServiceRatio, tfAmount=$tfAmount, exchangeSurplusNum=$exchangeSurplusNum, exchangeList=$exchangeList)"
    }
}
