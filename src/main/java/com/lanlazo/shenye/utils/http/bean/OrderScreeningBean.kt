/*
 * Pairs a title with functionType and orderType values and a mutable check flag, with value
 * equality over all four.
 */
package com.lanlazo.shenye.utils.http.bean

class OrderScreeningBean (
  var check :Boolean,
  val title :String,
  val functionType : String,
  val orderType : String
){
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderScreeningBean) return false

    // check is part of equality. Toggling it makes an instance unequal to an otherwise identical
    // copy and changes its hashCode.
    if (check != other.check) return false
    if (title != other.title) return false
    if (functionType != other.functionType) return false
    if (orderType != other.orderType) return false

    return true
  }

  override fun hashCode(): Int {
    // Seeds the hash with 1 when check is true and 0 when false, then folds in the three strings
    // with the 31-multiply step.
    var result = if (check) 1 else 0
    result = 31 * result + title.hashCode()
    result = 31 * result + functionType.hashCode()
    result = 31 * result + orderType.hashCode()
    return result
  }

  override fun toString(): String {
    return "OrderScreeningBean(check=$check, title=$title, functionType=$functionType, orderType=$orderType)"
  }


}
