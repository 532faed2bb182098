/*
 * Holds the payment details of one card purchase and the amount to pay as Compose state. Four
 * loaders fetch a CardPayBean from different endpoints. Each one stores the bean and resets
 * payAmount to its price on the UI thread. The two EquityCardRepository loaders then subtract
 * integralDiscountMoney when integralDiscountType is "2". Failure callbacks are empty, so earlier
 * values remain.
 */
package app.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.ShopApi
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.CardPayBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class CardPayViewModel : ViewModel() {
    /**
     * The JvmName annotations on these three properties rename the generated accessors so they do
     * not clash on the JVM with the explicit getter and setter functions below. The bean starts
     * with empty strings and zero numbers until a load replaces it.
     */
    @get:JvmName("cardPayValue") @set:JvmName("cardPayValue") var cardPay by mutableStateOf(CardPayBean("","","","","","","","","","","",0.0,0,0.0,0.0,0.0,0,"","",""))
    @get:JvmName("payAmountValue") @set:JvmName("payAmountValue") var payAmount by mutableStateOf(0.0)
    /**
     * Only loadCardPayWithIntegral sets this to true, and no loader in this class sets it back to
     * false.
     */
    @get:JvmName("integralAppliedValue") @set:JvmName("integralAppliedValue") var integralApplied by mutableStateOf(false)
    fun refreshPayAmount(value: Double){
        setPayAmount(value)
    }

    fun getPayAmount(): Double {
        return payAmount
    }

    fun getCardPay(): CardPayBean {
        return cardPay
    }

    fun isIntegralApplied(): Boolean {
        return integralApplied
    }

    fun setIntegralApplied(value: Boolean){
        integralApplied = value
    }

    fun setPayAmount(value: Double){
        payAmount = value
    }

    fun setCardPay(value: CardPayBean){
        cardPay = value
    }

    /**
     * payAmount is set to price first. The integral discount is applied only when the type is "2"
     * and customerUsable covers integralUseAmount. Example: price 100.0, integralDiscountMoney
     * 5.0, customerUsable 300 and integralUseAmount 200 give integralApplied true and payAmount
     * 95.0. With customerUsable 150 the amount stays 100.0.
     */
    fun loadCardPayWithIntegral(id:String){
        val equityCardRepository = EquityCardRepository()
        equityCardRepository.fetchCardPay(object : OnHttpResponseListener<CardPayBean?> {
            override fun onSuccess(responseData: ResponseDataBean<CardPayBean?>?) {
                ThreadUtils.runOnUiThread {
                    if (responseData != null) {
                        val result = responseData.result
                        if (result != null) {
                            setCardPay(result)
                            setPayAmount(result.price)
                            if (result.integralDiscountType == "2" && result.customerUsable >= result.integralUseAmount) {
                                setIntegralApplied(true)
                                setPayAmount(result.price - result.integralDiscountMoney)
                            }
                        }
                    }
                }
            }
            override fun onFailure(responseData: ResponseDataBean<CardPayBean?>?) {}
        },id)
    }
    /**
     * Uses fetchCardWaitPay and subtracts the discount whenever the type is "2". It does not check
     * customerUsable and does not touch integralApplied.
     */
    fun loadCardPay(id: String){
        EquityCardRepository().apply {
            fetchCardWaitPay(object : OnHttpResponseListener<CardPayBean?> {
                override fun onSuccess(responseData: ResponseDataBean<CardPayBean?>?) {
                    ThreadUtils.runOnUiThread {
                        if (responseData != null) {
                            val result = responseData.result
                            if (result != null) {
                                setCardPay(result)
                                setPayAmount(result.price)
                                if (result.integralDiscountType == "2") {
                                    refreshPayAmount(result.price - result.integralDiscountMoney)
                                }
                            }
                        }
                    }
                }

                override fun onFailure(responseData: ResponseDataBean<CardPayBean?>?) {
                }
            },id )
        }
    }
    /**
     * The merchant and by-code loads set payAmount to price with no integral discount.
     * integralApplied keeps whatever an earlier load set.
     */
    fun loadMerchantCardPay(id:String,merchantId:String){
        ShopApi().apply {
            getParadiseShopNfrPayDetails(object : OnHttpResponseListener<CardPayBean?> {
                override fun onSuccess(responseData: ResponseDataBean<CardPayBean?>?) {
                    ThreadUtils.runOnUiThread {
                        if (responseData != null) {
                            val result = responseData.result
                            if (result != null) {
                                setCardPay(result)
                                setPayAmount(result.price)
                            }
                        }
                    }
                }
                override fun onFailure(responseData: ResponseDataBean<CardPayBean?>?) {
                }
            },id,merchantId)
        }
    }
    fun loadCardPayByCode(id: String){
        ShopApi().apply {
            getParadiseShopNfrPayWaitDetails(object : OnHttpResponseListener<CardPayBean?> {
                override fun onSuccess(responseData: ResponseDataBean<CardPayBean?>?) {
                    ThreadUtils.runOnUiThread {
                        if (responseData != null) {
                            val result = responseData.result
                            if (result != null) {
                                setCardPay(result)
                                setPayAmount(result.price)
                            }
                        }
                    }
                }
                override fun onFailure(responseData: ResponseDataBean<CardPayBean?>?) {
                }
            },id)
        }
    }
}
