/*
 * Shows one page-by-page list of platform coupon records from ShopApi, filtered by the status
 * string that newInstance puts in the fragment's arguments. The page field is shared state for
 * every request. A pull-to-refresh or the "refresh_platform_list" event sets it to 1, load-more
 * raises it by one, and loadData reads it when the reply comes back to choose between replacing
 * and appending. Both HTTP callbacks move their work onto the UI thread before they touch the
 * adapter.
 */
package com.lanlazo.shenye.module.main.order_digital_box

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.ShopApi
import app.coupon.CouponAdapter
import app.listener.ItemClickListener
import listener.OnViewMoreListener
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentDigitalBoxEquityBinding
import com.lanlazo.shenye.module.main.coconut.failure.FailureCoconutListActivity
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.PlatformCouponBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.adapter2.BaseListAdapter.OnLoadMoreListener
import thread.ThreadUtils

class DigitalBoxFragment : BaseFragment<FragmentDigitalBoxEquityBinding>(),
    OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener,
    ItemClickListener<PlatformCouponBean>,
    OnViewMoreListener {
    /**
     * 当前页
     */
    var page = 1
    private var adapter: CouponAdapter? = null

    override fun initView() {
        // The adapter supplies its own layout manager and scroll listener to the RecyclerView. It
        // must therefore exist before the next lines read it with !!.
        adapter = CouponAdapter(requireContext(), LinearLayoutManager(requireContext()),true)
        binding.recyclerView.addOnScrollListener(adapter!!.scrollListener)
        binding.recyclerView.layoutManager = adapter!!.layoutManager
        binding.recyclerView.adapter = adapter
        adapter?.setActivity(requireActivity())
        // The list starts empty with no more pages to load. The first reply then fills it in.
        adapter?.setHasMore(false)
        adapter?.setList(null)
        adapter?.setLoadMoreListener(this)
        adapter?.setListener(this)
        binding.swipeRefresh.setOnRefreshListener(this)
        loadData()
    }

    private fun loadData() {
        ShopApi().getDigitalPlatformList(
            object : OnHttpResponseListener<BaseListBean<PlatformCouponBean>> {
                override fun onFailure(bean: ResponseDataBean<BaseListBean<PlatformCouponBean>>) {
                    ThreadUtils.runOnUiThread {
                        // Only a failed first page clears the list. A failed later page keeps what
                        // is shown and steps page back so the same page is fetched again.
                        if (page == 1) {
                            adapter?.setList(null)
                        } else {
                            page -= 1
                        }
                    }
                }

                override fun onSuccess(bean: ResponseDataBean<BaseListBean<PlatformCouponBean>>?) {
                    ThreadUtils.runOnUiThread {
                        // If the response, its result or its records are null, the shown list and
                        // the has-more flag stay as they are.
                        val records = bean?.result?.records
                        if (records != null) {
                            // fewer than 10 records means there is nothing more to load
                            adapter?.setHasMore(records.size >= 10)
                            if (page == 1) {
                                adapter?.setList(records)
                            } else {
                                adapter?.addData(records)
                            }
                        }
                    }
                }
            },
            page,
            status = requireArguments().getString("status")!!
        )
    }

    override fun onRefresh() {
        // The spinner is hidden at once, not when the reply arrives.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadData()
    }

    override fun onEvent(eventBean: EventBean?) {
        super.onEvent(eventBean)
        if (eventBean?.event == "refresh_platform_list") {
            page = 1
            loadData()
        }
    }

    override fun onItemClick(bean: PlatformCouponBean, position: Int, action: Int) {

    }

    override fun onLoadMore() {
        // For example, page 2 becomes 3 here. If that request fails, onFailure sets page back to
        // 2.
        page += 1
        loadData()
    }

    override fun onViewMore(position: Int, action: Int) {
        // This opens FailureCoconutListActivity for every position and action.
        launchActivity(FailureCoconutListActivity::class.java)
    }

    companion object {
        /**
         * The status values "", "1", "2" and "3" come from DigitalBoxListActivity, one for each
         * tab.
         */
        fun newInstance(status: String): DigitalBoxFragment {
            val fragment = DigitalBoxFragment()
            val bundle = Bundle()
            bundle.putString("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
