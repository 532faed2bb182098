/*
 * Holds one order record in mutable fields that default to empty strings and zero. It maps the
 * status code to a display label and compares instances by value over all nineteen fields,
 * including the private isIssueCard flag. Only status can be written from outside. equals,
 * hashCode and toString each walk the same fields, so a field added to one of them has to be added
 * to the others, or equal objects could hash differently.
 */
package com.lanlazo.shenye.utils.http.bean

class OrderBean {
  /**
   * This is the only field with a public setter, and it feeds equals and hashCode. Changing it on
   * an instance already stored in a HashSet or used as a HashMap key leaves that entry under its
   * old hash.
   */
  var status: String = ""
  /**
   * The field is private with no accessor, so outside code cannot read it, yet it still takes part
   * in equals, hashCode and toString.
   */
  private var isIssueCard : Boolean = false
  var payMoney = 0.0
    private set
  var id:String = ""
    private set
  var shopId:String = ""
    private set
  var merchantId:String = ""
    private set
  var equityCardId:String = ""
    private set
  var customerCardId:String = ""
    private set
  var orderNo:String = ""
    private set
  var cardName:String = ""
    private set
  var createTime:String = ""
    private set
  var cover:String = ""
    private set
  var issueType:String = ""
    private set
  var payTime:String = ""
    private set
  var storeName:String = ""
    private set
  var cancelTime:String = ""
    private set
  var issueStatus:String = ""
    private set
  var donationStatus:String = ""
    private set
  var integralUseAmount:String = ""
    private set
  
  /**
   * status is compared as text, and only the exact strings "2" and "3" get their own labels. Every
   * other value, including an empty or unknown code, falls through to the last label.
   */
  fun getStatusDict(): String {
    return if (status == "2") {
      "已完成"
    } else if (status == "3") {
      "已取消"
    } else {
      "待付款"
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderBean) return false

    if (id != other.id) return false
    if (shopId != other.shopId) return false
    if (merchantId != other.merchantId) return false
    if (equityCardId != other.equityCardId) return false
    if (customerCardId != other.customerCardId) return false
    if (orderNo != other.orderNo) return false
    if (cardName != other.cardName) return false
    if (createTime != other.createTime) return false
    if (status != other.status) return false
    if (cover != other.cover) return false
    if (issueType != other.issueType) return false
    if (payTime != other.payTime) return false
    if (storeName != other.storeName) return false
    if (cancelTime != other.cancelTime) return false
    if (issueStatus != other.issueStatus) return false
    if (donationStatus != other.donationStatus) return false
    if (integralUseAmount != other.integralUseAmount) return false
    // compareTo is used instead of == so the check agrees with Double.hashCode: 0.0 and -0.0 count
    // as different, and NaN equals NaN.
    if (payMoney.compareTo(other.payMoney) != 0) return false
    if (isIssueCard != other.isIssueCard) return false

    return true
  }

  /**
   * Each field is folded in the same order as equals, multiplying the running value by 31 before
   * adding the next hash. In the last step, isIssueCard true adds 1 and false adds 0.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + shopId.hashCode()
    result = 31 * result + merchantId.hashCode()
    result = 31 * result + equityCardId.hashCode()
    result = 31 * result + customerCardId.hashCode()
    result = 31 * result + orderNo.hashCode()
    result = 31 * result + cardName.hashCode()
    result = 31 * result + createTime.hashCode()
    result = 31 * result + status.hashCode()
    result = 31 * result + cover.hashCode()
    result = 31 * result + issueType.hashCode()
    result = 31 * result + payTime.hashCode()
    result = 31 * result + storeName.hashCode()
    result = 31 * result + cancelTime.hashCode()
    result = 31 * result + issueStatus.hashCode()
    result = 31 * result + donationStatus.hashCode()
    result = 31 * result + integralUseAmount.hashCode()
    result = 31 * result + payMoney.hashCode()
    result = 31 * result + if (isIssueCard) 1 else 0
    return result
  }

  override fun toString(): String {
    return "OrderBean(id=$id, shopId=$shopId, merchantId=$merchantId, equityCardId=$equityCardId, customerCardId=$customerCardId, orderNo=$orderNo, cardName=$cardName, createTime=$createTime, status=$status, cover=$cover, issueType=$issueType, payTime=$payTime, storeName=$storeName, cancelTime=$cancelTime, issueStatus=$issueStatus, donationStatus=$donationStatus, integralUseAmount=$integralUseAmount, payMoney=$payMoney, isIssueCard=$isIssueCard)"
  }


}
