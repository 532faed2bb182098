/*
 * Loads one notice by id and exposes its fields as Compose state for a screen to render.
 * loadNotice fills the text fields and, depending on equityType, either codeSplitList of strings
 * or codeList of inventory-code beans; loadInventoryCode later replaces a single codeList entry by
 * position. Both requests apply their results inside ThreadUtils.post blocks and ignore failures,
 * leaving the previous state in place.
 */
package app.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.UserRepository
import thread.ThreadUtils
import com.google.gson.Gson
import com.lanlazo.shenye.utils.http.bean.CustomerMessageEquityDetailBean
import com.lanlazo.shenye.utils.http.bean.EquityInventoryCodeBean
import com.lanlazo.shenye.utils.http.bean.NotifyBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class EquityNoticeViewModel : ViewModel() {
    var name by mutableStateOf("")
        private set
    var equityType by mutableStateOf("")
        private set
    var content by mutableStateOf("")
        private set
    var notes by mutableStateOf("")
        private set
    /**
     * Set only when the notice carries a typed inventory detail; otherwise it keeps any earlier
     * value.
     */
    var shopNames by mutableStateOf("")
        private set
    /**
     * Filled only when equityType is not "2"; entries are replaced in place by loadInventoryCode.
     */
    var codeList = mutableStateListOf<EquityInventoryCodeBean>()
        private set
    /**
     * Filled only when equityType is "2".
     */
    var codeSplitList = mutableStateListOf<String?>()
        private set

    fun loadNotice(id: String) {
        UserRepository().fetchNotifyDetail(object : OnHttpResponseListener<NotifyBean> {
            override fun onSuccess(bean: ResponseDataBean<NotifyBean?>?) {
                ThreadUtils.post {
                    val result = bean?.result
                    if (result != null) {
                        content = result.content
                        name = result.name
                        notes = result.notes
                        equityType = result.equityType

                        // Each branch clears only its own list, so a list filled by an earlier
                        // notice of the other type keeps its contents.
                        if(result.equityType == "2") {
                            codeSplitList.clear()
                            codeSplitList.addAll(result.codeSplitList)
                        } else {
                            codeList.clear()
                            codeList.addAll(result.codeList)
                            // The String check excludes a detail that arrived as plain text, which
                            // cannot be mapped onto the bean.
                            if(result.equityInventoryType == "2" && result.customerMessageEquityDetail != null && result.customerMessageEquityDetail !is String) {
                                // The detail arrives untyped, so it is converted through JSON
                                val equityDetail = Gson().fromJson(Gson().toJson(result.customerMessageEquityDetail), CustomerMessageEquityDetailBean::class.java)
                                // Overwrites the notes taken from the notice itself a few lines
                                // above.
                                notes = equityDetail.notes
                                // Joined with the default ", " separator, e.g. ["A", "B"] gives
                                // "A, B".
                                shopNames = equityDetail.canVerificationShopNameList.joinToString()
                            }
                        }

                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<NotifyBean?>?) {
            }

        }, id)
    }

    /**
     * index must address an existing codeList entry when the reply arrives, since the assignment
     * replaces an element and throws if it is out of range.
     */
    fun loadInventoryCode(code: String, index: Int) {
        UserRepository().fetchEquityInventoryCode(object : OnHttpResponseListener<EquityInventoryCodeBean> {
            override fun onSuccess(bean: ResponseDataBean<EquityInventoryCodeBean?>?) {
                ThreadUtils.post {
                    val result = bean?.result
                    if (result != null) {
                        codeList[index] = result
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<EquityInventoryCodeBean?>?) {
                ThreadUtils.post { }
            }

        }, code)
    }
}
