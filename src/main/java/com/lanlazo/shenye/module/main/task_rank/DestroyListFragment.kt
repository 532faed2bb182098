/*
 * Shows a paged list of destroy rewards for the id in the arguments, using SmeltAdapter on the
 * fragment's RecyclerView. initView sets up the adapter with paging off and loads page 1.
 * onLoadMore and onRefresh change pageNum and call loadRewards. Its callbacks, run on the UI
 * thread, replace the records when pageNum is 1 and append them otherwise.
 */
package com.lanlazo.shenye.module.main.task_rank

import ui.adapter.SmeltAdapter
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
import app.adapter2.BaseListAdapter
import thread.ThreadUtils

/**
 * 销毁子类型
 */
class DestroyListFragment : BaseFragment<FragmentTaskRankBinding>(),
    BaseListAdapter.ItemActionListener,
    SwipeRefreshLayout.OnRefreshListener {

    private var rewardAdapter: SmeltAdapter? = null
    /**
     * Page sent by loadRewards; 1 replaces the list, and higher values append to it.
     */
    private var pageNum = 1

    override fun initView() {
        rewardAdapter = SmeltAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        with(binding.recyclerView) {
            addOnScrollListener(rewardAdapter!!.getOnScrollListener())
            layoutManager = rewardAdapter!!.getLayoutManager()
            adapter = rewardAdapter
        }
        rewardAdapter?.activity = requireActivity()
        // Paging stays off until a response shows a full page.
        rewardAdapter?.setLoadMoreEnabled(false)
        rewardAdapter?.setData(null)
        rewardAdapter?.setItemActionListener(this)

        loadRewards()
    }

    fun loadRewards() {
        val taskApi = TaskApi()
        // The id from newInstance is required; the non-null assertion throws if it is missing.
        taskApi.fetchDestroyList(object : OnHttpResponseListener<BaseListBean<TaskRewardBean>> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<TaskRewardBean>>?) {
                ThreadUtils.runOnUiThread({
                    if (bean != null && bean.result != null && bean.result!!.records != null) {
                        // Load more is enabled only when a page returns at least 10 records; 9 or
                        // fewer are treated as the last page.
                        rewardAdapter?.setLoadMoreEnabled(bean.result!!.records!!.size >= 10)
                        if (pageNum == 1) {
                            // 刷新
                            rewardAdapter?.setData(bean.result!!.records!!)
                        } else {
                            // 加载
                            rewardAdapter?.addData(bean.result!!.records!!)
                        }
                    }
                })
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<TaskRewardBean>>?) {
                ThreadUtils.runOnUiThread({
                    if (pageNum == 1) {
                        rewardAdapter?.setData(null)
                    } else {
                        // For example, if page 3 fails, pageNum drops back to 2, so the next load
                        // more asks for page 3 again; a failed page 1 clears the list instead.
                        pageNum--
                    }
                })
            }
        }, pageNum, id = requireArguments().getString("id")!!
        )
    }


    override fun onEvent(eventBean: EventBean?) {
        if (eventBean != null) {
            if (eventBean.event == "refresh_task_list") {
                onRefresh()
            }
        }
    }

    override fun onRefresh() {
        // Reset first so the response replaces the list instead of being appended.
        pageNum = 1
        loadRewards()
    }


    fun getPageNum(): Int {
        return pageNum
    }

    /**
     * Increments before the request; pageNum is rolled back if the request fails.
     */
    override fun onLoadMore() {
        pageNum++
        loadRewards()
    }


    companion object {

        fun newInstance(id: String): DestroyListFragment {
            val fragment = DestroyListFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }


}
