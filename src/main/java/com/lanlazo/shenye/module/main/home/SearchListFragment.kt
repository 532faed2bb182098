/*
 * Shows one page of search results, fetched in pages from ShopApi.getSearchList for the last
 * keyword received and the category fixed by the "status" argument. A search event from
 * HomeSearchActivity or a swipe refresh resets to page 1 through onRefresh. The adapter's
 * load-more scroll listener calls onLoadMore, which moves to the next page. Responses are posted
 * onto the UI thread, where page 1 replaces the list and later pages are appended.
 */
package com.lanlazo.shenye.module.main.home

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.adapter.SearchAdapter
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentOrderListBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.SearchBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.api.equitycard.ShopApi
import thread.ThreadUtils
import app.adapter2.BaseListAdapter

class SearchListFragment : BaseFragment<FragmentOrderListBinding>(), BaseListAdapter.ItemActionListener, SwipeRefreshLayout.OnRefreshListener {
    private var adapter: SearchAdapter? = null
    /**
     * page is advanced before the request, and a failed load steps it back.
     */
    override fun onLoadMore() {
        page++
        loadData()
    }

    var page = 1
        private set
    /**
     * Stays empty until the first search event, so a swipe refresh before any search sends an
     * empty name.
     */
    var keyword = ""
    override fun initView() {
        adapter = SearchAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        binding.recyclerView.addOnScrollListener(adapter!!.getLoadMoreScrollListener())
        binding.recyclerView.layoutManager = adapter!!.getListLayoutManager()
        binding.recyclerView.adapter = adapter
        adapter?.setActivity(requireActivity())
        //设置是否显示加载更多中的进度条
        adapter?.setLoadMoreEnabled(false)
        adapter?.setItemActionListener(this)
        //设置SwipeRefresh监听器
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    fun loadData() {
        val shopApi = ShopApi()
        // Captures the page this request asked for. If a refresh resets page to 1 while page 3 is
        // in flight and page 3 then fails, page no longer equals 3, so the failure leaves the
        // reset alone instead of decrementing it.
        val requestedPage = page
        shopApi.getSearchList(object :
            OnHttpResponseListener<BaseListBean<SearchBean>> {
            override fun onFailure(bean: ResponseDataBean<BaseListBean<SearchBean>>) {
                ThreadUtils.runOnUiThread {
                    // A failed first page clears the list. A failed later page keeps the loaded
                    // rows and steps page back so the next load asks for it again.
                    if (page == 1) {
                        adapter?.setData(null)
                    } else if (page == requestedPage) {
                        page--
                    }
                }
            }

            override fun onSuccess(bean: ResponseDataBean<BaseListBean<SearchBean>>?) {
                ThreadUtils.runOnUiThread {
                    bean?.apply {
                        result?.records?.apply {
                            //设置是否显示加载更多中的进度条
                            adapter?.setLoadMoreEnabled(size >= 10)
                            // Checks the current page and not requestedPage, so a response that
                            // lands after a refresh is judged by the new page.
                            if (page == 1) {
                                adapter?.setData(this)
                            } else {
                                adapter?.addData(this)
                            }
                        }
                    }
                }
            }
        }, page, name = keyword, searchType = requireArguments().getString("status")!!.let {
            if (it.isEmpty()) {
                null
            } else {
                it
            }
        })
    }

    override fun onEvent(bean: EventBean?) {
        if (bean != null && bean.event == "refresh_home_search") {
            // obj is cast to String, which holds for the activity's posts since they send the
            // search text.
            keyword = bean.obj as String
            onRefresh()
        }
    }

    override fun onRefresh() {
        // The spinner stops at once, before the new load returns.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadData()
    }

    companion object {
        /**
         * 创建带状态参数的实例
         */
        fun newInstance(status: String): SearchListFragment {
            val fragment = SearchListFragment()
            val bundle = Bundle()
            bundle.putString("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
