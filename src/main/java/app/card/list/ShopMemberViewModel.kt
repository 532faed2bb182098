/*
 * Loads a shop's member details and lets the user join that shop, signalling a loading dialog
 * through string events on the default EventBus. joinMerchant posts show_dialog, and each path
 * after it posts dismiss_dialog once: directly when the join fails, or through the reload in
 * loadShopMember when it succeeds. loadShopMember also posts dismiss_dialog when called on its
 * own, without a matching show.
 */
package app.card.list

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.ShopApi
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShopMemberBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import org.greenrobot.eventbus.EventBus

class ShopMemberViewModel : ViewModel() {
    var shopMember by mutableStateOf(ShopMemberBean())
    var isLoading by mutableStateOf(false)

    fun loadShopMember(id: String) {
        val listener = object : OnHttpResponseListener<ShopMemberBean> {
            override fun onSuccess(bean: ResponseDataBean<ShopMemberBean>?) {
                ThreadUtils.runOnUiThread {
                    EventBus.getDefault().post("dismiss_dialog")
                    bean?.result?.let {
                        this@ShopMemberViewModel.shopMember = it
                    }
                }
            }

            // Dismissed on failure too, so a dialog opened by joinMerchant closes when the
            // reload after a successful join fails.
            override fun onFailure(bean: ResponseDataBean<ShopMemberBean>?) {
                ThreadUtils.runOnUiThread {
                    EventBus.getDefault().post("dismiss_dialog")
                }
            }
        }
        ShopApi().getParadiseMemberDetails(listener, id)
    }

    /**
     * The request sends the merchantId of the shopMember currently held, not id, so a member load
     * should have succeeded first; id is used only for the reload after joining.
     */
    fun joinMerchant(id: String) {
        EventBus.getDefault().post("show_dialog")
        val listener = object : OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    loadShopMember(id)
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    EventBus.getDefault().post("dismiss_dialog")
                }
            }
        }
        ShopApi().joinParadiseMember(listener, shopMember.merchantId)
    }
}
