/*
 * Shows a paged list of tasks and keeps a live day/hour/minute/second countdown on rows whose
 * status is "2" or "3". setupList builds the adapter and calls loadTasks, which fetches the
 * current page and replaces or appends the data on the UI thread. It also starts the one-second
 * countdownHandler tick when some countdown has not yet run out. Swipe refresh resets page to 1,
 * load-more increments it, and a failed later page rolls that increment back. Tapping a row opens
 * TaskRankActivity for logged-in users or shows a login prompt otherwise, and a RESULT_OK from
 * that screen closes this one.
 */
package com.lanlazo.shenye.module.main.time_limit

import adapters.InputMethodUtils
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.TaskApi
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityTimeTaskBinding
import com.lanlazo.shenye.module.main.task_rank.TaskRankActivity
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TaskBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.listener.ItemClickListener
import log.Logger
import app.popup.InfoPopup
import app.adapter2.BaseListAdapter
import thread.ThreadUtils
import date.DateUtils
import app.prefs.UserPrefs
import java.text.SimpleDateFormat

class TimeTaskActivity :
    BaseActivity<ActivityTimeTaskBinding>(),
    BaseListAdapter.ItemActionListener,
    SwipeRefreshLayout.OnRefreshListener,
    ItemClickListener<TaskBean> {
    /**
     * Holds the list data, the hasMore paging flag and the listeners; it is null only until
     * setupList runs.
     */
    private var adapter: InputMethodUtils? = null
    /**
     * Created lazily by showLoginTip and reused on later calls.
     */
    private var loginPopup: InfoPopup? = null
    /**
     * 1-based page number sent with each fetch; page 1 replaces the adapter data, while higher
     * pages append to it.
     */
    var page = 1

    // Updates the countdown of each visible task once a second
    private val countdownHandler : Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10002) {
                // The index in data is used directly as the RecyclerView position.
                adapter?.data?.forEachIndexed { index, taskBean ->
                    if (taskBean.status == "2" || taskBean.status == "3") {
                        val now = System.currentTimeMillis()
                        val timeFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                        // Status "2" counts down to h5StartTime and status "3" counts down to
                        // h5EndTime.
                        val string =
                            if (taskBean.status == "2") taskBean.h5StartTime else taskBean.h5EndTime
                        val end = DateUtils.parseTime(string, timeFormat)
                        val countTime = end - now
                        // Rows whose target time has passed keep the values they last showed.
                        if (countTime > 0) {
                            val itemView =
                                binding.recyclerView.layoutManager?.findViewByPosition(
                                    index
                                )
                            // Only rows that are currently laid out return a view, so off-screen
                            // rows are skipped and get fresh values on a later tick once visible.
                            if (itemView != null) {
                                Logger.log("string:$end")
                                Logger.log("time:$now")
                                Logger.log("countTime:$countTime")
                                // Splits the milliseconds into whole units by subtracting the
                                // larger units first; for example, 90061000 ms gives day 1, h 1, m
                                // 1 and s 1.
                                val day = countTime / (24 * 3600 * 1000)
                                val h = (countTime - day * (24 * 3600 * 1000)) / (3600 * 1000)
                                val m =
                                    (countTime - (day * (24 * 3600 * 1000) + (h * 3600 * 1000))) / (60 * 1000)
                                val s =
                                    (countTime - (day * (24 * 3600 * 1000) + (h * 3600 * 1000) + (m * 60 * 1000))) / 1000
                                val tvDay: TextView = itemView.findViewById(R.id.day)
                                val tvH: TextView = itemView.findViewById(R.id.hh)
                                val tvM: TextView = itemView.findViewById(R.id.mm)
                                val tvS: TextView = itemView.findViewById(R.id.ss)
                                // Pads single digits to two characters, so 1 shows as "01" while
                                // 100 stays "100".
                                val dayText = if (day > 9) {
                                    day.toString()
                                } else {
                                    "0$day"
                                }
                                val hText = if (h > 9) {
                                    h.toString()
                                } else {
                                    "0$h"
                                }
                                val mText = if (m > 9) {
                                    m.toString()
                                } else {
                                    "0$m"
                                }
                                val sText = if (s > 9) {
                                    s.toString()
                                } else {
                                    "0$s"
                                }
                                tvDay.text = dayText
                                tvH.text = hText
                                tvM.text = mText
                                tvS.text = sText
                                needsRefresh = true
                            }
                        } else {
                            needsRefresh = true
                        }
                    }
                }
                // Scheduled even when no row is counting, so the tick keeps running once it has
                // started.
                sendEmptyMessageDelayed(10002, 1000)
            }
        }
    }
    private var needsRefresh = false

    override fun initView() {
        setupList()
    }

    /**
     * Both callbacks move their work to the UI thread because they change the adapter and its
     * views.
     */
    fun loadTasks() {
        TaskApi().fetchTaskList(
            object : OnHttpResponseListener<BaseListBean<TaskBean>?> {
                override fun onFailure(bean: ResponseDataBean<BaseListBean<TaskBean>?>?) {
                    ThreadUtils.runOnUiThread {
                        // A failed first page clears the list. A failed later page undoes the
                        // increment from loadNextPage, so the next load-more asks for the same
                        // page again.
                        if (page == 1) {
                            adapter?.data = null
                        } else {
                            page--
                        }
                    }
                }

                override fun onSuccess(bean: ResponseDataBean<BaseListBean<TaskBean>?>?) {
                    ThreadUtils.runOnUiThread {
                        if (bean != null) {
                            val result = bean.result
                            if (result != null) {
                                val records = result.records
                                if (records != null) {
                                    // A full page of 10 means more pages may follow
                                    adapter?.hasMore = records.size >= 10
                                    if (page == 1) {
                                        adapter?.data = records
                                    } else {
                                        adapter?.addData(records)
                                    }
                                    // Scans all loaded rows, not just the new page, to decide
                                    // whether the tick must run.
                                    adapter?.data?.forEach {
                                        if (it.status == "2" || it.status == "3") {
                                            val now = System.currentTimeMillis()
                                            val timeFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                                            val end =
                                                if (it.status == "1") {
                                                    DateUtils.parseTime(it.h5StartTime, timeFormat)
                                                } else {
                                                    DateUtils.parseTime(it.h5EndTime, timeFormat)
                                                }
                                            val countTime = end - now
                                            if (countTime > 0) {
                                                // Removing first keeps a single pending tick, so
                                                // repeated loads or several counting rows don't
                                                // start parallel chains that would update faster
                                                // than once a second.
                                                countdownHandler.removeMessages(10002)
                                                countdownHandler.sendEmptyMessageDelayed(10002, 1000)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            },
            page,
        )
    }

    fun setupList() {
        // Starts with an empty list and no further pages until the first response arrives.
        adapter = InputMethodUtils(this, LinearLayoutManager(this), true)
        // The adapter supplies its own scroll listener, which the RecyclerView must carry for the
        // adapter to react to scrolling.
        binding.recyclerView.addOnScrollListener(adapter!!.getScrollListener()!!)
        binding.recyclerView.layoutManager = adapter?.getLayoutManager()
        binding.recyclerView.adapter = adapter
        adapter?.setActionListener(this)
        adapter?.hasMore = false
        adapter?.setItemClickListener(this)
        adapter?.data = null
        adapter?.setOnLoadMoreListener(this)
        binding.swipeRefresh.setOnRefreshListener(this)
        // Called last so every listener is in place when the response arrives.
        loadTasks()
    }

    override fun onItemClick(data: TaskBean, position: Int, type: Int) {
        if (UserPrefs.isLoggedIn) {
            openTaskRank(data)
        } else {
            showLoginTip()
        }
    }

    fun showLoginTip() {
        // Builds the popup only on the first call; its listener sends the user to the login
        // screen.
        loginPopup ?: let {
            loginPopup = InfoPopup(this, R.layout.pop_title_content)
            loginPopup?.setContentText("未登录，请先进行登录")
            loginPopup?.setListener { navigateToLogin(false) }
        }
        loginPopup?.let {
            // Prevents the same popup from being shown twice on repeated taps.
            if (!it.isShowing) {
                it.showAt(this.window.decorView, Gravity.CENTER)
            }
        }
    }

    fun openTaskRank(data: TaskBean) {
        val bundle = Bundle()
        bundle.putString("id", data.id)
        bundle.putString("awardLogicType", data.awardLogicType)
        bundle.putString("type", data.type)
        // Request code 1 is the one matched in onActivityResult.
        navigateTo(TaskRankActivity::class.java, bundle, 1)
    }

    override fun loadNextPage() {
        // Advances before fetching, and onFailure decrements it again if the request fails.
        page++
        loadTasks()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from TaskRankActivity closes this screen as well.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the self-reposting tick so it doesn't touch views after the activity is gone.
        countdownHandler.removeMessages(10002)
    }

    override fun onRefresh() {
        // Hides the spinner at once instead of waiting for the response; the page 1 data then
        // replaces the list.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadTasks()
    }
}
