/*
 * Describes one industry entry on the medal wall, nesting a MedalBean list and a RuleItemBean list
 * beside productivity, contribution and stimulate figures.
 */
package com.lanlazo.shenye.utils.http.bean

data class MedalWallIndustryBean(
    val basicsProductivity: Double,
    val isTrade: Int,
    val contribution: Int,
    val totalContribution: Int,
    val stimulateMax: Int,
    val name: String,
    val industryName: String,
    val id: String,
    val stimulate: Double,
    val medalStimulate: Double,
    val medalList: List<MedalBean>,
    val ruleItemList: List<RuleItemBean>
)
