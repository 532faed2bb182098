/*
 * Holds the observable state of a card payment result screen and fills it from several
 * payment-result endpoints. Each load method checks its id and sends one request through a
 * repository or API object. On the UI thread it copies fields of the returned result into Compose
 * state, sets status to 0 on success or 1 on failure, and re-posts itself after 3000 ms when the
 * response carries no result. loadOrderResult reads the id stored through setOrderId and, once it
 * has a result, stores the equity card id and verification key, then calls loadEquityInfo, which
 * reads both. Explicit getX and setX methods front the same state for callers.
 */
package app.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.ShopApi
import task.DelayedTaskRunner
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import org.greenrobot.eventbus.EventBus

/**
 * Network callbacks write state only inside ThreadUtils.runOnUiThread blocks, so the Compose
 * snapshot writes triggered by a listener happen on the UI thread.
 */
class CardPayViewModel2 : ViewModel() {

    /**
     * The JvmName pairs rename the generated property accessors, because the explicit getStatus
     * and setStatus style methods further down would otherwise clash with the JVM signatures
     * Kotlin generates for these properties. status is 0 when a result was loaded and 1 when the
     * id was empty or a request failed. It also starts at 0, so the initial value alone does not
     * tell success apart from not yet loaded.
     */
    @get:JvmName("statusValue") @set:JvmName("statusValue") var status by mutableStateOf(0)
    @get:JvmName("payMoneyValue") @set:JvmName("payMoneyValue") var payMoney by mutableStateOf(0.0)
    @get:JvmName("orderNoValue") @set:JvmName("orderNoValue") var orderNo by mutableStateOf("")
    @get:JvmName("thirdPartyNoValue") @set:JvmName("thirdPartyNoValue") var thirdPartyNo by mutableStateOf("")
    @get:JvmName("transactionTimeValue") @set:JvmName("transactionTimeValue") var transactionTime by mutableStateOf("")
    @get:JvmName("couponIdValue") @set:JvmName("couponIdValue") var couponId by mutableStateOf("")
    @get:JvmName("platformAssetTypeValue") @set:JvmName("platformAssetTypeValue") var platformAssetType by mutableStateOf("")
    @get:JvmName("useAmountValue") @set:JvmName("useAmountValue") var useAmount by mutableStateOf(0.0)
    @get:JvmName("typeValue") @set:JvmName("typeValue") var type by mutableStateOf("")
    @get:JvmName("integralGiveAmountValue") @set:JvmName("integralGiveAmountValue") var integralGiveAmount by mutableStateOf(0.0)
    @get:JvmName("integralTypeValue") @set:JvmName("integralTypeValue") var integralType by mutableStateOf("")
    @get:JvmName("limitActivityGiveAmountValue") @set:JvmName("limitActivityGiveAmountValue") var limitActivityGiveAmount by mutableStateOf(0.0)
    @get:JvmName("limitActivityIntegralTypeValue") @set:JvmName("limitActivityIntegralTypeValue") var limitActivityIntegralType by mutableStateOf("")
    @get:JvmName("qrCodeValue") @set:JvmName("qrCodeValue") var qrCode by mutableStateOf("")//收款二维码
    @get:JvmName("cardNameValue") @set:JvmName("cardNameValue") var cardName by mutableStateOf("")
    @get:JvmName("shopIdValue") @set:JvmName("shopIdValue") var shopId by mutableStateOf("")
    @get:JvmName("recordIdValue") @set:JvmName("recordIdValue") var recordId by mutableStateOf("")//收款记录ID
    @get:JvmName("orderIdValue") @set:JvmName("orderIdValue") var orderId by mutableStateOf("")

    @get:JvmName("equityNameValue") @set:JvmName("equityNameValue") var equityName by mutableStateOf("")
    /**
     * giveAmount is kept as text, unlike the numeric verificationAmount, and is copied unchanged
     * from the verification response.
     */
    @get:JvmName("giveAmountValue") @set:JvmName("giveAmountValue") var giveAmount by mutableStateOf("")
    @get:JvmName("verificationAmountValue") @set:JvmName("verificationAmountValue") var verificationAmount by mutableStateOf(0)
    @get:JvmName("equityCardIdValue") @set:JvmName("equityCardIdValue") var equityCardId by mutableStateOf("")
    /**
     * Not Compose state; loadEquityInfo reads it only as a request argument. It is filled by
     * loadOrderResult or by setVerificationKey.
     */
    private var verificationKey = ""
    /**
     * Volatile so that the write in onCleared is seen by the delayed retry blocks on whichever
     * thread DelayedTaskRunner runs them. queryCardPayInfo, loadCardPayDetail and
     * loadCardPayResult check it before requesting again.
     */
    @Volatile private var cleared = false
    /**
     * Read-only aliases that return payMoney and limitActivityGiveAmount, so they follow whatever
     * the last load or setter wrote.
     */
    val price: Double get() = payMoney
    val limitActivityIntegralGiveAmount: Double get() = limitActivityGiveAmount

    /**
     * These hold user input set through setInputKey and setInputCode; none of the load methods
     * here read them.
     */
    @get:JvmName("inputKeyValue") @set:JvmName("inputKeyValue") var inputKey by mutableStateOf("")
    @get:JvmName("inputCodeValue") @set:JvmName("inputCodeValue") var inputCode by mutableStateOf("")

    /**
     * Setting cleared makes already scheduled retries in the three flag-checking load methods skip
     * their next request once the owner of this view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        cleared = true
    }

    //查询结果
    fun queryCardPayInfo(orderId: String) {
        // An empty id marks failure at once, with no request and no retry, so status 1 can mean
        // either no id or a failed call.
        if (orderId.isEmpty()) {
            setStatus(1)
        } else {
            // A new repository is created for each call, including each retry. On a non-null
            // result every display field is replaced, including recordId, which is taken from the
            // result's id. Values set earlier by other loaders or callers, such as shopId, are
            // overwritten.
            EquityCardRepository().fetchCardPayResult(object : OnHttpResponseListener<CardPayResultBean> {
                override fun onSuccess(dataBean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {
                        dataBean?.result?.let {
                            setStatus(0)
                            setType(it.getType())
                            setPayMoney(it.getPayMoney())
                            setOrderNo(it.getOrderNo())
                            setThirdPartyNo(it.getThirdPartyNo())
                            setTransactionTime(it.getTransactionTime())
                            setIntegralGiveAmount(it.getIntegralGiveAmount())
                            setIntegralType(it.getIntegralType())
                            setQrCode(it.getQrCode())
                            setLimitActivityGiveAmount(it.getLimitActivityGiveAmount())
                            setLimitActivityIntegralType(it.getLimitActivityIntegralType())
                            setCardName(it.getCardName())
                            setShopId(it.getShopId())
                            setRecordId(it.getId())
                        } ?: run {
                            // A response with no result is treated as still pending, so the same
                            // order is polled again every 3000 ms with no retry cap; only a
                            // failure callback, a non-null result or clearing this view model
                            // ends the loop.
                            DelayedTaskRunner.getInstance().postDelayed(3000L) {
                                if (!cleared) queryCardPayInfo(orderId)
                            }
                        }
                    }
                }

                // Failure stops polling: status goes to 1 and no retry is posted.
                override fun onFailure(dataBean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {
                        setStatus(1)
                    }
                }
            }, orderId)
        }
    }


    /**
     * 查询订单详情，查询订单状态
     */


    fun loadCardPayDetail(orderId: String) {
        if (orderId.isEmpty()) {
            setStatus(1)
        } else {
            // Uses the ShopApi pay result query and copies only the amount, order number, coupon
            // id and time; the other state fields keep their previous values.
            ShopApi().getPayResult(object : OnHttpResponseListener<CardPayResultBean> {
                override fun onSuccess(dataBean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {
                        dataBean?.result?.let {
                            setStatus(0)
                            setPayMoney(it.getPayMoney())
                            // orderNo receives the response's third-party number here, so after
                            // this call orderNo can hold a different value than queryCardPayInfo
                            // would have stored for it.
                            setOrderNo(it.getThirdPartyNo())
                            setCouponId(it.getCouponId())
                            setTransactionTime(it.getTransactionTime())
                        } ?: run {
                            // A pending response is polled again every 3000 ms under the same
                            // rules as in queryCardPayInfo.
                            DelayedTaskRunner.getInstance().postDelayed(3000L) {
                                if (!cleared) loadCardPayDetail(orderId)
                            }
                        }
                    }
                }

                override fun onFailure(dataBean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {
                        setStatus(1)
                    }
                }
            }, orderId)
        }
    }

    /**
     * Variant of loadCardPayDetail that calls fetchParadisePayResult and also stores useAmount and
     * platformAssetType.
     */
    fun loadCardPayResult(orderId: String) {
        if (orderId.isEmpty()) {
            setStatus(1)
        } else {
            EquityCardRepository().fetchParadisePayResult(object : OnHttpResponseListener<CardPayResultBean> {
                override fun onSuccess(dataBean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {
                        dataBean?.result?.let {
                            setStatus(0)
                            setPayMoney(it.getPayMoney())
                            // useAmount and platformAssetType are written only by this method, so
                            // after the other loaders they stay at 0.0 and the empty string.
                            setUseAmount(it.getUseAmount())
                            setPlatformAssetType(it.getPlatformAssetType())
                            setOrderNo(it.getThirdPartyNo())
                            setCouponId(it.getCouponId())
                            setTransactionTime(it.getTransactionTime())
                        } ?: run {
                            // The pending retry continues through loadCardPayResult with the same
                            // order id.
                            DelayedTaskRunner.getInstance().postDelayed(3000L) {
                                if (!cleared) loadCardPayResult(orderId)
                            }
                        }
                    }
                }

                override fun onFailure(dataBean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {
                        setStatus(1)
                    }
                }
            }, orderId)

        }
    }

    /**
     * Takes the order id from state rather than from a parameter, so setOrderId must be called
     * first. With an empty id the method returns without posting an event or changing status.
     */
    fun loadOrderResult() {
        if (getOrderId().isNotEmpty()) {
            // Each call posts the show_dialog string event, retries included. Three empty
            // responses followed by a result therefore give four show_dialog posts and one
            // dismiss_dialog.
            EventBus.getDefault().post("show_dialog")

            EquityCardRepository().fetchCardPayResult(object :
                OnHttpResponseListener<CardPayResultBean> {
                override fun onSuccess(dataBean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {
                        dataBean?.result?.let {
                            // dismiss_dialog is posted only on this path. status is left as it
                            // was, whereas queryCardPayInfo sets it to 0 here.
                            EventBus.getDefault().post("dismiss_dialog")
                            setType(it.getType())
                            setPayMoney(it.getPayMoney())
                            setOrderNo(it.getOrderNo())
                            setThirdPartyNo(it.getThirdPartyNo())
                            setTransactionTime(it.getTransactionTime())
                            setIntegralGiveAmount(it.getIntegralGiveAmount())
                            setIntegralType(it.getIntegralType())
                            setQrCode(it.getQrCode())
                            setLimitActivityGiveAmount(it.getLimitActivityGiveAmount())
                            setLimitActivityIntegralType(it.getLimitActivityIntegralType())
                            setCardName(it.getCardName())
                            setRecordId(it.getId())
                            setShopId(it.getShopId())
                            // equityCardId and verificationKey must be stored before
                            // loadEquityInfo runs, because it reads both from this object rather
                            // than taking them as arguments.
                            setEquityCardId(it.getEquityCardId())
                            setVerificationKey(it.getVerificationKey())
                            loadEquityInfo()
                        } ?: run {
                            // Each retry calls loadOrderResult again, which rereads the current
                            // orderId. Changing it with setOrderId between retries therefore
                            // redirects the poll to the new order.
                            DelayedTaskRunner.getInstance().postDelayed(3000L) {
                                loadOrderResult()
                            }
                        }
                    }
                }

                override fun onFailure(dataBean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {
                        setStatus(1)
                    }
                }
            }, getOrderId())
        }
    }

    /**
     * Fetches equity details for the stored equity card id and verification key. An empty
     * equityCardId skips the request entirely.
     */
    fun loadEquityInfo() {
        if (getEquityCardId().isNotEmpty()) {
            EquityCardRepository().fetchCardPayVerificationResult(object :
                OnHttpResponseListener<CardPayResultBean> {
                override fun onSuccess(dataBean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {
                        dataBean?.result?.let {
                            // Only the three equity fields are written. This method never touches
                            // status, whether the result is present, pending or failed.
                            setEquityName(it.getEquityName())
                            setGiveAmount(it.getGiveAmount())
                            setVerificationAmount(it.getVerificationAmount())
                        } ?: run {
                            // A pending response re-enters loadEquityInfo after 3000 ms, which
                            // reads equityCardId and verificationKey again at that moment.
                            DelayedTaskRunner.getInstance().postDelayed(3000L) {
                                loadEquityInfo()
                            }
                        }
                    }
                }

                override fun onFailure(dataBean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {

                    }
                }
            }, getEquityCardId(), verificationKey)
        }
    }

    /**
     * The explicit getters return the Compose-backed properties. Calling one inside composition
     * records the state read just as reading the property directly does, so the UI recomposes on
     * later writes.
     */
    fun getPayMoney(): Double {
        return payMoney
    }

    fun getType(): String {
        return type
    }

    fun getIntegralGiveAmount(): Double {
        return integralGiveAmount
    }

    fun getOrderNo(): String {
        return orderNo
    }


    fun getUseAmount(): Double {
        return useAmount
    }

    fun getPlatformAssetType(): String {
        return platformAssetType
    }

    fun getThirdPartyNo(): String {
        return thirdPartyNo
    }

    fun getOrderId(): String {
        return orderId
    }


    fun getCardName(): String {
        return cardName
    }

    fun getStatus(): Int {
        return status
    }

    fun getRecordId(): String {
        return recordId
    }

    fun getShopId(): String {
        return shopId
    }

    fun getCouponId(): String {
        return couponId
    }

    fun getQrCode(): String {
        return qrCode
    }

    fun getIntegralType(): String {
        return integralType
    }

    fun getTransactionTime(): String {
        return transactionTime
    }

    fun getLimitActivityGiveAmount(): Double {
        return limitActivityGiveAmount
    }

    fun getLimitActivityIntegralType(): String {
        return limitActivityIntegralType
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

    fun getVerificationAmount(): Int {
        return verificationAmount
    }

    fun getInputCode(): String {
        return inputCode
    }

    fun getInputKey(): String {
        return inputKey
    }

    /**
     * setPayMoney is public while most result setters are private, so callers can set payMoney,
     * and any later successful load overwrites it.
     */
    fun setPayMoney(amount: Double) {
        payMoney = amount
    }

    /**
     * The private setters are called only from the load callbacks above.
     */
    private fun setOrderNo(orderNo: String) {
        this.orderNo = orderNo
    }

    private fun setTransactionTime(transactionTime: String) {
        this.transactionTime = transactionTime
    }

    private fun setCouponId(couponId: String) {
        this.couponId = couponId
    }

    private fun setThirdPartyNo(thirdPartyNo: String) {
        this.thirdPartyNo = thirdPartyNo
    }

    private fun setType(type: String) {
        this.type = type
    }

    private fun setPlatformAssetType(platformAssetType: String) {
        this.platformAssetType = platformAssetType
    }

    private fun setUseAmount(useAmount: Double) {
        this.useAmount = useAmount
    }

    private fun setIntegralGiveAmount(integralGiveAmount: Double) {
        this.integralGiveAmount = integralGiveAmount
    }

    private fun setIntegralType(integralType: String) {
        this.integralType = integralType
    }

    private fun setQrCode(qrCode: String) {
        this.qrCode = qrCode
    }

    private fun setStatus(status: Int) {
        this.status = status
    }

    private fun setCardName(cardName: String) {
        this.cardName = cardName
    }

    /**
     * Public setters for orderId, shopId and the equity fields let callers seed the ids that
     * loadOrderResult and loadEquityInfo read. shopId is overwritten again by results in
     * queryCardPayInfo and loadOrderResult.
     */
    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    private fun setRecordId(recordId: String) {
        this.recordId = recordId
    }

    fun setShopId(shopId: String) {
        this.shopId = shopId
    }

    private fun setLimitActivityIntegralType(limitActivityIntegralType: String) {
        this.limitActivityIntegralType = limitActivityIntegralType
    }

    private fun setLimitActivityGiveAmount(limitActivityGiveAmount: Double) {
        this.limitActivityGiveAmount = limitActivityGiveAmount
    }

    fun setEquityCardId(equityCardId: String) {
        this.equityCardId = equityCardId
    }

    fun setEquityName(equityName: String) {
        this.equityName = equityName
    }

    fun setGiveAmount(giveAmount: String) {
        this.giveAmount = giveAmount
    }

    fun setVerificationAmount(verificationAmount: Int) {
        this.verificationAmount = verificationAmount
    }

    fun setInputCode(inputCode: String) {
        this.inputCode = inputCode
    }

    fun setInputKey(inputKey: String) {
        this.inputKey = inputKey
    }

    /**
     * Lets a caller supply the key directly before calling loadEquityInfo, without going through
     * loadOrderResult.
     */
    fun setVerificationKey(verificationKey: String) {
        this.verificationKey = verificationKey
    }

}
