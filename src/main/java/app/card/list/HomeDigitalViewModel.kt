/*
 * Holds the Compose state for one box detail screen and fills it from network callbacks, each of
 * which switches to the UI thread before writing state. loadHomeDigital stores the fetched
 * HomeDigitalBean, derives integralEnabled from it and then chains into loadPunchMinimum. That
 * order matters because loadPunchMinimum sends the stored bean's punchActivityId. loadShopCount
 * and loadPoolCount both write poolCount, so whichever response arrives last decides the shown
 * value.
 */
package app.card.list

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.ShopApi
import app.format.PriceFormatter
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.HomeDigitalBean
import com.lanlazo.shenye.utils.http.bean.OneGameBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class HomeDigitalViewModel : ViewModel() {
    var integralEnabled by mutableStateOf(true)
    /**
     * A placeholder of empty strings, zeros and empty lists lets the screen read fields before the
     * first response arrives.
     */
    var homeDigital by mutableStateOf(
        HomeDigitalBean(
            "",
            "",
            0.0,
            "",
            "",
            0.0,
            0.0,
            0.0,
            0.0,
            "",
            "",
            1,
            "",
            "",
            "",
            0.0,
            0,
            "",
            "",
            "",
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            0.0,
            0.0,
            0.0,
            0.0,
            "",
            "",
            "",
            0.0
        )
    )
    /**
     * Stays empty until loadPunchMinimum receives a positive minimum; a null, zero or negative
     * result leaves the previous text in place.
     */
    var deductionText by mutableStateOf("")
    var enabled by mutableStateOf(true)
    var busy by mutableStateOf(false)
    val oneGameList = mutableStateListOf<OneGameBean>()
    var poolCount by mutableStateOf(0)

    fun loadHomeDigital(id: String) {
        val listener = object : OnHttpResponseListener<HomeDigitalBean> {
            override fun onSuccess(bean: ResponseDataBean<HomeDigitalBean>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        this@HomeDigitalViewModel.homeDigital = it
                        // True only for discount type "2" with enough usable balance: usable 50
                        // with integralUseAmount 30 gives true, and usable 20 gives false. Before
                        // any load it keeps its initial value of true.
                        this@HomeDigitalViewModel.integralEnabled =
                            homeDigital.integralDiscountType == "2" && homeDigital.usable >= homeDigital.integralUseAmount
                        loadPunchMinimum()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<HomeDigitalBean>?) {
                // A failure leaves all state as it was; the posted block does nothing.
                ThreadUtils.runOnUiThread { }
            }
        }
        EquityCardRepository().fetchParadiseBoxDetails(listener, id)
    }

    fun loadShopCount(shopId: String) {
        val listener = object : OnHttpResponseListener<Int> {
            override fun onSuccess(bean: ResponseDataBean<Int>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        poolCount = it
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Int>?) {}
        }
        ShopApi().getParadiseEquityCardCount(listener, shopId)
    }

    fun loadPunchMinimum() {
        val listener = object : OnHttpResponseListener<Double> {
            override fun onSuccess(bean: ResponseDataBean<Double>?) {
                ThreadUtils.runOnUiThread {
                    // The notice interpolates the formatted minimum, so a minimum of 5.0 yields
                    // text naming that amount as the refund handling fee.
                    val minimum = bean?.result
                    if (minimum != null && minimum > 0.0) {
                        deductionText =
                            "购买宝箱后将锁定幸运奖池资格，如需退款需要扣除${
                                PriceFormatter.formatAmount(minimum)
                            }元手续费，并移去幸运奖池资格。"
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Double>?) {}
        }
        // Reads punchActivityId from whatever homeDigital holds at call time.
        EquityCardRepository().fetchParadiseHintResult(listener, homeDigital.punchActivityId)
    }

    fun loadPoolCount() {
        val listener = object : OnHttpResponseListener<Int> {
            override fun onSuccess(bean: ResponseDataBean<Int>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        poolCount = it
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Int>?) {}
        }
        ShopApi().getWalletEquityCardCount(listener)
    }
}
