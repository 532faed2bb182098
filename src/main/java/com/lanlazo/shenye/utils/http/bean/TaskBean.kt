/*
 * Task record of strings and numbers, with one derived property that turns the awardType code into
 * a display label.
 */
package com.lanlazo.shenye.utils.http.bean

data class TaskBean(
    val id: String,
    val name: String,
    val startTime: String,
    val endTime: String,
    val h5StartTime: String,
    val h5EndTime: String,
    val type: String,
    val awardType: String,
    val involveNum: Int,
    val jackpotAmount: Double,
    val status: String,
    val isShow: String,
    val awardLogicType: String,
    val returnRatio: Double,
    val rank: Int
){
    /**
     * Recomputed on every read: "1" and "2" each pick their own label, and any other value falls
     * through to the third.
     */
    val coCoType get() = when(awardType){
        "1" -> "椰分"
        "2" -> "CoCo"
        else -> "现金"
    }
}
