/*
 * Keeps the output value rules from ShopApi in a Compose snapshot list and starts loading them as
 * soon as the view model is created.
 */
package app.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.api.equitycard.ShopApi
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.OutputValueRuleBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class OutputValueRuleViewModel : ViewModel() {
    var outputValueRules: SnapshotStateList<OutputValueRuleBean> = mutableStateListOf()
        private set

    init {
        loadOutputValueRules()
    }
    /**
     * Can be called again to reload. A non-null result fully replaces the list, so an empty result
     * clears it. A null response, a null result or a failure leaves the old rules in place.
     */
    fun loadOutputValueRules(){
        val shopApi = ShopApi()
        shopApi.getOutputValueRule(object : OnHttpResponseListener<List<OutputValueRuleBean>> {
            override fun onSuccess(responseData: ResponseDataBean<List<OutputValueRuleBean>>?) {
                ThreadUtils.runOnUiThread {
                    if (responseData != null) {
                        val result = responseData.result
                        if (result != null) {
                            outputValueRules.clear()
                            outputValueRules.addAll(result)
                        }
                    }
                }
            }
            override fun onFailure(responseData: ResponseDataBean<List<OutputValueRuleBean>>?) {
                ThreadUtils.runOnUiThread {

                }
            }
        })
    }
}
