/*
 * Shows a paged list of TaskRewardBean records fetched by TaskApi.fetchSynthesisList for the id
 * passed through newInstance. initView wires a SynthesisAdapter into the RecyclerView and loads
 * page 1. onLoadMore, onRefresh and a "refresh_task_list" event all change page and then call
 * loadData, which reads the current page when it builds the request. Responses are applied on the
 * UI thread: page 1 replaces the list and later pages append. A failure either resets a first page
 * or steps page back.
 */
package com.lanlazo.shenye.module.main.task_rank

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.TaskApi
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentTaskRankBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TaskRewardBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import ui.adapter.SynthesisAdapter
import app.adapter2.BaseListAdapter

class SyntheticListFragment : BaseFragment<FragmentTaskRankBinding>(),
    BaseListAdapter.ItemActionListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set once in initView; the response callbacks reach it only through safe calls.
     */
    private var adapter: SynthesisAdapter? = null
    /**
     * Page last requested, starting at 1; only this fragment changes it, while other code can read
     * it.
     */
    var page: Int = 1
        private set

    override fun onLoadMore() {
        // Advanced before the request; a failed later page steps it back so the same page is
        // requested again.
        page++
        loadData()
    }

    override fun initView() {
        adapter = SynthesisAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        binding.recyclerView.addOnScrollListener(adapter!!.getScrollListener())
        binding.recyclerView.layoutManager = adapter!!.getLayoutManager()
        binding.recyclerView.adapter = adapter
        adapter?.activity = requireActivity()
        // Load more stays off until a response brings at least 10 records.
        adapter?.setLoadMoreEnabled(false)
        adapter?.setList(null)
        adapter?.setItemActionListener(this)
        loadData()
    }

    fun loadData(){
        // Sends the current page and the id argument; requireArguments and !! throw if the
        // fragment was not built through newInstance.
        TaskApi().fetchSynthesisList(object : OnHttpResponseListener<BaseListBean<TaskRewardBean>>{
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<TaskRewardBean>>?) {
                // Adapter changes are posted to the UI thread before they touch the RecyclerView.
                ThreadUtils.runOnUiThread { ->
                    bean?.run {
                        // If records is null, nothing changes, including the load-more state.
                        result?.records?.let {
                            // a page with fewer than 10 records is the last one
                            adapter?.setLoadMoreEnabled(it.size >= 10)
                            // Page 1 replaces the rows, so a refresh drops earlier pages; page 2
                            // appends its records after page 1's.
                            if (page == 1) {
                                adapter?.setList(it)
                            }else{
                                adapter?.addData(it)
                            }
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<TaskRewardBean>>?) {
                ThreadUtils.runOnUiThread { ->
                    if (page == 1){
                        adapter?.setList(null)
                    } else {
                        page--
                    }
                }
            }

        }, page, id = requireArguments().getString("id")!!)
    }

    override fun onEvent(bean: EventBean?) {
        // A null bean or any other event name is ignored.
        if (bean?.event == "refresh_task_list") {
            onRefresh()
        }
    }

    override fun onRefresh() {
        // Resetting to 1 makes the next success replace the list rather than append to it.
        page = 1
        loadData()
    }

    companion object {
        /**
         * Stores id under the key that loadData reads back.
         */
        fun newInstance(id: String) = SyntheticListFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
            }
        }
    }
}
