/*
 * Holds one order's detail in Compose state, loads it through UserRepository, and derives the
 * header background, status label, refund tip and countdown text from it. A successful load
 * switches to the main thread, replaces the order, picks the background from orderType and
 * functionType, clears the refund tip and countdown, rebuilds the status label, then posts a
 * "refresh_card_time" event. updateCountdown is separate: it recomputes the countdown from the
 * order's cancelTime on each call and reports whether that time is still ahead, so a caller can
 * stop calling it once it returns false.
 */
package app.order2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.api.equitycard.UserRepository
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.OrderNewDetailsBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import date.DateUtils
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus
import thread.ThreadUtils

class OrderDetailViewModel : ViewModel() {
    /**
     * Starts with an empty OrderNewDetailsBean, so readers get an object rather than null before
     * any load finishes.
     */
    private val orderDetailState: MutableState<OrderNewDetailsBean> = mutableStateOf(OrderNewDetailsBean())
    /**
     * Reads and writes go through Compose state, so any composable reading this property
     * recomposes when a load replaces the order.
     */
    var orderDetail: OrderNewDetailsBean
        get() = orderDetailState.value
        set(value) {
            orderDetailState.value = value
        }

    /** The order under the names the order detail items read it by. */
    fun orderDetails() = orderDetail
    fun detail() = orderDetail
    val order: OrderNewDetailsBean get() = orderDetail

    /**
     * The default is the same background as orderType "1" with functionType "1", and it stays in
     * place when a loaded order matches no branch below.
     */
    private val topBackgroundState = mutableStateOf(R.mipmap.bg_order_new_top_qynfr)
    var topBackgroundRes: Int
        get() = topBackgroundState.value
        set(value) {
            topBackgroundState.value = value
        }

    /**
     * Stays empty until refreshStatusText finds a status code it knows.
     */
    private val statusTextState = mutableStateOf("")
    var statusText: String
        get() = statusTextState.value
        set(value) {
            statusTextState.value = value
        }

    private val refundTipState = mutableStateOf("")
    var refundTip: String
        get() = refundTipState.value
        set(value) {
            refundTipState.value = value
        }

    private val countdownTextState = mutableStateOf("")
    var countdownText: String
        get() = countdownTextState.value
        set(value) {
            countdownTextState.value = value
        }

    /**
     * A new UserRepository is created for each call, and the result arrives later through the
     * listener.
     */
    fun loadOrderDetail(id: String, orderType: String) {
        val repository = UserRepository()
        repository.fetchOrderDetail(object : OnHttpResponseListener<OrderNewDetailsBean> {
            override fun onSuccess(data: ResponseDataBean<OrderNewDetailsBean>?) {
                // State is written only on the main thread.
                ThreadUtils.runOnMainThread {
                    // A null response or a null result leaves every field as it was.
                    if (data != null && data.result != null) {
                        orderDetail = data.result!!
                        // For example, orderType "1" with functionType "2" selects the xznfr
                        // background, while orderType "1" with an unknown functionType keeps the
                        // previous background.
                        when (orderDetail.orderType) {
                            "1" -> {
                                when (orderDetail.functionType) {
                                    "1" -> topBackgroundRes = R.mipmap.bg_order_new_top_qynfr
                                    "2" -> topBackgroundRes = R.mipmap.bg_order_new_top_xznfr
                                    "3" -> topBackgroundRes = R.mipmap.bg_order_new_top_tgnfr
                                }
                            }

                            "2" -> topBackgroundRes = R.mipmap.bg_order_new_top_symhdd
                            "3" -> topBackgroundRes = R.mipmap.bg_order_new_top_syjsdd
                            "4" -> topBackgroundRes = R.mipmap.bg_order_new_top_szbx
                            "5" -> topBackgroundRes = R.mipmap.bg_order_new_top_dsfcz
                            "6" -> topBackgroundRes = R.mipmap.bg_order_new_top_dsfzz
                            "7" -> topBackgroundRes = R.mipmap.bg_order_new_top_jfzz
                            "8" -> topBackgroundRes = R.mipmap.bg_order_new_top_dkhd
                        }
                        // Both are cleared before refreshStatusText runs. That method sets
                        // refundTip only for a refund in progress, so a tip from an earlier order
                        // could otherwise remain. The countdown stays empty until updateCountdown
                        // runs again.
                        refundTip = ""
                        countdownText = ""
                        refreshStatusText()
                        // Posted after all the state has changed, so subscribers that react to
                        // "refresh_card_time" see the new order.
                        EventBus.getDefault().post(EventBean("refresh_card_time"))
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<OrderNewDetailsBean>?) {
                ThreadUtils.runOnMainThread { }
            }
        }, id, orderType)
    }

    /**
     * Orders of type "4" and "5" read punchStatus codes "1" to "6". All other types read status
     * codes "1" to "3". A code with no match leaves statusText at its earlier value.
     */
    fun refreshStatusText() {
        if (orderDetail.orderType == "4" || orderDetail.orderType == "5") {
            if (orderDetail.punchStatus == "1") {
                statusText = "待付款"
            }
            if (orderDetail.punchStatus == "2") {
                statusText = "待使用"
            }
            if (orderDetail.punchStatus == "3") {
                statusText = "交易已完成"
            }
            if (orderDetail.punchStatus == "4") {
                statusText = "交易已取消"
            }
            if (orderDetail.punchStatus == "5") {
                statusText = "退款中"
                // This is the only place refundTip is set. The text includes a line break.
                refundTip = "您的退款申请已提交至后台，平台\n将在3-7个工作日内处理"
            }
            if (orderDetail.punchStatus == "6") {
                statusText = "退款已完成"
            }
        } else {
            if (orderDetail.status == "1") {
                statusText = "待付款"
            }
            if (orderDetail.status == "2") {
                statusText = "交易已完成"
                // donationStatus is checked only for status "2" and overrides the completed label.
                // For example, status "2" with donationStatus "3" ends with the destroyed-card
                // label.
                if (orderDetail.donationStatus == "2") {
                    statusText = "权益卡已转赠"
                }
                if (orderDetail.donationStatus == "3") {
                    statusText = "权益卡已销毁"
                }
            }
            if (orderDetail.status == "3") {
                statusText = "交易已取消"
            }
        }
    }

    fun updateCountdown(): Boolean {
        val currentTime = System.currentTimeMillis()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val endTime = DateUtils.parseDate(orderDetail.cancelTime, format)
        if (endTime > currentTime) {
            val diff = endTime - currentTime
            // only the part below one day is shown as HH:mm:ss
            val dayRemainder = diff % (24 * 3600 * 1000L)
            // Worked example: a diff of 90,061,000 ms (1 day 1 h 1 min 1 s) gives a dayRemainder
            // of 3,661,000, which yields hours 1, minutes 1 and seconds 1, so the text is "剩余
            // 01:01:01".
            val hours = dayRemainder / (3600 * 1000L)
            val minutes = dayRemainder % (3600 * 1000L) / (60 * 1000L)
            val seconds = dayRemainder % (60 * 1000L) / 1000
            // Each field is padded with a leading zero when it is 9 or less.
            countdownText =
                "剩余 " + (if (hours > 9) hours else "0$hours") + ":" + (if (minutes > 9) minutes else "0$minutes") + ":" + if (seconds > 9) seconds else "0$seconds"
            return true
        }
        // Leaves countdownText unchanged once cancelTime is no longer after the current time.
        return false
    }
}
