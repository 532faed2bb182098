/*
 * Holds one commodity list entry and derives a display label and two icon resources from
 * verificationType; only the value "1" picks the first set, and anything else, the empty default
 * included, picks the second. The derived properties have no backing fields, so equals, hashCode
 * and toString cover only the six stored fields.
 */
package com.lanlazo.shenye.utils.http.bean

import com.lanlazo.shenye.R

class CommodityListBean {

    val commodityId: String = ""

    val superValue: String = ""

    val img: String = ""

    val commodityName: String = ""

    /**
     * No type is written, so this is inferred as Double from the 0.0 default.
     */
    val originalPrice = 0.0

    val verificationType: String = ""

    val verificationTypeDict: String
        get() {
            // For "1" this yields the first label; "2" or "" yields the second.
            return if (verificationType == "1") "超值到店" else "椰椰邮差"
        }

    val verificationTypeIcon: Int
        get() {
            return if (verificationType == "1")
                R.mipmap.ic_paradise_details_czdd else
                R.mipmap.ic_paradise_details_yyyc
        }

    /**
     * Uses the same "1" test as the label and the mipmap icon, so all three switch together.
     */
    val verificationTypeIcon2: Int
        get() {
            return if (verificationType == "1") {
                R.drawable.ic_paradise_khzc_czdd
            } else {
                R.drawable.ic_paradise_khzc_yyyc
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommodityListBean) return false

        if (commodityId != other.commodityId) return false
        if (superValue != other.superValue) return false
        if (img != other.img) return false
        if (commodityName != other.commodityName) return false
        if (originalPrice != other.originalPrice) return false
        if (verificationType != other.verificationType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = commodityId.hashCode()
        result = 31 * result + superValue.hashCode()
        result = 31 * result + img.hashCode()
        result = 31 * result + commodityName.hashCode()
        result = 31 * result + originalPrice.hashCode()
        result = 31 * result + verificationType.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommodityListBean(commodityId=$commodityId, superValue=$superValue, img=$img, commodityName=$commodityName, originalPrice=$originalPrice, verificationType=$verificationType)"
    }


}
