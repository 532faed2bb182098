/*
 * Keeps the two log-off conditions as Compose state: whether the wallet holds no assets, and
 * whether the user has ticked giving up the assets it holds. loadCondition fetches the wallet from
 * UserRepository and sets the first condition on the main thread. setAbandonChecked sets the
 * second from the screen. Both start false, and a failed request leaves settled unchanged.
 */
package viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.UserRepository
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.WalletInfoBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

/**
 * Log-off conditions: whether the wallet holds no assets, and whether the user gives up the ones
 * it holds.
 */
class LogOffViewModel : ViewModel() {
    private var settled by mutableStateOf(false)
    private var abandoned by mutableStateOf(false)

    fun isAssetsSettled(): Boolean = settled

    fun isAbandonChecked(): Boolean = abandoned

    fun setAbandonChecked(checked: Boolean) {
        abandoned = checked
    }

    fun loadCondition() {
        UserRepository().fetchWalletInfo(object : OnHttpResponseListener<WalletInfoBean> {
            override fun onSuccess(bean: ResponseDataBean<WalletInfoBean>?) {
                ThreadUtils.runOnUiThread {
                    // Settled only when wealth is exactly 0.0. For example, 0.01 left in the
                    // wallet keeps it false.
                    bean?.result?.let { settled = it.wealth == 0.0 }
                }
            }

            override fun onFailure(bean: ResponseDataBean<WalletInfoBean>?) {}
        })
    }
}
