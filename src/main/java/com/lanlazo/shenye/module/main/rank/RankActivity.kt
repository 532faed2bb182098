/*
 * Shows an invitation leaderboard: a header filled from the invite-rank request and a paged list
 * whose page cursor, pageNum, is shared by load-more, refresh and the list callbacks. Tapping
 * invite fetches a share link and shows a QR share popup that is built once and then reused. When
 * that popup reports a missing storage or all-files permission, one of two confirm dialogs
 * follows. One requests the storage permissions, with the result handled by
 * PermissionResultCallback. The other opens the all-files-access settings screen, and coming back
 * with request code 1 reopens the popup if access was granted. Every network callback switches to
 * the UI thread before it touches views.
 */
package com.lanlazo.shenye.module.main.rank

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.UserRepository
import app.format.ToastUtils
import app.invite.adapter.InviteRankAdapter
import app.adapter2.BaseListAdapter
import app.popup.ConfirmPopup
import app.popup.QrSharePopup
import app.prefs.UserPrefs
import thread.ThreadUtils
import com.xuexiang.xutil.system.PermissionUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityRankBinding
import com.lanlazo.shenye.module.main.coin.RuleActivity
import com.lanlazo.shenye.module.main.invitation.InvitationActivity
import com.lanlazo.shenye.utils.http.bean.CurrentInviteBean
import com.lanlazo.shenye.utils.http.bean.InviteRankBean
import com.lanlazo.shenye.utils.http.bean.InviteUrlBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class RankActivity : BaseActivity<ActivityRankBinding>(), BaseListAdapter.OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in setupRecycler; callbacks reach it through ?. so a response before setup changes
     * nothing.
     */
    private var adapter: InviteRankAdapter? = null
    /**
     * One-based page index sent with the list request; only this class changes it.
     */
    var pageNum = 1
        private set
    /**
     * Built on the first invite tap and reused; PermissionResultCallback reads it, so a permission
     * grant while it is still null saves nothing.
     */
    var qrSharePopup: QrSharePopup? = null
        private set
    /**
     * Storage-permission dialog, built on first need and reused.
     */
    private var confirmPopup: ConfirmPopup? = null
    /**
     * All-files-access dialog, kept apart from confirmPopup so each keeps its own text and action.
     */
    private var manageStoragePopup: ConfirmPopup? = null

    override fun initView() {
        binding.rule.setOnClickListener {
            openRule()
        }
        binding.invitation.setOnClickListener {
            // Logged-out users are sent to login and this screen closes, so the invite link is
            // only requested with a login.
            if (!UserPrefs.isLoggedIn()) {
                navigateToLogin(true)
                finish()
                return@setOnClickListener
            }
            fetchInviteUrl()
        }

        setupRecycler()
    }

    override fun onLoadMore() {
        // The page number is bumped before the request and rolled back on failure, so a failed
        // page is requested again on the next load-more.
        pageNum++
        loadRankList()
    }

    override fun onRefresh() {
        // The spinner is hidden at once instead of when data arrives.
        binding.swipeRefresh.isRefreshing = false
        // Resetting to page 1 makes the list callback replace rows instead of appending them.
        pageNum = 1
        loadRankList()
        loadInviteRank()
    }

    fun setupRecycler() {
        // The adapter supplies both the scroll listener that triggers onLoadMore and the layout
        // manager given to the RecyclerView; load-more stays off until a page of at least 10 rows
        // arrives.
        adapter = InviteRankAdapter(this, LinearLayoutManager(this), true).apply {
            binding.recyclerView.addOnScrollListener(requireLoadMoreListener()!!)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = this

            setItemActionListener(this@RankActivity)
            setEnableMore(false)
            setLoadMoreListener(this@RankActivity)
            showStartupCards(null)
        }
        binding.swipeRefresh.setOnRefreshListener(this@RankActivity)
        // First load of header and page 1; both are requested here rather than in initView, after
        // the adapter exists.
        loadInviteRank()
        loadRankList()
    }

    fun loadInviteRank() {
        // A null result or a failure leaves the header texts as they were.
        UserRepository().fetchInviteRank(object : OnHttpResponseListener<InviteRankBean> {
            override fun onSuccess(data: ResponseDataBean<InviteRankBean>?) {
                ThreadUtils.runOnUiThread {
                    data?.result?.let {
                        binding.rank.text = it.rank
                        binding.invitationNum.text = "我的邀请：${it.totalNum}"
                        binding.time.text = "活动时间：${it.startDate} - ${it.endDate}"
                        // Logged-out users see the invite button relabelled as a login prompt.
                        if (!UserPrefs.isLoggedIn()) {
                            binding.invitation.text = "前往登录"
                        }
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<InviteRankBean>?) {
                ThreadUtils.runOnUiThread { }
            }
        })
    }

    fun loadRankList() {
        // pageNum is read when the request is sent, but the callbacks read it again when the
        // response arrives to choose between replacing and appending.
        UserRepository().fetchRankList(object : OnHttpResponseListener<List<Any>> {
            override fun onSuccess(data: ResponseDataBean<List<Any>>?) {
                ThreadUtils.runOnUiThread {
                    data?.result?.let { cards ->
                        // A full page of 10 means more may follow
                        adapter?.setEnableMore(cards.size >= 10)
                        // Example: page 1 replaces the list with its rows, while page 3 appends
                        // its rows after those of pages 1 and 2.
                        if (pageNum == 1) {
                            adapter?.showStartupCards(cards)
                        } else {
                            adapter?.showMoreStartupCards(cards)
                        }
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<List<Any>>?) {
                ThreadUtils.runOnUiThread {
                    // Only a failed first page clears the list; a failed later page leaves loaded
                    // rows in place and steps pageNum back so it is retried.
                    if (pageNum == 1) {
                        adapter?.showStartupCards(null)
                    } else {
                        pageNum--
                    }
                }
            }
        }, pageNum)
    }

    fun fetchInviteUrl() {
        // Both outcomes call createMsgView, so the loading view set here is replaced whether the
        // request succeeds or fails.
        helper.createLoadingView()
        UserRepository().fetchInviteUrl(object : OnHttpResponseListener<InviteUrlBean> {
            override fun onSuccess(data: ResponseDataBean<InviteUrlBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.createMsgView()
                    // With no result, no popup is shown.
                    data?.result?.let { bean ->
                        showInvitePopup(bean)
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<InviteUrlBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.createMsgView()
                }
            }
        })
    }

    private fun showInvitePopup(bean: InviteUrlBean) {
        // The permission callback is attached only when the popup is created; later calls reuse
        // the same popup and callback.
        if (qrSharePopup == null) {
            qrSharePopup = QrSharePopup(this, R.layout.pop_me_invitation).apply {
                setPermissionCallback(object : QrSharePopup.PermissionCallback {
                    override fun onStoragePermissionDenied() {
                        showStoragePopup()
                    }

                    override fun onManageStoragePermissionDenied() {
                        showManageStoragePopup()
                    }
                })
            }
        }

        qrSharePopup?.apply {
            // Panel visibility is reset on every showing, before any content is set.
            shareView.visibility = View.VISIBLE
            saveHintText.visibility = View.GONE
            firstPanel.visibility = View.GONE
            secondPanel.visibility = View.GONE

            // Empty fields skip the setter, which is how the empty bean passed from
            // onActivityResult reopens the popup without new images.
            if (bean.inviteQrCode.isNotEmpty()) {
                setQrCode(bean.inviteQrCode)
            }
            if (bean.androidInviteUrl.isNotEmpty()) {
                loadBackgroundImage(bean.androidInviteUrl)
            }

            headerText.setOnClickListener {
                navigateTo(InvitationActivity::class.java)
            }

            // Guards against showing an already visible popup a second time.
            if (!isShowing) {
                showAtAnchor(window.decorView, Gravity.CENTER)
            }
        }
    }

    fun openRule() {
        helper.createLoadingView()
        // Fetches the current campaign and opens RuleActivity with its image; without a result,
        // nothing opens.
        UserRepository().fetchCurrentInvite(object : OnHttpResponseListener<CurrentInviteBean> {
            override fun onSuccess(data: ResponseDataBean<CurrentInviteBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.createMsgView()
                    data?.result?.let {
                        RuleActivity.start("活动规则", it.img)
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<CurrentInviteBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.createMsgView()
                }
            }
        })
    }

    private fun showStoragePopup() {
        if (confirmPopup == null) {
            confirmPopup = ConfirmPopup(this, R.layout.pop_title_content).apply {
                setTitleText("温馨提示")
                setContentText("保存海报需授权存储权限")
                setSubmitText("确认")
                setCancelText("拒绝")
                setListener(object : ConfirmPopup.ConfirmListener {
                    @SuppressLint("WrongConstant")
                    override fun onSubmit() {
                        // Requests the legacy write and read storage permissions; the rationale
                        // step sends the user to app settings, and PermissionResultCallback saves
                        // the poster once they are granted.
                        PermissionUtils.permission(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                        ).rationale { PermissionUtils.launchAppDetailsSettings() }
                            .callback(PermissionResultCallback(this@RankActivity))
                            .request()
                    }

                    // Declining does nothing beyond what ConfirmPopup itself does.
                    override fun cancel() {}
                })
            }
        }

        confirmPopup?.apply {
            if (!isShowing) {
                showAt(window.decorView, Gravity.CENTER)
            }
        }
    }

    private fun showManageStoragePopup() {
        if (manageStoragePopup == null) {
            manageStoragePopup = ConfirmPopup(this, R.layout.pop_title_content).apply {
                setTitleText("温馨提示")
                setContentText("保存海报需授权外部存储权限")
                setSubmitText("确认")
                setCancelText("拒绝")
                setListener(object : ConfirmPopup.ConfirmListener {
                    override fun onSubmit() {
                        // Opens this package's all-files-access settings page with request code 1,
                        // which onActivityResult checks on return.
                        val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                        intent.data = Uri.parse("package:${this@RankActivity.packageName}")
                        this@RankActivity.startActivityForResult(intent, 1)
                    }

                    override fun cancel() {}
                })
            }
        }

        manageStoragePopup?.apply {
            if (!isShowing) {
                showAt(window.decorView, Gravity.CENTER)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the all-files-access settings screen
        if (requestCode == 1 && Build.VERSION.SDK_INT >= 30) {
            // isExternalStorageManager exists only from API 30, hence the version check above;
            // once access is granted, the popup is reopened so the user can save again.
            if (Environment.isExternalStorageManager()) {
                showInvitePopup(InviteUrlBean("", ""))
            } else {
                ToastUtils.showToast("存储权限获取失败")
            }
        }
    }
}
