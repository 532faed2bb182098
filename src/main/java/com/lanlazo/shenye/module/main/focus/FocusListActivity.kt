/*
 * Shows the user's followed list with pull-to-refresh, paged loading and a right-swipe action that
 * unfollows an entry. The mutable page field is shared by every flow: onRefresh resets it to 1,
 * onLoadMore increments it, and loadFocusList reads it both to send the request and, when the
 * reply lands, to choose between replacing and appending rows. initRecyclerView must run before
 * any swipe event, because the menu listener dereferences adapter with !!. A successful unfollow
 * reloads from page 1.
 */
package com.lanlazo.shenye.module.main.focus

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.UserRepository
import app.format.ToastUtils
import app.listener.ItemClickListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityFocusListBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.FocusBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import app.adapter2.BaseListAdapter
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

/**
 * 我的关注
 */
class FocusListActivity : BaseActivity<ActivityFocusListBinding>(), BaseListAdapter.ItemActionListener,
    SwipeRefreshLayout.OnRefreshListener, ItemClickListener<FocusBean> {

    /**
     * Page sent with the next or current request; it starts at 1 so the first reply replaces the
     * rows.
     */
    var page: Int = 1

    var adapter: FocusAdapter? = null

    override fun initView() {
        binding.actionBar.setTitleText("我的关注", true)
        binding.actionBar.setBgColor(R.color.color_EDEDED)
        initRecyclerView()
    }

    /**
     * Only the right-side menu gets an item, and the position is ignored, so every row offers the
     * same single action, dp_60 wide and the full row height.
     */
    private val swipeMenuCreator = SwipeMenuCreator({ _: SwipeMenu, swipeRightMenu: SwipeMenu, position: Int ->
        val width = resources.getDimensionPixelSize(com.lanlazo.shenye.R.dimen.dp_60)
        // 右侧
        val deleteItem = SwipeMenuItem(this)
            .setBackground(R.drawable.menu_selector_red)
            .setText("取消\n关注")
            .setTextColor(Color.WHITE)
            .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        swipeRightMenu.addMenuItem(deleteItem)
    })

    private val itemMenuClickListener = OnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPostion: Int ->
        menuBridge.closeMenu()
        // The adapter position selects the bean whose id is passed to cancelFocus.
        if (menuBridge.direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            cancelFocus(adapter!!.getItems()[adapterPostion].id)
        }
    }

    private fun initRecyclerView() {
        adapter = FocusAdapter(this, LinearLayoutManager(this), true)
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        binding.recyclerView.setOnItemMenuClickListener(itemMenuClickListener)
        binding.recyclerView.addOnScrollListener(adapter?.getLoadMoreListener()!!)
        binding.recyclerView.setLayoutManager(adapter?.getLayoutManager())
        binding.recyclerView.setAdapter(adapter)
        adapter?.setActivity(this)
        // hasMore starts false and the list starts empty; the first reply sets both.
        adapter?.setHasMore(false)
        adapter?.setData(null)
        adapter?.setCallback(this)
        binding.swipeRefresh.setOnRefreshListener(this)
        loadFocusList()
    }

    private fun loadFocusList() {
        UserRepository().fetchFocusList(object : OnHttpResponseListener<BaseListBean<FocusBean>?> {

            override fun onSuccess(bean: ResponseDataBean<BaseListBean<FocusBean>?>?) {
                ThreadUtils.runOnUiThread {
                    // A reply with no result or no records changes nothing, and page is not
                    // stepped back in that case.
                    bean?.result?.records?.let { records ->
                        // 返回满 10 条时认为还有下一页
                        adapter?.setHasMore(records.size >= 10)
                        // Page 1 replaces the rows and, if they come back empty, swaps the refresh
                        // container for the empty view. Later pages append; for example, page 3
                        // returning 4 records adds them and sets hasMore to false.
                        if (page == 1) {
                            adapter?.setData(records)
                            if (adapter?.getItems().isNullOrEmpty()) {
                                binding.swipeRefresh.visibility = View.GONE
                                binding.viewEmpty.visibility = View.VISIBLE
                            }
                        } else adapter?.addData(records)
                    }
                }
            }

            // For example, if page 2 fails, page drops back to 1, so the next onLoadMore asks for
            // page 2 again.
            override fun onFailure(bean: ResponseDataBean<BaseListBean<FocusBean>?>?) {
                ThreadUtils.runOnUiThread {
                    // A failed first page clears the list; a failed later page keeps what is shown
                    // and steps the page number back.
                    if (page == 1) adapter?.setData(null) else page--
                }
            }

        }, page)
    }

    /**
     * Sends the id with the fixed argument "2" to updateFocus and shows a loading indicator until
     * either callback hides it.
     */
    private fun cancelFocus(id: String) {
        helper.showLoading()
        UserRepository().updateFocus(object : OnHttpResponseListener<Any?> {

            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                helper.hideLoading()
                ThreadUtils.runOnUiThread {
                    // Only a reply flagged isSuccessful shows the toast and reloads from page 1;
                    // otherwise the callback just ends the loading state.
                    if (bean?.isSuccessful == true) {
                        ToastUtils.show("关注已取消")
                        onRefresh()
                    }
                }
            }

            // On failure the row stays in the list and only the loading indicator is removed.
            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                helper.hideLoading()
            }

        }, id, "2")
    }

    /**
     * Row clicks are not acted on here.
     */
    override fun onItemClick(bean: FocusBean, position: Int, type: Int) {

    }

    override fun onLoadMore() {
        // page is advanced before the request so the reply is appended; if the request fails,
        // onFailure steps it back.
        page++
        loadFocusList()
    }

    override fun onRefresh() {
        // The refresh spinner is stopped at once rather than when the reply arrives. page is reset
        // so the reply replaces every row.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadFocusList()
    }

}
