/*
 * Carries one order record whose thirty-four fields all come in through the constructor with
 * defaults, so an instance can be built with no arguments or with any subset passed by name. Every
 * field except status is read-only. equals, hashCode and toString all cover the full set in one
 * fixed order, giving value equality rather than identity.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * status is the one var among the constructor properties. Because it feeds hashCode, updating it
 * on an instance held in a hash-based collection leaves that entry under its old hash.
 */
class OrderNewBean(
  val id: String = "",
  val platformAssetType: String = "",
  val priceType: String = "",
  var status: String = "",
  val transferFee: String = "",
  val transferFeeType: String = "",
  val img: String = "",
  val orderNo: String = "",
  val issuerName: String = "",
  val issuerLogo: String = "",
  val name: String = "",
  val payType: String = "",
  val customerId: String = "",
  val activityType: String = "",
  val boxType: String = "",
  val businessId: String = "",
  val shopId: String = "",
  val cancelTime: String = "",
  val createTime: String = "",
  val donationStatus: String = "",
  val functionType: String = "",
  val discountMoney: String = "",
  val customerEquityCardId: String = "",
  val useAmount: String = "",
  val cash: Double = 0.0,
  val orderMoney: Double = 0.0,
  val price: Double = 0.0,
  val num : Int=0,
  val orderType : String="",
  val refundStatus : String="",
  val donationType:String= "",
  val customerCardUseStatus:String= "",
  val punchActivityButtonStatus:String= "",
  val donationAmount : Double = 0.0
) {
  /**
   * String fields such as transferFee, discountMoney and useAmount are compared as text. So "1.0"
   * and "1.00" are unequal even though they read as the same amount.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderNewBean) return false

    if (id != other.id) return false
    if (platformAssetType != other.platformAssetType) return false
    if (priceType != other.priceType) return false
    if (status != other.status) return false
    if (transferFee != other.transferFee) return false
    if (transferFeeType != other.transferFeeType) return false
    if (img != other.img) return false
    if (orderNo != other.orderNo) return false
    if (issuerName != other.issuerName) return false
    if (issuerLogo != other.issuerLogo) return false
    if (name != other.name) return false
    if (payType != other.payType) return false
    if (customerId != other.customerId) return false
    if (activityType != other.activityType) return false
    if (boxType != other.boxType) return false
    if (businessId != other.businessId) return false
    if (shopId != other.shopId) return false
    if (cancelTime != other.cancelTime) return false
    if (createTime != other.createTime) return false
    if (donationStatus != other.donationStatus) return false
    if (functionType != other.functionType) return false
    if (discountMoney != other.discountMoney) return false
    if (customerEquityCardId != other.customerEquityCardId) return false
    if (useAmount != other.useAmount) return false
    // The four Double fields use compareTo instead of ==. This treats 0.0 and -0.0 as different
    // and NaN as equal to itself, matching Double.hashCode, so equal objects keep equal hashes.
    if (cash.compareTo(other.cash) != 0) return false
    if (orderMoney.compareTo(other.orderMoney) != 0) return false
    if (price.compareTo(other.price) != 0) return false
    if (num != other.num) return false
    if (orderType != other.orderType) return false
    if (refundStatus != other.refundStatus) return false
    if (donationType != other.donationType) return false
    if (customerCardUseStatus != other.customerCardUseStatus) return false
    if (punchActivityButtonStatus != other.punchActivityButtonStatus) return false
    if (donationAmount.compareTo(other.donationAmount) != 0) return false

    return true
  }

  /**
   * Accumulates in the same field order as equals: each step multiplies the running total by 31
   * and adds the next field's hash, letting the Int overflow and wrap. Because position sets each
   * field's weight, two beans that differ only by swapped values in id and name usually hash
   * differently.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + platformAssetType.hashCode()
    result = 31 * result + priceType.hashCode()
    result = 31 * result + status.hashCode()
    result = 31 * result + transferFee.hashCode()
    result = 31 * result + transferFeeType.hashCode()
    result = 31 * result + img.hashCode()
    result = 31 * result + orderNo.hashCode()
    result = 31 * result + issuerName.hashCode()
    result = 31 * result + issuerLogo.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + payType.hashCode()
    result = 31 * result + customerId.hashCode()
    result = 31 * result + activityType.hashCode()
    result = 31 * result + boxType.hashCode()
    result = 31 * result + businessId.hashCode()
    result = 31 * result + shopId.hashCode()
    result = 31 * result + cancelTime.hashCode()
    result = 31 * result + createTime.hashCode()
    result = 31 * result + donationStatus.hashCode()
    result = 31 * result + functionType.hashCode()
    result = 31 * result + discountMoney.hashCode()
    result = 31 * result + customerEquityCardId.hashCode()
    result = 31 * result + useAmount.hashCode()
    result = 31 * result + cash.hashCode()
    result = 31 * result + orderMoney.hashCode()
    result = 31 * result + price.hashCode()
    // num is an Int, so its value serves as its own hash. For num = 3 this step is 31 * result +
    // 3.
    result = 31 * result + num
    result = 31 * result + orderType.hashCode()
    result = 31 * result + refundStatus.hashCode()
    result = 31 * result + donationType.hashCode()
    result = 31 * result + customerCardUseStatus.hashCode()
    result = 31 * result + punchActivityButtonStatus.hashCode()
    result = 31 * result + donationAmount.hashCode()
    return result
  }

  /**
   * Lists all thirty-four fields by name in declaration order, so the output grows with every
   * added property.
   */
  override fun toString(): String {
    return "OrderNewBean(id=$id, platformAssetType=$platformAssetType, priceType=$priceType, status=$status, transferFee=$transferFee, transferFeeType=$transferFeeType, img=$img, orderNo=$orderNo, issuerName=$issuerName, issuerLogo=$issuerLogo, name=$name, payType=$payType, customerId=$customerId, activityType=$activityType, boxType=$boxType, businessId=$businessId, shopId=$shopId, cancelTime=$cancelTime, createTime=$createTime, donationStatus=$donationStatus, functionType=$functionType, discountMoney=$discountMoney, customerEquityCardId=$customerEquityCardId, useAmount=$useAmount, cash=$cash, orderMoney=$orderMoney, price=$price, num=$num, orderType=$orderType, refundStatus=$refundStatus, donationType=$donationType, customerCardUseStatus=$customerCardUseStatus, punchActivityButtonStatus=$punchActivityButtonStatus, donationAmount=$donationAmount)"
  }


}
