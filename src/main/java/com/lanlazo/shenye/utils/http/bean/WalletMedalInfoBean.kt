/*
 * Immutable medal record with no methods; values are only stored, so any limits between fields are
 * not checked here.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * Every field is non-null with no default, so construction needs all eighteen values, including
 * the card image list.
 */
data class WalletMedalInfoBean(
  val activateImg: String,
  val basicsProductivity: Double,
  val cardImgList: List<String>,
  val contribution: Int,
  val ddc: String,
  val industryName: String,
  val medalId: String,
  val industryId: String,
  val medalLevelName: String,
  val medalName: String,
  val medalStimulate: Double,
  val medalNum: Int,
  val stimulateMax: Int,
  val nextContribution: Int,
  val nextLevelName: String,
  val stimulate: Double,
  val voucher: String,
  val full: Boolean,
)
