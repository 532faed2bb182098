/*
 * Holds whether the server offers an app version newer than the installed one. The flag is Compose
 * state, so a screen that reads hasNewVersion recomposes when it changes. check asks
 * UserRepository for the latest version and compares it with AppInfo's version code on the main
 * thread. The flag starts false, and a failed request or a missing result leaves it unchanged.
 */
package state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.api.equitycard.UserRepository
import appinfo.AppInfo
import com.lanlazo.shenye.utils.http.bean.AppVersionBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

/**
 * Update state of the about screen: whether the server offers a newer version than the one
 * installed.
 */
class InputMethodUtils {
    private var newVersion by mutableStateOf(false)

    fun hasNewVersion(): Boolean = newVersion

    fun check() {
        UserRepository().fetchAppVersion(object : OnHttpResponseListener<AppVersionBean> {
            override fun onSuccess(bean: ResponseDataBean<AppVersionBean>?) {
                // The Compose state is written on the main thread, whichever thread the callback
                // arrives on.
                ThreadUtils.runOnUiThread {
                    // Example: edition 12 against an installed code of 11 sets true; an edition of
                    // 11 or lower sets false.
                    bean?.result?.let { newVersion = it.edition.toInt() > AppInfo.getVersionCode() }
                }
            }

            override fun onFailure(bean: ResponseDataBean<AppVersionBean>?) {}
        })
    }
}
