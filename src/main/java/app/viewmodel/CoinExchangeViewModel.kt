/*
 * Holds a coin exchange form as Compose state and derives the converted amount and fee from the
 * typed amount. loadExchangeInfo stores the fetched exchange details on the UI thread.
 * onCodeChanged writes the input as the amount and calls recalculate, which reads its ratios from
 * those stored details, so input typed before they arrive is computed with the placeholder bean.
 */
package app.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.api.equitycard.UserRepository
import app.format.PriceFormatter
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.ExchangeCoCoBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class CoinExchangeViewModel : ViewModel() {
    private val code = mutableStateOf("")
    private val amount = mutableStateOf("")
    /**
     * Starts at "0", the same text recalculate writes back when the amount is cleared.
     */
    private val cocoAmount = mutableStateOf("0")
    private val fee = mutableStateOf("")
    private val amountValue = mutableStateOf(0.0)
    /**
     * Placeholder so getExchangeInfo never returns null; only a successful loadExchangeInfo
     * replaces it.
     */
    private val exchangeInfo =
        mutableStateOf(
            ExchangeCoCoBean(
                "",
                "",
                "",
                "",
                0.0,
                0.0,
                0.0,
                0L,
                emptyList()
            )
        )

    fun getCode(): String = code.value
    fun setCode(value: String) {
        code.value = value
    }

    fun getAmount(): String = amount.value
    fun setAmount(value: String) {
        amount.value = value
    }

    fun getCocoAmount(): String = cocoAmount.value
    fun setCocoAmount(value: String) {
        cocoAmount.value = value
    }

    fun getFee(): String = fee.value
    fun setFee(value: String) {
        fee.value = value
    }

    fun getAmountValue(): Double = amountValue.value
    fun setAmountValue(value: Double) {
        amountValue.value = value
    }

    fun getExchangeInfo(): ExchangeCoCoBean = exchangeInfo.value
    fun setExchangeInfo(value: ExchangeCoCoBean) {
        exchangeInfo.value = value
    }

    fun loadExchangeInfo(id: String) {
        val repo = UserRepository()
        repo.fetchExchangeCoCoDetails(object : OnHttpResponseListener<ExchangeCoCoBean> {
            override fun onSuccess(bean: ResponseDataBean<ExchangeCoCoBean>?) {
                // State is written on the UI thread; a null body or result keeps the current
                // details, and a failure is ignored.
                ThreadUtils.runOnUiThread {
                    val result = bean?.result ?: return@runOnUiThread
                    setExchangeInfo(result)
                }
            }

            override fun onFailure(bean: ResponseDataBean<ExchangeCoCoBean>?) {
            }
        }, id)
    }

    fun updateCode(code: String) {
        setCode(code)
    }

    fun applyCode(code: String) = updateCode(code)

    /**
     * The text goes into amount, not code; code changes only through setCode, updateCode or
     * applyCode.
     */
    fun onCodeChanged(code: String) {
        setAmount(code)
        recalculate()
    }

    // Recomputes the CoCo amount and the service fee from the entered amount
    fun recalculate() {
        if (getAmount().isNotEmpty()) {
            // toLong throws NumberFormatException for text that is not a whole number, such as
            // "1.5".
            val amountLong = getAmount().toLong()
            // For example, amount "10" with exchangeRatio 2.5 gives 25.0 before formatting.
            val cocoValue = amountLong * getExchangeInfo().exchangeRatio
            val cocoText = PriceFormatter.getValue(cocoValue)
            setCocoAmount(cocoText)
            // The fee treats exchangeServiceRatio as a percent of the converted amount: 10 × 2.5 ×
            // 3 / 100 = 0.75.
            val feeValue =
                getAmount().toLong() * getExchangeInfo().exchangeRatio * getExchangeInfo().exchangeServiceRatio / 100
            updateFee(feeValue)
            // amountValue is parsed back from the formatted text, so it holds what PriceFormatter
            // produced rather than the raw product.
            updateAmountValue(getCocoAmount().toDouble())
        } else {
            setCocoAmount("0")
            setFee("")
        }
    }

    fun updateFee(feeValue: Double) {
        val feeText = PriceFormatter.getValue(feeValue)
        setFee(feeText)
    }

    fun updateAmountValue(value: Double) {
        setAmountValue(value)
    }
}
