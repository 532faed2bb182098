/*
 * Holds one casting entry as read-only constructor properties, each with a default so the object
 * can be built from any subset of arguments. equals, hashCode and toString all walk the same
 * sixteen fields in declaration order. The two material lists hold CastingMainMaterialsBean items,
 * so equality and hashing of this object rest on that class's own equals and hashCode and on the
 * order of items in each list. When a field is added, all three methods need a matching entry so
 * that equal objects keep hashing alike.
 */
package com.lanlazo.shenye.utils.http.bean

class CastingBeanV2(
    val id: String = "",
    val castingEquityCardId: String = "",
    val castingEquityCardName: String = "",
    val cover: String = "",
    val status: String = "",
    val serviceFeeType: String = "",
    val functionType: String = "",
    val endTime: String = "",
    val startTime: String = "",
    val name: String = "",
    val successRate: Double = 0.0,
    val serviceFee: Double = 0.0,
    val castingType: Int = 0,
    val surplus: Int = 0,
    // 主要卡牌
    val mainCastingMaterials: List<CastingMainMaterialsBean> = listOf(),
    // 次要卡牌
    val subCastingMaterials: List<CastingMainMaterialsBean> = listOf(),
) {
    /**
     * Returns true only when other is a CastingBeanV2 and every field matches. The identity check
     * first skips the field walk when both references point to the same object. The lists are
     * compared element by element in order, so the same materials in a different order count as
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CastingBeanV2) return false

        if (id != other.id) return false
        if (castingEquityCardId != other.castingEquityCardId) return false
        if (castingEquityCardName != other.castingEquityCardName) return false
        if (cover != other.cover) return false
        if (status != other.status) return false
        if (serviceFeeType != other.serviceFeeType) return false
        if (functionType != other.functionType) return false
        if (endTime != other.endTime) return false
        if (startTime != other.startTime) return false
        if (name != other.name) return false
        if (successRate != other.successRate) return false
        if (serviceFee != other.serviceFee) return false
        if (castingType != other.castingType) return false
        if (surplus != other.surplus) return false
        if (mainCastingMaterials != other.mainCastingMaterials) return false
        if (subCastingMaterials != other.subCastingMaterials) return false

        return true
    }

    /**
     * Folds each field into the result with the usual multiply-by-31 step, in the same order that
     * equals compares them; Int overflow simply wraps. The two Int fields are added as their raw
     * values: if the running result were 0 before castingType 2 and surplus 5, it would become
     * 31*0+2 = 2, then 31*2+5 = 67.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + castingEquityCardId.hashCode()
        result = 31 * result + castingEquityCardName.hashCode()
        result = 31 * result + cover.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + serviceFeeType.hashCode()
        result = 31 * result + functionType.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + successRate.hashCode()
        result = 31 * result + serviceFee.hashCode()
        result = 31 * result + castingType
        result = 31 * result + surplus
        result = 31 * result + mainCastingMaterials.hashCode()
        result = 31 * result + subCastingMaterials.hashCode()
        return result
    }

    /**
     * Prints every field as name=value; each material list prints through
     * CastingMainMaterialsBean's toString, so nested items appear in full.
     */
    override fun toString(): String {
        return "CastingBeanV2(id=$id, " +
                "castingEquityCardId=$castingEquityCardId, " +
                "castingEquityCardName=$castingEquityCardName, " +
                "cover=$cover, " +
                "status=$status, " +
                "serviceFeeType=$serviceFeeType, " +
                "functionType=$functionType, " +
                "endTime=$endTime, " +
                "startTime=$startTime, " +
                "name=$name, " +
                "successRate=$successRate, " +
                "serviceFee=$serviceFee, " +
                "castingType=$castingType, " +
                "surplus=$surplus, " +
                "mainCastingMaterials=$mainCastingMaterials, " +
                "subCastingMaterials=$subCastingMaterials)"
    }
}
