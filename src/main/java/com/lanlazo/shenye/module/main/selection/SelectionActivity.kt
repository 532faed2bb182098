/*
 * Shows a paged list of selection items with pull-to-refresh and load-more, and opens the chosen
 * item. initView calls setupList, which wires the adapter and the refresh listener and then loads
 * the first page. The page field is shared: onRefresh resets it, onLoadMore advances it, and
 * loadList's callbacks read it to choose between replacing and appending rows. A tapped item with
 * a blindbox URL is routed to one of two box screens after a type lookup. Any other item opens a
 * web page, and the screen closes on a finish_web event or an OK result for request code 1.
 */
package com.lanlazo.shenye.module.main.selection

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityNotifyListBinding
import com.lanlazo.shenye.module.main.box.Box2Activity
import com.lanlazo.shenye.module.main.box.BoxActivity
import com.lanlazo.shenye.module.main.web.WebActivity
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.BoxTypeBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.SelectionBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.format.ToastUtils.showToast
import threading.runOnMainThread
import app.api.equitycard.BoxApi
import app.api.equitycard.UserRepository
import selection.SelectionAdapter
import app.adapter2.BaseListAdapter
import app.listener.ItemClickListener

class SelectionActivity : BaseActivity<ActivityNotifyListBinding>(), BaseListAdapter.ItemActionListener, SwipeRefreshLayout.OnRefreshListener, ItemClickListener<SelectionBean> {
    private var adapter: SelectionAdapter? = null
    /**
     * One-based page number sent with each request in loadList.
     */
    var page = 1

    fun loadList() {
        UserRepository().fetchSelectionList(object : OnHttpResponseListener<BaseListBean<SelectionBean>> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<SelectionBean>>?) {
                runOnMainThread {
                    // A null bean, result or records leaves the list unchanged and does not step
                    // page back.
                    bean?.result?.apply {
                        records?.also {
                            adapter?.apply {
                                // a full page means more may follow
                                setHasMore(it.size >= 10)
                                // With 10 records hasMore becomes true, and with 7 it becomes
                                // false; page 1 replaces the rows and later pages append.
                                if (page == 1)setData(it) else addData(it)
                            }
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<SelectionBean>>?) =
                runOnMainThread {
                    // A failed first page clears the list; a failed later page keeps the rows
                    // already shown and steps page back.
                    if (page == 1) adapter?.setData(null) else page--
                }
        }, page = page)
    }

    fun setupList() {
        adapter = SelectionAdapter(this, LinearLayoutManager(this), true).apply {
            // Attaches the adapter's scroll listener to the list; the `!!` throws if the adapter
            // exposes none.
            binding.recyclerView.addOnScrollListener(scrollListener!!)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = this
            setActivity(this@SelectionActivity)
            setHasMore(false)
            itemActionListener = this@SelectionActivity
            // Starts with an empty list before the first request returns.
            setData(null)
            itemClickListener = this@SelectionActivity
        }
        binding.swipeRefresh.setOnRefreshListener(this)
        loadList()
    }

    override fun initView() {
        binding.actionBar.setTitleText("精选活动", true)
        setupList()
    }

    override fun onRefresh() {
        // Hides the spinner at once instead of waiting for the response.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadList()
    }

    override fun onLoadMore() {
        // The page is advanced before the request, and a failed request steps it back.
        page++
        loadList()
    }

    override fun onItemClick(bean: SelectionBean, position: Int, spanIndex: Int) {
        // Ignores taps within 2000 ms of the previous one.
        if (isFastDoubleClick(2000L)){
            return
        }
        // Blindbox URLs never reach the web page; a URL without an id query parameter does
        // nothing.
        if (bean.url.contains("blindbox")){
            val uri = Uri.parse(bean.url)
            val id = uri.getQueryParameter("id")
            if (id != null){
                openBlindBox(id)
            }
            return
        }
        val url = if (bean.url.contains("http")) bean.url else "https://app.example"+bean.url
        val char = if (bean.url.contains("?")) "&" else "?"
        // The current-millis timestamp makes each opened URL differ.
        val finalUrl = url+ char + "app=android&time=${System.currentTimeMillis()}"
        WebActivity.start(bean.name, finalUrl)
    }

    override fun onEvent(bean: EventBean?) {
        super.onEvent(bean)
        if (bean?.event == "finish_web"){
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 1 closes this screen; other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 1){
            finish()
        }
    }

    fun openBlindBox(blindBoxId: String){
        BoxApi().getActivityType(object : OnHttpResponseListener<BoxTypeBean> {
            override fun onSuccess(bean: ResponseDataBean<BoxTypeBean>?) {
                runOnMainThread {
                    // A missing result ends the handler silently.
                    val result = bean?.result ?: return@runOnMainThread
                    // An activityType of "1" opens Box2Activity and "2" opens BoxActivity; any
                    // other value shows a toast.
                    if (result.activityType == "1"){
                        Box2Activity.start(this@SelectionActivity, blindBoxId, result.type)
                        return@runOnMainThread
                    }
                    if (result.activityType == "2"){
                        BoxActivity.start(this@SelectionActivity, blindBoxId, result.type)
                        return@runOnMainThread
                    }
                    showToast("没有查询到的盲盒类型")
                }
            }

            // A failed type lookup opens nothing and shows no message.
            override fun onFailure(bean: ResponseDataBean<BoxTypeBean>?) {
            }
        }, blindBoxId)
    }
}
