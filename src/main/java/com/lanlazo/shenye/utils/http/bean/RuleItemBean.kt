/*
 * Holds a Double cap, an Int contribution, an id and a name with value equality, hashing and a
 * string form over all four.
 */
package com.lanlazo.shenye.utils.http.bean

class RuleItemBean {
    val capping: Double = 0.0
    val contribution: Int = 0
    val id: String = ""
    val name: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RuleItemBean) return false

        if (capping != other.capping) return false
        if (contribution != other.contribution) return false
        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // capping hashes through Double.hashCode, which is derived from its bit pattern, and
        // contribution is added as its raw Int value.
        var result = capping.hashCode()
        result = 31 * result + contribution
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "RuleItemBean(capping=$capping, contribution=$contribution, id=$id, name=$name)"
    }
}
