/*
 * Holds Compose state for the medal wall. refreshUserInfo checks the login state and records the
 * outcome in loadState: 1 when logged out, 0 while the user request runs or after it succeeds for
 * a verified user, and 2 when the server reports that the user is not real-name verified. It also
 * saves that flag to UserPrefs. avatar, medalNum and nickName have no storage of their own. They
 * read and write userName, tabIndex and keyword.
 */
package medal

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.UserRepository
import app.prefs.UserPrefs
import com.lanlazo.shenye.utils.http.bean.MedalWallIndustryBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

class MedalWallViewModel : ViewModel() {
    val industryList = mutableStateListOf<MedalWallIndustryBean>()
    var userName by mutableStateOf("")
    var tabIndex by mutableStateOf(0)
    var keyword by mutableStateOf("")
    /**
     * The values used here are 0 (loading or fine), 1 (not logged in) and 2 (not real-name
     * verified).
     */
    var loadState by mutableStateOf(0)

    /**
     * Writing avatar overwrites userName, and writing userName changes avatar. The same holds for
     * the other two pairs.
     */
    var avatar: String get() = userName; set(value) { userName = value }
    var medalNum: Int get() = tabIndex; set(value) { tabIndex = value }
    var nickName: String get() = keyword; set(value) { keyword = value }

    fun refreshUserInfo() {
        if (UserPrefs.isLoggedIn()) {
            loadState = 0
            UserRepository().fetchUserInfo(object : OnHttpResponseListener<UserBean> {
                override fun onSuccess(bean: ResponseDataBean<UserBean>?) {
                    ThreadUtils.runOnUiThread {
                        bean?.data?.let { user ->
                            UserPrefs.setRealName(user.isRealName)
                            // A verified user leaves loadState at 0, as set before the request.
                            if (!user.isRealName) {
                                loadState = 2
                            }
                        }
                    }
                }

                // A failure leaves loadState at 0.
                override fun onFailure(bean: ResponseDataBean<UserBean>?) {
                }
            })
        } else {
            loadState = 1
        }
    }

}
