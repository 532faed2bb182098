/*
 * Loads an agreement of a given type through ApiRequests and exposes it as Compose state, so UI
 * that reads agreement recomposes when a response lands. Each loadAgreement call builds its own
 * repository and listener, and successful results are written back on the UI thread.
 */
package app.agreement

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.ApiRequests
import app.api.equitycard.AuthRepository
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.AgreementBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class AgreementViewModel: ViewModel() {

    /**
     * Holds a placeholder bean until the first successful load replaces it.
     */
    var agreement by mutableStateOf(AgreementBean("", ""))

    fun loadAgreement(type: String) {
        val repo = AuthRepository()
        val listener = object : OnHttpResponseListener<AgreementBean> {
            override fun onSuccess(result: ResponseDataBean<AgreementBean>?) {
                ThreadUtils.runOnUiThread {
                    // A null response or a null payload leaves the previous agreement in place.
                    result?.result?.let {
                        agreement = it
                    }
                }
            }

            override fun onFailure(result: ResponseDataBean<AgreementBean>?) {
                ThreadUtils.runOnUiThread {
                }
            }
        }
        ApiRequests.getAgreement(repo, type, listener)
    }

}
