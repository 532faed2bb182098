/*
 * Shows the paged records of one bonus pool and lets the user claim an entry. newInstance stores
 * the pool id in the arguments. initView attaches a DividendRecordAdapter and requests page 1, and
 * onLoadMore requests each page after that. Responses are applied on the UI thread, where the
 * shared page counter decides whether a batch replaces the list or extends it. A successful claim
 * sets the counter back to 1 and reloads, so the list is rebuilt from the top.
 */
package com.lanlazo.shenye.module.main.dividend_pool

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentDividendRecordListBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.PoolBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import dividend.DividendRecordAdapter
import app.listener.ItemClickListener
import app.adapter2.BaseListAdapter
import app.api.equitycard.UserRepository
import app.format.ToastUtils

class DividendRecordListFragment : BaseFragment<FragmentDividendRecordListBinding>(), ItemClickListener<PoolBean>, BaseListAdapter.ItemActionListener {
    // 分页加载相关标记
    var page = 1
    private var adapter: DividendRecordAdapter? = null

    override fun onLoadMore() {
        // The page is advanced before the request and stepped back if the request fails.
        page++
        loadRecords()
    }

    override fun initView() {
        adapter = DividendRecordAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        binding.recyclerView.addOnScrollListener(adapter!!.getOnScrollListener())
        binding.recyclerView.layoutManager = adapter!!.getLayoutManager()
        binding.recyclerView.adapter = adapter
        adapter?.setActivity(requireActivity())
        // The list starts empty with hasMore off until the first response sets both.
        adapter?.setHasMore(false)
        adapter?.setData(null)
        // Registering this fragment as the item action listener sends onLoadMore here, and the
        // click listener sends item taps to onItemClick.
        adapter?.setItemActionListener(this)
        adapter?.setOnItemClickListener(this)
        loadRecords()
    }

    override fun onItemClick(data: PoolBean, viewType: Int, position: Int) {
        // 领取
        claimBonus(data.id)
    }

    /**
     * 获取分红池记录
     */
    private fun loadRecords() {
        // requireArguments and the !! throw unless the fragment was built through newInstance,
        // since only that puts bonusPoolId into the arguments.
        UserRepository().fetchPoolRecords(object : OnHttpResponseListener<BaseListBean<PoolBean>?> {
            override fun onSuccess(data: ResponseDataBean<BaseListBean<PoolBean>?>?) {
                ThreadUtils.runOnUiThread {
                    // When the response, its result or its record list is null, the list, hasMore
                    // and page all stay as they were.
                    data?.result?.records?.also { dataList ->
                        // 返回满10条时认为还有更多数据
                        adapter?.setHasMore(dataList.size >= 10)
                        // For example, 10 records on page 1 replace the list and leave hasMore on;
                        // a following page with 4 records is appended and turns hasMore off.
                        if (page == 1) {
                            adapter?.setData(dataList)
                        } else {
                            adapter?.addData(dataList)
                        }
                    }
                }
            }

            // The list keeps whatever it last showed; a failed later page steps page back.
            override fun onFailure(data: ResponseDataBean<BaseListBean<PoolBean>?>?) {
                ThreadUtils.runOnUiThread { if (page > 1) page-- }
            }
        }, requireArguments().getString("bonusPoolId")!!, page)
    }

    /**
     * 领取奖励
     */
    private fun claimBonus(bonusPoolId: String) {
        // The loading indicator shown here is hidden in both callbacks, even when the response is
        // null.
        helper.showLoading()
        UserRepository().receivePool(object : OnHttpResponseListener<Any?> {
            override fun onSuccess(data: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    // A null response only hides the loading indicator; no toast is shown and the
                    // list is not reloaded.
                    if (data != null) {
                        ToastUtils.show("领取成功")
                        // The reload starts again from page 1, so the list is replaced rather than
                        // appended to.
                        page = 1
                        loadRecords()
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    if (data != null) {
                        ToastUtils.show(data.msg)
                    }
                }
            }
        }, bonusPoolId)
    }

    companion object {
        fun newInstance(bonusPoolId: String): DividendRecordListFragment {
            val fragment = DividendRecordListFragment()
            val bundle = Bundle()
            bundle.putString("bonusPoolId", bonusPoolId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
