package app.viewmodel

import androidx.compose.runtime.mutableStateOf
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
 * Holds one payment result screen's state as Compose state, so reads in composition recompose when
 * a query writes new values.
 */
class CardPayViewModel2 : ViewModel() {

    /**
     * Status 0 means a result was applied and 1 means the id was empty or the request failed. It
     * starts at 0, so the screen reads as success until a query reports otherwise.
     */
    private val status = mutableStateOf(0)
    private val payMoney = mutableStateOf(0.0)
    private val orderNo = mutableStateOf("")
    private val thirdPartyNo = mutableStateOf("")
    private val transactionTime = mutableStateOf("")
    private val couponId = mutableStateOf("")
    private val platformAssetType = mutableStateOf("")
    private val useAmount = mutableStateOf(0.0)
    private val type = mutableStateOf("")
    private val integralGiveAmount = mutableStateOf(0.0)
    private val integralType = mutableStateOf("")
    private val limitActivityGiveAmount = mutableStateOf(0.0)
    private val limitActivityIntegralType = mutableStateOf("")
    /**
     * Filled from the query result, not built locally.
     */
    private val qrCode = mutableStateOf("")//收款二维码
    private val cardName = mutableStateOf("")
    private val shopId = mutableStateOf("")
    private val recordId = mutableStateOf("")//收款记录ID
    private val orderId = mutableStateOf("")

    private val equityName = mutableStateOf("")
    private val giveAmount = mutableStateOf("")
    /**
     * An integer count; giveAmount beside it is kept as the string the server sent.
     */
    private val verificationAmount = mutableStateOf(0)
    private val equityCardId = mutableStateOf("")
    /**
     * Kept as a plain field, not Compose state, so changing it does not recompose; it is only read
     * when loadEquityInfo builds its request.
     */
    private var verificationKey = ""

    private val inputKey = mutableStateOf("")
    private val inputCode = mutableStateOf("")

    //查询结果
    fun queryCardPayInfo(orderId: String) {
        // An empty id never reaches the network and is reported as status 1, the same value the
        // failure callback sets.
        if (orderId.isEmpty()) {
            setStatus(1)
        } else {
            EquityCardRepository().fetchCardPayResult(object : OnHttpResponseListener<CardPayResultBean> {
                override fun onSuccess(dataBean: ResponseDataBean<CardPayResultBean>?) {
                    // Results arrive on the HTTP callback thread, so every state write is moved to
                    // the UI thread before touching the Compose state.
                    ThreadUtils.runOnUiThread {
                        dataBean?.result?.let {
                            // Set before the other fields so a status of 1 from an earlier failure
                            // is cleared once real data arrives.
                            setStatus(0)
                            setType(it.type)
                            setPayMoney(it.payMoney)
                            setOrderNo(it.orderNo)
                            setThirdPartyNo(it.thirdPartyNo)
                            setTransactionTime(it.transactionTime)
                            setIntegralGiveAmount(it.integralGiveAmount)
                            setIntegralType(it.integralType)
                            setQrCode(it.qrCode)
                            setLimitActivityGiveAmount(it.limitActivityGiveAmount)
                            setLimitActivityIntegralType(it.limitActivityIntegralType)
                            setCardName(it.cardName)
                            setShopId(it.shopId)
                            setRecordId(it.id)
                        } ?: run {
                            // A response with no result is treated as still pending, so the same
                            // order is polled again every 3000 ms with no retry cap; only a
                            // failure callback or a non-null result ends the loop.
                            DelayedTaskRunner.getInstance().postDelayed(3000L) {
                                queryCardPayInfo(orderId)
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
     * 查询订单详情，查询订单状态
     */


    fun loadCardPayDetail(orderId: String) {
        if (orderId.isEmpty()) {
            setStatus(1)
        } else {
            // Writes only amount, order number, coupon and time. Type, QR code and card fields
            // from earlier queries are left as they are.
            ShopApi().getPayResult(object : OnHttpResponseListener<CardPayResultBean> {
                override fun onSuccess(dataBean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {
                        dataBean?.result?.let {
                            setStatus(0)
                            setPayMoney(it.payMoney)
                            // This endpoint fills the order number from thirdPartyNo, so
                            // getOrderNo() returns the third-party number after this call and not
                            // the one from queryCardPayInfo.
                            setOrderNo(it.thirdPartyNo)
                            setCouponId(it.couponId)
                            setTransactionTime(it.transactionTime)
                        } ?: run {
                            DelayedTaskRunner.getInstance().postDelayed(3000L) {
                                loadCardPayDetail(orderId)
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

    fun loadCardPayResult(orderId: String) {
        if (orderId.isEmpty()) {
            setStatus(1)
        } else {
            // Unlike queryCardPayInfo, this only writes amount, asset, coupon and time fields;
            // other fields keep whatever an earlier query left.
            EquityCardRepository().fetchParadisePayResult(object : OnHttpResponseListener<CardPayResultBean> {
                override fun onSuccess(dataBean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {
                        dataBean?.result?.let {
                            setStatus(0)
                            setPayMoney(it.payMoney)
                            setUseAmount(it.useAmount)
                            setPlatformAssetType(it.platformAssetType)
                            // This also stores thirdPartyNo under orderNo, matching
                            // loadCardPayDetail.
                            setOrderNo(it.thirdPartyNo)
                            setCouponId(it.couponId)
                            setTransactionTime(it.transactionTime)
                        } ?: run {
                            // The pending retry continues through loadCardPayDetail with the same
                            // order id.
                            DelayedTaskRunner.getInstance().postDelayed(3000L) {
                                loadCardPayDetail(orderId)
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
     * The order id must be set through setOrderId first; with an empty id this returns without
     * posting any dialog event or request.
     */
    fun loadOrderResult() {
        if (getOrderId().isNotEmpty()) {
            // Posted before the request so a dialog shows while polling. "dismiss_dialog" is
            // posted only when a non-null result arrives, so retries keep the dialog visible.
            EventBus.getDefault().post("show_dialog")

            EquityCardRepository().fetchCardPayResult(object :
                OnHttpResponseListener<CardPayResultBean> {
                override fun onSuccess(dataBean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {
                        dataBean?.result?.let {
                            EventBus.getDefault().post("dismiss_dialog")
                            setType(it.type)
                            setPayMoney(it.payMoney)
                            setOrderNo(it.orderNo)
                            setThirdPartyNo(it.thirdPartyNo)
                            setTransactionTime(it.transactionTime)
                            setIntegralGiveAmount(it.integralGiveAmount)
                            setIntegralType(it.integralType)
                            setQrCode(it.qrCode)
                            setLimitActivityGiveAmount(it.limitActivityGiveAmount)
                            setLimitActivityIntegralType(it.limitActivityIntegralType)
                            setCardName(it.cardName)
                            setRecordId(it.id)
                            setShopId(it.shopId)
                            setEquityCardId(it.equityCardId)
                            // The card id and key must be stored before loadEquityInfo runs,
                            // because that call reads both from this object rather than taking
                            // them as arguments.
                            setVerificationKey(it.verificationKey)
                            // Chained here so the equity details are fetched only after the order
                            // result has supplied an equity card id. If that id is empty, the call
                            // does nothing.
                            loadEquityInfo()
                        } ?: run {
                            DelayedTaskRunner.getInstance().postDelayed(3000L) {
                                // The retry re-reads getOrderId(), so if setOrderId is called
                                // while waiting, the next poll uses the new id.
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

    fun loadEquityInfo() {
        if (getEquityCardId().isNotEmpty()) {
            // Both the card id and the verification key are sent; the key is whatever
            // setVerificationKey last stored, which may still be empty.
            EquityCardRepository().fetchCardPayVerificationResult(object :
                OnHttpResponseListener<CardPayResultBean> {
                override fun onSuccess(dataBean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {
                        dataBean?.result?.let {
                            setEquityName(it.equityName)
                            setGiveAmount(it.giveAmount)
                            setVerificationAmount(it.verificationAmount)
                        } ?: run {
                            // A missing result is retried every 3000 ms, reading the current card
                            // id each time.
                            DelayedTaskRunner.getInstance().postDelayed(3000L) {
                                loadEquityInfo()
                            }
                        }
                    }
                }

                override fun onFailure(dataBean: ResponseDataBean<CardPayResultBean>?) {
                    // A failure leaves the status and the equity fields unchanged.
                    ThreadUtils.runOnUiThread {

                    }
                }
            }, getEquityCardId(), verificationKey)
        }
    }

    fun getPayMoney(): Double {
        return payMoney.value
    }

    fun getType(): String {
        return type.value
    }

    fun getIntegralGiveAmount(): Double {
        return integralGiveAmount.value
    }

    fun getOrderNo(): String {
        return orderNo.value
    }


    fun getUseAmount(): Double {
        return useAmount.value
    }

    fun getPlatformAssetType(): String {
        return platformAssetType.value
    }

    fun getThirdPartyNo(): String {
        return thirdPartyNo.value
    }

    fun getOrderId(): String {
        return orderId.value
    }


    fun getCardName(): String {
        return cardName.value
    }

    fun getStatus(): Int {
        return status.value
    }

    fun getRecordId(): String {
        return recordId.value
    }

    fun getShopId(): String {
        return shopId.value
    }

    fun getCouponId(): String {
        return couponId.value
    }

    fun getQrCode(): String {
        return qrCode.value
    }

    fun getIntegralType(): String {
        return integralType.value
    }

    fun getTransactionTime(): String {
        return transactionTime.value
    }

    fun getLimitActivityGiveAmount(): Double {
        return limitActivityGiveAmount.value
    }

    fun getLimitActivityIntegralType(): String {
        return limitActivityIntegralType.value
    }

    fun getEquityCardId(): String {
        return equityCardId.value
    }


    fun getEquityName(): String {
        return equityName.value
    }

    fun getGiveAmount(): String {
        return giveAmount.value
    }

    fun getVerificationAmount(): Int {
        return verificationAmount.value
    }

    fun getInputCode(): String {
        return inputCode.value
    }

    fun getInputKey(): String {
        return inputKey.value
    }

    /**
     * Public, unlike most setters, so callers can preset the amount before any query result
     * arrives.
     */
    fun setPayMoney(amount: Double) {
        payMoney.value = amount
    }

    private fun setOrderNo(orderNo: String) {
        this.orderNo.value = orderNo
    }

    private fun setTransactionTime(transactionTime: String) {
        this.transactionTime.value = transactionTime
    }

    private fun setCouponId(couponId: String) {
        this.couponId.value = couponId
    }

    private fun setThirdPartyNo(thirdPartyNo: String) {
        this.thirdPartyNo.value = thirdPartyNo
    }

    private fun setType(type: String) {
        this.type.value = type
    }

    private fun setPlatformAssetType(platformAssetType: String) {
        this.platformAssetType.value = platformAssetType
    }

    private fun setUseAmount(useAmount: Double) {
        this.useAmount.value = useAmount
    }

    private fun setIntegralGiveAmount(integralGiveAmount: Double) {
        this.integralGiveAmount.value = integralGiveAmount
    }

    private fun setIntegralType(integralType: String) {
        this.integralType.value = integralType
    }

    private fun setQrCode(qrCode: String) {
        this.qrCode.value = qrCode
    }

    private fun setStatus(status: Int) {
        this.status.value = status
    }

    private fun setCardName(cardName: String) {
        this.cardName.value = cardName
    }

    fun setOrderId(orderId: String) {
        this.orderId.value = orderId
    }

    private fun setRecordId(recordId: String) {
        this.recordId.value = recordId
    }

    fun setShopId(shopId: String) {
        this.shopId.value = shopId
    }

    private fun setLimitActivityIntegralType(limitActivityIntegralType: String) {
        this.limitActivityIntegralType.value = limitActivityIntegralType
    }

    private fun setLimitActivityGiveAmount(limitActivityGiveAmount: Double) {
        this.limitActivityGiveAmount.value = limitActivityGiveAmount
    }

    fun setEquityCardId(equityCardId: String) {
        this.equityCardId.value = equityCardId
    }

    fun setEquityName(equityName: String) {
        this.equityName.value = equityName
    }

    fun setGiveAmount(giveAmount: String) {
        this.giveAmount.value = giveAmount
    }

    fun setVerificationAmount(verificationAmount: Int) {
        this.verificationAmount.value = verificationAmount
    }

    fun setInputCode(inputCode: String) {
        this.inputCode.value = inputCode
    }

    fun setInputKey(inputKey: String) {
        this.inputKey.value = inputKey
    }

    fun setVerificationKey(verificationKey: String) {
        this.verificationKey = verificationKey
    }

}
