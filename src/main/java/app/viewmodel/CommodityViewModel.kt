/*
 * Loads a commodity and its equity inventory code from UserRepository into Compose state.
 * loadCommodityWithInventory chains the two requests: once the exchange info arrives on the UI
 * thread, it starts the inventory-code request with the commodity's code. Every failure callback
 * posts an empty block to the UI thread, so errors leave both values as they were.
 */
package app.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.api.equitycard.UserRepository
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.CommodityBean
import com.lanlazo.shenye.utils.http.bean.EquityInventoryCodeBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class CommodityViewModel : ViewModel() {
    /**
     * Both holders start as default-constructed beans until a load succeeds.
     */
    var commodity = mutableStateOf(CommodityBean())
        private set
    var equityInventoryCode = mutableStateOf(EquityInventoryCodeBean())
        private set
    /**
     * A plain property, not Compose state, so writing it does not trigger recomposition.
     */
    var searchCode:String = ""

    /**
     * A null response or null result leaves the current commodity untouched.
     */
    fun loadCommodity(id: String){
        UserRepository().fetchCommodityInfo(object : OnHttpResponseListener<CommodityBean?> {
            override fun onSuccess(responseData: ResponseDataBean<CommodityBean?>?) {
                ThreadUtils.runOnUiThread {
                    if (responseData != null) {
                        val result = responseData.result
                        if (result != null) {
                            setCommodity(result)
                        }
                    }
                }
            }
            override fun onFailure(responseData: ResponseDataBean<CommodityBean?>?) {
                ThreadUtils.runOnUiThread {

                }
            }
        },id)
    }
    /**
     * Can also be called directly with a code; the result replaces equityInventoryCode only when
     * it is non-null.
     */
    fun loadEquityInventoryCode(code: String){
        val userRepository = UserRepository()
        userRepository.fetchEquityInventoryCode(object : OnHttpResponseListener<EquityInventoryCodeBean?> {
            override fun onSuccess(responseData: ResponseDataBean<EquityInventoryCodeBean?>?) {
                ThreadUtils.runOnUiThread {
                    if (responseData != null) {
                        val result = responseData.result
                        if (result != null) {
                            setEquityInventoryCode(result)
                        }
                    }
                }
            }
            override fun onFailure(responseData: ResponseDataBean<EquityInventoryCodeBean?>?) {
                ThreadUtils.runOnUiThread {

                }
            }
        },code)
    }

    /**
     * Uses fetchExchangeInfo rather than fetchCommodityInfo. The second request starts only after
     * setCommodity, so getCommodity() already returns the new bean. An empty code skips that
     * request, and equityInventoryCode keeps its earlier value.
     */
    fun loadCommodityWithInventory(id: String){
        UserRepository().fetchExchangeInfo(object : OnHttpResponseListener<CommodityBean?> {
            override fun onSuccess(responseData: ResponseDataBean<CommodityBean?>?) {
                ThreadUtils.runOnUiThread {
                    if (responseData != null) {
                        val result = responseData.result
                        if (result != null) {
                            setCommodity(result)
                            if (getCommodity().code.isNotEmpty()){
                                loadEquityInventoryCode(getCommodity().code)
                            }
                        }
                    }
                }
            }
            override fun onFailure(responseData: ResponseDataBean<CommodityBean?>?) {
                ThreadUtils.runOnUiThread {

                }
            }
        },id)
    }
    fun setEquityInventoryCode(value: EquityInventoryCodeBean){
        equityInventoryCode.value = value
    }

    fun getEquityInventoryCode(): EquityInventoryCodeBean {
        return equityInventoryCode.value
    }

    fun getCommodity(): CommodityBean {
        return commodity.value
    }

    fun setCommodity(value: CommodityBean){
        commodity.value = value
    }
}
