/*
 * Immutable medal holder that nests a list of MedalLevel entries and keeps a whole-day count.
 */
package com.lanlazo.shenye.utils.http.bean

data class UpgradeMedal(
    val medalId: String,
    val medalLevelList: List<MedalLevel>,
    val medalName: String,
    val donationStatus: String,
    val holdDay: Int
)
