/*
 * Holds an optional pay detail object and a list of limited-time activity strings. Both fields
 * have defaults, so instances built without arguments compare equal and share one hash.
 */
package com.lanlazo.shenye.utils.http.bean

class AppShenyeActivityPayVoBean(
    val assetPackageDetailPayVo: Any? = null,
    val limitTimeActivityList: List<String> = arrayListOf()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppShenyeActivityPayVoBean) return false

        // The == operator handles null on either side, so two null details count as equal.
        if (assetPackageDetailPayVo != other.assetPackageDetailPayVo) return false
        if (limitTimeActivityList != other.limitTimeActivityList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null detail contributes 0 as its hash; the list hash depends on its elements in order.
        var result = assetPackageDetailPayVo?.hashCode() ?: 0
        result = 31 * result + limitTimeActivityList.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppShenyeActivityPayVoBean(assetPackageDetailPayVo=$assetPackageDetailPayVo, limitTimeActivityList=$limitTimeActivityList)"
    }


}
