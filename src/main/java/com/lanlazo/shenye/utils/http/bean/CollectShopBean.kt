/*
 * Holds a saved shop entry as six strings plus a mutable check flag, with equality, hashing and
 * text over all seven fields.
 */
package com.lanlazo.shenye.utils.http.bean

class CollectShopBean {
    /**
     * id and shopId are separate fields, and equality requires both to match.
     */
    val id: String = ""

    val logo: String = ""

    val shenyeShopTagType: String = ""

    val shopId: String = ""

    val shopStatus: String = ""

    val shopName: String = ""

    /**
     * Flipping this selection flag changes equals and hashCode, so two entries for the same shop
     * differ while only one is checked, and a flipped entry kept in a hash-based collection can no
     * longer be located.
     */
    var check: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectShopBean) return false

        if (id != other.id) return false
        if (logo != other.logo) return false
        if (shenyeShopTagType != other.shenyeShopTagType) return false
        if (shopId != other.shopId) return false
        if (shopStatus != other.shopStatus) return false
        if (shopName != other.shopName) return false
        if (check != other.check) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + shenyeShopTagType.hashCode()
        result = 31 * result + shopId.hashCode()
        result = 31 * result + shopStatus.hashCode()
        result = 31 * result + shopName.hashCode()
        result = 31 * result + if (check) 1 else 0
        return result
    }

    override fun toString(): String {
        return "CollectShopBean(id=$id, logo=$logo, shenyeShopTagType=$shenyeShopTagType, shopId=$shopId, shopStatus=$shopStatus, shopName=$shopName, check=$check)"
    }


}
