/*
 * Holds Compose-observable state for an asset package detail screen and fills it from a network
 * request. loadCardInfo asks ShopApi for the package details, stores the result in card, sets a
 * status label and, for status "2", a formatted start date, then posts a "refresh_asset_time"
 * event on the default EventBus when the relevant time string is non-empty. updateCountdown splits
 * the time left until start (status "2") or end (status "3") into zero-padded day, hour, minute
 * and second strings. Each call computes one snapshot, so the caller must call it repeatedly, and
 * it only writes the fields once a card with one of those statuses has been loaded.
 */
package app.countdown

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.api.equitycard.ShopApi
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import org.greenrobot.eventbus.EventBus
import thread.ThreadUtils
import date.DateUtils

class AssetPackageViewModel : ViewModel() {
    /**
     * Placeholder card used before any response arrives; its status field is "1", so
     * updateCountdown writes nothing until a real card replaces it.
     */
    private val cardState: MutableState<CardBean> = mutableStateOf(
        CardBean(
            "", "", "", "", 0.0, "", "", "", "", "", "", "", "", 0, 0, 0, "", "", "", "", 0L,
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            0L, 0L, 0L, 0.0, false, false, false, false, "", "", "", "1", "", 0.0,
            emptyList(), emptyList(), ArrayList(), ArrayList(), false, 0.0, 0.0, "", "", "", ""
        )
    )
    /**
     * Backed by Compose state, so assigning a new card recomposes readers; fields are read from
     * whatever card was last stored.
     */
    var card: CardBean
        get() = cardState.value
        set(value) {
            cardState.value = value
        }
    /**
     * These members read or forward to the same underlying state as card, statusText, isVisible
     * and dateText.
     */
    val cardBean: CardBean get() = card
    val tagName: String get() = statusText
    var isExpanded: Boolean
        get() = isVisible
        set(value) { isVisible = value }
    fun loadDetail(id: String, shopId: String, webView: WebView) = loadCardInfo(id, shopId, webView)
    fun startCountdown() = updateCountdown()
    fun getStartTimeText(): String = dateText

    private val dateTextState: MutableState<String> = mutableStateOf("")
    var dateText: String
        get() = dateTextState.value
        set(value) {
            dateTextState.value = value
        }

    private val statusTextState: MutableState<String> = mutableStateOf("")
    var statusText: String
        get() = statusTextState.value
        set(value) {
            statusTextState.value = value
        }

    private val daysState: MutableState<String> = mutableStateOf("")
    var days: String
        get() = daysState.value
        set(value) {
            daysState.value = value
        }

    private val hoursState: MutableState<String> = mutableStateOf("")
    var hours: String
        get() = hoursState.value
        set(value) {
            hoursState.value = value
        }

    private val minutesState: MutableState<String> = mutableStateOf("")
    var minutes: String
        get() = minutesState.value
        set(value) {
            minutesState.value = value
        }

    private val secondsState: MutableState<String> = mutableStateOf("")
    var seconds: String
        get() = secondsState.value
        set(value) {
            secondsState.value = value
        }

    private val visibleState: MutableState<Boolean> = mutableStateOf(false)
    var isVisible: Boolean
        get() = visibleState.value
        set(value) {
            visibleState.value = value
        }

    private val placeholderState: MutableState<String> = mutableStateOf("")

    fun setVisibility(visible: Boolean) {
        isVisible = visible
    }

    fun loadCardInfo(id: String, shopId: String, webView: WebView) {
        ShopApi().getAssetPackageDetails(object : OnHttpResponseListener<CardBean> {
            override fun onSuccess(bean: ResponseDataBean<CardBean>?) {
                // Handling goes through ThreadUtils.runOnMainThread so the state writes below
                // happen there; a null response or null result leaves every field unchanged.
                ThreadUtils.runOnMainThread {
                    var seansBean = bean?.result
                    if (seansBean != null) {
                        card = seansBean
                        // Status "2" counts down to startTime and is the only branch that sets
                        // dateText.
                        if (seansBean.status == "2") {
                            statusText = "倒计时"
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            val timeStamp = DateUtils.parseTime(seansBean.startTime, simpleDateFormat)
                            // Parses startTime with the "yyyy-MM-dd HH:mm:ss" pattern and
                            // reformats it as month, day, hour and minute for display.
                            val date = DateUtils.formatDate(Date(timeStamp), SimpleDateFormat("MM月dd日 HH:mm"))
                            dateText = date
                            if (seansBean.startTime.isNotEmpty()) {
                                EventBus.getDefault()
                                    .post(EventBean("refresh_asset_time"))
                            }
                        } else if (seansBean.status == "3") {
                            // Status "3" counts down to endTime; dateText keeps whatever value it
                            // had before.
                            statusText = "距结束"
                            if (seansBean.endTime.isNotEmpty()) {
                                EventBus.getDefault()
                                    .post(EventBean("refresh_asset_time"))
                            }
                        } else {
                            // Any other status clears the label, but the countdown strings and
                            // dateText keep their previous values.
                            statusText = ""
                        }
                    }
                }
            }

            // Failures are ignored, so the previous card and labels stay on screen.
            override fun onFailure(bean: ResponseDataBean<CardBean>?) {
            }
        },id,shopId)
    }

    /**
     * Uses startTime for status "2" and endTime for status "3", matching the labels set in
     * loadCardInfo.
     */
    fun updateCountdown() {
        if (card.status == "2" || card.status == "3") {
            val currentTime: Long = System.currentTimeMillis()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val timeStamp = DateUtils.parseTime(
                if (card.status == "2") card.startTime else card.endTime, simpleDateFormat
            )
            // Once the target time has passed, nothing is written, so the last countdown values
            // remain displayed.
            if (timeStamp > currentTime) {
                // Example: 90,061,000 ms left gives 1 day (86,400,000), leaving 3,661,000; then 1
                // hour, leaving 61,000; then 1 minute, leaving 1,000; then 1 second.
                val betawin: Long = timeStamp - currentTime
                // 计算天数
                val day = betawin / (24 * 60 * 60 * 1000)
                var remaining = betawin - day * (24 * 60 * 60 * 1000)
                // 计算小时
                val hour = remaining / (60 * 60 * 1000)
                remaining -= hour * (60 * 60 * 1000)
                // 计算分钟
                val minute = remaining / (60 * 1000)
                remaining -= minute * (60 * 1000)
                // 计算秒数
                val s = remaining / 1000
                // Values 0 to 9 are padded to two digits, so the example above shows "01" in every
                // field; days above 99 show more than two digits.
                hours = if (hour > 9) hour.toString() else "0${hour}"
                minutes = if (minute > 9) minute.toString() else "0${minute}"
                seconds = if (s > 9) s.toString() else "0${s}"
                days = if (day > 9) day.toString() else "0${day}"
            }
        }
    }
}
