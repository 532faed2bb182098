/*
 * Pairs an activityId with its activityName, both empty by default.
 */
package com.lanlazo.shenye.utils.http.bean

data class BoxFilterBean(
    val activityId: String = "",
    val activityName: String = ""
)
