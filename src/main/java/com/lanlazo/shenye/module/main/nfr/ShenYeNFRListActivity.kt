/*
 * Lists cards page by page and keeps a sale countdown on screen for cards whose start time is less
 * than a day away. loadData fetches a page, replaces or appends the adapter's data, then checks
 * every loaded card and starts the handler's tick if any card starts within a day. Each tick, sent
 * as message 10001, redraws the buttons of visible rows from the time left and posts itself again
 * a second later while some card is still under a day away. The first load comes from onResume,
 * which refreshes page 1 each time the screen returns, and onDestroy drops any pending tick.
 */
package com.lanlazo.shenye.module.main.nfr

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.EquityCardRepository
import app.home.adapter.CardAdapter
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityShenyeNfrListBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import java.text.SimpleDateFormat
import date.DateUtils
import log.Logger
import thread.ThreadUtils
import app.adapter2.BaseListAdapter

class ShenYeNFRListActivity : BaseActivity<ActivityShenyeNfrListBinding>(),
    SwipeRefreshLayout.OnRefreshListener, BaseListAdapter.ItemActionListener {
    private var listAdapter: CardAdapter? = null
    /**
     * Page number sent with the next request. onLoadMore raises it, and a failed later page lowers
     * it again.
     */
    var page: Int = 1

    override fun onLoadMore() {
        page++
        loadData()
    }

    // 开售倒计时，不足一天的条目每秒刷新一次
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each visible row whose card has sellStatus "1" and a start time falls into one of
            // three states by the time left: a day or more, under a day, or already started.
            if (msg.what == 10001) {
                Logger.debug("计时")
                // Set when any card is under a day away, and only then is the next tick posted.
                // Ticking therefore stops once every card has started or is at least a day off,
                // and starts again only when loadData finds a card under a day.
                var big = false
                // The data index is used as the layout position; rows that are not laid out return
                // null from findViewByPosition and are skipped on this tick.
                listAdapter?.getData()?.forEachIndexed { index, item ->
                    val currentTime = System.currentTimeMillis()
                    if (item.sellStatus == "1" && item.startTime.isNotEmpty()) {
                        // A SimpleDateFormat built from only a pattern uses the device's default
                        // time zone and locale, so startTime is read as local time.
                        val dateTime =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val remaining = DateUtils.parseMillis(
                            item.startTime,
                            dateTime
                        ) - currentTime
                        if (remaining > 0) {
                            val day =
                                remaining / (1000 * 60 * 60 * 24)
                            // Whole days come from integer division: 90,000,000 ms gives day 1 and
                            // takes this branch, while 86,399,999 ms gives 0.
                            if (day >= 1) {
                                //大于1天
                                val view = binding.recyclerView.layoutManager?.findViewByPosition(index)
                                // Each row must contain TextViews with ids btn and btn2, because
                                // the findViewById results are used without null checks.
                                if (view != null) {
                                    val tvTime = view.findViewById<TextView>(R.id.btn2)
                                    val tvBtn = view.findViewById<TextView>(R.id.btn)
                                    tvBtn.text = "敬请期待"
                                    tvBtn.visibility = View.VISIBLE
                                    tvTime.visibility = View.GONE
                                    tvBtn.setBackgroundResource(R.drawable.sp_r100_0b87f2_stroke)
                                    tvBtn.setTextColor(ResUtils.getColor(R.color.color_6752EA))
                                }
                            } else {
                                //小于一天
                                big = true
                                val view =
                                    binding.recyclerView.layoutManager?.findViewByPosition(index)
                                if (view != null) {
                                    // day is 0 in this branch, so all equals remaining. Example:
                                    // 3,725,000 ms gives hour 1, minute 2 and second 5, which
                                    // shows as "01:02:05".
                                    val all = remaining - day * (1000 * 60 * 60 * 24)
                                    val hour =
                                        (all / (1000 * 60 * 60))
                                    val minute =
                                        (all - (hour * (1000 * 60 * 60))) / (1000 * 60)
                                    val second =
                                        (all - (hour * (1000 * 60 * 60)) - (minute * (1000 * 60))) / 1000
                                    // Values below 10 get a leading zero, so each field always has
                                    // two digits.
                                    val hourText: String = if (hour > 9) {
                                        hour.toString()
                                    } else {
                                        "0$hour"
                                    }
                                    val minuteText: String = if (minute > 9) {
                                        minute.toString()
                                    } else {
                                        "0$minute"
                                    }
                                    val secondText: String = if (second > 9) {
                                        second.toString()
                                    } else {
                                        "0$second"
                                    }
                                    val timeText =
                                        "$hourText:$minuteText:$secondText"
                                    val tvTime = view.findViewById<TextView>(R.id.btn2)
                                    val tvBtn = view.findViewById<TextView>(R.id.btn)
                                    tvBtn.visibility = View.GONE
                                    tvTime.visibility = View.VISIBLE
                                    tvTime.text = timeText
                                }
                            }
                        } else {
                            //小于等于0秒
                            val view = binding.recyclerView.layoutManager?.findViewByPosition(index)
                            if (view != null) {
                                val tvTime = view.findViewById<TextView>(R.id.btn2)
                                val tvBtn = view.findViewById<TextView>(R.id.btn)
                                tvBtn.visibility = View.VISIBLE
                                tvTime.visibility = View.GONE
                                tvBtn.setBackgroundResource(R.drawable.sp_r100_0b87f2_6752ea)
                                tvBtn.setTextColor(ResUtils.getColor(R.color.white))
                                tvBtn.text =
                                    if (item.issueType == "1") "立即抢购" else "立即预约"
                            }
                        }
                    }
                }
                // Posting again from inside handleMessage is what keeps the tick going; loadData
                // removes any pending tick before it sends one, so only one stays queued.
                if (big) {
                    this.sendEmptyMessageDelayed(10001, 1000)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending tick so that the handler no longer reaches into binding once the
        // activity is destroyed.
        handler.removeMessages(10001)
    }

    override fun onRefresh() {
        // The spinner is hidden at once; the list itself changes only when the request returns.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadData()
    }

    override fun initView() {
        // Only sets up the list and listeners; nothing is requested here, because the first
        // request comes from onResume.
        listAdapter = CardAdapter(this, LinearLayoutManager(this), true)
        binding.recyclerView.addOnScrollListener(listAdapter!!.getOnScrollListener())
        binding.recyclerView.layoutManager = listAdapter!!.getLayoutManager()
        binding.recyclerView.adapter = listAdapter
        listAdapter?.setActivity(this)
        listAdapter?.setHasMore(false)
        listAdapter?.setItemActionListener(this)
        listAdapter?.setData(null)
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 every time the screen resumes, which also runs the countdown check again.
        onRefresh()
    }

    private fun loadData() {
        EquityCardRepository().getCardList(object :
            OnHttpResponseListener<BaseListBean<CardBean>> {
            override fun onFailure(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                ThreadUtils.runOnUiThread(Runnable {
                    if (page == 1) {
                        listAdapter?.setData(null)
                    } else {
                        page--
                    }
                })
            }

            override fun onSuccess(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                ThreadUtils.runOnUiThread(Runnable {
                    if (null != bean) {
                        bean.result?.let {
                            it.records?.let { it2 ->
                                listAdapter?.setHasMore(it2.size >= 10)
                                if (page == 1) {
                                    listAdapter?.setData(it2)
                                } else {
                                    // An empty later page adds nothing to the list, while an empty
                                    // page 1 still replaces it.
                                    if (it2.isNotEmpty()) {
                                        listAdapter?.addData(it2)
                                    }
                                }
                                // Checks all loaded cards, not only the new page, so a card
                                // already on screen can also restart the tick.
                                listAdapter?.getData()?.forEach { item ->
                                    val currentTime = System.currentTimeMillis()
                                    if (item.sellStatus == "1" && item.startTime.isNotEmpty()) {
                                        val dateTime =
                                            SimpleDateFormat(
                                                "yyyy-MM-dd HH:mm:ss"
                                            )
                                        val remaining = DateUtils.parseMillis(
                                            item.startTime,
                                            dateTime
                                        ) - currentTime
                                        // A positive time left with zero whole days means the
                                        // start is less than a day away.
                                        if (remaining > 0 && remaining / (1000 * 60 * 60 * 24) <= 0
                                        ) {
                                            // Removing the pending tick before sending a new one
                                            // keeps one tick chain running. Without it, each load
                                            // or each matching card would add another chain, and
                                            // the countdown would update more than once a second.
                                            handler.removeMessages(10001)
                                            handler.sendEmptyMessage(10001)
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
            }

        }, page)
    }
}
