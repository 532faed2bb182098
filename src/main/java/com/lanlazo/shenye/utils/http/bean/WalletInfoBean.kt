/*
 * Immutable wallet snapshot with no behaviour of its own; the generated equals and copy cover all
 * thirteen fields.
 */
package com.lanlazo.shenye.utils.http.bean

data class WalletInfoBean(
  val coco: Double,
  val name: String,
  val isRealName: Boolean,
  val nickName: String,
  val reputationName: String,
  val cocoDonationType: String,
  val chainAddress: String,
  val avatar: String,
  val yfDonationType: String,
  val issuerName: String,
  val shenyeMeetDays: Int,
  val wealth: Double,
  val yf: Double,
)
