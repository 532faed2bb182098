/*
 * Lists the user's collected shops page by page and lets the user pick shops to remove from the
 * collection. loadShops fills the adapter from ShopApi.getCollectShopList. In edit mode the rows
 * carry check flags: selectedIds is rebuilt from those flags or set all at once by
 * toggleSelectAll, and the select-all icon and count label are updated along with it.
 * cancelCollect sends selectedIds to ShopApi.collectShops; on success it leaves edit mode, clears
 * the selection and reloads from page 1.
 */
package com.lanlazo.shenye.module.main.collect

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.ShopApi
import app.format.ToastUtils
import app.listener.ItemClickListener
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityCollectListBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CollectShopBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import shoplist.CollectShopAdapter
import app.adapter2.BaseListAdapter

class CollectListActivity : BaseActivity<ActivityCollectListBinding>(),
    BaseListAdapter.ItemActionListener, SwipeRefreshLayout.OnRefreshListener,
    ItemClickListener<CollectShopBean> {
    private var adapter: CollectShopAdapter? = null
    var page = 1
        private set
    /**
     * Holds the ids of checked rows, kept in step with each bean's check flag. It is emptied
     * whenever page 1 loads or a cancel succeeds.
     */
    val selectedIds = ArrayList<String>()
    private fun onEditClick(view: View) {
        toggleEditMode()
    }

    private fun onCancelClick(view: View) {
        // The request is sent only when at least one shop is selected. Otherwise a toast says none
        // is chosen.
        if (selectedIds.size > 0) {
            cancelCollect()
        } else {
            ToastUtils.show("未选择店铺")
        }
    }

    private fun onCheckClick(view: View) {
        toggleSelectAll()
    }

    private fun onNumberClick(view: View) {
        toggleSelectAll()
    }

    /**
     * If not every row is selected, all rows become selected; otherwise all are cleared. Example:
     * 1 of 3 selected gives 3 of 3, and 3 of 3 gives 0. With no rows, 0 equals 0, so it clears and
     * still shows the checked icon. The !! throws if the adapter has not been built yet.
     */
    fun toggleSelectAll() {
        if (selectedIds.size != adapter?.data!!.size) {
            selectedIds.clear()
            for (bean in adapter?.data!!) {
                bean.check = true
                selectedIds.add(bean.id)
            }
        } else {
            selectedIds.clear()
            for (bean in adapter?.data!!) {
                bean.check = false
            }
        }
        if (selectedIds.size == adapter?.data!!.size) {
            binding.check.setImageResource(R.drawable.ic_box_check_p)
        } else {
            binding.check.setImageResource(R.drawable.ic_check_yuan_n_222)
        }
        binding.number.text = "已选" + selectedIds.size + "家店铺"
        adapter?.notifyDataSetChanged()
    }

    fun loadShops() {
        ShopApi().getCollectShopList(object : OnHttpResponseListener<BaseListBean<CollectShopBean>> {
            override fun onFailure(bean: ResponseDataBean<BaseListBean<CollectShopBean>>?) {
                ThreadUtils.runOnUiThread {
                    // Example: a load-more to page 3 fails, page drops back to 2, and the next
                    // onLoadMore asks for page 3 again.
                    if (page == 1) {
                        adapter?.setData(null)
                    } else {
                        page--
                    }
                }
            }

            override fun onSuccess(bean: ResponseDataBean<BaseListBean<CollectShopBean>>?) {
                ThreadUtils.runOnUiThread {
                    val records: List<CollectShopBean>? = bean?.result?.records
                    if (records != null) {
                        // a full page of 10 means more may follow
                        adapter?.setHasMore(records.size >= 10)
                        // Replacing the rows drops the old selection, so the ids, icon and count
                        // label are reset together with the rows.
                        if (page == 1) {
                            adapter?.setData(records)
                            selectedIds.clear()
                            binding.check.setImageResource(R.drawable.ic_check_yuan_n_222)
                            binding.number.text = "已选0家店铺"
                        } else {
                            adapter?.appendData(records)
                        }
                        // This runs after both branches, so the edit button is hidden only while
                        // the list is empty.
                        binding.edit.visibility =
                            if (adapter?.data!!.size > 0) View.VISIBLE else View.GONE
                    }
                }
            }
        }, page)
    }

    fun initRecyclerView() {
        adapter = CollectShopAdapter(this, LinearLayoutManager(this), true)
        binding.recyclerView.addOnScrollListener(adapter!!.scrollListener)
        binding.recyclerView.layoutManager = adapter!!.layoutManager
        binding.recyclerView.adapter = adapter
        adapter?.setHasMore(false)
        adapter?.setItemActionListener(this)
        adapter?.setItemClickListener(this)
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    override fun onItemClick(bean: CollectShopBean, position: Int, type: Int) {
        // type 0: an item's check state changed
        if (type == 0) {
            // The id list is rebuilt from every row's check flag instead of being updated for one
            // row, so it matches the flags after each change. Other type values are ignored.
            selectedIds.clear()
            adapter?.data?.forEach { element ->
                if (element.check) {
                    selectedIds.add(element.id)
                }
            }
            if (selectedIds.size == adapter?.data!!.size) {
                binding.check.setImageResource(R.drawable.ic_box_check_p)
            } else {
                binding.check.setImageResource(R.drawable.ic_check_yuan_n_222)
            }
            binding.number.text = "已选" + selectedIds.size + "家店铺"
        }
    }

    fun toggleEditMode() {
        // Leaving edit mode here keeps selectedIds and the check flags. Only a successful cancel
        // clears them.
        if (adapter?.isEditMode!!) {
            adapter?.setEditMode(false)
            binding.viewBottom.visibility = View.GONE
            binding.edit.text = "编辑"
        } else {
            adapter?.setEditMode(true)
            binding.viewBottom.visibility = View.VISIBLE
            binding.edit.text = "完成"
        }
        adapter?.notifyDataSetChanged()
    }

    fun cancelCollect() {
        helper.showLoading()
        ShopApi().collectShops(object : OnHttpResponseListener<Any?> {
            // On failure only the loading view is hidden. Edit mode and the selection stay as they
            // were, so the user can try again.
            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread { helper.hideLoading() }
            }

            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    adapter?.setEditMode(false)
                    binding.viewBottom.visibility = View.GONE
                    binding.edit.text = "编辑"
                    binding.number.text = "已选0家店铺"
                    selectedIds.clear()
                    // onRefresh reloads page 1, and that load also resets the select-all icon when
                    // the rows arrive.
                    onRefresh()
                    ToastUtils.show("取消成功")
                }
            }
        }, selectedIds)
    }

    override fun onLoadMore() {
        page++
        loadShops()
    }

    override fun onRefresh() {
        // The spinner stops at once, not when the load finishes.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadShops()
    }

    override fun initView() {
        binding.edit.setOnClickListener { v: View -> this.onEditClick(v) }
        binding.cancel.setOnClickListener { v: View -> this.onCancelClick(v) }
        binding.check.setOnClickListener { v: View -> this.onCheckClick(v) }
        binding.number.setOnClickListener { v: View -> this.onNumberClick(v) }
        // The adapter must exist before loadShops runs, because its callbacks use it.
        initRecyclerView()
        loadShops()
    }

    companion object
}
