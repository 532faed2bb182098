/*
 * Shows a paged, pull-to-refresh list of ThirdlyCouponBean records from ShopApi.getCouponList with
 * type "1", drawn by ThirdlyCouponAdapter; the same call with type "2" feeds
 * CoconutExchangeFragment. initView connects the adapter and loads page 1. onRefresh goes back to
 * page 1 and onLoadMore moves to the next page, each calling loadData. The callbacks check page
 * again when they run, so its value at that moment decides whether rows replace or extend the
 * list.
 */
package com.lanlazo.shenye.module.main.coconut

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.ShopApi
import app.coupon2.ThirdlyCouponAdapter
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentCoconutListBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ThirdlyCouponBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import app.adapter2.BaseListAdapter

class CoconutRechargeFragment : BaseFragment<FragmentCoconutListBinding>(),
    BaseListAdapter.ItemActionListener, SwipeRefreshLayout.OnRefreshListener {
    private var adapter: ThirdlyCouponAdapter? = null
    /**
     * This field changes only through onRefresh, onLoadMore and the failure rollback in loadData.
     */
    private var page: Int = 1

    override fun initView() {
        adapter = ThirdlyCouponAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        binding.recyclerView.addOnScrollListener(adapter!!.scrollListener)
        binding.recyclerView.layoutManager = adapter!!.layoutManager
        binding.recyclerView.adapter = adapter
        adapter?.activity = requireActivity()
        adapter?.setHasMore(false)
        adapter?.setData(null)
        // Registering here is what routes the adapter's load-more requests to onLoadMore.
        adapter?.setItemActionListener(this)
        binding.swipeRefresh.setOnRefreshListener(this)
        loadData()
    }

    override fun onRefresh() {
        // The spinner is cleared before the request is sent, not when it completes.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadData()
    }

    override fun onLoadMore() {
        page++
        loadData()
    }

    private fun loadData() {
        ShopApi().getCouponList(object : OnHttpResponseListener<BaseListBean<ThirdlyCouponBean>> {
            override fun onFailure(bean: ResponseDataBean<BaseListBean<ThirdlyCouponBean>>?) {
                ThreadUtils.runOnMainThread {
                    // Rows from earlier pages stay on a later-page failure, and page is
                    // decremented, so the next load-more retries the same page.
                    if (page == 1) {
                        adapter?.setData(null)
                    } else {
                        page--
                    }
                }
            }

            override fun onSuccess(bean: ResponseDataBean<BaseListBean<ThirdlyCouponBean>>?) {
                ThreadUtils.runOnMainThread {
                    // A response without records changes nothing, not even page.
                    bean?.result?.records?.let {
                        // With PAGE_SIZE at 10, a response of 10 records keeps hasMore true, and a
                        // response of 9 turns it off.
                        adapter?.setHasMore(it.size >= PAGE_SIZE)

                        // 首页
                        if (page == 1) {
                            adapter?.setData(it)
                        } else {
                            adapter?.addData(it)
                        }
                    }
                }
            }
        }, page, type = "1")
    }

    companion object {
        private const val PAGE_SIZE: Int = 10
    }
}
