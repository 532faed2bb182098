/*
 * Holds a Compose-observable list of boxes and a loading flag for the UI to read. loadBoxes calls
 * BoxApi.getMyBoxList and, on success, replaces the list contents and clears the flag on the UI
 * thread; a failure only clears the flag. loadBoxes never sets the flag to true, so callers raise
 * it themselves through setLoading.
 */
package app.box

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.api.equitycard.BoxApi
import com.lanlazo.shenye.utils.http.bean.BoxMyBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

// Provides the `boxes` list populated from the API.
class BoxListViewModel : ViewModel() {
    private val _boxes = mutableStateListOf<BoxMyBean>()
    /**
     * boxes exposes this same private instance typed as SnapshotStateList, so readers observe the
     * clear and addAll below.
     */
    val boxes: SnapshotStateList<BoxMyBean> get() = _boxes

    private val _loading = mutableStateOf(false)
    val isLoading: Boolean by _loading

    fun setLoading(value: Boolean) { _loading.value = value }

    fun loadBoxes() {
        BoxApi().getMyBoxList(object : OnHttpResponseListener<List<BoxMyBean>> {
            override fun onSuccess(bean: ResponseDataBean<List<BoxMyBean>>?) {
                // List and flag are changed together on the UI thread via ThreadUtils, not on the
                // thread that runs the callback.
                ThreadUtils.runOnUiThread {
                    if (bean != null) {
                        val items = bean.result as List<BoxMyBean>?
                        if (items != null) {
                            // Clearing and then adding keeps the list instance that observers
                            // already hold while swapping its whole contents.
                            boxes.clear()
                            boxes.addAll(items)
                            setLoading(false)
                        }
                    }
                }
            }
            override fun onFailure(bean: ResponseDataBean<List<BoxMyBean>>?) {
                // Failure resets isLoading on the UI thread and leaves the list as it was.
                ThreadUtils.runOnUiThread { setLoading(false) }
            }
        })
    }
}
