/*
 * Shows the user's output value summary above a paged list of output change records. initView
 * wires the rule button and then runs initRecyclerView, which sets up the adapter and requests
 * both the summary and the first page. Each network callback passes its result through
 * ThreadUtils.runOnUi before any view is touched. The page field is shared by the loading methods:
 * onLoadMore advances it before a request, onRefresh resets it to 1, and a failed later page steps
 * it back.
 */
package com.lanlazo.shenye.module.main.output_value

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter2.BaseListAdapter
import app.api.equitycard.ShopApi
import app.format.PriceFormatter
import app.ui.output.OutputChangeAdapter
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityMeOutputValueBinding
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.OutputChangeBean
import com.lanlazo.shenye.utils.http.bean.OutputValueBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

class MeOutputValueActivity : BaseActivity<ActivityMeOutputValueBinding>(),
    BaseListAdapter.ItemActionListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Stays null until initRecyclerView runs, so the ?. calls do nothing before then.
     */
    private var adapter: OutputChangeAdapter? = null
    /**
     * The page number is 1-based; outside code can read it, but only this class changes it.
     */
    var page: Int = 1
        private set
    override fun initView() {
        binding.rule.setOnClickListener(::openRule)
        initRecyclerView()
    }

    private fun openRule(view: View) {
        val bundle = Bundle()
        bundle.putString("page", "page_output_value_rule")
        navigateTo(MainCompose::class.java, bundle)
    }

    private fun loadRecords() {
        // The current page goes with the request, but the response is handled using whatever value
        // page holds when it arrives.
        ShopApi().getOutputChangeList(
            object : OnHttpResponseListener<BaseListBean<OutputChangeBean>> {
                override fun onFailure(bean: ResponseDataBean<BaseListBean<OutputChangeBean>>?) {
                    ThreadUtils.runOnUi(::clearRecords)
                }

                override fun onSuccess(bean: ResponseDataBean<BaseListBean<OutputChangeBean>>?) {
                    ThreadUtils.runOnUi({ showRecords(bean) })
                }
            },
            page
        )
    }

    /**
     * A failed first page empties the list. A failed later page steps page back, so if page 3
     * fails, page becomes 2 and the next load-more asks for 3 again.
     */
    private fun clearRecords() {
        if (page == 1) {
            adapter?.setData(null)
        } else {
            page--
        }
    }

    private fun showRecords(bean: ResponseDataBean<BaseListBean<OutputChangeBean>>?) {
        // A null bean, result or record list leaves both the list and the loading flag unchanged.
        bean?.result?.records?.let {
            // Passes true only for a page of 10 or more records, so a page of 7 records passes
            // false.
            adapter?.setLoading(it.size >= 10)
            // Page 1 replaces the list, and any later page is appended to it.
            if (page == 1) {
                adapter?.setData(it)
            } else {
                adapter?.addItems(it)
            }
        }
    }

    private fun loadSummary() {
        ShopApi().getMyOutputValue(object : OnHttpResponseListener<OutputValueBean> {
            override fun onFailure(bean: ResponseDataBean<OutputValueBean>?) {
                // When the summary request fails, the figures already on screen stay as they are.
                ThreadUtils.runOnUi(::doNothing)
            }

            override fun onSuccess(bean: ResponseDataBean<OutputValueBean>?) {
                ThreadUtils.runOnUi({ showOutputValue(bean) })
            }
        })
    }

    private fun doNothing() {
    }

    private fun showOutputValue(bean: ResponseDataBean<OutputValueBean>?) {
        bean?.result?.let {
            binding.calculateForce.setText(PriceFormatter.format(it.value))
            binding.number.setText(PriceFormatter.format(it.outputValue))
            // The rank is shown as a range, start then end, joined by "-" and followed by "%".
            binding.calculateForceRank.setText(
                PriceFormatter.format(
                    it.startRange
                ) + "-" + PriceFormatter.format(it.endRange) + "%"
            )
        }
    }

    private fun initRecyclerView() {
        adapter =
            OutputChangeAdapter(
                this,
                LinearLayoutManager(this),
                true
            )

        binding.recyclerView.addOnScrollListener(adapter!!.scrollListener!!)
        binding.recyclerView.layoutManager = adapter?.layoutManager
        binding.recyclerView.adapter = adapter

        adapter?.setActivity(this)
        // The list starts empty with loading turned off until the first response sets them.
        adapter?.setLoading(false)
        adapter?.itemActionListener = this
        adapter?.setData(null)
        binding.swipeRefresh.setOnRefreshListener(this)

        // The summary and first-page requests run independently, and their responses may come back
        // in either order.
        loadSummary()
        loadRecords()
    }

    override fun onLoadMore() {
        page++
        loadRecords()
    }

    override fun onRefresh() {
        // The spinner is dismissed at once rather than after the responses, and page is reset to 1
        // so the reply replaces the list.
        binding.swipeRefresh.setRefreshing(false)
        page = 1
        loadRecords()
        loadSummary()
    }
}
