/*
 * Holds a contribution and name with lists of NoActivateMedal and UpgradeMedal entries.
 */
package com.lanlazo.shenye.utils.http.bean

data class MedalUpgradeBean(
    val contribution: Int,
    val name: String,
    val noActivateMedalList: List<NoActivateMedal>,
    val upgradeMedalList: List<UpgradeMedal>
)
