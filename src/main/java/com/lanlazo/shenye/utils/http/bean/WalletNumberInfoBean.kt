/*
 * Five integer counts held as one immutable value, with no range checks.
 */
package com.lanlazo.shenye.utils.http.bean

data class WalletNumberInfoBean(
  val couponNum: Int,
  val digitalNum: Int,
  val equityNum: Int,
  val luckyPoolNum: Int,
  val candieNum: Int,
)
