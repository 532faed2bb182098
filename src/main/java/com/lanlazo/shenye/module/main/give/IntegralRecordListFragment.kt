/*
 * Lists transfer records for one direction, with swipe-to-refresh and paging. newInstance stores
 * the type argument, which is given to the adapter as its direction and sent with every request.
 * page is shared between onRefresh, onLoadMore and the response callbacks. The callbacks run on
 * the UI thread and use page to choose whether to replace or append the list.
 */
package com.lanlazo.shenye.module.main.give

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.UserRepository
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentOrderListBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TurnGiveRecordBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.adapter2.BaseListAdapter
import app.transfer.TurnGiveRecordAdapter
import thread.ThreadUtils

class IntegralRecordListFragment : BaseFragment<FragmentOrderListBinding?>(),
    BaseListAdapter.ItemActionListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * One-based page index. onLoadMore raises it before the request is sent, and onFailure lowers
     * it again.
     */
    private var page = 1
    private var adapter: TurnGiveRecordAdapter? = null

    companion object Factory {
        /**
         * The type is stored in the arguments Bundle, so it survives fragment recreation; the
         * later requireArguments().getString("type")!! calls throw if it is absent.
         */
        fun newInstance(type: String): IntegralRecordListFragment {
            val fragment = IntegralRecordListFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        adapter =
            TurnGiveRecordAdapter(
                requireContext(),
                LinearLayoutManager(requireContext()),
                true
            )
        // The adapter supplies the scroll listener and layout manager, and the !! assumes its
        // constructor created the listener.
        binding!!.recyclerView.addOnScrollListener(adapter!!.scrollListener!!)

        binding!!.recyclerView.layoutManager = adapter!!.layoutManager
        binding!!.recyclerView.adapter = adapter
        adapter!!.direction = requireArguments().getString("type")!!
        // The list starts empty, with load-more off, until the first response arrives.
        adapter!!.setHasMore(false)
        adapter!!.setItemActionListener(this)
        adapter!!.setNewData(null)
        binding!!.swipeRefresh.setOnRefreshListener(this)
        loadData()
    }

    override fun onLoadMore() {
        page++
        loadData()
    }

    override fun onRefresh() {
        // The refresh spinner is hidden at once rather than when the response comes back.
        binding!!.swipeRefresh.isRefreshing = false
        page = 1
        loadData()
    }

    fun loadData() {
        UserRepository().getTurnGiveRecords(object : OnHttpResponseListener<BaseListBean<TurnGiveRecordBean>> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<TurnGiveRecordBean>>?) {
                ThreadUtils.runOnUiThread(Runnable {
                    if (bean != null) {
                        if (bean.result != null) {
                            val ordersBeans = bean.result.records
                            if (ordersBeans != null) {
                                // Ten or more records means another page may exist. For example,
                                // 10 records keep load-more on so the next scroll fetches page 2,
                                // while 7 records turn it off.
                                adapter!!.setHasMore(ordersBeans.size >= 10)
                                // page is read when the response arrives, so a refresh issued
                                // while a load-more is in flight decides how that response is
                                // applied.
                                if (page == 1) {
                                    adapter!!.setNewData(ordersBeans)
                                } else {
                                    adapter!!.addData(ordersBeans)
                                }
                            }
                        }
                    }
                })
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<TurnGiveRecordBean>>?) {
                ThreadUtils.runOnUiThread(Runnable {
                    if (page == 1) {
                        adapter!!.setNewData(null)
                    } else {
                        // Rolling back a failed load-more makes the next scroll retry the same
                        // page; a failure on page 1 clears the list instead.
                        page--
                    }
                })
            }
        }, requireArguments().getString("type")!!.ifEmpty { null }, page)
    }
}
