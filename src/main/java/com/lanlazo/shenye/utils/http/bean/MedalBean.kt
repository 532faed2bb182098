/*
 * Holds one medal's contribution progress, current and next level names, finished and full flags,
 * and its MedalLevelBean list.
 */
package com.lanlazo.shenye.utils.http.bean

data class MedalBean(
    val contribution: Int,
    val finished: Boolean,
    val full: Boolean,
    val medalLevelList: List<MedalLevelBean>,
    val medalName: String,
    val medalStimulate: Double,
    val nextContribution: Int,
    val nextLevelName: String,
    val levelName: String,
    val medalId: String
)
