/*
 * Holds two strings and a flag with value equality, hashing and a string form over all three.
 */
package com.lanlazo.shenye.utils.http.bean

class PushMessageDataBean {
    val jumpId: String = ""
    val jumpType: String = ""
    val needRead: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushMessageDataBean) return false

        if (jumpId != other.jumpId) return false
        if (jumpType != other.jumpType) return false
        if (needRead != other.needRead) return false

        return true
    }

    override fun hashCode(): Int {
        var result = jumpId.hashCode()
        result = 31 * result + jumpType.hashCode()
        // needRead adds 1 when true and 0 when false, so a default instance hashes to 0 and one
        // differing only by needRead = true hashes to 1.
        result = 31 * result + if (needRead) 1 else 0
        return result
    }

    override fun toString(): String {
        return "PushMessageDataBean(jumpId=$jumpId, jumpType=$jumpType, needRead=$needRead)"
    }
}
