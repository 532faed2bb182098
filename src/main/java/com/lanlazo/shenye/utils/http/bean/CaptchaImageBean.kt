/*
 * Carries the code and uuid strings read-only, compared, hashed and printed field by field.
 */
package com.lanlazo.shenye.utils.http.bean

class CaptchaImageBean {
    var code: String = ""
        private set
    var uuid: String = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptchaImageBean) return false

        if (code != other.code) return false
        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        // Code is multiplied by 31 before uuid is added, so swapping the two values usually
        // changes the hash.
        var result = code.hashCode()
        result = 31 * result + uuid.hashCode()
        return result
    }

    override fun toString(): String {
        return "CaptchaImageBean(code=$code, uuid=$uuid)"
    }

}
