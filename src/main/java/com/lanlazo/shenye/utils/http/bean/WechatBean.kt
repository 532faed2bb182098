/*
 * Eight non-null payment strings held unchanged; even the timestamp is kept as text.
 */
package com.lanlazo.shenye.utils.http.bean

data class WechatBean(
  val orderId: String,
  val appId: String,
  val nonceStr: String,
  val wxPackage: String,
  val prepayId: String,
  val partnerId: String,
  val timeStamp: String,
  val paySign: String,
)
