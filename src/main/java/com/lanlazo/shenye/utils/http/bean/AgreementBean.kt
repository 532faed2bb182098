/*
 * Holds an agreement text and its type with value semantics, where equality and hash code both use
 * the two fields.
 */
package com.lanlazo.shenye.utils.http.bean

class AgreementBean(
    val agreement: String,
    val type: String
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementBean) return false

        if (agreement != other.agreement) return false
        if (type != other.type) return false

        return true
    }

    /**
     * The result is 31 times the agreement hash plus the type hash, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = agreement.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "AgreementBean(agreement=$agreement, type=$type)"
    }
}
