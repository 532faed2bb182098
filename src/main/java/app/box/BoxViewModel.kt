/*
 * Holds Compose state for a box screen and fills it from BoxApi requests. loadPrize stores the
 * prize, and when its status is "3" it calls requestBoxType with activityId. requestBoxType stores
 * activityType and, for type "2", calls loadPriceList with that same id. Every state write runs
 * inside ThreadUtils.runOnMainThread, so Compose sees the changes on the main thread. None of the
 * failure callbacks changes state.
 */
package app.box

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.api.equitycard.BoxApi
import thread.ThreadUtils
import app.format.ToastUtils
import com.lanlazo.shenye.utils.http.bean.BoxPrizeBean
import com.lanlazo.shenye.utils.http.bean.BoxTypeBean
import com.lanlazo.shenye.utils.http.bean.PriceBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class BoxViewModel : ViewModel() {
    /**
     * Holds a default-constructed bean until loadPrize succeeds.
     */
    var prize by mutableStateOf(BoxPrizeBean())

    /**
     * Stays empty until requestBoxType succeeds; after that it holds whatever type the server
     * returned, including unknown ones.
     */
    var activityType by mutableStateOf("")
    /**
     * The list is changed in place with clear and addAll and never reassigned, so composables
     * reading it observe the update.
     */
    var priceList = mutableStateListOf<PriceBean>()

    fun requestBoxType(id: String) {
        val listener = object : OnHttpResponseListener<BoxTypeBean> {
            override fun onSuccess(bean: ResponseDataBean<BoxTypeBean>?) {
                ThreadUtils.runOnMainThread {
                    // A null response or a null result is ignored, and state is left as it was.
                    bean ?: return@runOnMainThread
                    val data = bean.result ?: return@runOnMainThread
                    // Stored before branching, so even a type that leads to the toast is kept in
                    // state.
                    activityType = data.activityType
                    // Type "1" needs no further request, "2" loads the price list, and any other
                    // value only shows a toast.
                    when (data.activityType) {
                        "1" -> {
                        }
                        "2" -> {
                            loadPriceList(id)
                        }
                        else -> {
                            ToastUtils.showToast("没有查询到的盲盒类型")
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BoxTypeBean>?) {

            }
        }
        BoxApi().getActivityType(listener, id)
    }

    fun loadPriceList(id: String) {
        val listener = object : OnHttpResponseListener<List<PriceBean>> {
            override fun onSuccess(bean: ResponseDataBean<List<PriceBean>>?) {
                ThreadUtils.runOnMainThread {
                    bean ?: return@runOnMainThread
                    val data = bean.result ?: return@runOnMainThread
                    // Clear and addAll run in the same main-thread block, so the list is replaced
                    // in one pass; an empty result leaves it empty.
                    priceList.clear()
                    priceList.addAll(data)
                }
            }

            override fun onFailure(bean: ResponseDataBean<List<PriceBean>>?) {
                ThreadUtils.runOnMainThread {

                }
            }
        }
        // Each call builds a new BoxApi instance and passes it this listener.
        BoxApi().getBoxActivityPriceList(listener, id)
    }

    fun loadPrize(id: String, activityId: String) {
        val listener = object : OnHttpResponseListener<BoxPrizeBean> {
            override fun onSuccess(bean: ResponseDataBean<BoxPrizeBean>?) {
                ThreadUtils.runOnMainThread {
                    bean ?: return@runOnMainThread
                    val data = bean.result ?: return@runOnMainThread
                    // The prize is set before the follow-up request, so the screen can show it
                    // while the box type loads.
                    prize = data
                    // 进行中的去查询购买类型
                    if (data.status == "3") requestBoxType(activityId)
                }
            }

            override fun onFailure(bean: ResponseDataBean<BoxPrizeBean>?) {
                ThreadUtils.runOnMainThread {

                }
            }
        }
        // id comes before activityId here, matching the order of this method's own parameters.
        BoxApi().getBoxPrizeInfo(listener, id, activityId)
    }
}
