/*
 * Holds one row of a casting list as seven fields that read as public but have private setters,
 * and nothing in this class assigns them, so they can only be filled by code able to write those
 * private setters. equals, hashCode and toString read every lateinit field, so calling any of them
 * before the fields are set throws UninitializedPropertyAccessException.
 */
package com.lanlazo.shenye.utils.http.bean

class CastingListBean {
    lateinit var id: String
        private set
    lateinit var castingEquityCardCover: String
        private set
    lateinit var castingEquityCardName: String
        private set
    lateinit var functionType: String
        private set
    /**
     * The only field with a default; it stays 0 if never set, while the other fields stay
     * uninitialized.
     */
    var mainMaterialsNum: Int = 0
        private set
    lateinit var name: String
        private set
    lateinit var status: String
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CastingListBean) return false

        if (id != other.id) return false
        if (castingEquityCardCover != other.castingEquityCardCover) return false
        if (castingEquityCardName != other.castingEquityCardName) return false
        if (functionType != other.functionType) return false
        if (mainMaterialsNum != other.mainMaterialsNum) return false
        if (name != other.name) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Uses the same field order as equals; mainMaterialsNum enters as its raw Int value rather
     * than through a hashCode call.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + castingEquityCardCover.hashCode()
        result = 31 * result + castingEquityCardName.hashCode()
        result = 31 * result + functionType.hashCode()
        result = 31 * result + mainMaterialsNum
        result = 31 * result + name.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "CastingListBean(id=$id, " +
                "castingEquityCardCover=$castingEquityCardCover, " +
                "castingEquityCardName=$castingEquityCardName, " +
                "functionType=$functionType, " +
                "mainMaterialsNum=$mainMaterialsNum, " +
                "name=$name, " +
                "status=$status)"
    }
}
