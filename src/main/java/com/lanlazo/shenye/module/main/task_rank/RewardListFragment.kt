/*
 * Shows a reward or ranking list for the id in the arguments through RankAdapter, whose subType
 * and type come from the awardLogicType and type arguments. loadRewards picks one of two TaskApi
 * rank requests from these values. On the UI thread, it replaces the whole adapter list with the
 * result. Refresh events and onRefresh send the same request again.
 */
package com.lanlazo.shenye.module.main.task_rank

import ui.adapter.RankAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.TaskApi
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentTaskRankBinding
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TaskRewardBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.adapter2.BaseListAdapter
import thread.ThreadUtils

/**
 * 奖励和排行榜适配文件
 * */
class RewardListFragment : BaseFragment<FragmentTaskRankBinding>(),
    BaseListAdapter.ItemActionListener,
    SwipeRefreshLayout.OnRefreshListener {

    private var rewardAdapter: RankAdapter? = null
    /**
     * Both default to "1", but initView overwrites them from the arguments, which must be present.
     */
    private var awardLogicType = "1"
    private var type = "1"
    private var pageNum = 1

    override fun initView() {
        awardLogicType = requireArguments().getString("awardLogicType")!!
        type = requireArguments().getString("type")!!
        rewardAdapter = RankAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        with(binding.recyclerView) {
            addOnScrollListener(rewardAdapter!!.getOnScrollListener())
            layoutManager = rewardAdapter!!.getLayoutManager()
            adapter = rewardAdapter
        }
        rewardAdapter?.activity = requireActivity()
        // The adapter gets the same two values that loadRewards uses to choose its request.
        rewardAdapter?.subType = awardLogicType
        rewardAdapter?.type = type
        // Each response is set as the whole list, so paging stays off.
        rewardAdapter?.setLoadMoreEnabled(false)
        rewardAdapter?.setData(null)
        rewardAdapter?.setItemActionListener(this)

        loadRewards(awardLogicType)
    }

    /**
     * The parameter, not the field, decides the request; initView and onRefresh both pass the
     * field.
     */
    fun loadRewards(awardLogicType: String) {
        val listener= object : OnHttpResponseListener<List<TaskRewardBean>> {
            override fun onSuccess(bean: ResponseDataBean<List<TaskRewardBean>>?) {
                ThreadUtils.runOnUiThread({
                    if (bean != null && bean.result != null) {
                        // A null result keeps the current rows, while a failure clears them.
                        rewardAdapter?.setData(bean.result as List<TaskRewardBean>)
                    }
                })
            }
            override fun onFailure(bean: ResponseDataBean<List<TaskRewardBean>>?) {
                ThreadUtils.runOnUiThread({
                    rewardAdapter?.setData(null)
                })
            }
        }
        // Only type "1" with awardLogicType "3" uses the record rank list; for example, type "2"
        // with "3", or type "1" with "2", goes to the plain rank list.
        if (type == "1" && awardLogicType == "3") {
            val taskApi = TaskApi()
            taskApi.fetchH5RecordRankList(listener,requireArguments().getString("id")!!
            )
        } else {
            val taskApi = TaskApi()
            taskApi.fetchH5RankList(listener,requireArguments().getString("id")!!
            )
        }

    }


    override fun onEvent(eventBean: EventBean?) {
        if (eventBean != null) {
            if (eventBean.event == "refresh_task_list") {
                onRefresh()
            }
        }
    }

    override fun onRefresh() {
        pageNum = 1
        loadRewards(awardLogicType)
    }

    override fun onLoadMore() {
        pageNum++
        loadRewards(awardLogicType)
    }

    companion object {

        /**
         * All three values are required, because initView and loadRewards read them with non-null
         * assertions.
         */
        fun newInstance(id: String, awardLogicType: String, type: String): RewardListFragment {
            val fragment = RewardListFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("awardLogicType", awardLogicType)
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }


}
