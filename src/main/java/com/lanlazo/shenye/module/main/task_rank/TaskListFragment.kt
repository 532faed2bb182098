/*
 * Lists TaskRewardBean records page by page from TaskApi.fetchPunchList, filtered by the id given
 * to newInstance. initView attaches a TaskListAdapter to the RecyclerView, turns load more off and
 * requests page 1. The page counter is changed by scrolling, by swipe refresh or by a
 * "refresh_task_list" event, and each of these then calls loadData with the current value. The
 * results are handled on the UI thread. A first page sets the list and a later page is appended.
 * On failure, the list is cleared for page 1, or the counter is rolled back.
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
import ui.adapter.TaskListAdapter
import app.adapter2.BaseListAdapter

class TaskListFragment : BaseFragment<FragmentTaskRankBinding>(),
    BaseListAdapter.ItemActionListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned in initView; the HTTP callbacks use it only through safe calls.
     */
    private var adapter: TaskListAdapter? = null
    /**
     * Current page number, beginning at 1; it can be read from outside but is written only here.
     */
    var page: Int = 1
        private set

    /**
     * Incremented before loading; after a failed later page the counter steps back, so the
     * next scroll asks for the same page again.
     */
    override fun onLoadMore() {
        page++
        loadData()
    }

    override fun initView() {
        adapter = TaskListAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        binding.recyclerView.addOnScrollListener(adapter!!.getScrollListener())
        binding.recyclerView.layoutManager = adapter!!.getLayoutManager()
        binding.recyclerView.adapter = adapter
        adapter?.setActivity(requireActivity())
        // Stays disabled until a response holds 10 or more records.
        adapter?.setLoadMoreEnabled(false)
        adapter?.setList(null)
        adapter?.setItemActionListener(this)
        loadData()
    }

    fun loadData(){
        // The request carries the current page and the "id" argument; both requireArguments and !!
        // throw when the arguments are absent.
        TaskApi().fetchPunchList(object : OnHttpResponseListener<BaseListBean<TaskRewardBean>>{
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<TaskRewardBean>>?) {
                // Adapter updates are run on the UI thread.
                ThreadUtils.runOnUiThread { ->
                    bean?.run {
                        // A null result or null records leaves the list and the load-more flag
                        // unchanged.
                        result?.records?.let {
                            // a page with fewer than 10 records is the last one
                            adapter?.setLoadMoreEnabled(it.size >= 10)
                            // For example, page 1 replaces whatever rows were shown, while page 3
                            // is added after pages 1 and 2.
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
        // A null bean or a different event name does nothing.
        if (bean?.event == "refresh_task_list") {
            onRefresh()
        }
    }

    override fun onRefresh() {
        // Going back to 1 makes the following success call setList instead of addData.
        page = 1
        loadData()
    }

    companion object {
        fun newInstance(id: String) = TaskListFragment().apply {
            // Writes id under the key that loadData later requires.
            arguments = Bundle().apply {
                putString("id", id)
            }
        }
    }
}
