/*
 * Shows a paged list of platform coupons through a CouponAdapter, loaded by
 * ShopApi.getPlatformList with the "status" string from the fragment's arguments. initView wires
 * the adapter and loads page 1. onLoadMore and onRefresh change page and call loadData again. The
 * callbacks read that same page on the UI thread to choose between replacing and appending.
 */
package com.lanlazo.shenye.module.main.coconut.failure

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.ShopApi
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentCoconutListBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.PlatformCouponBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import coupon.adapter.CouponAdapter
import app.adapter2.BaseListAdapter
import thread.ThreadUtils

class FailureCoconutFragment : BaseFragment<FragmentCoconutListBinding>(), BaseListAdapter.ItemActionListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val PAGE_SIZE = 10
    }

    /**
     * One-based page number sent with each request; on page 1 the list is replaced instead of
     * appended.
     */
    var page = 1
        private set
    private var adapter: CouponAdapter? = null

    /**
     * The page number goes up before the request is sent, so the callbacks read the page that was
     * asked for. If that request fails, onFailure steps page back to the last page loaded.
     */
    override fun onLoadMore() {
        page++
        loadData()
    }

    override fun initView() {
        val layoutManager = LinearLayoutManager(requireContext())
        adapter = CouponAdapter(requireContext(), layoutManager, true)
        binding.recyclerView.addOnScrollListener(adapter!!.scrollListener)
        // The RecyclerView takes its layout manager and scroll listener from the adapter, which
        // was built with the layoutManager above.
        binding.recyclerView.layoutManager = adapter!!.layoutManager
        binding.recyclerView.adapter = adapter

        adapter?.activity = requireActivity()
        adapter?.setHasMore(false)
        adapter?.setData(null)
        adapter?.setItemActionListener(this)
        binding.swipeRefresh.setOnRefreshListener(this)

        loadData()
    }

    fun loadData() {
        // requireArguments and the !! throw unless the fragment was given arguments holding a
        // "status" string.
        ShopApi().getPlatformList(object :
            OnHttpResponseListener<BaseListBean<PlatformCouponBean>> {
            override fun onSuccess(responseDataBean: ResponseDataBean<BaseListBean<PlatformCouponBean>>?) {
                ThreadUtils.runOnUiThread {
                    val records = responseDataBean?.result?.records
                    if (records != null) {
                        // A full page means more may follow: 10 records set hasMore, 7 clear it.
                        // If records is null, the list and page are left unchanged.
                        adapter?.setHasMore(records.size >= PAGE_SIZE)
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
                    if (page == 1) {
                        adapter?.setData(null)
                    } else {
                        // For example, a failed request for page 3 sets page to 2, so the next
                        // onLoadMore asks for page 3 again.
                        page--
                    }
                }
            }
        }, page, status = requireArguments().getString("status")!!)
    }

    override fun onRefresh() {
        // The spinner is hidden at once and does not wait for the reload to finish.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadData()
    }
}
