/*
 * Shows a paged list of digital platform coupons through a DigitalBoxAdapter, loaded by
 * ShopApi.getDigitalPlatformList. newInstance stores a status string in the arguments, and
 * loadData sends it with the current page on each request. initView loads page 1. onLoadMore and
 * onRefresh move page before calling loadData. The callbacks switch to the UI thread and use page
 * to decide whether the records replace or extend the list.
 */
package com.lanlazo.shenye.module.main.coconut.failure

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.ShopApi
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentCoconutListBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.PlatformCouponBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import coupon.adapter.DigitalBoxAdapter
import app.adapter2.BaseListAdapter
import thread.ThreadUtils

class FailureDigitalFragment : BaseFragment<FragmentCoconutListBinding>(), BaseListAdapter.ItemActionListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val PAGE_SIZE = 10

        /**
         * Use this factory, since loadData reads "status" with requireArguments and !!, which
         * throw on a fragment without it.
         */
        fun newInstance(status: String): FailureDigitalFragment {
            val args = Bundle()
            args.putString("status", status)
            val fragment = FailureDigitalFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * One-based and raised only by onLoadMore; onRefresh sets it back to 1.
     */
    var page = 1
        private set
    private var adapter: DigitalBoxAdapter? = null

    /**
     * page is raised before the request and is lowered again if the request fails.
     */
    override fun onLoadMore() {
        page++
        loadData()
    }

    override fun initView() {
        val layoutManager = LinearLayoutManager(requireContext())
        adapter = DigitalBoxAdapter(requireContext(), layoutManager, true)
        // The scroll listener comes from the adapter, which also holds the layout manager it was
        // built with.
        binding.recyclerView.addOnScrollListener(adapter!!.scrollListener)
        binding.recyclerView.layoutManager = adapter!!.layoutManager
        binding.recyclerView.adapter = adapter

        adapter?.activity = requireActivity()
        // The list starts empty and marked as having no more pages until the first response
        // arrives.
        adapter?.setHasMore(false)
        adapter?.setData(null)
        adapter?.setItemActionListener(this)
        binding.swipeRefresh.setOnRefreshListener(this)

        loadData()
    }

    fun loadData() {
        ShopApi().getDigitalPlatformList(object : OnHttpResponseListener<BaseListBean<PlatformCouponBean>> {
            override fun onSuccess(responseDataBean: ResponseDataBean<BaseListBean<PlatformCouponBean>>?) {
                ThreadUtils.runOnUiThread {
                    val records = responseDataBean?.result?.records
                    if (records != null) {
                        // Fewer than PAGE_SIZE records marks the last page: 10 keep hasMore true,
                        // 4 set it false. A null records leaves everything as it was.
                        adapter?.setHasMore(records.size >= PAGE_SIZE)
                        // page is read when the response arrives, not when the request was made.
                        if (page == 1) {
                            adapter?.setData(records)
                        } else {
                            adapter?.addData(records)
                        }
                    }
                }
            }

            override fun onFailure(responseDataBean: ResponseDataBean<BaseListBean<PlatformCouponBean>>?) {
                ThreadUtils.runOnUiThread {
                    // A failed page 1 empties the list; a failed later page, such as page 2, drops
                    // page back to 1 and keeps the rows already shown.
                    if (page == 1) {
                        adapter?.setData(null)
                    } else {
                        page--
                    }
                }
            }
        }, page, status = requireArguments().getString("status")!!)
    }

    override fun onRefresh() {
        // The refresh spinner is turned off at once, before the reload runs.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadData()
    }
}
