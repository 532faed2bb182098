/*
 * Shows a paged list of platform coupons in a RecyclerView, fetched from ShopApi and reloaded on
 * pull-to-refresh, on a "refresh_platform_list" event, or when the adapter asks for more. The page
 * counter is shared state: refresh paths reset it to 1, load-more increments it, and the response
 * handler reads it to choose between replacing and appending rows. Each successful page load then
 * fetches the unclaimed count, which fills the adapter header and a label. Network callbacks
 * switch to the UI thread before touching the adapter or views.
 */
package com.lanlazo.shenye.module.main.coconut

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listener.ItemClickListener
import app.adapter2.BaseListAdapter.OnLoadMoreListener
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentDigitalBoxBinding
import com.lanlazo.shenye.module.main.coconut.failure.FailureCoconutListActivity
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.PlatformCouponBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import app.coupon2.DigitalBoxAdapter
import log.Logger
import app.api.equitycard.ShopApi
import app.adapter2.BaseListAdapter as BaseRecyclerAdapter

/**
 * 数字藏盒
 */
class DigitalBoxFragment : BaseFragment<FragmentDigitalBoxBinding>()
    , BaseRecyclerAdapter.OnHeaderClickListener
    , SwipeRefreshLayout.OnRefreshListener
    , ItemClickListener<PlatformCouponBean>, OnLoadMoreListener {
    private var adapter: DigitalBoxAdapter? = null

    // Page sent with each list request; 1 means the result replaces the list, higher values append
    // to it.
    var page: Int = 1

    companion object {
    }

    override fun onLoadMore() {
        // The counter moves ahead before the request, so the response is handled as an append.
        page++
        loadPlatformCoupons()
    }

    override fun onHeaderClick(position: Int, itemId: Int) {
        launchActivity(FailureCoconutListActivity::class.java)
    }

    override fun initView() {
        binding.viewFailureCoconut.setOnClickListener {
            launchActivity(FailureCoconutListActivity::class.java)
        }
        // The adapter supplies its own layout manager and scroll listener, so both are taken from
        // it. The list starts empty with no more pages until the first response arrives.
        adapter = DigitalBoxAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        adapter?.let {
            binding.recyclerView.addOnScrollListener(it.getScrollListener())
        }
        binding.recyclerView.layoutManager = adapter?.getLayoutManager()
        binding.recyclerView.adapter = adapter

        adapter?.setActivity(requireActivity())
        adapter?.setHasMore(false)
        adapter?.setData(null)
        adapter?.setOnHeaderClickListener(this)
        adapter?.setListener(this)
        adapter?.setLoadMoreListener(this)

        binding.swipeRefresh.setOnRefreshListener(this)
        loadPlatformCoupons()
    }

    override fun onEvent(bean: EventBean?) {
        super.onEvent(bean)
        if (bean?.event == "refresh_platform_list") {
            page = 1
            loadPlatformCoupons()
        }
    }

    override fun onRefresh() {
        // The spinner is dismissed at once, not when the response returns.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadPlatformCoupons()
    }

    // A positive count puts the same message in the adapter header and in textListMaxed. Zero or a
    // negative count clears both, and a null result leaves them as they were.
    private fun loadUnclaimedCount() {
        ShopApi().getDigitalPlatformWaitDrawNfr(object : OnHttpResponseListener<Int?> {
            override fun onSuccess(bean: ResponseDataBean<Int?>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        if (it > 0) {
                            adapter?.setHeaderText("您还有${it}张权益卡未领取")
                            binding.textListMaxed.text = "您还有${it}张权益卡未领取"
                        } else {
                            adapter?.setHeaderText("")
                            binding.textListMaxed.text = ""
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Int?>?) {
                ThreadUtils.runOnUiThread {  }
            }

        })
    }

    private fun loadPlatformCoupons() {
        ShopApi().getDigitalPlatformList(object :
            OnHttpResponseListener<BaseListBean<PlatformCouponBean>> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<PlatformCouponBean>>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.records?.let {
                        Logger.log("it: " + it.size)
                        // A page of at least 10 records counts as full, so more may follow. For
                        // example, 10 rows keeps load-more on and 7 turns it off.
                        adapter?.setHasMore(it.size >= 10)
                        if (page == 1) {
                            adapter?.setData(it)
                        } else {
                            adapter?.addData(it)
                        }

                        // Checks all rows the adapter holds, not only this page, so an empty later
                        // page does not show the view.
                        if (adapter?.getData()?.size == 0) {
                            binding.viewFailureCoconut.visibility = View.VISIBLE
                        } else {
                            binding.viewFailureCoconut.visibility = View.GONE
                        }

                        // When records is null, this whole block is skipped, including the count
                        // refresh.
                        loadUnclaimedCount()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<PlatformCouponBean>>?) {
                ThreadUtils.runOnUiThread {
                    // After a failure on a later page, the rows already loaded stay and the page
                    // counter steps back so the same page is requested again.
                    if (page == 1) {
                        adapter?.setData(null)
                    } else {
                        page--
                    }
                }
            }

        }, page, status = "1")
    }

    // Only action 0 (a row tap) opens the detail screen with the coupon id; other actions are
    // ignored.
    override fun onItemClick(data: PlatformCouponBean, position: Int, action: Int) {
        when (action) {
            //item点击
            0 -> {
                DigitalBoxDetailsActivity.start(
                    data.id
                )
            }
        }
    }
}
