/*
 * Holds the cover and status for a casting result; it is compared, hashed and printed by those two
 * fields alone, and reading either field before it is set throws.
 */
package com.lanlazo.shenye.utils.http.bean

class CastingSuccessBean {
    lateinit var cover: String
        private set
    lateinit var status: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CastingSuccessBean) return false

        if (cover != other.cover) return false
        if (status != other.status) return false

        return true
    }

    /**
     * With cover hash c and status hash s, the result is 31*c+s, following the field order that
     * equals uses.
     */
    override fun hashCode(): Int {
        var result = cover.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "CastingSuccessBean(cover=$cover, status=$status)"
    }
}
