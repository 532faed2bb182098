/*
 * Shows a paged, searchable commodity list for the tab value given to newInstance. initView
 * attaches a CommodityOrderAdapter and swipe refresh, then loads page 1. onLoadMore, onRefresh and
 * onEvent all go through loadCommodities, which sends the search keyword, the tab value and the
 * shared page counter. Responses are applied on the UI thread: page 1 replaces the list and later
 * pages append to it.
 */
package com.lanlazo.shenye.module.main.exchange

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentExchangeListBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CommodityBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import exchange.adapter.CommodityOrderAdapter
import thread.ThreadUtils
import app.adapter2.BaseListAdapter
import app.api.equitycard.UserRepository

class ExchangeListCoCoFragment : BaseFragment<FragmentExchangeListBinding>(), BaseListAdapter.ItemActionListener,
    SwipeRefreshLayout.OnRefreshListener {
    // 分页加载相关标记
    var page = 1
    private var adapter: CommodityOrderAdapter? = null

    // 搜索关键字
    var status = ""

    override fun onLoadMore() {
        // The page is advanced before the request and is stepped back if the request fails.
        page++
        loadCommodities()
    }

    override fun initView() {
        adapter =
            CommodityOrderAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        binding.recyclerView.addOnScrollListener(adapter!!.getOnScrollListener())
        binding.recyclerView.layoutManager = adapter!!.getLayoutManager()
        binding.recyclerView.adapter = adapter
        adapter?.setActivity(requireActivity())
        adapter?.setHasMore(false)
        adapter?.setData(null)
        adapter?.setItemActionListener(this)
        binding.swipeRefresh.setOnRefreshListener(this)
        loadCommodities()
    }

    /**
     * 获取商品列表
     */
    private fun loadCommodities() {
        // An empty tab value from the arguments is sent as null through takeIf, and the !! throws
        // if the fragment has no status argument.
        UserRepository().fetchCommodities(object : OnHttpResponseListener<BaseListBean<CommodityBean>?> {
            override fun onSuccess(data: ResponseDataBean<BaseListBean<CommodityBean>?>?) {
                ThreadUtils.runOnUiThread {
                    data?.result?.records?.also { dataList ->
                        // 返回满10条时认为还有更多数据
                        adapter?.setHasMore(dataList.size >= 10)
                        // For example, page 1 with 10 items replaces the list and leaves hasMore
                        // on; page 2 with 3 items is appended and turns hasMore off.
                        if (page == 1) {
                            adapter?.setData(dataList)
                        } else {
                            adapter?.addData(dataList)
                        }
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<BaseListBean<CommodityBean>?>?) {
                ThreadUtils.runOnUiThread {
                    // A failed first page clears the list; a failed later page only steps page
                    // back, so the next load-more asks for it again.
                    if (page == 1) {
                        adapter?.setData(null)
                    } else {
                        page--
                    }
                }
            }
        }, status, requireArguments().getString("status")!!.takeIf { it.isNotEmpty() }, page)
    }

    public override fun onEvent(event: EventBean?) {
        if (event != null && event.event == "refresh_exchange_list") {
            // The event object is cast straight to String, so an event with a non-String obj
            // throws ClassCastException here.
            status = event.obj as String
            onRefresh()
        }
    }

    override fun onRefresh() {
        // The swipe spinner is stopped at once rather than when the response arrives, and
        // resetting to page 1 makes the response replace the list.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadCommodities()
    }

    companion object {
        fun newInstance(status: String): ExchangeListCoCoFragment {
            val fragment = ExchangeListCoCoFragment()
            val bundle = Bundle()
            bundle.putString("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
