/*
 * Holds one change record: a card name, change type, numeric change value, creation time and id.
 * The fields are readable from outside but settable only within the class, and equality is by
 * value over all five fields.
 */
package com.lanlazo.shenye.utils.http.bean

class OutputChangeBean {
  var cardName:String = ""
    private set
  var changeType:String = ""
    private set
  var changeValue = 0.0
    private set
  var createTime:String = ""
    private set
  var id:String = ""
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OutputChangeBean) return false

    if (cardName != other.cardName) return false
    if (changeType != other.changeType) return false
    // changeValue uses compareTo, so equality follows the same order as Double.hashCode: 0.0 and
    // -0.0 differ, and NaN equals NaN.
    if (changeValue.compareTo(other.changeValue) != 0) return false
    if (createTime != other.createTime) return false
    if (id != other.id) return false

    return true
  }

  /**
   * Folds the five fields in equals order, multiplying by 31 before each addition, so equal
   * records always produce equal hashes.
   */
  override fun hashCode(): Int {
    var result = cardName.hashCode()
    result = 31 * result + changeType.hashCode()
    result = 31 * result + changeValue.hashCode()
    result = 31 * result + createTime.hashCode()
    result = 31 * result + id.hashCode()
    return result
  }

  override fun toString(): String {
    return "OutputChangeBean(cardName=$cardName, changeType=$changeType, changeValue=$changeValue, createTime=$createTime, id=$id)"
  }


}
