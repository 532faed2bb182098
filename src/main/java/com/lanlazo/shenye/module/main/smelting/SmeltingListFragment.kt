/*
 * Shows one tab's list of smelting assets, fetched from TaskApi for the status code passed to
 * newInstance and the current search keyword. The hosting activity's EventBus events change the
 * keyword: "refresh_casting_list" stores it and reloads at once, while "refresh_casting_list2"
 * only stores it, so the next swipe refresh uses it. Each load replaces the adapter's whole data
 * set, and results are applied on the UI thread.
 */
package com.lanlazo.shenye.module.main.smelting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.TaskApi
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentCoconutListBinding
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.SmeltingListBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import adapter.SmeltingAdapter
import thread.ThreadUtils

class SmeltingListFragment :
    BaseFragment<FragmentCoconutListBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private var adapter: SmeltingAdapter? = null
    var keyword = ""
    companion object Factory {
        /**
         * Fragments must be created here, because loadData reads the "status" argument with !! and
         * throws if it is missing.
         */
        fun newInstance(status: String): SmeltingListFragment {
            val fragment = SmeltingListFragment()
            val bundle = Bundle()
            bundle.putString("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        adapter = SmeltingAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        binding.recyclerView.addOnScrollListener(adapter!!.getOnScrollListener())
        binding.recyclerView.layoutManager = adapter!!.getLayoutManager()
        binding.recyclerView.adapter = adapter
        adapter?.setActivity(requireActivity())
        // Load-more is off, so each request returns the whole list instead of one page of it.
        adapter?.setLoadMoreEnabled(false)
        // Starts the adapter with no data until the first response arrives.
        adapter?.setData(null)
        binding.swipeRefresh.setOnRefreshListener(this)

        loadData()
    }

    private var page = 1

    private fun loadData() {
        val listener = object : OnHttpResponseListener<List<SmeltingListBean>> {
            // On failure the previous list stays on screen.
            override fun onFailure(bean: ResponseDataBean<List<SmeltingListBean>>?) {
                ThreadUtils.runOnUiThread { }
            }

            override fun onSuccess(bean: ResponseDataBean<List<SmeltingListBean>>?) {
                // The HTTP callback is switched to the UI thread before it touches the adapter.
                ThreadUtils.runOnUiThread {
                    if (bean != null) {
                        val data = bean.result
                        if (data != null) {
                            // Replaces the list only when both the response and its result are
                            // non-null, and otherwise keeps the old rows.
                            adapter?.setData(data)
                        }
                    }
                }
            }
        }
        TaskApi().getSmeltingList(listener, keyword, requireArguments().getString("status")!!)
    }

    override fun onEvent(event: EventBean?) {
        if (event != null) {
            if (event.event == "refresh_casting_list") {
                // The cast throws if the event's obj is not a String.
                keyword = event.obj as String
                onRefresh()
            }
            if (event.event == "refresh_casting_list2") {
                keyword = event.obj as String
            }
        }
    }

    override fun onRefresh() {
        // The spinner is cleared as soon as the request starts, so it never stays visible while
        // data loads.
        binding.swipeRefresh.isRefreshing = false
        loadData()
    }
}
