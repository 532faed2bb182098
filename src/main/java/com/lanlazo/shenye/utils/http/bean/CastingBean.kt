/*
 * Holds one casting entry as read-only val properties: card and issuer details, rates and fees, a
 * tag list and a materials list. Every scalar has a default of an empty string or zero, but both
 * lists have no default and must be supplied. It is a plain class, so equals, hashCode and
 * toString are written out by hand over all 16 properties in one shared order, and there is no
 * generated copy or componentN.
 */
package com.lanlazo.shenye.utils.http.bean

import java.util.ArrayList

class CastingBean(
    val id: String = "",
    val castingEquityCardId: String = "",
    val castingEquityCardName: String = "",
    val issuerName: String = "",
    val issuerLogo: String = "",
    val cover: String = "",
    val startTime: String = "",
    val status: String = "",
    val successRate: Double = 0.0,
    val serviceFeeType: String = "",
    val functionType: String = "",
    val hashRate: Double = 0.0,
    val serviceFee: Double = 0.0,
    val castingType: Int = 0,
    val equityCardTagList: ArrayList<EquityCardTagBean>,
    val castingMaterials: ArrayList<CastingMaterialsBean>
) {

    /**
     * The lists use ArrayList equality, which matches elements pairwise in order. The same items
     * in a different order make two entries unequal, and each pair is compared through the
     * element's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CastingBean) return false

        if (id != other.id) return false
        if (castingEquityCardId != other.castingEquityCardId) return false
        if (castingEquityCardName != other.castingEquityCardName) return false
        if (issuerName != other.issuerName) return false
        if (issuerLogo != other.issuerLogo) return false

        if (cover != other.cover) return false
        if (startTime != other.startTime) return false
        if (status != other.status) return false
        if (successRate != other.successRate) return false
        if (serviceFeeType != other.serviceFeeType) return false

        if (functionType != other.functionType) return false
        if (hashRate != other.hashRate) return false
        if (serviceFee != other.serviceFee) return false
        if (castingType != other.castingType) return false
        if (equityCardTagList != other.equityCardTagList) return false

        if (castingMaterials != other.castingMaterials) return false

        return true
    }

    /**
     * Uses the same multiply-by-31 fold over the fields in equals order. Each list's hash is built
     * from its elements' hashCode in order, so the same elements in a new order usually give a
     * different hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + castingEquityCardId.hashCode()
        result = 31 * result + castingEquityCardName.hashCode()
        result = 31 * result + issuerName.hashCode()
        result = 31 * result + issuerLogo.hashCode()

        result = 31 * result + cover.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + successRate.hashCode()
        result = 31 * result + serviceFeeType.hashCode()

        result = 31 * result + functionType.hashCode()
        result = 31 * result + hashRate.hashCode()
        result = 31 * result + serviceFee.hashCode()
        // castingType is an Int, so it is added directly with no hashCode call.
        result = 31 * result + castingType
        result = 31 * result + equityCardTagList.hashCode()

        result = 31 * result + castingMaterials.hashCode()
        return result
    }

    /**
     * The lists print through ArrayList.toString, which shows each element's own toString inside
     * square brackets.
     */
    override fun toString(): String {
        return "CastingBean(id=$id, castingEquityCardId=$castingEquityCardId, castingEquityCardName=$castingEquityCardName, issuerName=$issuerName, issuerLogo=$issuerLogo, cover=$cover, startTime=$startTime, status=$status, successRate=$successRate, serviceFeeType=$serviceFeeType, functionType=$functionType, hashRate=$hashRate, serviceFee=$serviceFee, castingType=$castingType, equityCardTagList=$equityCardTagList, castingMaterials=$castingMaterials)"
    }


}
