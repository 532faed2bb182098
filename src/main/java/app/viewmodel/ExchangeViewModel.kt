/*
 * Holds one ExchangeCoCoBean as Compose state, starting from a placeholder with empty strings,
 * zero amounts and a default list. loadExchangeInfo replaces it with the fetched bean inside a
 * ThreadUtils.runOnUiThread block.
 */
package app.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.UserRepository
import app.collection.CollectionOps
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.ExchangeCoCoBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class ExchangeViewModel : ViewModel() {
    /**
     * Non-null from the start, so the screen can read fields before the first response arrives.
     */
    var exchangeInfo by mutableStateOf(
        ExchangeCoCoBean(
            id = "",
            activityName = "",
            exchangeTimeStart = "",
            exchangeTimeEnd = "",
            exchangeRatio = 0.0,
            exchangeServiceRatio = 0.0,
            tfAmount = 0.0,
            exchangeSurplusNum = 0L,
            exchangeList = CollectionOps.defaultValue()
        )
    )

    fun loadExchangeInfo() {
        UserRepository().fetchExchangeCoCoInfo(object : OnHttpResponseListener<ExchangeCoCoBean?> {
            override fun onSuccess(responseDataBean: ResponseDataBean<ExchangeCoCoBean?>?) {
                ThreadUtils.runOnUiThread {
                    // A null response or a null result, like a failure, keeps the current value.
                    responseDataBean?.result?.let { cocoBean ->
                        exchangeInfo = cocoBean
                    }
                }
            }

            // Failures change nothing, so the placeholder or the last loaded bean stays visible.
            override fun onFailure(responseDataBean: ResponseDataBean<ExchangeCoCoBean?>?) {
            }
        })
    }
}
