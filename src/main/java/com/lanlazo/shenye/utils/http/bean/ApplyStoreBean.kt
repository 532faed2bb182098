/*
 * Holds one store entry, with its name, ids, address, opening times, distance and coordinates, all
 * kept as strings. The setters are private, so only code inside the class or reflection can fill
 * the fields. Equality, hash code and text form each read all ten fields, so all three need every
 * field set first.
 */
package com.lanlazo.shenye.utils.http.bean

class ApplyStoreBean {
    /**
     * Reading a lateinit field before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var name: String
        private set
    lateinit var shopId: String
        private set
    lateinit var shopName: String
        private set
    lateinit var address: String
        private set
    lateinit var startTime: String
        private set
    lateinit var endTime: String
        private set
    /**
     * Distance and coordinates are text, so any arithmetic or sorting on them needs parsing first.
     */
    lateinit var distance: String
        private set
    lateinit var businessTime: String
        private set
    /**
     * Coordinates compare as text, so two equal positions written with different digits, such as
     * "30.0" and "30", are not equal.
     */
    lateinit var lat: String
        private set
    lateinit var lnt: String
        private set

    /**
     * Fields are checked in declaration order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplyStoreBean) return false

        if (name != other.name) return false
        if (shopId != other.shopId) return false
        if (shopName != other.shopName) return false
        if (address != other.address) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (distance != other.distance) return false
        if (businessTime != other.businessTime) return false
        if (lat != other.lat) return false
        if (lnt != other.lnt) return false

        return true
    }

    /**
     * The same ten fields go in the same order as in equals, each step multiplying by 31, so equal
     * stores hash equally.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + shopId.hashCode()
        result = 31 * result + shopName.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + businessTime.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lnt.hashCode()
        return result
    }

    /**
     * The output includes the address and coordinates in full.
     */
    override fun toString(): String {
        return "ApplyStoreBean(name=$name, shopId=$shopId, shopName=$shopName, address=$address, startTime=$startTime, endTime=$endTime, distance=$distance, businessTime=$businessTime, lat=$lat, lnt=$lnt)"
    }

}
