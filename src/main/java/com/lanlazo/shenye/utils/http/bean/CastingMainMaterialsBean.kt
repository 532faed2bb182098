/*
 * Describes one material card with its holding counts and the card numbers it offers, plus
 * selectId, the one field callers can reassign. equals, hashCode and toString read all eight
 * fields, including the lateinit ones, which throw if read before they are set. selectId and the
 * check flags inside cardNoList items can both change after creation, and both take part in
 * equality, so an instance's hash can shift while it is in use. An instance should not sit in a
 * hash-based set, or serve as a map key, while those values are edited.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * holdAmount: 持仓数量
 * selectId : 选择的卡牌ID列表
 */
class CastingMainMaterialsBean {
    var amount: Int = 0
        private set
    lateinit var cover: String
        private set
    lateinit var equityCardId: String
        private set
    lateinit var equityCardName: String
        private set
    var holdAmount: Int = 0
        private set
    var increaseRate: Double = 0.0
        private set
    lateinit var cardNoList: List<CastingSelectBean>
        private set
    /**
     * Has a public setter, unlike the other fields, so code outside the class can assign or
     * replace the list; it must be assigned before equals, hashCode or toString are called.
     */
    lateinit var selectId: ArrayList<String>


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CastingMainMaterialsBean) return false

        if (amount != other.amount) return false
        if (cover != other.cover) return false
        if (equityCardId != other.equityCardId) return false
        if (equityCardName != other.equityCardName) return false
        if (holdAmount != other.holdAmount) return false
        if (increaseRate != other.increaseRate) return false
        // List equality compares CastingSelectBean items in order, including their mutable check
        // flag, so toggling one selection makes otherwise identical beans unequal.
        if (cardNoList != other.cardNoList) return false
        if (selectId != other.selectId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount
        result = 31 * result + cover.hashCode()
        result = 31 * result + equityCardId.hashCode()
        result = 31 * result + equityCardName.hashCode()
        result = 31 * result + holdAmount
        // increaseRate is a Double, so it goes through Double.hashCode, while amount and
        // holdAmount enter as raw Int values.
        result = 31 * result + increaseRate.hashCode()
        result = 31 * result + cardNoList.hashCode()
        result = 31 * result + selectId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CastingMainMaterialsBean(amount=$amount, " +
                "cover=$cover, " +
                "equityCardId=$equityCardId, " +
                "equityCardName=$equityCardName, " +
                "holdAmount=$holdAmount, " +
                "increaseRate=$increaseRate, " +
                "cardNoList=$cardNoList, " +
                "selectId=$selectId)"
    }
}
