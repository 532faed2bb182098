/*
 * Holds digital platform details for a Compose screen and fetches them by id through ShopApi. The
 * details sit in a Compose mutable state, so every write through details is seen by the
 * composables that read it. Until a fetch succeeds, reads return a bean of empty strings and
 * zeros. Responses are posted through ThreadUtils.runOnUiThread before the state is touched.
 */
package app.coupon2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.api.equitycard.ShopApi
import com.lanlazo.shenye.utils.http.bean.DigitalBoxDetailsBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

class DigitalBoxViewModel : ViewModel() {

    private val detailsState = mutableStateOf(DigitalBoxDetailsBean("", 0, "",
        "", "", "", "", "", "", 0.0, 0.0, "",
        "", "", "", "", "", 0.0, 0.0, "", 0.0, 0, "",
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        0.0, 0.0, 0.0, 0.0
    ))

    var details: DigitalBoxDetailsBean
        get() = detailsState.value
        set(value) {
            detailsState.value = value
        }

    fun loadDetails(id: String) {
        ShopApi().getDigitalPlatformDetails(object : OnHttpResponseListener<DigitalBoxDetailsBean> {
            override fun onFailure(bean: ResponseDataBean<DigitalBoxDetailsBean>?) {
                ThreadUtils.runOnUiThread {
                    // a failed request leaves the current details unchanged
                }
            }

            override fun onSuccess(bean: ResponseDataBean<DigitalBoxDetailsBean>?) {
                // A null response or a null result leaves details as they were; when several loads
                // overlap, the last success to arrive wins.
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        details = it
                    }
                }
            }
        }, id)
    }
}
