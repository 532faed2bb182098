/*
 * Holds a picker entry that nests more entries of the same type as a tree; the picker shows its
 * label, and equals, hashCode and toString all walk the whole subtree.
 */
package com.lanlazo.shenye.utils.http.bean

import pickerview.PickerViewData

class CityBean : PickerViewData {

    val id: String = ""

    val label: String = ""

    val children: List<CityBean> = emptyList()

    override fun getPickerViewText(): String {
        return this.label
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CityBean) return false

        if (id != other.id) return false
        if (label != other.label) return false
        // List equality calls equals on each child in turn, so one comparison descends the entire
        // subtree.
        if (children != other.children) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }

    override fun toString(): String {
        return "CityBean(id=$id, label=$label, children=$children)"
    }
}
