/*
 * Holds Compose state for a medal upgrade screen: the medal name, the contribution, and the lists
 * of medals that are not yet activated and medals that can be upgraded. loadMedalUpgrade fetches
 * this data by id through UserRepository. On success it replaces all four values on the UI thread.
 * A failure or a null result leaves the earlier values as they were.
 */
package medal

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.UserRepository
import com.lanlazo.shenye.utils.http.bean.MedalUpgradeBean
import com.lanlazo.shenye.utils.http.bean.NoActivateMedal
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UpgradeMedal
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

class MedalDetailViewModel : ViewModel() {
    /**
     * These are snapshot lists, so composables that read them recompose when they are cleared or
     * filled.
     */
    val noActivateMedals = mutableStateListOf<NoActivateMedal>()
    val upgradeMedals = mutableStateListOf<UpgradeMedal>()
    var name by mutableStateOf("")
    var contribution by mutableStateOf(0)

    fun loadMedalUpgrade(id: String) {
        UserRepository().fetchMedalUpgrade(object : OnHttpResponseListener<MedalUpgradeBean> {
            override fun onSuccess(bean: ResponseDataBean<MedalUpgradeBean>?) {
                // Compose state is written on the UI thread, because the response callback may
                // arrive on another thread.
                ThreadUtils.runOnUiThread {
                    bean?.result?.let { result ->
                        name = result.name
                        contribution = result.contribution
                        // Each list is cleared before addAll, so a repeated load replaces the
                        // entries instead of appending them.
                        noActivateMedals.clear()
                        noActivateMedals.addAll(result.noActivateMedalList)
                        upgradeMedals.clear()
                        upgradeMedals.addAll(result.upgradeMedalList)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<MedalUpgradeBean>?) {
                // A failure changes no state, and the screen keeps its last loaded data.
                ThreadUtils.runOnUiThread { }
            }
        }, id)
    }
}
