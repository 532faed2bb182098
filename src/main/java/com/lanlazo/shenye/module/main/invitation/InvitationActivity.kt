/*
 * Shows the signed-in user's profile header and a paged, pull-to-refresh list of invitation
 * records. initView fetches the profile, builds the list and loads page 1. Load-more and refresh
 * both go through loadInvitations, which sends the shared pageNum and then replaces or appends the
 * results. Network callbacks post their UI work to the main thread. When a later page fails,
 * pageNum is stepped back so the same page is asked for next time.
 */
package com.lanlazo.shenye.module.main.invitation

import adapter.InvitationAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityInvitationBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CurrentInviteBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.adapter2.BaseListAdapter
import app.api.equitycard.UserRepository
import thread.ThreadUtils

class InvitationActivity : BaseActivity<ActivityInvitationBinding>(),
    BaseListAdapter.ItemActionListener, SwipeRefreshLayout.OnRefreshListener {

    private var adapter: InvitationAdapter? = null
    /**
     * Page index sent to fetchCurrentInvite; results for page 1 replace the list, and results for
     * higher pages are appended.
     */
    var pageNum: Int = 1

    override fun initView() {
        loadUserInfo()
        initList()
    }

    /**
     * 获取用户信息
     */
    fun loadUserInfo() {
        UserRepository().apply {
            fetchUserInfo(object : OnHttpResponseListener<UserBean> {
                override fun onSuccess(bean: ResponseDataBean<UserBean>?) {
                    ThreadUtils.runOnMain({
                        // A null body or null data leaves the header unchanged, and onFailure
                        // ignores errors entirely.
                        val user = bean?.data ?: return@runOnMain
                        binding.name.text = user.nickName
                        Glide.with(this@InvitationActivity).load(user.avatar).error(R.drawable.ic_default_user).into(binding.head)
                        binding.phone.text = user.phone
                    })
                }

                override fun onFailure(bean: ResponseDataBean<UserBean>?) {}
            })
        }
    }

    fun initList() {
        this.adapter = InvitationAdapter(this, LinearLayoutManager(this), true)
        binding.recyclerView.also {
            it.addOnScrollListener(adapter!!.getScrollListener())
            it.layoutManager = adapter?.getLayoutManager()
            it.adapter = adapter
        }
        adapter?.run {
            attach(this@InvitationActivity)
            // Load-more stays off until a page comes back full (see onSuccess in loadInvitations).
            setLoadMoreEnabled(false)
            setItemActionListener(this@InvitationActivity)
            // The list starts empty until the first request returns.
            setData(null)
        }
        binding.swipeRefresh.setOnRefreshListener(this)
        loadInvitations()
    }

    fun loadInvitations() {
        UserRepository().apply {
            fetchCurrentInvite(object : OnHttpResponseListener<BaseListBean<CurrentInviteBean>> {
                override fun onFailure(bean: ResponseDataBean<BaseListBean<CurrentInviteBean>>?) {
                    ThreadUtils.runOnMain({
                        // A failed first page clears the list.
                        if (pageNum == 1) {
                            adapter?.setData(null)
                        } else {
                            // The failed page is requested again on the next load-more.
                            pageNum -= 1
                        }
                    })
                }

                override fun onSuccess(bean: ResponseDataBean<BaseListBean<CurrentInviteBean>>?) {
                    ThreadUtils.runOnMain({
                        // Missing records leave both the list and the load-more state as they
                        // were.
                        val list = bean?.result?.records ?: return@runOnMain
                        // Fewer than 10 records marks the last page. For example, 10 rows keep
                        // load-more on, and 7 rows turn it off.
                        adapter?.setLoadMoreEnabled(list.size >= 10)
                        if (pageNum == 1) {
                            adapter?.setData(list)
                        } else {
                            adapter?.addData(list)
                        }
                    })
                }
            }, pageNum)
        }
    }

    override fun onLoadMore() {
        // Advances the page before requesting it; a failure steps it back again.
        pageNum += 1
        loadInvitations()
    }

    override fun onRefresh() {
        // The spinner is cleared at once, not after the reload; page 1 is then fetched and
        // replaces the list.
        binding.swipeRefresh.isRefreshing = false
        pageNum = 1
        loadInvitations()
    }
}
