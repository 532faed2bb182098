/*
 * Holds Compose state for a screen that sends CoCo or 椰分 to another user and works out the fee
 * figures shown for an entered amount. loadIntegral fills balances, fee rates, fee types and
 * donation switches from a donation config. transfer and transferByQrCode look up the recipient by
 * phone or by scanned code and store the recipient's id, phone and account address. netAmount,
 * getFeeHint and formatAmount read the mode flag, the fee fields and the amount text, so they show
 * zero-fee figures until loadIntegral has succeeded. The callbacks post their field writes to the
 * UI thread through ThreadUtils, except loading, which they reset directly.
 */
package app.transfer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.UserRepository
import app.format.PriceFormatter
import app.format.ToastUtils
import com.lanlazo.shenye.utils.http.bean.IntegralGiveBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TurnGiveBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

class TransferViewModel : ViewModel() {
    /**是否同意协议*/
    var isChecked by mutableStateOf<Boolean>(false)

    /**true则为CoCo转账false为椰分转账*/
    var isCocoMode by mutableStateOf<Boolean>(true)

    var cocoBalance by mutableStateOf<String>("0") // CoCo 余额
    var yfBalance by mutableStateOf<String>("0") // 椰分 余额
    var money by mutableStateOf<String>("")


    /*转账金额提示语*/
    var amountHint by mutableStateOf<String>("")
    /**
     * Changed only through updateInputPhone and sent as the lookup key by transfer.
     */
    var inputPhone by mutableStateOf<String>("")
        private set
    /**
     * Set only when a lookup returns flag "3".
     */
    var id by mutableStateOf<String>("")
        private set
    /**
     * Filled from a lookup with flag "3"; any other flag clears it.
     */
    var recipientPhone by mutableStateOf<String>("")
    var accountAddress by mutableStateOf<String>("")
        private set
    var errorMessage by mutableStateOf<String>("")
    /**
     * Set to true when a lookup starts; both of its callbacks set it back to false.
     */
    var loading by mutableStateOf<Boolean>(false)
        private set

    /**
     * Each switch is true only when the config's donation type for that currency equals "2".
     */
    var isCocoDonationEnabled by mutableStateOf(false)
        private set
    var isYfDonationEnabled by mutableStateOf(false)
        private set

    /**
     * Fee percentages from the config. The fee is amount × 0.01 × this value, so 200 at 1.5 gives
     * 3.0 before PriceFormatter.toMoneyUp.
     */
    var cocoFee by mutableStateOf(0.0)
        private set
    var yfFee by mutableStateOf(0.0)
        private set
    /**
     * Fee types from the config. With "2", netAmount deducts no fee and formatAmount prefixes "¥
     * ". With "1", getFeeHint states the minimum in the currency's own unit.
     */
    var cocoFeeType by mutableStateOf("")
        private set
    var yfFeeType by mutableStateOf("")
        private set
    var issuerName by mutableStateOf("")
        private set

    /**
     * Alias that reads and writes isCocoMode.
     */
    var isCoCo: Boolean get() = isCocoMode; set(value) { isCocoMode = value }
    /**
     * Read-only alias of yfBalance.
     */
    val tpoint: String get() = yfBalance

    /**
     * Clears only amountHint; money is left as it is.
     */
    fun onMoneyInput() {
        amountHint = ""
    }

    /**
     * 同意协议
     * */
    fun updateChecked(b: Boolean) {
        this.isChecked = b
    }


    /**
     * Resolves the recipient from a scanned code. Flag "3" stores id, phone and address. Flags "1"
     * and "2" clear the phone and show a user-not-found or not-verified toast. A response with no
     * result toasts the server msg.
     */
    fun transferByQrCode(qrCode: String) {
        loading = true
        UserRepository().fetchScanInfo(object : OnHttpResponseListener<TurnGiveBean> {
            override fun onSuccess(result: ResponseDataBean<TurnGiveBean>?) {
                loading = false
                ThreadUtils.runOnUiThread {
                    result?.let {
                        it.result?.let {
                            errorMessage = ""
                            if (it.flag == "3") {
                                id = it.id
                                recipientPhone = it.phone
                                accountAddress = it.accountAddress
                            } else {
                                this@TransferViewModel.recipientPhone = ""
                                if (it.flag == "1") {
                                    errorMessage = "用户不存在"
                                }
                                if (it.flag == "2") {
                                    errorMessage = "您的好友未进行实名认证，快去提醒他吧。"
                                }
                                ToastUtils.show(errorMessage)
                            }
                        }
                    }
                    // Runs when either the response or its result is null, so the server message
                    // is shown in place of a recipient.
                    if (result?.result == null) {
                        ToastUtils.show(result?.msg)
                    }
                }
            }

            // On failure only loading is reset; the recipient fields keep their earlier values.
            override fun onFailure(result: ResponseDataBean<TurnGiveBean>?) {
                loading = false

            }
        }, qrCode)
    }

    /**
     * Net amount for the active currency. For money "200", cocoFee 1.5 and cocoFeeType "1", the
     * fee is toMoneyUp(3.0) parsed back to a double, and the result is toMoney(200 minus that)
     * followed by " CoCo". With type "2" the net is the full amount.
     */
    val netAmount: String
        get() {
            if (isCocoMode) {
                var fee = 0.0
                // Checking for empty text first avoids parsing it. A zero or negative amount falls
                // through to the "0" result.
                if (money.isNotEmpty() && money.toDouble() > 0.0) {
                    val amount = money.toDouble()
                    if (cocoFeeType != "2") {
                        fee = (PriceFormatter.toMoneyUp(money.toDouble() * 0.01 * cocoFee)).toDouble()
                    }
                    val net = amount - fee
                    return PriceFormatter.toMoney(net) + " CoCo"
                }
                return "0 CoCo"
            } else {
                var fee = 0.0
                if (money.isNotEmpty() && money.toDouble() > 0.0) {
                    val amount = money.toDouble()
                    if (yfFeeType != "2") {
                        fee = (PriceFormatter.toMoneyUp(money.toDouble() * 0.01 * yfFee)).toDouble()
                    }
                    val net = amount - fee
                    return PriceFormatter.toMoney(net) + " 椰分"
                }
                return "0 椰分"
            }
        }
    /**
     * Starts with the active mode's percentage via Double.toString, so 1.5 becomes "1.5". The
     * minimum is shown as 0.01 in the currency's unit when the fee type is "1", and as ¥ 0.01
     * otherwise.
     */
    fun getFeeHint():String{
        return (if(isCocoMode)  cocoFee else  yfFee).toString()+"%(最低 "+ if(isCocoMode) {if("1".equals(cocoFeeType)) "0.01CoCo" else "¥ 0.01"}else{if("1".equals(yfFeeType)) "0.01椰分" else "¥ 0.01"}+")"
    }

    /**
     * Formats the fee for the given text, not for the money field. For "50" in 椰分 mode with yfFee
     * 2.0 and a type other than "2", the result is toMoneyUp(1.0) followed by " 椰分". With type "2"
     * the figure gets a "¥ " prefix and no suffix.
     */
    fun formatAmount( money: String):String{

        var isEnabled =  if(isCocoMode) cocoFeeType != "2" else  yfFeeType!="2"
        var head = if(isEnabled) "" else "¥ "
        var head2 = if(isEnabled) (if(isCocoMode)   " CoCo" else  " 椰分") else ""
        // Empty or non-positive text yields "0" without calling PriceFormatter.
        var data = if(money.isNotEmpty() && money.toDouble() > 0.0) PriceFormatter.toMoneyUp(money.toDouble() * 0.01 * if(isCocoMode) cocoFee else  yfFee) else  "0"
        return  head+data + head2

    }

    fun updateInputPhone(phone: String) {
        inputPhone = phone
    }

    /**
     * Resolves the recipient from inputPhone; no amount is sent here. Success and failure are
     * handled exactly as in transferByQrCode.
     */
    fun transfer() {
        loading = true
        EquityCardRepository().fetchCustomerInfoByPhone(object : OnHttpResponseListener<
                TurnGiveBean> {
            override fun onSuccess(result: ResponseDataBean<TurnGiveBean>?) {
                loading = false
                ThreadUtils.runOnUiThread {
                    result?.let {
                        it.result?.let {
                            errorMessage = ""
                            if (it.flag == "3") {
                                id = it.id
                                recipientPhone = it.phone
                                accountAddress = it.accountAddress
                            } else {
                                this@TransferViewModel.recipientPhone = ""
                                if (it.flag == "1") {
                                    errorMessage = "用户不存在"
                                }
                                if (it.flag == "2") {
                                    errorMessage = "您的好友未进行实名认证，快去提醒他吧。"
                                }
                                ToastUtils.show(errorMessage)
                            }
                        }
                    }
                    if (result?.result == null) {
                        ToastUtils.show(result?.msg)
                    }
                }
            }

            override fun onFailure(result: ResponseDataBean<TurnGiveBean>?) {
                loading = false

            }
        }, inputPhone)
    }

    /**
     * Copies fees, fee types, balances, issuer name and donation switches from the config into
     * state. Until this succeeds they keep their defaults of zero, empty or false, and a failure
     * leaves them unchanged.
     */
    fun loadIntegral() {
        UserRepository().getDonationConfig(object : OnHttpResponseListener<IntegralGiveBean> {
            override fun onSuccess(result: ResponseDataBean<IntegralGiveBean>?) {
                ThreadUtils.runOnUiThread {
                    result?.let {
                        it.result?.let {
                            isYfDonationEnabled = it.yfDonationType == "2"
                            isCocoDonationEnabled = it.cocoDonationType == "2"
                            cocoFee = it.cocoFee
                            yfFee = it.yfFee
                            cocoFeeType = it.cocoFeeType
                            yfFeeType = it.yfFeeType
                            // Balances are stored as the toString text of the config values.
                            cocoBalance = it.coco.toString()
                            yfBalance = it.yf.toString()
                            issuerName = it.issuerName
                        }
                    }

                }
            }

            override fun onFailure(result: ResponseDataBean<IntegralGiveBean>?) {

                ThreadUtils.runOnUiThread {
                }
            }
        })


    }
}
