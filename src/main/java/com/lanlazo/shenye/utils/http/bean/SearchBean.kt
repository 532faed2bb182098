/*
 * Holds ten read-only strings and three read-only Doubles, each with an empty or zero default.
 * equals compares all thirteen fields in declaration order and returns false at the first
 * mismatch. hashCode folds the same thirteen in the same order with the 31 multiplier, so the two
 * stay consistent only if a field added to one is added to the other as well.
 */
package com.lanlazo.shenye.utils.http.bean

class SearchBean {
    val couponType: String = ""
    val functionType: String = ""
    val id: String = ""
    val img: String = ""
    val name: String = ""
    val shopId: String = ""
    val sellPrice: Double = 0.0
    val type: String = ""
    val payType: String = ""
    val integralDiscountMoney: Double = 0.0
    val integralUseAmount: Double = 0.0
    val integralType: String = ""
    val integralDiscountType: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchBean) return false

        if (couponType != other.couponType) return false
        if (functionType != other.functionType) return false
        if (id != other.id) return false
        if (img != other.img) return false
        if (name != other.name) return false
        if (shopId != other.shopId) return false
        if (sellPrice != other.sellPrice) return false
        if (type != other.type) return false
        if (payType != other.payType) return false
        if (integralDiscountMoney != other.integralDiscountMoney) return false
        if (integralUseAmount != other.integralUseAmount) return false
        if (integralType != other.integralType) return false
        if (integralDiscountType != other.integralDiscountType) return false

        return true
    }

    override fun hashCode(): Int {
        // For a default instance every step stays 0: empty strings hash to 0 and 0.0 hashes to 0,
        // so the whole result is 0.
        var result = couponType.hashCode()
        result = 31 * result + functionType.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + img.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + shopId.hashCode()
        result = 31 * result + sellPrice.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + payType.hashCode()
        result = 31 * result + integralDiscountMoney.hashCode()
        result = 31 * result + integralUseAmount.hashCode()
        result = 31 * result + integralType.hashCode()
        result = 31 * result + integralDiscountType.hashCode()
        return result
    }

    override fun toString(): String {
        // Every field is printed by name, so the output changes whenever a field is added or
        // renamed.
        return "SearchBean(couponType=$couponType, functionType=$functionType, id=$id, img=$img, name=$name, shopId=$shopId, sellPrice=$sellPrice, type=$type, payType=$payType, integralDiscountMoney=$integralDiscountMoney, integralUseAmount=$integralUseAmount, integralType=$integralType, integralDiscountType=$integralDiscountType)"
    }
}
