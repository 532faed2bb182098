/*
 * Holds the text shown in a permission prompt and a Compose list of LinkBean items. The update
 * functions overwrite the prompt's title and message directly. loadLinks asks ShopApi for home
 * links with the fixed argument "2" and replaces the list on success inside a
 * ThreadUtils.runOnUiThread block.
 */
package app.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.ShopApi
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.LinkBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class LinkViewModel : ViewModel() {
    /**
     * Starts with fixed default text until updatePermissionMessage replaces it.
     */
    var permissionMessage by mutableStateOf("需开启定位权限，请前往开启")
    var permissionTitle by mutableStateOf("获取权限")
    val links = mutableStateListOf<LinkBean>()

    fun updatePermissionMessage(address: String) {
        this.permissionMessage = address
    }

    fun updatePermissionTitle(addressHint: String) {
        this.permissionTitle = addressHint
    }

    fun loadLinks() {
        ShopApi().getHomeLink(object : OnHttpResponseListener<List<LinkBean>> {
            override fun onSuccess(responseDataBean: ResponseDataBean<List<LinkBean>>?) {
                ThreadUtils.runOnUiThread {
                    responseDataBean?.result?.let { list ->
                        links.clear()
                        links.addAll(list)
                    }
                }
            }

            override fun onFailure(responseDataBean: ResponseDataBean<List<LinkBean>>?) {
                ThreadUtils.runOnUiThread { }
            }
        }, "2")
    }
}
