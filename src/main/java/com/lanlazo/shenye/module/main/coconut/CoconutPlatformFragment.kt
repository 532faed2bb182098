/*
 * Shows a paged, pull-to-refresh list of PlatformCouponBean records from
 * ShopApi.getPlatformCouponList with type "1", drawn by PlatformCouponAdapter. initView loads page
 * 1. onRefresh and the "refresh_platform_list" event reset to page 1, and onLoadMore advances the
 * page; all of them load through loadData, whose callbacks read page again when they run. Tapping
 * an item opens CoconutDetailsActivity. Both the viewFailureCoconut view and the adapter's empty
 * action open FailureCoconutListActivity.
 */
package com.lanlazo.shenye.module.main.coconut

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.ShopApi
import app.coupon2.PlatformCouponAdapter
import listener.FooterClickListener
import app.listener.ItemClickListener
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentPlatformListBinding
import com.lanlazo.shenye.module.main.coconut.failure.FailureCoconutListActivity
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.PlatformCouponBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import app.adapter2.BaseListAdapter

class CoconutPlatformFragment : BaseFragment<FragmentPlatformListBinding>(),
    BaseListAdapter.ItemActionListener,  SwipeRefreshLayout.OnRefreshListener,
    ItemClickListener<PlatformCouponBean>, FooterClickListener {

    private var adapter: PlatformCouponAdapter? = null
    private var page: Int = 1

    override fun initView() {
        // This way into FailureCoconutListActivity is hidden by loadData whenever the list has
        // rows.
        binding.viewFailureCoconut.setOnClickListener {
            launchActivity(FailureCoconutListActivity::class.java)
        }

        adapter = PlatformCouponAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        binding.recyclerView.addOnScrollListener(adapter!!.scrollListener)
        binding.recyclerView.layoutManager = adapter!!.layoutManager
        binding.recyclerView.adapter = adapter
        adapter?.activity = requireActivity()
        adapter?.setHasMore(false)
        adapter?.setData(null)
        adapter?.setItemActionListener(this)
        // Item taps reach onItemClick, which acts only on type 0.
        adapter?.itemClickListener = this
        adapter?.footerClickListener = this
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

    /**
     * The adapter's empty-state action opens the same FailureCoconutListActivity as
     * viewFailureCoconut, whatever code and type it passes.
     */
    override fun onEmptyAction(code: Int, type: Int) {
        launchActivity(FailureCoconutListActivity::class.java)
    }

    private fun loadData() {
        ShopApi().getPlatformCouponList(object : OnHttpResponseListener<BaseListBean<PlatformCouponBean>> {
            override fun onFailure(bean: ResponseDataBean<BaseListBean<PlatformCouponBean>>?) {
                ThreadUtils.runOnMainThread {
                    // A failed first page empties the list. A failed later page rolls page back,
                    // so the next load-more asks for that page again.
                    if (page == 1) {
                        adapter?.setData(null)
                    } else {
                        page--
                    }
                }
            }

            override fun onSuccess(bean: ResponseDataBean<BaseListBean<PlatformCouponBean>>?) {
                ThreadUtils.runOnMainThread {
                    // If the response has no records, the list, hasMore, page and the failure view
                    // are all left unchanged.
                    bean?.result?.records?.let {
                        // With PAGE_SIZE at 10, a response of 10 records keeps the footer active,
                        // and a response of 4 turns it off.
                        adapter?.setHasMore(it.size >= PAGE_SIZE)

                        // 首页
                        if (page == 1) {
                            adapter?.setData(it)
                        } else {
                            adapter?.addData(it)
                        }

                        // This runs only after a successful response that has records. The view
                        // shows when the merged list is empty, for example when page 1 returns
                        // zero records, and hides otherwise.
                        binding.viewFailureCoconut.isVisible = adapter
                            ?.data?.isNullOrEmpty() == true
                    }
                }
            }
        }, page, type = "1")
    }

    override fun onItemClick(data: PlatformCouponBean, position: Int, type: Int) {
        when (type) {
            0 -> {
                // Coupon type "3" and the empty latitude and longitude are fixed values. Only the
                // id comes from the tapped item.
                val bundle = Bundle()
                bundle.putString("action_coupon_type", "3")
                bundle.putString("action_id", data.id)
                bundle.putString("action_shop_lat", "")
                bundle.putString("action_shop_lnt", "")
                navigate(CoconutDetailsActivity::class.java, bundle)
            }
        }
    }

    override fun onEvent(bean: EventBean?) {
        super.onEvent(bean)
        // Other events only reach the base onEvent. This event reloads from page 1 and does not
        // touch the swipe spinner.
        if (bean?.event == "refresh_platform_list") {
            page = 1
            loadData()
        }
    }

    companion object {
        private const val PAGE_SIZE: Int = 10
    }
}
