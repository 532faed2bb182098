/*
 * Shows a two-column grid of commodity records for one status, fetched page by page through
 * UserRepository, and only while the user is logged in. initView wires up the adapter and starts
 * the first load. onLoadMore, onRefresh and the "refresh_bazaar_list" event each change the shared
 * page counter before calling loadData. Its callback then reads that counter to decide whether to
 * replace the list, show the empty view, append records or step the page back.
 */
package com.lanlazo.shenye.module.main.bazaar

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.api.equitycard.UserRepository
import ui.bazaar.BazaarAdapter
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentBazaarListBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CommodityBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.prefs.UserPrefs
import app.adapter2.BaseListAdapter
import thread.ThreadUtils

class BazaarListFragment: BaseFragment<FragmentBazaarListBinding>(), BaseListAdapter.ItemActionListener {

    companion object {
        /**
         * Stores status under the "status" argument. loadData reads it with !!, so a fragment
         * built without that argument throws when it loads.
         */
        fun newInstance(status: String): BazaarListFragment {
            val fragment = BazaarListFragment()
            val args = Bundle()
            args.putString("status", status)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The page that loadData requests, starting at 1. Other classes can read it, but only this
     * class changes it.
     */
    var page: Int = 1
        private set

    private var adapter: BazaarAdapter? = null

    /**
     * Advances the page before loading; a failed later page steps it back so the next load-more
     * requests it again.
     */
    override fun onLoadMore() {
        binding.textListMaxed.visibility = View.GONE
        page++
        loadData()
    }

    override fun initView() {
        binding.viewEmpty.textMsg.text = "暂无订单"

        // Sets up a two-column grid. Load-more stays off until a response shows a full page, and
        // setData(null) starts from an empty list.
        adapter = BazaarAdapter(requireContext(), GridLayoutManager(requireContext(), 2), true).also {
            binding.recyclerView.addOnScrollListener(it.getScrollListener())
            binding.recyclerView.layoutManager = it.getLayoutManager()
            binding.recyclerView.adapter = it
            it.activity = requireActivity()
            it.setLoadMoreEnabled(false)
            it.setData(null)
            it.setOnLoadMoreListener(this)

            // Opens the details screen for the tapped record, passing its id under "id".
            it.setOnItemClickListener { t, position, viewType ->
                val bundle = Bundle()
                bundle.putString("id", t.id)
                navigate(BazaarDetailsActivity::class.java, bundle)
            }
        }

        loadData()
    }

    override fun onEvent(bean: EventBean?) {
        bean?.let {
            when(it.event) {
                "refresh_bazaar_list" -> {
                    onRefresh()
                }
            }
        }
    }

    /**
     * Going back to the first page makes the response replace the list instead of appending to it.
     */
    fun onRefresh() {
        page = 1

        loadData()
    }

    fun loadData() {
        // When the user is not logged in, nothing is requested and the current views stay as they
        // are.
        if (UserPrefs.isLoggedIn()) {
            // An empty status argument is sent as null, together with the current page.
            UserRepository().getCommodityList(object : OnHttpResponseListener<BaseListBean<CommodityBean>> {

                override fun onSuccess(bean: ResponseDataBean<BaseListBean<CommodityBean>>?) {
                    ThreadUtils.runOnUiThread {
                        val list: List<CommodityBean>? = bean?.result?.records
                        list?.let {
                            // fewer than 10 records means the last page was reached
                            adapter?.setLoadMoreEnabled(list.size >= 10)
                            // For example, 7 records turn load-more off, clear the footer and show
                            // the end-of-list label, while exactly 10 records leave load-more on.
                            if (list.size < 10) {
                                adapter?.setFooterText("")
                                binding.textListMaxed.visibility = View.VISIBLE
                            }
                            // Page 1 replaces the data, or shows the empty view when no records
                            // came back, and later pages append. A null records list changes
                            // nothing at all.
                            if (page == 1) {
                                if (list.isNotEmpty()) {
                                    adapter?.setData(list)
                                    binding.viewEmpty.root.visibility = View.GONE
                                    binding.recyclerView.visibility = View.VISIBLE
                                } else {
                                    binding.viewEmpty.root.visibility = View.VISIBLE
                                    binding.recyclerView.visibility = View.GONE
                                }
                            } else {
                                adapter?.addData(list)
                            }
                        }
                    }
                }

                override fun onFailure(bean: ResponseDataBean<BaseListBean<CommodityBean>>?) {
                    ThreadUtils.runOnUiThread {
                        // Failures on later pages keep already loaded items visible and step the
                        // page back.
                        if (page == 1) {
                            adapter?.setData(null)
                            binding.viewEmpty.root.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                        } else {
                            page--
                        }
                    }
                }

            }, requireArguments().getString("status")!!.ifEmpty { null }, page
            )
        }
    }
}
