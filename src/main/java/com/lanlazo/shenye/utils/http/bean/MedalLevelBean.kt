/*
 * Describes one medal level with image, names, rule text, two level numbers and a stimulate value.
 */
package com.lanlazo.shenye.utils.http.bean

data class MedalLevelBean(
    val medalLevelImg: String,
    val name: String,
    val medalLevelName: String,
    val rule: String,
    val medalLevelNum: Int,
    val levelNum: Int,
    val stimulate: Double
)
