/*
 * Holds a type code, detail text and businessId, all changeable after construction.
 */
package com.lanlazo.shenye.utils.http.bean

data class EquityActivityBean(
    var type:Int,
    var detail:String,
    var businessId:String,
)
