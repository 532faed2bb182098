/*
 * Holds one selectable card number as four fields set only from inside the class, plus check, a
 * public flag that callers flip to mark a selection. check takes part in equals and hashCode, so
 * the same card compares unequal before and after it is toggled.
 */
package com.lanlazo.shenye.utils.http.bean

class CastingSelectBean {
    lateinit var id: String
        private set
    lateinit var additionalValue: String
        private set
    /**
     * Typed as Any, so equality and hashing defer to whatever object is stored here.
     */
    lateinit var data: Any
        private set
    lateinit var value: String
        private set

    var check: Boolean = false


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CastingSelectBean) return false

        if (id != other.id) return false
        if (additionalValue != other.additionalValue) return false
        if (data != other.data) return false
        if (value != other.value) return false
        if (check != other.check) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + additionalValue.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + value.hashCode()
        // A Boolean has no Int value to add, so true counts as 1 and false as 0; with a running
        // result of 10, a checked item gives 311 and an unchecked one 310.
        result = 31 * result + if (check) 1 else 0
        return result
    }

    override fun toString(): String {
        return "CastingSelectBean(id=$id, " +
                "additionalValue=$additionalValue, " +
                "data=$data, " +
                "value=$value, " +
                "check=$check)"
    }
}
