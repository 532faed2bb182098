/*
 * Gathers request parameters as nullable, untyped, mutable fields that all start as null, so a
 * caller sets only what a given call needs and leaves the rest null. Being Serializable, an
 * instance can pass through Java object streams only if every value stored in it is serializable
 * too; otherwise writing throws NotSerializableException. No serialVersionUID is declared, so the
 * stream identifier is computed from the class shape and changes when fields are added or removed.
 */
package com.lanlazo.shenye.utils.http.bean

import java.io.Serializable

class RequestBean : Serializable {
    var account: Any? = null

    /** 活动ID */
    var activityId: Any? = null
    var addressId: Any? = null
    var amount: Any? = null

    /** 购买数量 */
    var buyAmount: Any? = null
    var code: Any? = null

    /** 联系人姓名 */
    var contactsPeople: Any? = null

    /** 优惠券ID */
    var couponId: Any? = null

    /** 用户地址ID */
    var customerAddressId: Any? = null
    var customerEquityCardId: Any? = null

    /** 用户ID */
    var customerId: Any? = null
    var data: Any? = null
    var detailDTOList: Any? = null
    var dto: Any? = null
    var encryptData: Any? = null
    /**
     * The JvmName keeps this function apart from the property's generated setEncryptData setter on
     * the JVM; from Kotlin, calling it and assigning encryptData directly store the same value.
     */
    @JvmName("encryptDataOf") fun setEncryptData(value: Any?) { encryptData = value }
    var equityCardId: Any? = null
    var exchangeAmount: Any? = null
    var fee: Any? = null
    var feeType: Any? = null
    var h5BeeCustomerAddressVO: Any? = null
    var id: Any? = null

    /** 身份证号码 */
    var idCard: Any? = null
    var idList: Any? = null
    var locAddress: Any? = null

    /** 商家ID */
    var merchantId: Any? = null
    var name: Any? = null
    var newPassword: Any? = null
    var nickName: Any? = null
    var oldPassword: Any? = null
    var openType: Any? = null

    /** 订单ID */
    var orderId: Any? = null
    var password: Any? = null
    /**
     * Named passwordOf on the JVM for the same reason as encryptDataOf.
     */
    @JvmName("passwordOf") fun setPassword(value: Any?) { password = value }
    var payPassword: Any? = null
    var payType: Any? = null
    var phone: Any? = null
    var platformAssetType: Any? = null
    var priceId: Any? = null
    var punchActivityId: Any? = null
    var pushId: Any? = null
    var recordId: Any? = null
    var regionalInformation: Any? = null

    /** 商户ID */
    var shopId: Any? = null
    var source: Any? = null
    var subUseEquityCardId: Any? = null
    var toCustomerId: Any? = null
    var tradePassword: Any? = null
    @JvmName("tradePasswordOf") fun setTradePassword(value: Any?) { tradePassword = value }
    var type: Any? = null
    var useCoupon: Any? = null
    var useEquityCardId: Any? = null
    var useIntegral: Any? = null
    var uuid: Any? = null
    var verificationKey: Any? = null

    /** 微信code */
    var wxCode: Any? = null
    var wxPayType: Any? = null
}
