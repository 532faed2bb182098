/*
 * Shows a paged list of notifications: it wires NotifyAdapter into the RecyclerView, fetches pages
 * through UserRepository and opens a detail screen when a row is clicked. The page field is shared
 * by every path: refresh resets it to 1, load-more advances it before fetching, and the response
 * handler reads it to choose between replacing and appending rows.
 */
package com.lanlazo.shenye.module.main.notify

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listener.ItemClickListener
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityNotifyListBinding
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.NotifyBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import app.api.equitycard.UserRepository
import app.adapter2.BaseListAdapter

class NotifyListActivity : BaseActivity<ActivityNotifyListBinding>(),
    BaseListAdapter.ItemActionListener,
    SwipeRefreshLayout.OnRefreshListener, ItemClickListener<NotifyBean> {
    private var adapter: NotifyAdapter? = null
    private var page = 1

    override fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        adapter = NotifyAdapter(this, LinearLayoutManager(this), true)
        // The adapter creates the scroll listener. Load-more stays off until a response returns a
        // full page.
        binding.recyclerView.addOnScrollListener(adapter!!.createLoadMoreListener()!!)
        binding.recyclerView.layoutManager = adapter?.getLayoutManager()
        binding.recyclerView.adapter = adapter
        adapter?.setActivity(this)
        adapter?.setLoadMoreEnabled(false)
        adapter?.setActionListener(this)
        adapter?.setData(null)
        adapter?.listener = this
        binding.swipeRefresh.setOnRefreshListener(this)
        loadData()
    }

    /**
     * Only the item's id is passed on, and pos and type are not used.
     */
    override fun onItemClick(bean: NotifyBean, pos: Int, type: Int) {
        val bundle = Bundle().apply {
            putString("page", "page_notify_detail")
            putString("id", bean.id)
        }
        navigateTo(MainCompose::class.java, bundle)
    }

    override fun onLoadMore() {
        // The page advances before the request, so the response handler sees a page above 1 and
        // appends the rows.
        page += 1
        loadData()
    }

    override fun onRefresh() {
        // The spinner is hidden at once, not when the response arrives.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadData()
    }

    private fun loadData() {
        UserRepository().fetchNotifyList(object : OnHttpResponseListener<List<NotifyBean>> {
            override fun onSuccess(bean: ResponseDataBean<List<NotifyBean>>?) {
                // Both callbacks post to the UI thread, so adapter changes and page updates happen
                // there.
                ThreadUtils.runOnUiThread {
                    // A null bean or null rows leaves the list and the load-more state unchanged.
                    // For example, 7 rows turn load-more off and 10 turn it on.
                    val tops = bean?.rows as MutableList<NotifyBean>?
                    if (tops != null) {
                        // A full page of 10 means more items may follow
                        adapter?.setLoadMoreEnabled(tops.size >= 10)
                        if (page == 1) {
                            adapter?.setData(tops)
                        } else {
                            adapter?.addData(tops)
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<List<NotifyBean>>?) {
                ThreadUtils.runOnUiThread {
                    // A failure on the first page clears the list. A failure on a later page keeps
                    // what is shown, and page steps back.
                    if (page == 1) adapter?.setData(null) else page--
                }
            }
        }, page)
    }
}
