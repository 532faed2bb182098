/*
 * Checks the server's app version and exposes the result as Compose state. checkVersion asks a new
 * UserRepository for the version. On success, it compares the numeric edition with the installed
 * version code on the main thread, so composables reading needsUpdate recompose. A failure, a null
 * response or a null result leaves needsUpdate as it was.
 */
package app.update

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.UserRepository
import thread.ThreadUtils
import app.version.AppVersionUtils
import com.lanlazo.shenye.utils.http.bean.AppVersionBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class UpdateViewModel : ViewModel() {

    // True when the server reports a newer edition than the installed version code

    var needsUpdate by mutableStateOf(false)

    fun checkVersion() {

        val repository = UserRepository()


        repository.fetchAppVersion(object : OnHttpResponseListener<AppVersionBean> {
            override fun onFailure(bean: ResponseDataBean<AppVersionBean>) {
                ThreadUtils.runOnMain {

                }
            }

            override fun onSuccess(bean: ResponseDataBean<AppVersionBean>?) {
                ThreadUtils.runOnMain {
                    if (bean != null) {

                        bean.result?.let {
                            // edition must be a decimal integer string, because toInt throws
                            // NumberFormatException otherwise.
                            val edition = it.edition.toInt()
                            val versionCode = AppVersionUtils.getVersionCode()

                            needsUpdate = edition > versionCode
                        }
                    }
                }
            }
        })
    }
}
