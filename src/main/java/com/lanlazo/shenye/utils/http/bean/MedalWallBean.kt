/*
 * Holds an avatar, a nickname and a medal count with nested MedalWallIndustryBean entries.
 */
package com.lanlazo.shenye.utils.http.bean

data class MedalWallBean(
    val avatar: String,
    val industryList: List<MedalWallIndustryBean>,
    val medalNum: Int,
    val nickName: String
)
