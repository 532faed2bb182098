/*
 * Holds an id and a picture string, which only code that writes the lateinit fields directly can
 * set. equals compares both, and hashCode is the id hash times 31 plus the picture hash.
 */
package com.lanlazo.shenye.utils.http.bean

class ImageBean {
    lateinit var id: String private set
    lateinit var picture: String private set

    override fun toString(): String {
        return "ImageBean(id=$id, picture=$picture)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageBean) return false

        if (id != other.id) return false
        if (picture != other.picture) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + picture.hashCode()
        return result
    }
}
