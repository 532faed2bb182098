/*
 * Holds fifteen Int, Double, String and List properties of a task, with equals, hashCode and
 * toString written out over all of them in declaration order. Setters are private and the class
 * assigns nothing after construction, so outside code can only read each value. A new instance
 * holds 0, 0.0, empty strings and an empty list.
 */
package com.lanlazo.shenye.utils.http.bean

class BoxTaskBean {
    var boxCouponNum: Int = 0
        private set
    var cocoNum: Double = 0.0
        private set
    var completed: Int = 0
        private set
    var elseContent: String = ""
        private set
    var elseImg: String = ""
        private set
    var elseTitle: String = ""
        private set
    /**
     * The element type is Any, so the list carries no typed structure here, and equality depends
     * on the elements' own equals.
     */
    var equityCardConfigList: List<Any> = emptyList()
        private set
    var equityCardName: String = ""
        private set
    var equityCardNum: String = ""
        private set
    var prizeType: String = ""
        private set
    var status: String = ""
        private set
    var tfNum: Double = 0.0
        private set
    var title: String = ""
        private set
    var total: Int = 0
        private set
    var type: String = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxTaskBean) return false

        if (boxCouponNum != other.boxCouponNum) return false
        if (cocoNum != other.cocoNum) return false
        if (completed != other.completed) return false
        if (elseContent != other.elseContent) return false
        if (elseImg != other.elseImg) return false
        if (elseTitle != other.elseTitle) return false
        // List equality compares sizes and then elements pairwise in order, so the same items in a
        // different order make the beans unequal.
        if (equityCardConfigList != other.equityCardConfigList) return false
        if (equityCardName != other.equityCardName) return false
        if (equityCardNum != other.equityCardNum) return false
        if (prizeType != other.prizeType) return false
        if (status != other.status) return false
        if (tfNum != other.tfNum) return false
        if (title != other.title) return false
        if (total != other.total) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Int properties enter the hash directly and the rest through their hashCode. The empty
        // list hashes to 1, so a default instance ends at 31 to the eighth power, wrapped to Int,
        // rather than 0.
        var result = boxCouponNum
        result = 31 * result + cocoNum.hashCode()
        result = 31 * result + completed
        result = 31 * result + elseContent.hashCode()
        result = 31 * result + elseImg.hashCode()
        result = 31 * result + elseTitle.hashCode()
        result = 31 * result + equityCardConfigList.hashCode()
        result = 31 * result + equityCardName.hashCode()
        result = 31 * result + equityCardNum.hashCode()
        result = 31 * result + prizeType.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + tfNum.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + total
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxTaskBean(boxCouponNum=$boxCouponNum, cocoNum=$cocoNum, completed=$completed, elseContent=$elseContent, elseImg=$elseImg, elseTitle=$elseTitle, equityCardConfigList=$equityCardConfigList, equityCardName=$equityCardName, equityCardNum=$equityCardNum, prizeType=$prizeType, status=$status, tfNum=$tfNum, title=$title, total=$total, type=$type)"
    }
}
