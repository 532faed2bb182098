/*
 * Holds the result of a card payment in 27 private mutable fields, each read through its own
 * getter, with hand-written equals, hashCode and toString over all of them. The class has no
 * constructor parameters and no setters, so the String fields start unassigned as lateinit and the
 * rest start at 0, 0.0 or false. equals and hashCode walk the fields in the same order, and
 * toString lists them in that order too. Every String field must be assigned before any of these
 * three methods runs.
 */
package com.lanlazo.shenye.utils.http.bean

class CardPayResultBean {

    /**
     * A lateinit String has no initial value, and reading it before assignment throws
     * UninitializedPropertyAccessException; this includes the reads inside equals, hashCode and
     * toString.
     */
    private lateinit var activityId: String
    /**
     * Kotlin does not allow lateinit on Int, Double or Boolean, so these fields carry explicit
     * zero or false defaults and can always be read.
     */
    private var amount = 0
    private lateinit var buyIncentive: String
    private lateinit var cardName: String
    private lateinit var couponId: String
    private lateinit var equityCardId: String
    private lateinit var equityName: String
    private lateinit var giveAmount: String
    private var hasIncentive = 0
    private lateinit var id: String
    private var integralGiveAmount = 0.0
    private lateinit var integralType: String
    private var limitActivityGiveAmount = 0.0
    private lateinit var limitActivityIntegralType: String
    private lateinit var orderId: String
    private lateinit var orderNo: String
    private var payMoney = 0.0
    private lateinit var platformAssetType: String
    private lateinit var qrCode: String
    private lateinit var shopId: String
    /**
     * An unassigned result reads as false here rather than throwing.
     */
    private var status = false
    private lateinit var thirdPartyNo: String
    private lateinit var transactionTime: String
    private lateinit var type: String
    private var useAmount = 0.0
    private var verificationAmount = 0
    private lateinit var verificationKey: String

    /**
     * Each getter returns its backing field unchanged. A String getter throws if its field was
     * never assigned, while a numeric or Boolean getter returns its default.
     */
    fun getActivityId(): String {
        return activityId
    }

    fun getAmount(): Int {
        return amount
    }

    fun getBuyIncentive(): String {
        return buyIncentive
    }

    fun getCardName(): String {
        return cardName
    }

    fun getCouponId(): String {
        return couponId
    }

    fun getEquityCardId(): String {
        return equityCardId
    }

    fun getEquityName(): String {
        return equityName
    }

    fun getGiveAmount(): String {
        return giveAmount
    }

    fun getHasIncentive(): Int {
        return hasIncentive
    }

    fun getId(): String {
        return id
    }

    fun getIntegralGiveAmount(): Double {
        return integralGiveAmount
    }

    fun getIntegralType(): String {
        return integralType
    }

    fun getLimitActivityGiveAmount(): Double {
        return limitActivityGiveAmount
    }

    fun getLimitActivityIntegralType(): String {
        return limitActivityIntegralType
    }

    fun getOrderId(): String {
        return orderId
    }

    fun getOrderNo(): String {
        return orderNo
    }

    fun getPayMoney(): Double {
        return payMoney
    }

    fun getPlatformAssetType(): String {
        return platformAssetType
    }

    fun getQrCode(): String {
        return qrCode
    }

    fun getShopId(): String {
        return shopId
    }

    fun getStatus(): Boolean {
        return status
    }

    fun getThirdPartyNo(): String {
        return thirdPartyNo
    }

    fun getTransactionTime(): String {
        return transactionTime
    }

    fun getType(): String {
        return type
    }

    fun getUseAmount(): Double {
        return useAmount
    }

    fun getVerificationAmount(): Int {
        return verificationAmount
    }

    fun getVerificationKey(): String {
        return verificationKey
    }

    /**
     * Checks the fields one at a time and returns false at the first mismatch. The same instance
     * returns true before any field is read, and null or another type returns false just as early.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardPayResultBean) return false

        // From here on the String fields of both objects are read, so an unassigned lateinit field
        // on either side throws instead of giving false.
        if (id != other.id) return false
        if (transactionTime != other.transactionTime) return false
        if (thirdPartyNo != other.thirdPartyNo) return false
        if (orderNo != other.orderNo) return false
        if (couponId != other.couponId) return false

        if (platformAssetType != other.platformAssetType) return false
        if (type != other.type) return false
        // Double fields are compared exactly, with no tolerance, so amounts that differ only in
        // their last bits count as different.
        if (payMoney != other.payMoney) return false
        if (useAmount != other.useAmount) return false
        if (limitActivityGiveAmount != other.limitActivityGiveAmount) return false

        if (limitActivityIntegralType != other.limitActivityIntegralType) return false
        if (integralGiveAmount != other.integralGiveAmount) return false
        if (integralType != other.integralType) return false
        if (qrCode != other.qrCode) return false
        if (cardName != other.cardName) return false

        // Int and Boolean fields are compared by plain value.
        if (status != other.status) return false
        if (shopId != other.shopId) return false
        if (equityCardId != other.equityCardId) return false
        if (activityId != other.activityId) return false
        if (buyIncentive != other.buyIncentive) return false

        if (orderId != other.orderId) return false
        if (equityName != other.equityName) return false
        if (giveAmount != other.giveAmount) return false
        if (verificationKey != other.verificationKey) return false
        if (verificationAmount != other.verificationAmount) return false

        if (amount != other.amount) return false
        if (hasIncentive != other.hasIncentive) return false

        return true
    }

    /**
     * Folds every field into one Int by multiplying the running result by 31 and adding the next
     * field's hash. For example, if id hashed to 1 and transactionTime to 2, the result after two
     * steps is 31 * 1 + 2 = 33. Int overflow wraps around, so large or negative results are
     * normal.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + transactionTime.hashCode()
        result = 31 * result + thirdPartyNo.hashCode()
        result = 31 * result + orderNo.hashCode()
        result = 31 * result + couponId.hashCode()

        result = 31 * result + platformAssetType.hashCode()
        result = 31 * result + type.hashCode()
        // Double fields hash through Double.hashCode, which is derived from the value's bit
        // pattern.
        result = 31 * result + payMoney.hashCode()
        result = 31 * result + useAmount.hashCode()
        result = 31 * result + limitActivityGiveAmount.hashCode()

        result = 31 * result + limitActivityIntegralType.hashCode()
        result = 31 * result + integralGiveAmount.hashCode()
        result = 31 * result + integralType.hashCode()
        result = 31 * result + qrCode.hashCode()
        result = 31 * result + cardName.hashCode()

        // status counts as 1 or 0
        result = 31 * result + (if (status) 1 else 0)
        result = 31 * result + shopId.hashCode()
        result = 31 * result + equityCardId.hashCode()
        result = 31 * result + activityId.hashCode()
        result = 31 * result + buyIncentive.hashCode()

        result = 31 * result + orderId.hashCode()
        result = 31 * result + equityName.hashCode()
        result = 31 * result + giveAmount.hashCode()
        result = 31 * result + verificationKey.hashCode()
        // Int fields are added as they are, because an Int is its own hash.
        result = 31 * result + verificationAmount
        result = 31 * result + amount
        result = 31 * result + hasIncentive
        return result
    }

    /**
     * Names all 27 fields in the same order as equals. Like equals, it reads every lateinit
     * String, so logging a partly filled result throws.
     */
    override fun toString(): String {
        return "CardPayResultBean(id=$id, transactionTime=$transactionTime, thirdPartyNo=$thirdPartyNo, orderNo=$orderNo, couponId=$couponId, platformAssetType=$platformAssetType, type=$type, payMoney=$payMoney, useAmount=$useAmount, limitActivityGiveAmount=$limitActivityGiveAmount, limitActivityIntegralType=$limitActivityIntegralType, integralGiveAmount=$integralGiveAmount, integralType=$integralType, qrCode=$qrCode, cardName=$cardName, status=$status, shopId=$shopId, equityCardId=$equityCardId, activityId=$activityId, buyIncentive=$buyIncentive, orderId=$orderId, equityName=$equityName, giveAmount=$giveAmount, verificationKey=$verificationKey, verificationAmount=$verificationAmount, amount=$amount, hasIncentive=$hasIncentive)"
    }


}
