/*
 * Shows the saved addresses in a paged, pull-to-refresh list, and lets each row set the default
 * address, open the edit screen or, in selection mode, return the chosen address to the caller.
 * pageNum is shared state: onRefresh resets it to 1, onLoadMore increments it, and loadAddresses
 * uses it both in the request and to decide whether to replace or append rows. Adding and editing
 * both go through AddressAddActivity with request code 1, and a RESULT_OK reply reloads from page
 * 1.
 */
package com.lanlazo.shenye.module.main.address

import app.address.AddressAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.UserRepository
import app.listener.ItemClickListener
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityAddressListBinding
import com.lanlazo.shenye.utils.http.bean.AddressBean
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.format.ToastUtils
import app.adapter2.BaseListAdapter
import thread.ThreadUtils

/**
 * 地址列表
 *
 */
class AddressListActivity : BaseActivity<ActivityAddressListBinding>(),
    BaseListAdapter.ItemActionListener, SwipeRefreshLayout.OnRefreshListener, ItemClickListener<AddressBean> {
    /**
     * Created in initRecyclerView; every later use goes through it, so that setup must run before
     * any load.
     */
    private var adapter: AddressAdapter? = null
    var pageNum = 1 // 页数
    /**
     * Read once from the "type" extra in initView and left at 0 when there are no extras or no
     * such key.
     */
    private var type //1表示选择模式，其他阅览模式
            = 0

    override fun initView() {
        if (getIntent().getExtras() != null) type = getIntent().getExtras()!!.getInt("type", 0)
        if (type == 1) binding.actionBar.setTitleText("选择配送地址", true)
        initRecyclerView()
        binding.submit.setOnClickListener(View.OnClickListener { view: View? -> navigateTo(AddressAddActivity::class.java, null, 1) })
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        adapter = AddressAdapter(this, LinearLayoutManager(this), false)
        binding.recyclerView.addOnScrollListener(adapter!!.loadMoreScrollListener()!!)
        binding.recyclerView.setLayoutManager(adapter?.layoutManager)
        binding.recyclerView.setAdapter(adapter)
        adapter?.itemClickListener = this
        // hasMore starts false and is then set from each page result.
        adapter?.setHasMore(false)
        adapter?.setItemActionListener(this)
        adapter?.setData(null)
        adapter?.setOnLoadMoreListener(this)
        binding.swipeRefresh.setOnRefreshListener(this)
        loadAddresses()
    }

    /**
     * 设置默认地址
     * @param bean
     */
    private fun setDefaultAddress(bean: AddressBean) {
        // The loading dialog is dismissed on either callback; on success the list reloads from
        // page 1 so the new default shows.
        helper.showLoading()
        UserRepository().setDefaultAddress(object : OnHttpResponseListener<Any?> {
            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismissLoading()
                    if (bean == null || !bean.isSuccessful()) return@runOnUiThread
                    ToastUtils.showShort("设置成功")
                    onRefresh()
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread { helper.dismissLoading() }
            }
        }, bean.id)
    }

    private fun loadAddresses() {
        UserRepository().fetchAddressList(object : OnHttpResponseListener<BaseListBean<AddressBean?>?> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<AddressBean?>?>?) {
                ThreadUtils.runOnUiThread {
                    // A null response, result or records list leaves the rows and pageNum
                    // untouched.
                    val records = bean?.getResult()?.records ?: return@runOnUiThread
                    // A full page suggests more may follow: 10 records set hasMore to true so
                    // another page can be requested, while 7 set it to false.
                    adapter?.setHasMore(records.size >= 10)
                    // Page 1 replaces the rows, so a refresh drops all earlier pages; later pages
                    // are appended.
                    if (pageNum == 1) adapter?.setData(records) else adapter?.addData(
                        records
                    )
                }
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<AddressBean?>?>?) {
                // Only a failed first page clears the list; a failed later page keeps loaded rows
                // and steps pageNum back.
                ThreadUtils.runOnUiThread { if (pageNum == 1) adapter?.setData(null) else pageNum-- }
            }
        }, pageNum)
    }

    override fun onRefresh() {
        // The spinner is stopped at once rather than when the response arrives, so the reload runs
        // without it.
        binding.swipeRefresh.setRefreshing(false)
        pageNum = 1
        loadAddresses()
    }

    /**
     * pageNum advances before the request; the failure path steps it back so the same page is
     * requested next time.
     */
    override fun onLoadMore() {
        pageNum++
        loadAddresses()
    }

    /**
     * y selects the action: 0 sets the default, 1 opens the edit screen with the id, and 3 returns
     * the address only in selection mode. Other values, and 3 outside selection mode, do nothing;
     * x is not used.
     */
    override fun onItemClick(bean: AddressBean, x: Int, y: Int) {
        if (y == 0) setDefaultAddress(bean)
        if (y == 1) {
            val bundle = Bundle()
            bundle.putString("id", bean.id)
            navigateTo(AddressAddActivity::class.java, bundle, 1)
        }
        if (type == 1 && y == 3) {
            val intent = Intent()
            // The address object is passed as an intent extra, so AddressBean has to be Parcelable
            // or Serializable for this call to compile.
            intent.putExtra("bean", bean)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 covers both adding and editing, so a successful save from either reloads
        // page 1.
        if (requestCode == 1 && resultCode == RESULT_OK) onRefresh()
    }
}
