/*
 * Shows a centered popup for one user-owned box: it fills in the title, icon, prize carousel and
 * an expiry countdown from a BoxMyBean, then lets the user open boxes or, after expiry, recycle
 * them. bindBox must run after the content view exists, since it writes into the views found in
 * onCreateContentView. A Handler ticks once a second until expireTime passes, then switches the
 * views to the expired state. Opening calls BoxApi, shows the won prizes in a popup sized to the
 * prize count and lowers the local boxCount. Recycling fetches fresh box data and hands it to a
 * reused BoxRecyclePopup. Both follow-up popups need setActivity to have been called first.
 */
package app.popup

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PrizeListAdapter
import app.api.equitycard.BoxApi
import app.base.BaseCenterPopup
import date.DateUtils
import thread.ThreadUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.autoPollRecycler.AutoPollRecyclerView
import com.lanlazo.shenye.utils.autoPollRecycler.SmoothScrollLayoutManager
import com.lanlazo.shenye.utils.http.bean.BoxMyBean
import com.lanlazo.shenye.utils.http.bean.BoxPayResultBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus

class BoxOpenPopup(context: Context, layoutId: Int = R.layout.pop_box_open) :
    BaseCenterPopup(context, layoutId), View.OnClickListener {

    interface OnBoxDismissListener {
        fun onDismiss()
    }

    private var titleText: TextView? = null
    private var timeText: TextView? = null
    private var iconImage: ImageView? = null
    private var prizeRecycler: AutoPollRecyclerView? = null
    private var cancelButton: TextView? = null
    private var submitButton: TextView? = null
    private var recyclerBg: View? = null

    private var activity: Activity? = null
    /**
     * Box id sent with every open and recycle request and passed on to the recycle popup.
     */
    private var id: String = ""
    private var boxType: String = ""
    private var activityName: String = ""
    private var boxCount: Int = 0
    /**
     * Expiry as epoch milliseconds; the countdown, the expired check in bindBox and the
     * cancel-button branch all compare it with the current time.
     */
    private var expireTime: Long = 0
    private var listener: OnBoxDismissListener? = null
    private var myBoxPopup: BoxRecyclePopup? = null

    override fun onCreateContentView(view: View) {
        // The content view gets a listener with no branch in onClick so taps inside the card are
        // taken there and only taps on the surrounding root dismiss.
        view.findViewById<View>(R.id.viewRoot).setOnClickListener(this)
        view.findViewById<View>(R.id.viewContent).setOnClickListener(this)

        titleText = view.findViewById(R.id.tvTitle)
        timeText = view.findViewById(R.id.tvTime)
        iconImage = view.findViewById(R.id.ivIcon)
        prizeRecycler = view.findViewById(R.id.recyclerView)
        recyclerBg = view.findViewById(R.id.viewRecyclerBg)
        cancelButton = view.findViewById(R.id.btnCancel)
        submitButton = view.findViewById(R.id.btnSubmit)

        cancelButton?.setOnClickListener(this)
        submitButton?.setOnClickListener(this)

        // Stops the carousel's auto-scroll when the popup closes, then tells the listener.
        setOnDismissListener {
            prizeRecycler?.pausePolling()
            listener?.onDismiss()
        }
    }

    fun setId(id: String) { this.id = id }
    fun setActivity(activity: Activity?) { this.activity = activity }
    fun setListener(l: OnBoxDismissListener?) { this.listener = l }

    fun setActivityName(name: String) { activityName = name }
    fun setBoxCount(count: Int) { boxCount = count }
    fun setExpireTime(time: Long) { expireTime = time }
    fun setBoxType(type: String) { boxType = type }

    fun getBoxCount(): Int = boxCount
    fun getExpireTime(): Long = expireTime
    fun getBoxType(): String = boxType
    fun getCancelButton(): TextView? = cancelButton
    fun getSubmitButton(): TextView? = submitButton
    fun getIconImage(): ImageView? = iconImage
    fun getPrizeRecycler(): AutoPollRecyclerView? = prizeRecycler
    fun getTimeText(): TextView? = timeText
    fun getRecyclerBg(): View? = recyclerBg

    /**
     * Resets text, visibility, alpha and icon to the not-expired look first, because showExpired
     * may have changed them on an earlier bind of the same popup.
     */
    fun bindBox(myBox: BoxMyBean, id: String) {
        setId(id)
        setBoxType(myBox.type)
        cancelButton?.setText("开启一个")
        submitButton?.setVisibility(View.VISIBLE)
        timeText?.alpha = 1f
        iconImage?.setImageResource(
            if (this.boxType == "4") R.mipmap.ic_box_open_kjf
            else R.mipmap.ic_box_open_cjf
        )
        recyclerBg?.setVisibility(View.GONE)

        setActivityName(myBox.activityName)
        setBoxCount(myBox.boxAmount)
        refreshButtons()

        prizeRecycler?.let { r ->
            r.pausePolling()
            r.setLayoutManager(
                SmoothScrollLayoutManager(
                    r.context,
                    LinearLayoutManager.HORIZONTAL
                )
            )
            r.adapter = PrizeListAdapter(r.context, myBox.prizeList, "3")
            // Disabled so the carousel does not react to user input while it scrolls.
            r.setEnabled(false)
            if (myBox.prizeList.size > 4) r.startPolling()
        }

        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // expiresTime is parsed with the "yyyy-MM-dd HH:mm:ss" pattern; a time already past shows
        // the expired state at once instead of starting the countdown.
        setExpireTime(DateUtils.parseToMillis(myBox.expiresTime, dateFormat))
        if (expireTime <= System.currentTimeMillis()) {
            showExpired()
        } else {
            handler.sendEmptyMessageDelayed(10001, 1000)
        }
    }

    // Ticks once a second to update the expiry countdown until the box expires
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10001) {
                val now = System.currentTimeMillis()
                // Example: diff 90061000 ms gives day 1, hr 1, min 1, sec 1, so the text becomes
                // "1天 01:01:01" plus the suffix. Fields under 10 get a leading zero, and the day
                // part is added only when day > 0.
                if (now < expireTime) {
                    val diff = expireTime - now
                    val day = diff / (24 * 60 * 60 * 1000)
                    val hr = (diff - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000)
                    val min = (diff - day * 24 * 60 * 60 * 1000 - hr * 60 * 60 * 1000) / (60 * 1000)
                    val sec = (diff - day * 24 * 60 * 60 * 1000 - hr * 60 * 60 * 1000 - min * 60 * 1000) / 1000
                    var t = ""
                    if (hr > 9) t = "$hr" else t = "0$hr"
                    if (min > 9) t += ":$min" else t += ":0$min"
                    if (sec > 9) t += ":$sec" else t += ":0$sec"
                    if (day > 0) t = "$day" + "天 " + t
                    timeText?.setText(t + "失效")
                    // Schedules the next tick; once now reaches expireTime no new tick is posted,
                    // so the loop ends in showExpired.
                    sendEmptyMessageDelayed(10001, 1000)
                } else {
                    showExpired()
                }
            }
        }
    }

    /**
     * Hides the submit button, dims the time text to 0.6 alpha, switches to the "_n" icon for the
     * same box type and shows the recycler background; the cancel button is relabelled for
     * recycling.
     */
    fun showExpired() {
        timeText?.setText("盲盒已失效")
        cancelButton?.setText("盲盒回收")
        submitButton?.setVisibility(View.GONE)
        iconImage?.setImageResource(
            if (boxType == "4") R.mipmap.ic_box_open_kjf_n
            else R.mipmap.ic_box_open_cjf_n
        )
        recyclerBg?.setVisibility(View.VISIBLE)
        timeText?.alpha = 0.6f
    }

    /**
     * Title shows "name*count". Submit (open ten) is enabled only when at least 10 boxes remain,
     * and cancel only when at least 1 remains. For example, a count of 9 leaves submit disabled
     * and cancel enabled.
     */
    fun refreshButtons() {
        titleText?.setText("$activityName*$boxCount")
        if (boxCount >= 10) {
            submitButton?.setBackgroundResource(R.drawable.sp_r100_2720de_6f00fc)
            submitButton?.setEnabled(true)
        } else {
            submitButton?.setBackgroundResource(R.drawable.sp_r100_d1d0ff_e6d2ff)
            submitButton?.setEnabled(false)
        }
        if (boxCount > 0) {
            cancelButton?.setBackgroundResource(R.drawable.sp_r100_2720de_6f00fc)
            cancelButton?.setEnabled(true)
        } else {
            cancelButton?.setBackgroundResource(R.drawable.sp_r100_d1d0ff_e6d2ff)
            cancelButton?.setEnabled(false)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.viewRoot -> dismiss()
            R.id.btnCancel -> {
                // The same button opens one box before expiry and starts recycling after it.
                if (System.currentTimeMillis() < expireTime)
                    submitOpen("1")
                else
                    requestMyBox()
            }
            R.id.btnSubmit -> submitOpen("2")
            else -> {}
        }
    }

    /**
     * Posts "show_dialog" before the request and "dismiss_dialog" on failure or on a success that
     * carries a result.
     */
    fun submitOpen(openType: String) {
        EventBus.getDefault().post("show_dialog")
        BoxApi().openBox(object : OnHttpResponseListener<BoxPayResultBean> {
            override fun onSuccess(bean: ResponseDataBean<BoxPayResultBean?>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let { result ->
                        EventBus.getDefault().post("dismiss_dialog")
                        showPrizePopup(result)
                        // The count is changed locally rather than re-fetched: type "1" takes off
                        // 1 and any other type takes off 10, matching refreshButtons' thresholds.
                        if (openType == "1") setBoxCount(getBoxCount() - 1)
                        else setBoxCount(getBoxCount() - 10)
                        refreshButtons()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BoxPayResultBean?>?) {
                ThreadUtils.runOnUiThread { EventBus.getDefault().post("dismiss_dialog") }
            }
        }, id, openType)
    }

    fun requestMyBox() {
        BoxApi().getBoxRecycling(object : OnHttpResponseListener<BoxMyBean> {
            override fun onSuccess(bean: ResponseDataBean<BoxMyBean?>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let { result -> showMyBoxPopup(result) }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BoxMyBean?>?) {
                ThreadUtils.runOnUiThread {}
            }
        }, id)
    }

    /**
     * One BoxRecyclePopup is created lazily and rebound on each call; once it reports a recycle,
     * this popup is dismissed too. It is shown on the activity's decor view only if it is not
     * already showing.
     */
    fun showMyBoxPopup(bean: BoxMyBean) {
        if (myBoxPopup == null) myBoxPopup = BoxRecyclePopup(context)
        myBoxPopup?.bind(bean, id)
        myBoxPopup?.setListener(object : BoxRecyclePopup.RecycleListener {
            override fun onRecycled() { dismiss() }
        })
        if (!myBoxPopup?.isShowing!!) myBoxPopup?.show(activity!!.window.decorView as ViewGroup)
    }

    fun showPrizePopup(result: BoxPayResultBean) {
        // A null or empty prize list shows nothing. One prize uses SinglePrizePopup, and larger
        // lists use BoxPrizeDialog with the layout chosen by size.
        if (result.prizeList != null && result.prizeList.isNotEmpty()) {
            if (result.prizeList.size == 1) {
                SinglePrizePopup(context).apply {
                    setPrize(result.prizeList[0])
                    show(activity!!.window.decorView as ViewGroup)
                }
            } else {
                // Each prize count from 2 to 10 has its own result layout
                val layoutId = when (result.prizeList.size) {
                    2 -> R.layout.pop_box_result2
                    3 -> R.layout.pop_box_result3
                    4 -> R.layout.pop_box_result4
                    5 -> R.layout.pop_box_result5
                    6 -> R.layout.pop_box_result6
                    7 -> R.layout.pop_box_result7
                    8 -> R.layout.pop_box_result8
                    9 -> R.layout.pop_box_result9
                    10 -> R.layout.pop_box_result10
                    else -> 0
                }
                val popup = BoxPrizeDialog(context, layoutId)
                popup.bindPrizes(result.prizeList, activity!!)
                popup.show(activity!!.window.decorView as ViewGroup)
            }
        }
    }
}
