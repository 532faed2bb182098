/*
 * Shows a single point balance and its paged transaction list, choosing CoCo or 椰分 from the
 * "index" extra: 0 means CoCo with asset type "4", and any other value means 椰分 with "5". initView
 * wires the list, fires the balance, rule and first-page requests, and sets up the rule and hint
 * clicks. All network callbacks hop to the UI thread before touching views. CoinAdapter calls
 * loadNextPage at the end of the list, and the page field is shared state read and changed by
 * loadNextPage, loadList and its callbacks.
 */
package com.lanlazo.shenye.module.main.coin

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.UserRepository
import app.coin.adapter.CoinAdapter
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityCoin3Binding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CoinBean
import com.lanlazo.shenye.utils.http.bean.IntegralBean
import com.lanlazo.shenye.utils.http.bean.MeShowBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.format.PriceFormatter
import app.popup.InfoPopup
import app.adapter2.BaseListAdapter
import router.Router
import thread.ThreadUtils

class CoinActivity3 : BaseActivity<ActivityCoin3Binding>(), BaseListAdapter.ItemActionListener {

    /**
     * Called by the adapter at the list end; the page is bumped before the request and stepped
     * back if that later page fails, so the next attempt requests it again.
     */
    override fun loadNextPage() {
        page++
        loadList()
    }

    /**
     * Created on first use and reused afterwards; only its texts change between calls.
     */
    private var tipPopup: InfoPopup? = null

    private var adapter: CoinAdapter? = null

    var ruleText = ""

    /**
     * One-based page number: page 1 replaces the list's data, while later pages append to it.
     */
    var page: Int = 1

    override fun initView() {
        initExtras()
        initList()
        loadIntegral()
        loadRule()
        binding.rule.setOnClickListener {
            RuleActivity.start("积分规则", ruleText)
        }
        binding.cocoHint.setOnClickListener {
            // The same index rule as in loadIntegral and loadList decides which explanation to
            // show.
            if (intent.getIntExtra("index", 0) == 0) {
                showTip("什么是CoCo？", "在平台消费获得的分红型积分，持有每天可获得平台分红，也可用于参与平台获得或者兑换平台的商品与服务。")
            } else {
                showTip("什么是椰分？", "在平台消费获得的消费型积分，可用于参与平台获得或者兑换平台的商品与服务。")
            }
        }
    }

    private fun initExtras() {

    }

    private fun loadIntegral() {
        UserRepository().fetchIntegral(object : OnHttpResponseListener<IntegralBean?> {
            override fun onSuccess(bean: ResponseDataBean<IntegralBean?>?) {
                ThreadUtils.runOnUiThread { updateIntegral(bean) }
            }

            override fun onFailure(bean: ResponseDataBean<IntegralBean?>?) {
                ThreadUtils.runOnUiThread { this.onIntegralFailure() }
            }

            fun updateIntegral(bean: ResponseDataBean<IntegralBean?>?) {
                if (bean == null) return
                val result: IntegralBean = bean.result ?: return
                // Index 0 shows coCo with the CoCo label, icon and tab text; any other index shows
                // tpoint with the 椰分 ones.
                if (intent.getIntExtra("index", 0) == 0) {
                    binding.coin.text = PriceFormatter.format(result.coCo)
                    binding.cocoHint.text = "我的CoCo"
                    binding.cocoHint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_shenye_coin_18, 0, R.drawable.ic_homg_list_ksdk_wenhao, 0)
                    binding.tab.text = "CoCo交易流水"
                } else {
                    binding.coin.text = PriceFormatter.format(result.tpoint)
                    binding.cocoHint.text = "我的椰分"
                    binding.cocoHint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tongfen, 0, R.drawable.ic_homg_list_ksdk_wenhao, 0)
                    binding.tab.text = "椰分流水"
                }
            }

            fun onIntegralFailure() {
            }
        })
    }

    private fun loadRule() {
        EquityCardRepository().fetchOperationConfiguration(object : OnHttpResponseListener<MeShowBean?> {
            override fun onSuccess(bean: ResponseDataBean<MeShowBean?>?) {
                ThreadUtils.runOnUiThread { updateRule(bean) }
            }

            override fun onFailure(bean: ResponseDataBean<MeShowBean?>?) {
            }

            fun updateRule(bean: ResponseDataBean<MeShowBean?>?) {
                if (bean == null) return
                val result: MeShowBean = bean.result ?: return
                if (result.integralRule.isNotEmpty()) {
                    ruleText = result.integralRule
                    binding.rule.visibility = View.VISIBLE
                } else {
                    binding.rule.visibility = View.GONE
                }
            }
        })
    }

    private fun initList() {
        // The RecyclerView takes the adapter's own scroll listener and layout manager, so the
        // adapter and the view share one layout manager.
        adapter = CoinAdapter(this, LinearLayoutManager(this), true)
        binding.recyclerView.apply {
            addOnScrollListener(this@CoinActivity3.adapter!!.scrollListener)
            layoutManager = this@CoinActivity3.adapter!!.layoutManager
            setAdapter(this@CoinActivity3.adapter)
        }
        adapter!!.activity = activity
        // The list starts empty with no further pages until the first response arrives.
        adapter!!.setHasMore(false)
        adapter!!.setData(null)
        adapter!!.setItemActionListener(this)
        loadList()
    }

    private fun loadList() {
        UserRepository().fetchCoinList(object : OnHttpResponseListener<BaseListBean<CoinBean>?> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<CoinBean>?>?) {
                ThreadUtils.runOnUiThread { updateList(bean) }
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<CoinBean>?>?) {
                ThreadUtils.runOnUiThread { clearAdapterIfFirstPage() }
            }

            fun updateList(bean: ResponseDataBean<BaseListBean<CoinBean>?>?) {
                if (bean == null) return
                val result = bean.result ?: return
                // A null response, result or records list leaves both the data and the hasMore
                // flag unchanged.
                val records = result.records ?: return
                // A full page of 10 records means more may follow; for example, 7 records sets
                // hasMore to false and stops further loads.
                adapter?.setHasMore(records.size >= 10)
                if (page == 1) {
                    adapter?.setData(records)
                } else {
                    adapter?.addData(records)
                }
            }

            fun clearAdapterIfFirstPage() {
                // On a failure past the first page, page 3 steps back to 2, so the next
                // loadNextPage requests page 3 again.
                if (page == 1) {
                    adapter?.setData(null)
                } else {
                    page--
                }
            }
        }, page, platformAssetType = if (intent.getIntExtra("index", 0) == 0) "4" else "5")
    }

    /**
     * New texts are applied every time, but the popup is shown centred on the window only when it
     * is not already showing.
     */
    private fun showTip(title: String, content: String) {
        if (tipPopup == null) {
            tipPopup = InfoPopup(this, R.layout.pop_home4_coin)
        }
        tipPopup!!.setTitleText(title)
        tipPopup!!.setContentText(content)
        if (!tipPopup!!.isShowing) {
            tipPopup!!.show(window.decorView, Gravity.CENTER)
        }
    }

    companion object {
        /**
         * Index 0 opens the CoCo view and any other value opens the 椰分 view.
         */
        fun launchWithIndex(index: Int) {
            val params = HashMap<String, Any>()
            params["index"] = index
            Router.startActivity(CoinActivity3::class.java, params)
        }
    }
}
