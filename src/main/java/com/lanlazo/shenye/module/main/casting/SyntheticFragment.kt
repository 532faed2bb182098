/*
 * Shows a paged record list for one status, with the page number kept in page. initView loads page
 * 1, onRefresh resets to page 1, and onLoadMore asks for the next page. A response for page 1
 * replaces the adapter's data, and a later page is appended. Load more is switched on only after a
 * page returns at least ten records.
 */
package com.lanlazo.shenye.module.main.casting

import app.casting.SyntheticAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.TaskApi
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentOrderListBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.SyntheticBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.adapter2.BaseListAdapter
import thread.ThreadUtils

/**
 * 合成记录
 */
class SyntheticFragment : BaseFragment<FragmentOrderListBinding>(),
    BaseListAdapter.ItemActionListener,
    SwipeRefreshLayout.OnRefreshListener {

    var page: Int = 1
    private var adapter: SyntheticAdapter? = null

    override fun onLoadMore() {
        // Page is raised before the request. A failed later page lowers it again, so the next load
        // asks for that page again.
        page++
        loadData()
    }

    override fun initView() {
        adapter = SyntheticAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        binding.recyclerView.addOnScrollListener(adapter!!.scrollListener)
        binding.recyclerView.layoutManager = adapter!!.layoutManager
        binding.recyclerView.adapter = adapter
        adapter?.setActivity(requireActivity())
        // Load more starts off, so no next page is requested before the first response shows
        // whether a full page exists.
        adapter?.setLoadMoreEnabled(false)
        adapter?.setData(null)
        // This fragment is the adapter's ItemActionListener, the interface that declares
        // onLoadMore.
        adapter?.setItemActionListener(this)
        binding.swipeRefresh.setOnRefreshListener(this)
        loadData()
    }

    fun loadData() {
        TaskApi().fetchSyntheticList(object : OnHttpResponseListener<BaseListBean<SyntheticBean>> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<SyntheticBean>>?) {
                ThreadUtils.runOnUiThread { handleSuccess(bean, this@SyntheticFragment) }
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<SyntheticBean>>?) {
                ThreadUtils.runOnUiThread {
                    if (page > 1) page--
                }
            }

            private fun handleSuccess(
                bean: ResponseDataBean<BaseListBean<SyntheticBean>>?,
                fragment: SyntheticFragment
            ) {
                bean?.result?.let { result ->
                    result.records?.let { records ->
                        fragment.adapter?.setLoadMoreEnabled(records.size >= 10)
                        // The page value read here is the one current when the response arrives,
                        // and page 1 decides whether to replace or append.
                        if (fragment.page == 1) {
                            fragment.adapter?.setData(records)
                        } else {
                            fragment.adapter?.addData(records)
                        }
                    }
                }
            }
        }, requireArguments().getString("status")!!.ifEmpty { null }, page)
    }

    override fun onRefresh() {
        binding.swipeRefresh.isRefreshing = false
        // Resetting to 1 before loading makes the response replace the list instead of being
        // appended to it.
        page = 1
        loadData()
    }

    /**
     * Events are ignored, so search posts do not change this list.
     */
    override fun onEvent(bean: EventBean?) {

    }

    companion object {
        fun newInstance(status: String): SyntheticFragment {
            val fragment = SyntheticFragment()
            val args = Bundle()
            args.putString("status", status)
            fragment.arguments = args
            return fragment
        }
    }
}
