/*
 * Loads one ParadiseToShopBean for the screen and exposes it as Compose state. It starts from a
 * placeholder of empty strings, zeros and an empty list so fields can be read before the response.
 * Success replaces the whole bean on the UI thread. A failure with code -9999 finishes the
 * passed-in activity, and any other failure leaves the placeholder or the last loaded bean shown.
 */
package app.card.list

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.ShopApi
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.ParadiseToShopBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class ParadiseToShopViewModel : ViewModel() {
    var paradiseToShop by mutableStateOf(
        ParadiseToShopBean(
            "",
            "",
            "",
            ArrayList(),
            "",
            "",
            0.0,
            0.0,
            "",
            0.0,
            "",
            0.0,
            0,
            "",
            "",
            "",
            "",
            "",
            ""
        )
    )

    /**
     * id, commodityId and shopId are forwarded unchanged to the request; the activity is held only
     * by the listener, for the -9999 case.
     */
    fun loadParadiseToShop(activity: Activity, id: String, commodityId: String, shopId: String) {
        val listener = object : OnHttpResponseListener<ParadiseToShopBean> {
            override fun onSuccess(bean: ResponseDataBean<ParadiseToShopBean>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        paradiseToShop = it
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<ParadiseToShopBean>?) {
                if (bean?.code == -9999) {
                    activity.finish()
                }
            }
        }
        ShopApi().getParadiseToShopDetails(listener, id, commodityId, shopId)
    }
}
