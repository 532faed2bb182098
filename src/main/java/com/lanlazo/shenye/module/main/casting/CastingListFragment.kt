/*
 * Shows one status tab of the casting list by fetching the whole list for its status and the
 * current keyword, then replacing the adapter's data. The keyword comes from two events.
 * "refresh_casting_list2" only stores it. "refresh_casting_list" stores it and reloads, so search
 * text reaches the server only on an explicit search or a pull to refresh.
 */
package com.lanlazo.shenye.module.main.casting

import app.casting.CastingListAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.TaskApi
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentCoconutListBinding
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.CastingListBean as ActivityRecordItemBean

class CastingListFragment : BaseFragment<FragmentCoconutListBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private var page: Int = 1
    var keyword: String = ""
    private var adapter: CastingListAdapter? = null

    override fun initView() {
        adapter = CastingListAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        binding.recyclerView.addOnScrollListener(adapter!!.scrollListener)
        binding.recyclerView.layoutManager = adapter!!.layoutManager
        binding.recyclerView.adapter = adapter
        adapter?.setActivity(requireActivity())
        // The list arrives in one request, so load more stays off and the adapter starts empty
        // until the first result comes back.
        adapter?.setLoadMoreEnabled(false)
        adapter?.setData(null)
        binding.swipeRefresh.setOnRefreshListener(this)
        loadData()
    }

    fun loadData() {
        // The "status" argument is always set by newInstance; a fragment built any other way makes
        // the !! throw. Results are applied on the UI thread, and a null bean or null result
        // leaves the shown list unchanged.
        TaskApi().fetchH5CastingActivityList(object : OnHttpResponseListener<List<ActivityRecordItemBean>> {
            override fun onSuccess(bean: ResponseDataBean<List<ActivityRecordItemBean>>?) {
                ThreadUtils.runOnUiThread { handleSuccess(bean, this@CastingListFragment) }
            }

            override fun onFailure(bean: ResponseDataBean<List<ActivityRecordItemBean>>?) {
                ThreadUtils.runOnUiThread {
                }
            }

            private fun handleSuccess(
                bean: ResponseDataBean<List<ActivityRecordItemBean>>?,
                fragment: CastingListFragment
            ) {
                bean?.result?.let {
                    fragment.adapter?.setData(it)
                }
            }
        }, keyword, requireArguments().getString("status")!!)
    }

    override fun onEvent(bean: EventBean?) {
        bean?.let {
            if (it.event == "refresh_casting_list") {
                // The cast relies on the poster sending the search text as a String.
                keyword = it.obj as String
                onRefresh()
            }

            if (it.event == "refresh_casting_list2") {
                keyword = it.obj as String
            }
        }
    }

    override fun onRefresh() {
        // The spinner is cleared at once instead of when the request finishes.
        binding.swipeRefresh.isRefreshing = false
        loadData()
    }

    companion object {
        fun newInstance(status: String): CastingListFragment {
            val fragment = CastingListFragment()
            val args = Bundle()
            args.putString("status", status)
            fragment.arguments = args
            return fragment
        }
    }
}
