/*
 * Shows a paged list of announcements that reloads from page one whenever the screen resumes or is
 * pulled to refresh, and appends further pages when the adapter asks for more. The activity serves
 * as the adapter's load-more listener and item click listener. The shared page counter decides
 * whether a response replaces the list or extends it. Results from the repository callback are
 * applied on the UI thread. Tapping an item opens MainCompose with a page key and the announcement
 * id.
 */
package com.lanlazo.shenye.module.main.announcement

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.announcement.AnnouncementAdapter
import app.api.equitycard.UserRepository
import app.listener.ItemClickListener
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityNotifyListBinding
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.AnnouncementBean
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import app.adapter2.BaseListAdapter

class AnnouncementListActivity : BaseActivity<ActivityNotifyListBinding>(), BaseListAdapter.ItemActionListener,
    SwipeRefreshLayout.OnRefreshListener, ItemClickListener<AnnouncementBean> {

    /**
     * One-based page number sent with each request; a value of 1 means the response replaces the
     * list, and higher values append to it.
     */
    private var page = 1
    private var adapter: AnnouncementAdapter? = null

    override fun initView() {
        binding.actionBar.setTitleText("官方公告", true)
        initRecyclerView()
    }

    private fun initRecyclerView() {

        adapter = AnnouncementAdapter(this, LinearLayoutManager(this), true)
        binding.recyclerView.addOnScrollListener(adapter?.getScrollListener()!!)
        binding.recyclerView.layoutManager = adapter?.getLayoutManager()
        binding.recyclerView.adapter = adapter
        adapter?.setActivity(this)
        // Load-more starts switched off, so scrolling fetches nothing until a response reports a
        // full page.
        adapter?.setHasMore(false)
        adapter?.setOnLoadMoreListener(this)
        adapter?.setData(null)
        adapter?.setListener(this@AnnouncementListActivity)
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    override fun onItemClick(bean: AnnouncementBean, action: Int, intAction: Int) {
        val bundle = Bundle()
        bundle.putString("page", "page_announcement_detail")
        bundle.putString("id", bean.id)
        navigateTo(MainCompose::class.java, bundle)
    }

    override fun onRefresh() {
        // The spinner is cleared at once rather than when the response arrives.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadAnnouncements()
    }

    override fun onLoadMore() {
        // The page advances before the request and is rolled back on failure, so a failed load
        // asks for that page again next time.
        page++
        loadAnnouncements()
    }

    override fun onResume() {
        super.onResume()
        // Every return to the screen, including the first start, refetches page 1 and replaces the
        // list.
        onRefresh()
    }

    private fun loadAnnouncements() {
        UserRepository().fetchAnnouncementList(object : OnHttpResponseListener<BaseListBean<AnnouncementBean>> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<AnnouncementBean>>?) {
                ThreadUtils.runOnUiThread {
                    // A response without records changes neither the list nor hasMore, and the
                    // page is not rolled back.
                    if (bean?.result?.records != null) {
                        // a full page of 10 means more pages may follow
                        adapter?.setHasMore((bean.result!!.records!!.size >= 10))
                        if (page == 1)
                            adapter?.setData(bean.result!!.records!!)
                        else
                            adapter?.addData(bean.result!!.records!!)

                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<AnnouncementBean>>?) {
                ThreadUtils.runOnUiThread {
                    // If page 1 fails, the list is cleared; if page 3 fails, the counter drops
                    // back to 2.
                    if (page == 1)
                        adapter?.setData(null)
                    else
                        page--
                }
            }
        }, page)
    }
}
