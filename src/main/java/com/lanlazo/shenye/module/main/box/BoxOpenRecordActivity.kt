/*
 * Shows paged box-opening records for one box activity, whose id arrives as the "id" extra and is
 * copied into activityId. loadRecords reads the shared page counter and either replaces or appends
 * the adapter rows, then switches between the list and the empty view; onLoadMore and the filter
 * popup both drive it. Tapping a prize of type "3" fetches its inventory code and shows it in a
 * reused popup with copy and detail actions. The submit button opens SelectionActivity, opens the
 * box screen for a newly filtered activity, or returns the current id to the caller.
 */
package com.lanlazo.shenye.module.main.box

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.equitycard.BoxApi
import app.api.equitycard.UserRepository
import app.box.BoxFilterAdapter
import app.box.BoxOpenRecordAdapter
import app.format.BoxUtils
import app.format.ToastUtils
import app.adapter2.BaseListAdapter
import app.listener.ItemClickListener
import app.popup.BottomTitlePopup
import app.popup.EquityPopup2
import router.Router
import thread.ThreadUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityBoxOpenRecordBinding
import com.lanlazo.shenye.module.main.selection.SelectionActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.BoxFilterBean
import com.lanlazo.shenye.utils.http.bean.BoxOpenRecordBean
import com.lanlazo.shenye.utils.http.bean.BoxPrizeBean
import com.lanlazo.shenye.utils.http.bean.BoxTypeBean
import com.lanlazo.shenye.utils.http.bean.EquityInventoryCodeBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class BoxOpenRecordActivity : BaseActivity<ActivityBoxOpenRecordBinding>(), BaseListAdapter.ItemActionListener, ItemClickListener<BoxPrizeBean> {
    companion object {
        @JvmField
        val launcher: Launcher = Launcher()

        fun open(activity: Activity, id: String) = launcher.open(activity, id)

        private fun adapterOf(activity: BoxOpenRecordActivity): BoxOpenRecordAdapter? {
            return activity.adapter
        }

        private fun bindingOf(activity: BoxOpenRecordActivity): ActivityBoxOpenRecordBinding {
            return activity.binding
        }

        private fun onEquityCodeLoaded(activity: BoxOpenRecordActivity, bean: EquityInventoryCodeBean) {
            activity.showEquityCode(bean)
        }

        private fun onBoxFiltersLoaded(activity: BoxOpenRecordActivity, list: MutableList<BoxFilterBean?>) {
            activity.showFilterPopup(list)
        }

        private fun onSubmitClick(activity: BoxOpenRecordActivity, view: View?) {
            // There are three outcomes. An empty launch id opens SelectionActivity. If a filter
            // choice moved activityId away from the launch id, that activity's box type is
            // resolved and its screen opened. Otherwise the unchanged id goes back to the caller
            // with RESULT_OK. The !! throws if the screen was started without an "id" extra.
            if (activity.getIntent().getStringExtra("id")!! == "") activity.navigateTo(SelectionActivity::class.java)
            else if (!activity.activityId.equals(activity.getIntent().getStringExtra("id")!!))
                activity.loadBoxType(activity.activityId)
            else {
                val intent = Intent()
                intent.putExtra("id", activity.activityId)
                activity.setResult(RESULT_OK, intent)
                activity.finish()
            }
        }

        private fun onServiceClick(activity: BoxOpenRecordActivity, view: View?) {
            val bundle = Bundle()
            bundle.putString("page", "page_service")
            activity.navigateTo(MainCompose::class.java, bundle)
        }

        private fun onHistoryClick(activity: BoxOpenRecordActivity, view: View?) {
            activity.loadFilters()
        }

        private fun onCopyClick(bean: EquityInventoryCodeBean, view: View?) {
            BoxUtils.copyToClipboard(bean.code)
            ToastUtils.show("已复制成功")
        }

        private fun onDetailClick(activity: BoxOpenRecordActivity, bean: EquityInventoryCodeBean, view: View?) {
            val popup = activity.codePopup!!
            val view1 = popup.getToggleButton()
            // The choice rests on the toggle button's current label: the "查看详情" text expands the
            // details for this bean, and any other text collapses them. A missing button also
            // collapses them, because null.toString() gives "null". codePopup is non-null here
            // because this handler is only attached after showEquityCode has created the popup.
            if (view1?.getText().toString() == "查看详情") popup.toggleDetail(bean)
            else popup.toggleDetail(null)
        }

        private fun onFilterItemClick(popup: BottomTitlePopup, activity: BoxOpenRecordActivity, bean: BoxFilterBean, position: Int, extra: Int) {
            popup.dismiss()
            // Changing the filter reloads records for the new activity from page 1, so the
            // previous activity's rows are replaced.
            activity.activityId = bean.activityId
            activity.page = 1
            activity.loadRecords()
        }
    }

    private var adapter: BoxOpenRecordAdapter? = null

    private var filterPopup: BottomTitlePopup? = null

    /**
     * Built on the first code tap and reused for later codes, so its listeners are rebound for
     * each bean.
     */
    private var codePopup: EquityPopup2? = null

    /**
     * Starts as the launch id and changes when a filter is picked; onSubmitClick compares the two
     * to tell whether the user switched activity.
     */
    private var activityId: String = ""

    /**
     * 1-based page of the next records request: reset to 1 on a filter change, raised by
     * onLoadMore, and lowered again when a later page fails.
     */
    var page = 1
        private set

    override fun initView() {
        binding.submit.apply { setOnClickListener { v: View? -> onSubmitClick(this@BoxOpenRecordActivity, v) } }

        binding.service.apply { setOnClickListener { v: View? -> onServiceClick(this@BoxOpenRecordActivity, v) } }

        binding.history.apply { setOnClickListener { v: View? -> onHistoryClick(this@BoxOpenRecordActivity, v) } }

        binding.viewNoEmpty.textMsg.setText("暂无开盒记录")
        // Must run before setupRecyclerView, because its first loadRecords call sends activityId;
        // throws if the extra is absent.
        activityId = getIntent().getStringExtra("id")!!
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = BoxOpenRecordAdapter(this@BoxOpenRecordActivity, LinearLayoutManager(this@BoxOpenRecordActivity), true)
        binding.recyclerView.addOnScrollListener(adapter?.getScrollListener()!!)
        binding.recyclerView.setLayoutManager(adapter?.getLayoutManager())
        binding.recyclerView.setAdapter(adapter)
        adapter?.setActivity(this@BoxOpenRecordActivity)
        adapter?.setLoadMoreEnabled(false)
        adapter?.setLoadMoreListener(this@BoxOpenRecordActivity)
        adapter?.setOnPrizeClickListener(this)
        loadRecords()
    }

    /**
     * Routes by the returned activityType: "1" opens Box2Activity, "2" opens BoxActivity, and
     * anything else shows a toast. A null result or a failure does nothing.
     */
    fun loadBoxType(id: String) {
        BoxApi().getActivityType(object : OnHttpResponseListener<BoxTypeBean?> {
            public override fun onSuccess(bean: ResponseDataBean<BoxTypeBean?>?) {
                ThreadUtils.runOnUi({
                    if (bean?.result == null) return@runOnUi
                    when (bean.result?.activityType) {
                        "1" -> Box2Activity.start(this@BoxOpenRecordActivity, id, bean.result!!.type)
                        "2" -> BoxActivity.start(this@BoxOpenRecordActivity, id, bean.result!!.type)
                        else -> ToastUtils.show("没有查询到的盲盒类型")
                    }
                })
            }

            public override fun onFailure(bean: ResponseDataBean<BoxTypeBean?>?) {
            }
        }, id)
    }

    override fun onItemClick(bean: BoxPrizeBean, position: Int, extra: Int) {
        // Only prizes of type "3" lead to an inventory-code fetch; taps on other prizes are
        // ignored.
        if (bean.type == "3") loadEquityCode(bean.inventoryCode)
    }

    /**
     * The loading indicator is hidden on both success and failure; a success with a null result
     * hides it without showing a popup.
     */
    fun loadEquityCode(inventoryCode: String) {
        getHelper().showLoading()
        UserRepository().fetchEquityInventoryCode(object : OnHttpResponseListener<EquityInventoryCodeBean?> {
            override fun onFailure(bean: ResponseDataBean<EquityInventoryCodeBean?>?) {
                ThreadUtils.runOnUi({ getHelper().hideLoading() })
            }

            override fun onSuccess(bean: ResponseDataBean<EquityInventoryCodeBean?>?) {
                ThreadUtils.runOnUi({
                    getHelper().hideLoading()
                    if (bean?.result != null) onEquityCodeLoaded(this@BoxOpenRecordActivity, bean.result!!)
                })
            }
        }, inventoryCode)
    }

    /**
     * Rebinds the copy and detail listeners to this bean on each call, so the reused popup acts on
     * the latest code. showAt is skipped while the popup is already visible, so a second tap only
     * refreshes its content.
     */
    fun showEquityCode(bean: EquityInventoryCodeBean) {
        if (codePopup == null) codePopup = EquityPopup2(this@BoxOpenRecordActivity, R.layout.pop_equity_code)
        codePopup?.setContent(bean.code)
        codePopup?.setDesc(bean.notes)
        codePopup?.getCopyIcon()?.setOnClickListener { v: View? -> onCopyClick(bean, v) }
        codePopup?.bindInventoryCode(bean)
        codePopup?.getToggleButton()?.setOnClickListener { v: View? -> onDetailClick(this@BoxOpenRecordActivity, bean, v) }
        if (!codePopup?.isShowing()!!) codePopup?.showAt(this@BoxOpenRecordActivity.getWindow().getDecorView(), Gravity.CENTER)
    }

    /**
     * Requests page `page` for activityId with size 20. Load-more stays enabled only while a
     * response holds at least 10 records. Example: page 1 returns 12 rows, which replace the list,
     * and load-more is on. A scroll then calls onLoadMore, page becomes 2, and the next rows are
     * appended.
     */
    fun loadRecords() {
        BoxApi().getOpenRecordList(object : OnHttpResponseListener<BaseListBean<BoxOpenRecordBean?>?> {
            public override fun onSuccess(bean: ResponseDataBean<BaseListBean<BoxOpenRecordBean?>?>?) {
                ThreadUtils.runOnUi({
                    // A success with no record list leaves both the rows and page untouched.
                    val records = bean?.result?.records ?: return@runOnUi
                    adapterOf(this@BoxOpenRecordActivity)?.setLoadMoreEnabled(records.size >= 10)
                    if (page == 1) adapterOf(this@BoxOpenRecordActivity)?.setNewData(records)
                    else adapterOf(this@BoxOpenRecordActivity)?.addData(records)
                    // Visibility follows the adapter's total rows rather than this page, so an
                    // empty later page still shows the list.
                    if (!adapterOf(this@BoxOpenRecordActivity)?.getData()!!.isEmpty()) {
                        bindingOf(this@BoxOpenRecordActivity).viewNoEmpty.viewEmpty.setVisibility(View.GONE)
                        bindingOf(this@BoxOpenRecordActivity).scrollView.setVisibility(View.VISIBLE)
                        bindingOf(this@BoxOpenRecordActivity).submit.setVisibility(View.VISIBLE)
                        bindingOf(this@BoxOpenRecordActivity).service.setVisibility(View.VISIBLE)
                    } else {
                        bindingOf(this@BoxOpenRecordActivity).viewNoEmpty.viewEmpty.setVisibility(View.VISIBLE)
                        bindingOf(this@BoxOpenRecordActivity).scrollView.setVisibility(View.GONE)
                        bindingOf(this@BoxOpenRecordActivity).submit.setVisibility(View.GONE)
                        bindingOf(this@BoxOpenRecordActivity).service.setVisibility(View.GONE)
                    }
                })
            }

            public override fun onFailure(bean: ResponseDataBean<BaseListBean<BoxOpenRecordBean?>?>?) {
                ThreadUtils.runOnUi({
                    // Only a failed first page clears the list and shows the empty view; a failed
                    // later page keeps rows already shown and steps page back, so the next
                    // load-more requests it again.
                    if (page == 1) {
                        adapterOf(this@BoxOpenRecordActivity)?.setNewData(null)
                        bindingOf(this@BoxOpenRecordActivity).viewNoEmpty.viewEmpty.setVisibility(View.VISIBLE)
                        bindingOf(this@BoxOpenRecordActivity).scrollView.setVisibility(View.GONE)
                        bindingOf(this@BoxOpenRecordActivity).submit.setVisibility(View.GONE)
                        bindingOf(this@BoxOpenRecordActivity).service.setVisibility(View.GONE)
                    } else {
                        page--
                    }
                })
            }
        }, activityId, page, 20)
    }

    /**
     * A failure is swallowed, so the history button then shows nothing.
     */
    fun loadFilters() {
        BoxApi().getOpenRecordFilterList(object : OnHttpResponseListener<MutableList<BoxFilterBean?>?> {
            public override fun onSuccess(bean: ResponseDataBean<MutableList<BoxFilterBean?>?>?) {
                ThreadUtils.runOnUi({
                    if (bean?.result != null) onBoxFiltersLoaded(this@BoxOpenRecordActivity, bean.result!!)
                })
            }

            public override fun onFailure(bean: ResponseDataBean<MutableList<BoxFilterBean?>?>?) {
                ThreadUtils.runOnUi({})
            }
        })
    }

    /**
     * The popup is created once, but each call builds a new BoxFilterAdapter from the list and
     * rebinds its click handler. show is skipped when the popup is already open.
     */
    fun showFilterPopup(list: MutableList<BoxFilterBean?>?) {
        if (filterPopup == null) filterPopup = BottomTitlePopup(this@BoxOpenRecordActivity, R.layout.pop_box_history)

        if (filterPopup != null) {
            filterPopup?.getTitleView()?.setText("盲盒活动名称")
            val filterAdapter = BoxFilterAdapter(this@BoxOpenRecordActivity, list, R.layout.item_box_history)
            filterPopup?.getRecyclerView()?.setAdapter(filterAdapter)
            filterAdapter.setOnFilterClickListener { bean: BoxFilterBean?, position: Int, extra: Int -> onFilterItemClick(filterPopup!!, this@BoxOpenRecordActivity, bean!!, position, extra) }
        }

        if (!filterPopup?.isShowing()!!) filterPopup?.show(this@BoxOpenRecordActivity.getWindow().getDecorView() as ViewGroup?)
    }

    /**
     * The counter is raised before the request; the failure branch of loadRecords lowers it again.
     */
    override fun onLoadMore() {
        page++
        loadRecords()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // request code 1 is the one used by Launcher.open
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Passes the child's success on to this screen's own caller and closes it; any other
            // result leaves the screen open.
            setResult(RESULT_OK)
            finish()
        }
    }

    class Launcher {
        /**
         * Stores the box id under "id", the key that initView and onSubmitClick read, and starts
         * the screen for a result with request code 1.
         */
        fun open(activity: Activity, id: String) {
            val extras: MutableMap<String, Any> = HashMap<String, Any>()
            extras.put("id", id)
            Router.startForResult(activity, BoxOpenRecordActivity::class.java, 1, extras)
        }
    }
}
