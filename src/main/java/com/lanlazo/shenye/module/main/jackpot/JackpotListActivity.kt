package com.lanlazo.shenye.module.main.jackpot

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter2.BaseListAdapter
import app.api.equitycard.ShopApi
import app.jackpot.JackpotAdapter
import thread.ThreadUtils
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityJackpotListBinding
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.JackpotBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

/**
 * 幸运奖池页面
 */
class JackpotListActivity : BaseActivity<ActivityJackpotListBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    BaseListAdapter.ItemActionListener {
    private var adapter: JackpotAdapter? = null
    var page = 1

    override fun onLoadMore() {
        // Page advances before the request, so onSuccess and onFailure read the page that was
        // asked for.
        page++
        loadJackpotList()
    }

    override fun onRefresh() {
        // The spinner is hidden at once instead of after the reply, and page resets to 1 so the
        // next success replaces the list.
        binding.refreshLayout.isRefreshing = false
        page = 1
        loadJackpotList()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        binding.readName.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("page", "page_read_name")
            navigateTo(MainCompose::class.java, bundle)
        }
        // 创建 JackpotAdapter 对象，并传入 context 和 layoutManager
        adapter = JackpotAdapter(this, LinearLayoutManager(this), true)

        // 将 JackpotAdapter 对象的滚动监听器添加到 recyclerView 中
        binding.recyclerView.addOnScrollListener(adapter!!.getScrollListener())
        // 将 JackpotAdapter 对象的 LayoutManager 与 RecyclerView 关联
        binding.recyclerView.setLayoutManager(adapter!!.getLayoutManager())
        // 将 JackpotAdapter 对象设置为 RecyclerView 的适配器
        binding.recyclerView.setAdapter(adapter)
        // 将当前 Activity 设置为 JackpotAdapter 对象的 Activity
        adapter?.activity = this
        // 设置 JackpotAdapter 对象没有更多数据
        adapter?.setHasMore(false)
        // 设置 JackpotAdapter 对象的 ItemActionListener
        adapter?.setItemActionListener(this)
        // 将 JackpotAdapter 对象的数据设为 null
        adapter?.setData(null)

        // 设置下拉刷新监听器
        binding.refreshLayout.setOnRefreshListener(this)

        // First load of page 1 right after the adapter starts empty with no more pages.
        loadJackpotList()
    }

    /**
     * loadJackpotList 加载 JP 列表
     */
    private fun loadJackpotList() {
        ShopApi().getJackpotList(object : OnHttpResponseListener<BaseListBean<JackpotBean>> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<JackpotBean>>?) {
                ThreadUtils.runOnMainThread {
                    helper.dismiss()
                    // A missing record list leaves the adapter untouched, so hasMore keeps its
                    // previous value.
                    if (bean?.result?.records == null) return@runOnMainThread
                    // A full page holds 10 records, so a shorter page ends paging; a page of
                    // exactly 10 still allows one more request, which may come back empty.
                    adapter?.setHasMore(bean?.result?.records?.size!! >= 10)
                    // Page 1 replaces the list so a refresh drops old rows; later pages append,
                    // and an empty later page is ignored rather than clearing the list.
                    if (page == 1) {
                        adapter?.setData(bean?.result?.records)
                    } else if (!bean?.result?.records.isNullOrEmpty()) {
                        adapter?.addData(bean?.result?.records)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<JackpotBean>>?) {
                ThreadUtils.runOnMainThread {
                    // Only a failed first page clears the list; a failed later page keeps the rows
                    // already shown and steps page back so the next request asks for it again.
                    if (page == 1) {
                        adapter?.setData(null)
                    } else {
                        page--
                    }
                }
            }
        }, page)
    }
}
