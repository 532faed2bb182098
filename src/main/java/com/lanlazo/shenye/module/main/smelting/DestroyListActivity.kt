package com.lanlazo.shenye.module.main.smelting

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityDestroyListBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.SyntheticBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.api.equitycard.TaskApi
import threading.runOnMainThread
import adapter.SyntheticRecordAdapter
import app.adapter2.BaseListAdapter

class DestroyListActivity : BaseActivity<ActivityDestroyListBinding>(), BaseListAdapter.ItemActionListener, SwipeRefreshLayout.OnRefreshListener {
    var page = 1
    private var adapter: SyntheticRecordAdapter? = null

    override fun initView() {
        adapter = SyntheticRecordAdapter(this, LinearLayoutManager(this), true)
        // The adapter's scroll listener triggers onLoadMore when the list nears its end.
        binding.recyclerView.addOnScrollListener(adapter!!.scrollListener)
        binding.recyclerView.layoutManager = adapter!!.layoutManager
        binding.recyclerView.adapter = adapter
        adapter?.setActivity(activity)
        adapter?.setHasMore(false)
        adapter?.setData(null)
        adapter?.itemActionListener = this
        binding.swipeRefresh.setOnRefreshListener(this)
        loadList()
    }

    fun loadList() {
        TaskApi().fetchDestroyRecordList(object : OnHttpResponseListener<BaseListBean<SyntheticBean>> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<SyntheticBean>>?) {
                runOnMainThread {
                    bean?.result?.records?.also {
                        // a full page means more may follow
                        adapter?.setHasMore(it.size >= 10)
                        // Page 1 replaces the rows so a refresh drops old records; later pages are
                        // appended.
                        if (page == 1)adapter?.setData(it) else adapter?.addData(it)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<SyntheticBean>>?) {
                // A failed request leaves the list as it is, and the page number already advanced
                // is stepped back so the same page is requested again.
                runOnMainThread {
                    if (page > 1) page--
                }
            }
        }, page = page)
    }

    override fun onLoadMore() {
        // The page is advanced before the request; a failed later page is retried on the next
        // scroll.
        page++
        loadList()
    }

    override fun onRefresh() {
        // The spinner is hidden at once rather than when the request finishes.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadList()
    }
}
