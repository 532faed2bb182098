/*
 * Shows one page-by-page list of commodities from UserRepository.fetchExchangeList, filtered by
 * the "status" argument and the current keyword. The page and keyword fields are shared state: a
 * refresh or search sets page back to 1, scrolling on raises it, and a failed later load lowers it
 * again. Page 1 results replace the adapter's items and later pages are appended. Tapping an item
 * opens BazaarDetailsActivity with the item id and an exchange flag of 1.
 */
package com.lanlazo.shenye.module.main.exchange

import exchange.adapter.CommodityExchangeAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.UserRepository
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentExchangeListBinding
import com.lanlazo.shenye.module.main.bazaar.BazaarDetailsActivity
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CommodityBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.adapter2.BaseListAdapter
import thread.ThreadUtils

class ExchangeListFragment : BaseFragment<FragmentExchangeListBinding>(),
    BaseListAdapter.ItemActionListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page numbers start at 1. loadData sends this value, and its callbacks read it again when the
     * reply arrives to choose between replacing and appending.
     */
    var page = 1
    /**
     * Sent with every request. Only a "refresh_exchange_list" event changes it.
     */
    var keyword: String = ""
    private var adapter: CommodityExchangeAdapter? = null

    companion object {

        /**
         * loadData reads "status" with !!, so the fragment must carry that argument. An empty
         * status is sent as null, so "" asks for no status filter.
         */
        fun newInstance(status: String): ExchangeListFragment {
            val args = Bundle()
            args.putString("status", status)

            val fragment = ExchangeListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        binding.apply {

            adapter = CommodityExchangeAdapter(
                requireContext(),
                LinearLayoutManager(requireContext()),
                true
            )

            // The scroll listener and layout manager both come from the adapter, which drives
            // onLoadMore through the ItemActionListener set below.
            recyclerView.addOnScrollListener(adapter!!.scrollListener)
            recyclerView.layoutManager = adapter!!.layoutManager
            recyclerView.adapter = adapter

            adapter?.setActivity(requireActivity())
            // The list starts empty, with no load-more, until the first reply sets hasMore.
            adapter?.setHasMore(false)
            adapter?.setItems(null)
            adapter?.setItemActionListener(this@ExchangeListFragment)
            adapter?.setClickListener { bean: CommodityBean, _: Int, _: Int ->
                val bundle = Bundle()
                bundle.putString("id", bean.id)
                bundle.putInt("exchange", 1)
                navigate(BazaarDetailsActivity::class.java, bundle)
            }

            swipeRefresh.setOnRefreshListener(this@ExchangeListFragment)
        }

        loadData()
    }

    override fun onEvent(event: EventBean?) {
        if (event != null) {
            if (event.event == "refresh_exchange_list") {
                // The event's obj must be a String; any other type fails the cast. A new keyword
                // restarts the list from page 1.
                keyword = event.obj as String
                this.onRefresh()
            }
        }
    }

    override fun onRefresh() {
        // The spinner is hidden at once rather than when the reply arrives.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadData()
    }

    override fun onLoadMore() {
        page++
        loadData()
    }

    private fun loadData() {

        UserRepository().fetchExchangeList(object : OnHttpResponseListener<BaseListBean<CommodityBean>> {

            override fun onSuccess(bean: ResponseDataBean<BaseListBean<CommodityBean>>?) {
                ThreadUtils.runOnUiThread {
                    var rv: List<CommodityBean>? = null
                    if (bean != null) {
                        val data = bean.result
                        if (data != null) {
                            val records = data.records
                            // A null bean, result or records leaves both the items and hasMore as
                            // they were. Example: page 1 returns 10 records, so hasMore is true;
                            // page 2 returns 7, which are appended, and hasMore becomes false.
                            if (records != null) {
                                // a full page of 10 means more may follow
                                adapter?.setHasMore(records.size >= 10)
                                rv = records
                                if (page == 1) {
                                    adapter?.setItems(rv)
                                } else {
                                    adapter?.addItems(rv)
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<CommodityBean>>?) {
                // On a failed first page the list is cleared rather than left showing stale
                // results; a failed later page keeps what is shown and steps page back so the
                // same page is requested again.
                ThreadUtils.runOnUiThread { if (page == 1) adapter?.setItems(null) else page-- }
            }
        }, keyword, requireArguments().getString("status")!!.ifEmpty { null }, page)
    }

}
