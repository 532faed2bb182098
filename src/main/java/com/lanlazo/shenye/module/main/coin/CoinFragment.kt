/*
 * Shows the coin records for one asset type as a paged list. newInstance stores the type under
 * "status", and loadList sends it with the current page to UserRepository.fetchCoinList. Each
 * callback switches to the UI thread, then either replaces the adapter rows for page 1 or appends
 * them for later pages. page is the shared state: onLoadMore advances it, onRefresh and a matching
 * event reset it to 1, and a failed later page steps it back.
 */
package com.lanlazo.shenye.module.main.coin

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.UserRepository
import app.coin.adapter.CoinAdapter
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentCoinListBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CoinBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.adapter2.BaseListAdapter
import thread.ThreadUtils

class CoinFragment : BaseFragment<FragmentCoinListBinding>(), BaseListAdapter.ItemActionListener,
    SwipeRefreshLayout.OnRefreshListener {
    private var adapter: CoinAdapter? = null
    var page = 1
        private set
    /**
     * Adapter list callback. page is raised before the request, so loadList asks for the next
     * page.
     */
    override fun onLoadMore() {
        page++
        loadList()
    }

    override fun initView() {
        // The adapter is built first because the scroll listener and layout manager come from it.
        // loadList runs last so its callbacks find the adapter in place.
        adapter = CoinAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        binding.recyclerView.addOnScrollListener(adapter!!.scrollListener)
        binding.recyclerView.layoutManager = adapter!!.layoutManager
        binding.recyclerView.adapter = adapter
        adapter?.setActivity(requireActivity())
        adapter?.setHasMore(false)
        adapter?.setData(null)
        adapter?.setItemActionListener(this)
        loadList()
    }

    fun loadList() {
        // The "status" argument is read with !!, so a fragment not made through newInstance throws
        // here when a load starts.
        UserRepository().fetchCoinList(object : OnHttpResponseListener<BaseListBean<CoinBean>> {
            override fun onFailure(bean: ResponseDataBean<BaseListBean<CoinBean>>?) {
                ThreadUtils.runOnUiThread {
                    // A failed first page clears the list. A failed later page leaves the loaded
                    // rows alone and steps page back so the same page is requested again.
                    if (page == 1) {
                        adapter?.setData(null)
                    } else {
                        page--
                    }
                }
            }

            override fun onSuccess(bean: ResponseDataBean<BaseListBean<CoinBean>>?) {
                ThreadUtils.runOnUiThread {
                    val records: List<CoinBean>? = bean?.result?.records
                    // A response without records changes nothing, and page keeps its value.
                    if (records != null) {
                        // a full page of 10 means more may follow
                        adapter?.setHasMore(records.size >= 10)
                        // Example: 10 rows on page 1 set hasMore true and replace the list, while
                        // 4 rows on page 3 set it false and are appended.
                        if (page == 1) {
                            adapter?.setData(records)
                        } else {
                            adapter?.appendData(records)
                        }
                    }
                }
            }
        }, page, platformAssetType = requireArguments().getString("status")!!)
    }

    override fun onEvent(bean: EventBean?) {
        // Only the "refresh_coin_list" event reloads, and it goes through onRefresh so the list
        // starts again from page 1.
        if (bean != null && bean.event == "refresh_coin_list") {
            onRefresh()
        }
    }

    override fun onRefresh() {
        page = 1
        loadList()
    }

    companion object {
        fun newInstance(status: String): CoinFragment {
            val fragment = CoinFragment()
            val bundle = Bundle()
            bundle.putString("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
