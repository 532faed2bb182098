/*
 * Shows one paged list of records in a RecyclerView, chosen by the "type" argument that
 * newInstance stores. loadData requests the current page and then, on the UI thread, replaces the
 * list for page 1 or appends to it for later pages. onRefresh resets page to 1 and onLoadMore
 * raises it, and each then calls loadData. page is the state these calls share, and the failure
 * path uses it to decide whether to empty the list or step back a page.
 */
package com.lanlazo.shenye.module.main.nfr

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.EquityCardRepository
import app.ui.adapter.RecordListAdapter
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentOrderListBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TurnGiveRecordBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.adapter2.BaseListAdapter
import thread.ThreadUtils

class NFRListFragment : BaseFragment<FragmentOrderListBinding>(), BaseListAdapter.ItemActionListener, SwipeRefreshLayout.OnRefreshListener {
    private var adapter: RecordListAdapter? = null
    /**
     * Page number sent with the next request, starting at 1; onLoadMore raises it before the
     * request goes out.
     */
    var page:Int = 1

    override fun initView() {
        initView2()
    }

    private fun initView2() {
        // The layout manager and the scroll listener come from the adapter, so both are read from
        // it after it is built.
        adapter = RecordListAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        binding.recyclerView.addOnScrollListener(adapter!!.getOnScrollListener()!!)
        binding.recyclerView.layoutManager = adapter?.getLayoutManager()
        binding.recyclerView.adapter = adapter
        // Needs the fragment to have been created through newInstance; without a "type" argument
        // the !! throws.
        adapter?.recordType = requireArguments().getString("type")!!
        // Load-more stays off and the list starts empty until the first response changes them.
        adapter?.setHasMore(false)
        adapter?.setItemActionListener(this)
        adapter?.setData(null)
        binding.swipeRefresh.setOnRefreshListener(this)
        loadData()
    }

    override fun onRefresh() {
        // The spinner is hidden at once; the list itself changes only when the request returns.
        binding.swipeRefresh.setRefreshing(false)
        page = 1
        loadData()
    }

    private fun loadData() {
        // Each callback wraps its work in runOnUiThread before touching the adapter. An empty type
        // argument is sent as null, together with page.
        EquityCardRepository().getTurnGiveRecordList(object : OnHttpResponseListener<BaseListBean<TurnGiveRecordBean>> {
            override fun onFailure(bean: ResponseDataBean<BaseListBean<TurnGiveRecordBean>>?) {
                ThreadUtils.runOnUiThread(Runnable {
                    // A failed first page clears the list; a failed later page keeps what is
                    // shown, and page steps back.
                    if (page == 1) {
                        adapter?.setData(null)
                    } else {
                        page--
                    }
                })
            }

            override fun onSuccess(bean: ResponseDataBean<BaseListBean<TurnGiveRecordBean>>?) {
                ThreadUtils.runOnUiThread(Runnable {
                    if (null != bean) {
                        bean.result?.let {
                            it.records?.let { it2 ->
                                adapter?.setHasMore(it2.size >= 10)
                                if (page == 1) {
                                    adapter?.setData(it2)
                                } else {
                                    adapter?.addData(it2)
                                }
                            }
                        }
                    }
                })
            }

        }, requireArguments().getString("type")!!.ifEmpty { null }, page)
    }

    override fun onLoadMore() {
        page++
        loadData()
    }

    companion object {
        /**
         * Stores "type" in the arguments that initView2 and loadData later read with
         * requireArguments.
         */
        fun newInstance(type: String): NFRListFragment {
            val fragment =
                NFRListFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
