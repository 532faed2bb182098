/*
 * Pairs a type string with an activity type string; two instances are equal exactly when both
 * strings match, and private setters leave them read-only.
 */
package com.lanlazo.shenye.utils.http.bean

class BoxTypeBean {
    var type: String = ""
        private set
    var activityType: String = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxTypeBean) return false

        if (type != other.type) return false
        if (activityType != other.activityType) return false

        return true
    }

    override fun hashCode(): Int {
        // With both strings empty the result is 0.
        var result = type.hashCode()
        result = 31 * result + activityType.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxTypeBean(type=$type, activityType=$activityType)"
    }

}
