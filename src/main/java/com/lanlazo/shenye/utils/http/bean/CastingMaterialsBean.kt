/*
 * Has the same shape as CastingMainMaterialsBean, but adds an id, drops increaseRate and types
 * cardNoList as ArrayList. Every field is read-only from outside except selectId. Equality,
 * hashing and the string form walk all eight fields in one order, so every lateinit field must be
 * set first or the call throws UninitializedPropertyAccessException.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * holdAmount: 持仓数量
 * selectId : 选择的卡牌ID列表
 */
class CastingMaterialsBean {
    lateinit var id: String
        private set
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
    /**
     * Equality of this list runs element by element in order, so it reflects each item's current
     * check flag as well as its ids and values.
     */
    lateinit var cardNoList: ArrayList<CastingSelectBean>
        private set
    /**
     * The only field with a public setter; replacing it after the bean is stored in a hash-based
     * collection changes hashCode, and lookups can then miss the entry.
     */
    lateinit var selectId: ArrayList<String>


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CastingMaterialsBean) return false

        if (id != other.id) return false
        if (amount != other.amount) return false
        if (cover != other.cover) return false
        if (equityCardId != other.equityCardId) return false
        if (equityCardName != other.equityCardName) return false
        if (holdAmount != other.holdAmount) return false
        if (cardNoList != other.cardNoList) return false
        if (selectId != other.selectId) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from id and folds the remaining fields in the same order that equals checks them.
        var result = id.hashCode()
        result = 31 * result + amount
        result = 31 * result + cover.hashCode()
        result = 31 * result + equityCardId.hashCode()
        result = 31 * result + equityCardName.hashCode()
        result = 31 * result + holdAmount
        result = 31 * result + cardNoList.hashCode()
        result = 31 * result + selectId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CastingMaterialsBean(id=$id, " +
                "amount=$amount, " +
                "cover=$cover, " +
                "equityCardId=$equityCardId, " +
                "equityCardName=$equityCardName, " +
                "holdAmount=$holdAmount, " +
                "cardNoList=$cardNoList, " +
                "selectId=$selectId)"
    }
}
