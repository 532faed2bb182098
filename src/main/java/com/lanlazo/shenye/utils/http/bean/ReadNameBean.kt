/*
 * Holds an idCard and a name with value equality, hashing and a string form; toString prints
 * idCard in full.
 */
package com.lanlazo.shenye.utils.http.bean

class ReadNameBean {
    val idCard: String = ""
    val name: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadNameBean) return false

        if (idCard != other.idCard) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // A default instance hashes to 31*0+0 = 0, since an empty string hashes to 0.
        var result = idCard.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReadNameBean(idCard=$idCard, name=$name)"
    }
}
