/*
 * Holds a place shown on a map: name, address, distance text, coordinates and a check flag, all
 * mutable and defaulting to empty or zero. Equality and hashing use every property.
 */
package com.lanlazo.shenye.utils.http.bean

class MapLocationBean(
    var name:String="",
    var address:String="",
    var distance:String="",
    var latitude:Double=0.0,
    var longitude:Double=0.0,
    var check:Boolean=false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapLocationBean) return false

        if (name != other.name) return false
        if (address != other.address) return false
        if (distance != other.distance) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (check != other.check) return false

        return true
    }

    /**
     * check adds 1 when true and 0 when false; because every property is a var feeding this hash,
     * changing one while the bean is a hash set element or map key leaves it in the wrong bucket.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + if (check) 1 else 0
        return result
    }

    override fun toString(): String {
        return "MapLocationBean(name=$name, address=$address, distance=$distance, latitude=$latitude, longitude=$longitude, check=$check)"
    }


}
