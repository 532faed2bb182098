/*
 * Holds one announcement with its text, timestamps and status fields, all kept as strings. Two
 * instances are equal only when all eight fields match, and hashCode combines the same fields, so
 * equal objects always hash alike.
 */
package com.lanlazo.shenye.utils.http.bean

class AnnouncementBean(
    val id: String,
    val title: String,
    val content: String,
    val createTime: String,
    val updateTime: String,
    val time: String,
    val status: String,
    val readStatus: String
) {


    /**
     * Fields are compared in declaration order, and the first mismatch returns false without
     * checking the rest.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnouncementBean) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (createTime != other.createTime) return false
        if (updateTime != other.updateTime) return false
        if (time != other.time) return false
        if (status != other.status) return false
        if (readStatus != other.readStatus) return false

        return true
    }

    /**
     * Each step multiplies the running result by 31 and adds the next field's hash, in the same
     * order that equals uses.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + readStatus.hashCode()
        return result
    }

    /**
     * The full content text is included, so logging an instance prints the whole announcement
     * body.
     */
    override fun toString(): String {
        return "AnnouncementBean(id=$id, title=$title, content=$content, createTime=$createTime, updateTime=$updateTime, time=$time, status=$status, readStatus=$readStatus)"
    }
}
