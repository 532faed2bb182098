/*
 * Lists the prizes of one box, whose id arrives as the "id" extra, in a paged list that loadPrizes
 * fills using the shared page counter. Tapping a prize opens BoxPrizeDetailsActivity with the
 * prize id and the box id. The submit button and a "return_box" event both close the screen.
 */
package com.lanlazo.shenye.module.main.box

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.equitycard.BoxApi
import app.box.BoxPrizeAdapter
import app.adapter2.BaseListAdapter
import app.listener.ItemClickListener
import router.Router
import thread.ThreadUtils
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityBoxPrizeBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.BoxPrizeBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class BoxPrizeActivity : BaseActivity<ActivityBoxPrizeBinding>(), BaseListAdapter.ItemActionListener, ItemClickListener<BoxPrizeBean> {
    companion object {
        @JvmField
        val launcher: Launcher = Launcher()

        /**
         * launch and start do the same thing; both start the screen without asking for a result.
         */
        fun launch(id: String) = launcher.open(id)

        fun start(id: String) = launcher.open(id)

        private fun onBackClick(activity: BoxPrizeActivity, view: View?) {
            activity.finish()
        }

        private fun adapterOf(activity: BoxPrizeActivity): BoxPrizeAdapter? {
            return activity.adapter
        }
    }

    private var adapter: BoxPrizeAdapter? = null

    /**
     * 1-based page requested by loadPrizes; onLoadMore raises it, and a failed later page lowers
     * it.
     */
    var page = 1
        private set

    override fun initView() {
        binding.submit.apply { setOnClickListener { v: View? -> onBackClick(this@BoxPrizeActivity, v) } }

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = BoxPrizeAdapter(this@BoxPrizeActivity, LinearLayoutManager(this@BoxPrizeActivity), true)
        binding.recyclerView.addOnScrollListener(adapter?.getScrollListener()!!)
        binding.recyclerView.setLayoutManager(adapter?.getLayoutManager())
        binding.recyclerView.setAdapter(adapter)
        adapter?.activity = this@BoxPrizeActivity
        adapter?.setLoadMoreEnabled(false)
        adapter?.setLoadMoreListener(this@BoxPrizeActivity)
        // Clears the list before the first page arrives; load-more stays off until a response
        // turns it on.
        adapter?.setNewData(null)
        adapter?.listener = this
        loadPrizes()
    }

    override fun onEvent(bean: EventBean?) {
        when (bean?.event) {
            "return_box" -> finish()
        }
    }


    override fun onItemClick(bean: BoxPrizeBean, position: Int, extra: Int) {
        // Throws if the screen was started without an "id" extra.
        BoxPrizeDetailsActivity.launcher.start(bean.id, getIntent().getStringExtra("id")!!)
    }

    /**
     * Page 1 replaces the rows and later pages append them. Load-more stays on only while a
     * response holds at least 10 prizes. A success without a record list changes nothing.
     */
    fun loadPrizes() {
        BoxApi().getPrizeList(object : OnHttpResponseListener<BaseListBean<BoxPrizeBean?>?> {
            public override fun onSuccess(bean: ResponseDataBean<BaseListBean<BoxPrizeBean?>?>?) {
                ThreadUtils.runOnUi({
                    val records = bean?.result?.records ?: return@runOnUi
                    adapterOf(this@BoxPrizeActivity)?.setLoadMoreEnabled(records.size >= 10)
                    if (page == 1) adapterOf(this@BoxPrizeActivity)?.setNewData(records)
                    else adapterOf(this@BoxPrizeActivity)?.addData(records)
                })
            }

            public override fun onFailure(bean: ResponseDataBean<BaseListBean<BoxPrizeBean?>?>?) {
                // A failed first page empties the list; a failed later page keeps the rows already
                // shown and steps page back, so the next load-more requests it again.
                ThreadUtils.runOnUi({
                    if (page == 1) adapterOf(this@BoxPrizeActivity)?.setNewData(null)
                    else page--
                })
            }
        }, getIntent().getStringExtra("id")!!, page)
    }

    override fun onLoadMore() {
        // The counter is advanced before the request, and is stepped back if that page fails.
        page++
        loadPrizes()
    }

    class Launcher {
        /**
         * Starts the screen without a calling activity or request code, so no result comes back.
         */
        fun open(id: String) {
            val extras: MutableMap<String, Any> = HashMap<String, Any>()
            extras.put("id", id)
            Router.start(BoxPrizeActivity::class.java, extras)
        }
    }
}
