/*
 * Four non-null strings held as one immutable value, with no validation.
 */
package com.lanlazo.shenye.utils.http.bean

data class WhiteBean(
  val name: String,
  val phone: String,
  val equityCardId: String,
  val equityCardName: String,
)
