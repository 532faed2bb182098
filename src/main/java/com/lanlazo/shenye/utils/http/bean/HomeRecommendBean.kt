/*
 * Holds five string fields of a recommendation entry. Each is lateinit with a private setter and
 * there is no constructor, so only code that writes the fields directly fills them. toString,
 * equals and hashCode use all five.
 */
package com.lanlazo.shenye.utils.http.bean

class HomeRecommendBean {
    /**
     * Reading any field, or calling toString, equals or hashCode, before all five are set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var id: String private set
    lateinit var title: String private set
    lateinit var subTitle: String private set
    lateinit var imgUrl: String private set
    lateinit var url: String private set

    override fun toString(): String {
        return "HomeRecommendBean(id=$id, title=$title, subTitle=$subTitle, imgUrl=$imgUrl, url=$url)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeRecommendBean) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (imgUrl != other.imgUrl) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + imgUrl.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }
}
