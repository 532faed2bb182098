/*
 * Shows a paged, pull-to-refresh list of ThirdlyCouponBean records fetched from
 * ShopApi.getCouponList with type "2", drawn by CardCouponAdapter. initView connects the adapter
 * to the RecyclerView and starts the first load. onRefresh resets page to 1 and onLoadMore
 * advances it, and both then call loadData. The page field is the shared state: loadData sends its
 * current value, and the callbacks read it again when they run to decide whether rows replace or
 * extend the list.
 */
package com.lanlazo.shenye.module.main.coconut

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.ShopApi
import app.coupon2.CardCouponAdapter
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentCoconutListBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ThirdlyCouponBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import app.adapter2.BaseListAdapter

class CoconutExchangeFragment : BaseFragment<FragmentCoconutListBinding>(),
    BaseListAdapter.ItemActionListener, SwipeRefreshLayout.OnRefreshListener {
    private var adapter: CardCouponAdapter? = null
    /**
     * Page numbers start at 1. A result for page 1 replaces the list, and a result for any higher
     * page is appended to it.
     */
    private var page: Int = 1

    override fun initView() {
        adapter = CardCouponAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        binding.recyclerView.addOnScrollListener(adapter!!.scrollListener)
        binding.recyclerView.layoutManager = adapter!!.layoutManager
        binding.recyclerView.adapter = adapter
        adapter?.activity = requireActivity()
        // The list starts with no load-more footer and no rows, so it stays blank until the first
        // response arrives.
        adapter?.setHasMore(false)
        adapter?.setData(null)
        // onLoadMore belongs to BaseListAdapter.ItemActionListener, so registering here is what
        // lets the adapter ask for further pages.
        adapter?.setItemActionListener(this)
        binding.swipeRefresh.setOnRefreshListener(this)
        loadData()
    }

    override fun onRefresh() {
        // The spinner is hidden at once, before the request is sent, not when the response lands.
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
                    // A failed later page keeps the rows already shown; only a failed first page
                    // clears the list. A failed later page rolls page back so it is asked for again.
                    if (page == 1) {
                        adapter?.setData(null)
                    } else {
                        page--
                    }
                }
            }

            override fun onSuccess(bean: ResponseDataBean<BaseListBean<ThirdlyCouponBean>>?) {
                ThreadUtils.runOnMainThread {
                    // If records is null, the list, hasMore and page are all left as they were.
                    bean?.result?.records?.let {
                        // A full page means more may follow: 10 records set hasMore to true, and 7
                        // set it to false.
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
        }, page, type = "2")
    }

    companion object {
        private const val PAGE_SIZE: Int = 10
    }
}
