/*
 * Shows a paged list of prize records for one blind-box activity and lets the user switch to
 * another activity from a history popup. The screen is started with an id, title and boxType; an
 * empty id makes it fetch the history list and adopt the first entry, otherwise it builds the list
 * at once. initList must create the adapter before loadRecords runs, since results are written
 * through it. boxId, boxType and page are shared state that the popup rewrites before reloading.
 * The submit button returns the id to the caller, opens a box screen chosen by the server-reported
 * type, or navigates to selection.
 */
package com.lanlazo.shenye.module.main.box

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.ItemClickListener
import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityBoxMyPrizeBinding
import com.lanlazo.shenye.module.main.selection.SelectionActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.BoxHistoryBean
import com.lanlazo.shenye.utils.http.bean.BoxMyPrizeBean
import com.lanlazo.shenye.utils.http.bean.BoxTypeBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.api.equitycard.BoxApi
import app.box.BoxHistoryAdapter
import app.box.BoxMyPrizeAdapter
import app.format.ToastUtils
import app.popup.BottomTitlePopup
import thread.ThreadUtils
import router.Router
import app.adapter2.BaseListAdapter

/**
 * 我的盲盒记录
 */
class BoxMyPrizeActivity : BaseActivity<ActivityBoxMyPrizeBinding>(),
    BaseListAdapter.ItemActionListener, ItemClickListener<BoxMyPrizeBean> {

    companion object {
        /**
         * Packs id, title and boxType into the params map and starts this screen for a result
         * under request code 1, the code onActivityResult checks for.
         */
        fun launch(activity: Activity, id: String, title: String, boxType: Int) {
            val params: MutableMap<String, Any> = HashMap()
            params["id"] = id
            params["title"] = title
            params["boxType"] = boxType
            Router.startForResult(activity, BoxMyPrizeActivity::class.java, 1, params)
        }

        /**
         * start and open both forward unchanged to launch.
         */
        fun start(activity: Activity, id: String, title: String, boxType: Int) = launch(activity, id, title, boxType)

        fun open(activity: Activity, id: String, title: String, boxType: Int) = launch(activity, id, title, boxType)
    }

    /**
     * One-based page for loadRecords: onLoadMore raises it, a failed later page lowers it back,
     * and choosing another activity resets it to 1.
     */
    var page = 1;
    private var adapter: BoxMyPrizeAdapter? = null

    override fun initView() {
        binding.submit.setOnClickListener {
            // Compares the launch id with the current boxId, so submit opens a box screen only
            // after the user picked a different activity in the popup; otherwise the unchanged id
            // goes back to the caller. A screen launched with an empty id always navigates to
            // selection, even after loadHistory filled boxId.
            if (intent.getStringExtra("id")!! != "") {
                if (boxId != intent.getStringExtra("id")!!) {
                    loadBoxType(boxId)
                } else {
                    val intent = Intent()
                    intent.putExtra("id", boxId)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            } else {
                navigateTo(SelectionActivity::class.java)
            }
        }
        // 第一行为活动名称，第二行为固定副标题
        binding.title.text = SpanUtils()
            .append("${intent.getStringExtra("title")!!}\n")
            .setBold()
            .setFontSize(24, true)
            .append("盲盒活动奖品").setForegroundColor(ResUtils.getColor(R.color.color_E0EAFF))
            .create()

        binding.service.setOnClickListener {
            navigateTo(MainCompose::class.java, Bundle().apply {
                putString("page", "page_service")
            })
        }
        binding.history.setOnClickListener { loadHistory() }
        // The !! throws if the caller did not pass an id extra.
        boxId = intent.getStringExtra("id")!!
        boxType = intent.getIntExtra("boxType", 0)
        binding.actionBar.setTitleText("盲盒订单", true)
        // With an empty id, the empty-boxId branch of loadHistory adopts the first history entry
        // and calls initList itself.
        if (boxId == "") {
            loadHistory()
        } else {
            initList()
        }
    }

    /**
     * The page is advanced before the request; the failure path in loadRecords undoes it so the
     * same page is retried.
     */
    override fun onLoadMore() {
        page++
        loadRecords()
    }

    /**
     * 1 selects the manual-list endpoint and anything else the prize-list endpoint; it is derived
     * from activityType, where "1" gives 1 and any other value gives 0.
     */
    var boxType = 0
    var boxId = ""

    /**
     * Asks the server for the activity type of id: "1" opens Box2Activity, "2" opens BoxActivity,
     * any other value shows a toast. A failure, null bean or null result does nothing.
     */
    private fun loadBoxType(id: String) {
        val listener: OnHttpResponseListener<BoxTypeBean> =
            object : OnHttpResponseListener<BoxTypeBean> {
                override fun onFailure(bean: ResponseDataBean<BoxTypeBean>?) {
                }

                override fun onSuccess(bean: ResponseDataBean<BoxTypeBean>?) {
                    ThreadUtils.runOnUiThread {
                        if (bean != null) {
                            val result = bean.result
                            if (result != null) {
                                if (result.activityType == "1") {
                                    Box2Activity.launch(
                                        this@BoxMyPrizeActivity,
                                        id,
                                        result.type
                                    )
                                } else if (result.activityType == "2") {
                                    BoxActivity.launch(
                                        this@BoxMyPrizeActivity,
                                        id,
                                        result.type
                                    )
                                } else {
                                    ToastUtils.show("没有查询到的盲盒类型")
                                }
                            }
                        }
                    }
                }
            }
        BoxApi().getActivityType(listener, id)
    }

    private var historyPopup: BottomTitlePopup? = null
    /**
     * Serves two roles depending on boxId: on first load it picks an activity automatically,
     * afterwards it shows the picker popup.
     */
    private fun loadHistory() {
        val listener: OnHttpResponseListener<List<BoxHistoryBean>> =
            object : OnHttpResponseListener<List<BoxHistoryBean>> {
                override fun onFailure(bean: ResponseDataBean<List<BoxHistoryBean>>?) {
                    ThreadUtils.runOnUiThread {

                    }
                }

                override fun onSuccess(bean: ResponseDataBean<List<BoxHistoryBean>>?) {
                    ThreadUtils.runOnUiThread {
                        if (bean != null) {
                            val result = bean.result
                            if (result != null) {
                                // First load: result[0] becomes the current activity, e.g.
                                // activityType "1" gives boxType 1 and the manual list. An empty
                                // result leaves the adapter uncreated, so no list and no empty
                                // view appear.
                                if (boxId == "") {
                                    if (result.isNotEmpty()) {
                                        boxId = result[0].id
                                        binding.title.text = SpanUtils()
                                            .append("${result[0].name}\n")
                                            .setBold()
                                            .setFontSize(24, true)
                                            .append("盲盒活动奖品")
                                            .setForegroundColor(ResUtils.getColor(R.color.color_E0EAFF))
                                            .create()

                                        boxType = if (result[0].activityType == "1") {
                                            1
                                        } else {
                                            0
                                        }
                                        initList()
                                    }
                                } else {
                                    // The popup is created once and reused; each successful
                                    // response gets a fresh BoxHistoryAdapter.
                                    if (historyPopup == null) {
                                        historyPopup =
                                            BottomTitlePopup(this@BoxMyPrizeActivity, R.layout.pop_box_history)
                                    }
                                    historyPopup?.let {
                                        val historyAdapter = BoxHistoryAdapter(
                                            this@BoxMyPrizeActivity,
                                            result,
                                            R.layout.item_box_history
                                        )
                                        it.getRecyclerView().adapter = historyAdapter
                                        // Picking an entry closes the popup, retitles the screen
                                        // and resets page to 1 so loadRecords replaces the rows
                                        // with setData instead of appending. The adapter type is
                                        // updated first so rows render for the new boxType.
                                        historyAdapter.listener = ItemClickListener { bean, position, subPosition ->
                                            it.dismiss()
                                            binding.title.text = SpanUtils()
                                                .append("${bean.name}\n")
                                                .setBold()
                                                .setFontSize(24, true)
                                                .append("盲盒活动奖品")
                                                .setForegroundColor(ResUtils.getColor(R.color.color_E0EAFF))
                                                .create()
                                            boxId = bean.id
                                            page = 1
                                            boxType = if (bean.activityType == "1") {
                                                1
                                            } else {
                                                0
                                            }
                                            adapter?.type = boxType
                                            loadRecords()
                                        }
                                    }
                                    // Skips show when the popup is already open, e.g. after a
                                    // repeated tap on the history button.
                                    if (!historyPopup!!.isShowing) {
                                        historyPopup!!.show(window.decorView as ViewGroup)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        BoxApi().getAllHistoryBoxActivityList(listener)
    }

    /**
     * Requests 20 records of the current page for boxId, choosing the endpoint by boxType, and
     * writes them into the adapter on the UI thread.
     */
    private fun loadRecords() {
        val listener: OnHttpResponseListener<BaseListBean<BoxMyPrizeBean>> =
            object : OnHttpResponseListener<BaseListBean<BoxMyPrizeBean>> {
                override fun onFailure(bean: ResponseDataBean<BaseListBean<BoxMyPrizeBean>>?) {
                    ThreadUtils.runOnUiThread {
                        // A failure on page 1 clears the list and shows the empty view; on a later
                        // page the increment from onLoadMore is undone.
                        if (page == 1) {
                            adapter?.setData(null)
                            binding.viewNoEmpty.viewEmpty.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                        } else {
                            page--
                        }
                    }
                }

                override fun onSuccess(bean: ResponseDataBean<BaseListBean<BoxMyPrizeBean>>?) {
                    ThreadUtils.runOnUiThread {
                        if (bean != null) {
                            val result = bean.result
                            if (result != null) {
                                val datas = result.records
                                if (datas != null) {
                                    // More pages are assumed when at least 10 records come back:
                                    // 12 records set hasMore true, 9 set it false.
                                    adapter?.setHasMore(datas.size >= 10)
                                    if (page == 1) {
                                        adapter?.setData(datas)
                                    } else {
                                        adapter?.addData(datas)
                                    }
                                    // Visibility follows the adapter's total data, so an empty
                                    // later page keeps the earlier rows on screen.
                                    if (adapter?.data!!.isNotEmpty()) {
                                        binding.viewNoEmpty.viewEmpty.visibility = View.GONE
                                        binding.recyclerView.visibility = View.VISIBLE
                                    } else {
                                        binding.viewNoEmpty.viewEmpty.visibility = View.VISIBLE
                                        binding.recyclerView.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }

            }
        // boxType 1 uses getManualList; 0 or any other value uses getMyBoxPrizeList.
        if (boxType == 1) {
            BoxApi().getManualList(listener, boxId, page, 20)
        } else {
            BoxApi().getMyBoxPrizeList(listener, boxId, page, 20)
        }
    }


    /**
     * Runs once, either from initView or from the first history load, because each call would add
     * another scroll listener. The adapter starts empty with hasMore false until the first
     * response arrives, and this activity is registered as both action listener and item click
     * listener.
     */
    private fun initList() {
        adapter = BoxMyPrizeAdapter(this, LinearLayoutManager(this), true)
        binding.recyclerView.addOnScrollListener(adapter!!.loadMoreScrollListener!!)
        binding.recyclerView.layoutManager = adapter?.layoutManager
        binding.recyclerView.adapter = adapter
        adapter?.activity = this
        adapter?.type = boxType
        adapter?.setHasMore(false)
        adapter?.setActionListener(this)
        adapter?.setData(null)
        adapter?.listener = this
        loadRecords()
    }


    /**
     * When a screen started under request code 1 returns RESULT_OK, this one passes RESULT_OK on
     * without data and closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Taps on prize rows trigger no action on this screen.
     */
    override fun onItemClick(bean: BoxMyPrizeBean, position: Int, subPosition: Int) {

    }
}
