/*
 * Keeps a game order screen's state as Compose state and drives fetching of the game detail, its
 * progress and its order's verification result. loadGameDetail stores the detail, copies its id
 * into orderId and starts checkCardPayResult, which polls every 3 seconds while orderId is
 * non-empty and no result has come back. When a result arrives, orderId is cleared, an incentive
 * event may be posted and the detail is loaded again, which sets a new orderId and starts a new
 * check. placeOrder stores a detail and orderId the same way but starts no polling. Every callback
 * writes state only after switching to the UI thread.
 */
package app.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.ShopApi
import app.format.ToastUtils
import task.DelayedTaskRunner
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.OneGameDetailBean
import com.lanlazo.shenye.utils.http.bean.ProgressBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class GameOrderViewModel : ViewModel() {
    private val loading = mutableStateOf(false)
    /**
     * JvmName renames the accessors to dialogShownValue because the generated setter would clash
     * on the JVM with setDialogShown(Boolean) below.
     */
    @get:JvmName("dialogShownValue") @set:JvmName("dialogShownValue") var dialogShown by mutableStateOf(false)
    private val gameDetailState = mutableStateOf(OneGameDetailBean())
    private val pageIndexState = mutableStateOf(0)
    /**
     * Renamed for the same reason as dialogShown: its setter would clash with setPaying(Boolean).
     */
    @get:JvmName("payingValue") @set:JvmName("payingValue") var paying by mutableStateOf(false)
    private val incentiveShown = mutableStateOf(false)
    private val resultShown = mutableStateOf(false)
    private val orderIdState = mutableStateOf("")
    private val progressState = mutableStateOf(ProgressBean())

    val isLoading: Boolean
        get() = loading.value

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    val isDialogShown: Boolean
        get() = dialogShown

    fun setDialogShown(dialogShown: Boolean) {
        this.dialogShown = dialogShown
    }

    val gameDetail: OneGameDetailBean
        get() = gameDetailState.value
    /**
     * bean, detail and orderDetail all read the same gameDetailState.
     */
    val bean: OneGameDetailBean get() = gameDetail
    val detail: OneGameDetailBean get() = gameDetail
    fun orderDetail(): OneGameDetailBean = gameDetail
    var hasLocationPermission by mutableStateOf(false)
    var isLogin by mutableStateOf(false)
    fun isLoggedIn(): Boolean = isLogin
    var showAllShops by mutableStateOf(false)
    /**
     * Alias for showAllShops; reading or writing either touches the same state.
     */
    var expanded: Boolean
        get() = showAllShops
        set(value) { showAllShops = value }

    fun setGameDetail(gameDetail: OneGameDetailBean) {
        gameDetailState.value = gameDetail
    }

    var pageIndex: Int
        get() = pageIndexState.value
        /**
         * Only the setter is renamed, since setPageIndex(Int) below already has the JVM signature
         * it would get.
         */
        @JvmName("pageIndexValue") set(value) { pageIndexState.value = value }

    fun setPageIndex(pageIndex: Int) {
        pageIndexState.value = pageIndex
    }

    val isPaying: Boolean
        get() = paying

    fun setPaying(paying: Boolean) {
        this.paying = paying
    }

    val isIncentiveShown: Boolean
        get() = incentiveShown.value

    fun setIncentiveShown(incentiveShown: Boolean) {
        this.incentiveShown.value = incentiveShown
    }

    val isResultShown: Boolean
        get() = resultShown.value

    fun setResultShown(resultShown: Boolean) {
        this.resultShown.value = resultShown
    }

    val orderId: String
        get() = orderIdState.value

    fun setOrderId(orderId: String) {
        orderIdState.value = orderId
    }

    val progress: ProgressBean
        get() = progressState.value

    fun setProgress(progress: ProgressBean) {
        progressState.value = progress
    }

    fun loadGameDetail(id: String, lat: String?, lng: String?) {
        val api = ShopApi()
        api.getH5ActivityDetail(object : OnHttpResponseListener<OneGameDetailBean> {
            override fun onSuccess(bean: ResponseDataBean<OneGameDetailBean>?) {
                ThreadUtils.runOnUiThread {
                    // A null body or result keeps the previous detail and starts no polling.
                    val detail = bean?.result ?: return@runOnUiThread
                    setGameDetail(detail)
                    // Copying the id into orderId is what lets checkCardPayResult run; with an
                    // empty id it returns at once.
                    setOrderId(gameDetail.id)
                    checkCardPayResult(lat, lng)
                }
            }

            override fun onFailure(bean: ResponseDataBean<OneGameDetailBean>?) {
                ThreadUtils.runOnUiThread {
                    // The toast appears only when the failure carries a body; a null bean fails
                    // silently.
                    if (bean != null) {
                        ToastUtils.show(bean.msg)
                    }
                }
            }
        }, id, lat, lng)
    }

    fun loadProgress(id: String) {
        val instance = ShopApi()
        instance.getTradePunchProgress(object : OnHttpResponseListener<ProgressBean> {
            override fun onSuccess(bean: ResponseDataBean<ProgressBean>?) {
                ThreadUtils.runOnUiThread {
                    val beanValue = bean?.result ?: return@runOnUiThread
                    setProgress(beanValue)
                }
            }

            override fun onFailure(bean: ResponseDataBean<ProgressBean>?) {
                ThreadUtils.runOnUiThread {
                    if (bean != null) {
                        ToastUtils.show(bean.msg)
                    }
                }
            }
        }, id)
    }

    fun checkCardPayResult(lat: String?, lng: String?) {
        // Every poll re-checks orderId, so clearing it stops the loop until an id is set again and
        // this method is called.
        if (orderId.isNotEmpty()) {
            val instance = ShopApi()
            instance.getPunchVerificationResult(object : OnHttpResponseListener<CardPayResultBean> {
                override fun onSuccess(bean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {
                        val resultBean = bean?.result
                        if (resultBean != null) {
                            // orderId is cleared first; the reload then sets it from the fresh
                            // detail and checks that id.
                            setOrderId("")
                            loadGameDetail(gameDetail.id, lat, lng)
                            // A hasIncentive of exactly 1 posts an EventBean on the default
                            // EventBus; any other value posts nothing.
                            if (resultBean.getHasIncentive() == 1) {
                                org.greenrobot.eventbus.EventBus.getDefault()
                                    .post(EventBean("hexiaojiangli_order", 0))
                            }
                            return@runOnUiThread
                        }
                        // No result yet: poll again after a delay
                        DelayedTaskRunner.getInstance().postDelayed(3000L) {
                            checkCardPayResult(
                                lat,
                                lng
                            )
                        }
                    }
                }

                // A failure schedules no retry, so polling ends here until checkCardPayResult is
                // called again.
                override fun onFailure(bean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {
                    }
                }
            }, orderId, gameDetail.verificationKey)
        }
    }

    fun placeOrder(id: String, lat: String?, lng: String?) {
        ShopApi().getTradePunchDetail(object : OnHttpResponseListener<OneGameDetailBean> {
            override fun onSuccess(bean: ResponseDataBean<OneGameDetailBean>?) {
                ThreadUtils.runOnUiThread {
                    val result = bean?.result
                    if (result == null) {
                        return@runOnUiThread
                    }
                    setGameDetail(result)
                    // Unlike loadGameDetail, no verification check is started after storing the
                    // id.
                    setOrderId(gameDetail.id)
                }
            }

            override fun onFailure(bean: ResponseDataBean<OneGameDetailBean>?) {
                ThreadUtils.runOnUiThread {
                    if (bean != null) {
                        ToastUtils.show(bean.msg)
                    }
                }
            }
        }, id, lat, lng)
    }
}
