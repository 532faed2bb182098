/*
 * Holds app version details as six strings whose setters are private, so values can only be filled
 * in from inside the class or by reflection. Equality, hash code and text form read every field.
 */
package com.lanlazo.shenye.utils.http.bean

class AppVersionBean {
    /**
     * Reading any lateinit field before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var content: String
        private set
    lateinit var edition: String
        private set
    lateinit var id: String
        private set
    /**
     * The field holds text, not a Boolean, so callers must compare it against a string value.
     */
    lateinit var isUpdate: String
        private set
    lateinit var name: String
        private set
    lateinit var url: String
        private set


    /**
     * Because all six fields are read, equals, hashCode and toString throw on an instance where
     * any field is unset.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppVersionBean) return false

        if (content != other.content) return false
        if (edition != other.edition) return false
        if (id != other.id) return false
        if (isUpdate != other.isUpdate) return false
        if (name != other.name) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + edition.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + isUpdate.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppVersionBean(content=$content, edition=$edition, id=$id, isUpdate=$isUpdate, name=$name, url=$url)"
    }

}
