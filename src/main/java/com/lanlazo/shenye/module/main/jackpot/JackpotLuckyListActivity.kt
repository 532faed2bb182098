/*
 * Shows the contribution ranking of one jackpot, chosen by the "id" extra, above a header that
 * reports the signed-in user's result in it. initView reads the id, wires the adapter and loads
 * page 1. onResume switches between the user panel and the login prompt and, when signed in,
 * fetches the details again. Both network callbacks run on the main thread and share awardId and
 * page, which onLoadMore advances and a failed later page steps back.
 */
package com.lanlazo.shenye.module.main.jackpot

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import app.adapter2.BaseListAdapter
import app.api.equitycard.ShopApi
import app.format.PriceFormatter
import app.jackpot.JackpotLuckyAdapter
import app.prefs.UserPrefs
import router.Router
import thread.ThreadUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityJackpotLuckyListBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.JackpotBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import java.util.HashMap

/**
 * 幸运奖池二级页面
 */
class JackpotLuckyListActivity : BaseActivity<ActivityJackpotLuckyListBinding>(),
    BaseListAdapter.ItemActionListener {

    /**
     * Created in initRecyclerView; callbacks reach it with safe calls.
     */
    private var adapter: JackpotLuckyAdapter? = null
    /**
     * Stays "" when the intent carries no "id" extra, and that value is still sent to both
     * requests.
     */
    var awardId: String = ""   // 奖池id
    /**
     * Callbacks read page when the reply arrives, not when the request was sent.
     */
    var page = 1                // 当前页码

    /**
     * The page is advanced before the request so it asks for the next page; onFailure undoes this
     * on error.
     */
    override fun onLoadMore() {
        page++
        loadLuckyList()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back from login shows the user panel and reloads the
        // details.
        if (UserPrefs.isLoggedIn()) {
            binding.viewUser.visibility = View.VISIBLE
            binding.viewLogin.visibility = View.GONE
            loadUserInfo(awardId)
        } else {
            binding.viewUser.visibility = View.GONE
            binding.viewLogin.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        binding.login.setOnClickListener { navigateToLogin(false) }
        val id = intent.getStringExtra("id")
        if (id != null) {
            awardId = id
        }
        initRecyclerView()
    }

    /**
     * loadUserInfo 加载幸运奖池用户信息
     */
    private fun loadUserInfo(awardId: String) {
        ShopApi().getJackpotDetails(object : OnHttpResponseListener<JackpotBean> {
            override fun onSuccess(bean: ResponseDataBean<JackpotBean>?) {
                ThreadUtils.runOnMainThread {
                    // A missing result leaves the header as it was.
                    val result = bean?.result ?: return@runOnMainThread
                    Glide.with(this@JackpotLuckyListActivity).load(result.avatar)
                        .error(R.drawable.ic_default_user).into(binding.head)
                    binding.name.text = result.nickName
                    // Hidden first so that only a winning result shows it, even after an earlier
                    // resume showed it.
                    binding.jackpotHint.visibility = View.GONE
                    if (result.isAward == 1) {   // 中奖
                        binding.jackpotHint.visibility = View.VISIBLE
                        binding.icon.setImageResource(R.mipmap.ic_jackpot_luck_zjl)
                        var assetName = "现金"
                        // Unknown types keep the default "现金"; for example "2" gives "CoCo".
                        when (result.awardAssetType) {
                            "1" -> assetName = "椰分"
                            "2" -> assetName = "CoCo"
                            "3" -> assetName = "现金"
                        }
                        val s = "恭喜您在神椰幸运奖池中获得${result.awardName}" +
                                "\n获得价值${PriceFormatter.format(result.awardAmount)}" +
                                assetName + "资产包"
                        binding.hint.text = s
                        // Only type "3" must be claimed through customer service; every other type
                        // reads as already credited.
                        if (result.awardAssetType == "3") {
                            binding.jackpotHint.text = "资产请联系客服领取"
                        } else {
                            binding.jackpotHint.text = "资产已发放至神椰账户"
                        }
                    }
                    // An isAward outside 1 to 3 leaves the icon and hint text from the layout or
                    // an earlier load.
                    if (result.isAward == 2) {   // 再接再厉
                        binding.icon.setImageResource(R.mipmap.ic_jackpot_luck_zjzl)
                        binding.hint.text = "再接再厉！就差一点点了\n这次一定是姿势不对"
                    }
                    if (result.isAward == 3) {   // 未参与
                        binding.icon.setImageResource(R.mipmap.ic_jackpot_luck_wcy)
                        binding.hint.text = "未参与奖池瓜分"
                    }
                }
            }

            // Errors are ignored and the header keeps its current content.
            override fun onFailure(bean: ResponseDataBean<JackpotBean>?) {}
        }, awardId)
    }

    /**
     * loadLuckyList 加载幸运列表
     */
    private fun loadLuckyList() {
        ShopApi().getJackpotRankList(object : OnHttpResponseListener<BaseListBean<JackpotBean>> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<JackpotBean>>?) {
                ThreadUtils.runOnMainThread {
                    helper.dismiss()
                    // A null total counts as 0, so the label keeps its previous text.
                    if ((bean?.result?.total ?: 0L) > 0L) {
                        binding.count.text = "幸运奖池贡献前${bean?.result?.total}名"
                    }
                    if (bean?.result?.records == null) return@runOnMainThread
                    // Ten or more records mean another page may exist; seven records stop further
                    // loading. The null check above guarantees the records are present here.
                    adapter?.setHasMore(bean?.result?.records?.size!! >= 10)
                    // Page 1 replaces the list; later non-empty pages are appended, and an empty
                    // later page adds nothing.
                    if (page == 1) {
                        adapter?.setData(bean?.result?.records)
                    } else if (!bean?.result?.records.isNullOrEmpty()) {
                        adapter?.addData(bean?.result?.records)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<JackpotBean>>?) {
                ThreadUtils.runOnMainThread {
                    // A failed first page clears the list; a failed later page keeps the rows and
                    // steps page back so the next load-more asks for the same page.
                    if (page == 1) {
                        adapter?.setData(null)
                    } else {
                        page--
                    }
                }
            }
        }, page, id = awardId)
    }

    /**
     * initRecyclerView 初始化列表
     */
    private fun initRecyclerView() {
        // 创建 Adapter 对象，并传入 context 和 layoutManager
        adapter = JackpotLuckyAdapter(this, LinearLayoutManager(this), true)

        // 将 Adapter 对象的滚动监听器添加到 recyclerView 中
        binding.recyclerView.addOnScrollListener(adapter!!.getScrollListener())
        // 将 Adapter 对象的 LayoutManager 与 RecyclerView 关联
        binding.recyclerView.layoutManager = adapter!!.getLayoutManager()
        // 将 Adapter 对象设置为 RecyclerView 的适配器
        binding.recyclerView.adapter = adapter
        // 将当前 Activity 设置为 Adapter 对象的 Activity
        adapter?.activity = this
        // 设置 Adapter 对象没有更多数据
        adapter?.setHasMore(false)
        // 设置 Adapter 对象的 ItemActionListener
        adapter?.setItemActionListener(this)
        // 将 Adapter 对象的数据设为 null
        adapter?.setData(null)

        // The first page is requested only after the adapter is attached and emptied.
        loadLuckyList()
    }

    companion object {
        /**
         * 启动页面
         */
        fun launch(id: String) {
            val params = HashMap<String, Any>()
            // Stored under "id", the key initView reads back.
            params["id"] = id
            Router.open(JackpotLuckyListActivity::class.java, params)
        }

        /**
         * Alias that forwards to launch.
         */
        fun start(id: String) = launch(id)
    }
}
