/*
 * Holds an id, an image, a name, an integer sort key and a list of ContentDTOListBean entries,
 * with equality and hashing over all five fields.
 */
package com.lanlazo.shenye.utils.http.bean

class QuestionBean {
    val id: String = ""
    val img: String = ""
    val name: String = ""
    val sort: Int = 0
    val contentDTOList: List<ContentDTOListBean> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionBean) return false

        if (id != other.id) return false
        if (img != other.img) return false
        if (name != other.name) return false
        if (sort != other.sort) return false
        if (contentDTOList != other.contentDTOList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + img.hashCode()
        result = 31 * result + name.hashCode()
        // sort is an Int, so it is added as its own value; a default instance stays at 0 up to
        // here and ends at 31*0+1 = 1 after the empty list, which hashes to 1.
        result = 31 * result + sort
        result = 31 * result + contentDTOList.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuestionBean(id=$id, img=$img, name=$name, sort=$sort, contentDTOList=$contentDTOList)"
    }
}
