/*
 * Shows a list of shops for the task id in the arguments and, when a shop is tapped, opens a popup
 * with that shop's coupon activities, which can be paged. initView reads a stored location and
 * then calls loadShopList, which fills cardAdapter. onItemClick leads to loadShopDetail, which
 * records shopId and resets pageNum. Its success runs setupShopCard before loadActivities, so the
 * popup adapter exists when the first page arrives. The popup list pages through onLoadMore, which
 * reaches this fragment because it is shopAdapter's item action listener; network callbacks move
 * to the UI thread before touching adapters or views.
 */
package com.lanlazo.shenye.module.main.task_rank

import ui.adapter.ShopAdapter
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.ShopApi
import app.api.equitycard.TaskApi
import com.xuexiang.xutil.system.PermissionUtils
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentTaskRankBinding
import com.lanlazo.shenye.module.main.coconut.CoconutDetailsActivity
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import coupon.CouponListAdapter
import app.listener.ItemClickListener
import app.prefs.LocationPrefs
import app.popup.ShenYeShopPopup
import app.adapter2.BaseListAdapter
import thread.ThreadUtils

/**
 * 卡券店铺和类型适配
 */
class CardStoreListFragment : BaseFragment<FragmentTaskRankBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    ItemClickListener<ShenYeShopBean>,
    BaseListAdapter.ItemActionListener {

    /**
     * Adapter for the main shop list on the fragment's own RecyclerView; this fragment is its item
     * click listener.
     */
    private var cardAdapter: ShopAdapter? = null

    /**
     * Adapter for the coupon activities inside the popup; setupShopCard builds a new one for every
     * shop opened, so it stays null until the first shop tap.
     */
    private var shopAdapter: CouponListAdapter? = null

    /**
     * Created on the first shop tap and reused afterwards; bindShop refreshes its content for each
     * new shop.
     */
    private var headerView: ShenYeShopPopup? = null

    /**
     * Id of the shop currently open in the popup; loadActivities and the coupon click bundle both
     * read it.
     */
    private var shopId = ""
    /**
     * Kept as text and left empty when no location was read; requests get null for empty values,
     * so a stored latitude of 31.2 goes to the detail call as "31.2" and to the list call as the
     * Double 31.2.
     */
    private var latitude = ""
    private var longitude = ""
    /**
     * Page of popup activities; 1 means the next response replaces the list, and higher values
     * append to it.
     */
    private var pageNum = 1

    override fun initView() {
        cardAdapter = ShopAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        with(binding.recyclerView) {
            addOnScrollListener(cardAdapter!!.getOnScrollListener())
            layoutManager = cardAdapter!!.getLayoutManager()
            adapter = cardAdapter
        }
        cardAdapter?.activity = requireActivity()
        // The shop list comes in a single request, so paging stays off for it.
        cardAdapter?.setLoadMoreEnabled(false)
        cardAdapter?.setData(null)
        cardAdapter?.listener = this
        // Before Android M there is no runtime permission check, so the stored location is read
        // directly; from M on it is used only if fine location is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                //有权限
                val latLng = LocationPrefs.getLatLng()
                if (latLng != null) {
                    latitude = latLng.latitude.toString()
                    longitude = latLng.longitude.toString()
                }
            }
        } else {
            val latLng = LocationPrefs.getLatLng()
            if (latLng != null) {
                latitude = latLng.latitude.toString()
                longitude = latLng.longitude.toString()
            }
        }
        //第一次加载
        loadShopList()
    }

    override fun onEvent(eventBean: EventBean?) {
        if (eventBean != null) {
            if (eventBean.event == "refresh_task_list") {
                onRefresh()
            }
        }
    }

    override fun onRefresh() {
        // Reloads only the shop list; an open popup and its page number are left as they are.
        loadShopList()
    }

    //加载店铺列表
    fun loadShopList() {
        val taskApi = TaskApi()
        // The id argument is required; the non-null assertion throws if the fragment was built
        // without it.
        taskApi.fetchPunchShopList(
            object : OnHttpResponseListener<List<ShenYeShopBean>> {
                override fun onSuccess(bean: ResponseDataBean<List<ShenYeShopBean>>?) {
                    ThreadUtils.runOnUiThread({
                        bean?.let { bean1 ->
                            bean1.result?.let {
                                // A null result leaves the current list unchanged, while a failure
                                // clears it.
                                cardAdapter?.setData(it as List<ShenYeShopBean>)
                            }
                        }
                    })
                }
                override fun onFailure(bean: ResponseDataBean<List<ShenYeShopBean>>?) {
                    ThreadUtils.runOnUiThread({
                        cardAdapter?.setData(null)
                    })
                }

            },
            if (latitude.isEmpty()) null else latitude.toDouble(),
            if (longitude.isEmpty()) null else longitude.toDouble(),
            requireArguments().getString("id")!!
        )
    }

    override fun onItemClick(data: ShenYeShopBean, position: Int, action: Int) {
        // Only action 0, a shop tap, is handled; other actions are ignored.
        when (action) {
            //点击店铺
            0 -> loadShopDetail(data)
        }
    }

    //加载店铺详情
    fun loadShopDetail(data: ShenYeShopBean) {
        // Loading is hidden in both callbacks; a success with a null result hides it without
        // opening the popup.
        getHelper().showLoading()
        shopId = data.id
        // Reset before the request so the first loadActivities call for this shop replaces the
        // list rather than appending to it.
        pageNum = 1
        val shopApi = ShopApi()
        shopApi.getShenYeShopDetail(object : OnHttpResponseListener<ShenYeShopBean> {
            override fun onSuccess(bean: ResponseDataBean<ShenYeShopBean>?) {
                ThreadUtils.runOnUiThread({
                    getHelper().hideLoading()
                    bean?.result?.let {
                        // setupShopCard must run first because it creates the new shopAdapter that
                        // loadActivities fills.
                        setupShopCard(it)
                        loadActivities()
                    }
                })
            }
            override fun onFailure(bean: ResponseDataBean<ShenYeShopBean>?) {
                ThreadUtils.runOnUiThread({
                    getHelper().hideLoading()
                })
            }

        }, if (latitude.isEmpty()) null else latitude, if (longitude.isEmpty()) null else longitude, shopId)
    }

    private fun loadActivities() {
        val shopApi = ShopApi()
        shopApi.getShenYeShopDetailList(object:OnHttpResponseListener<BaseListBean<ShenYeShopActivityBean>>{
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<ShenYeShopActivityBean>>?) {
                ThreadUtils.runOnUiThread({
                    if (bean != null && bean.result != null && bean.result!!.records != null) {
                        // A full page of 10 or more records keeps paging on; for example, 7
                        // records mark the last page and disable load more.
                        shopAdapter?.setLoadMoreEnabled(bean.result!!.records!!.size >= 10)
                        if (pageNum == 1) {
                            // 刷新
                            shopAdapter?.setData(bean.result!!.records!!)
                        } else {
                            // 加载
                            shopAdapter?.addData(bean.result!!.records!!)
                        }
                        if (headerView != null) {
                            // Counts everything currently in the adapter, so pages of 10 and 4
                            // records show 14.
                            headerView!!.countText?.text = "可用商品(${shopAdapter?.getData()?.size})"
                        }
                    }
                })
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<ShenYeShopActivityBean>>?) {
                ThreadUtils.runOnUiThread({
                    if (pageNum == 1) {
                        shopAdapter?.setData(null)
                    } else {
                        // Rolls back the page bumped by onLoadMore so the next scroll retries the
                        // same page; a failed first page clears the list instead.
                        pageNum--
                    }
                })
            }
        }, pageNum, id = shopId)
    }

    private fun setupShopCard(bean: ShenYeShopBean) {
        if (headerView == null) {
            headerView = ShenYeShopPopup(requireContext())
        }
        headerView!!.bindShop(bean)
        shopAdapter?.let { headerView!!.recyclerView?.removeOnScrollListener(it.getOnScrollListener()!!) }
        shopAdapter = CouponListAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        shopAdapter!!.setOnItemClickListener { data, action, needToLogin ->
            // 优惠券
            val bundle = Bundle()
            // Location strings are passed as stored, so they may be empty.
            bundle.putString("action_coupon_type", data.couponType)
            bundle.putString("action_id", data.id)
            bundle.putString("action_shop_id", shopId)
            bundle.putString("action_shop_lat", latitude)
            bundle.putString("action_shop_lnt", longitude)
            navigate(CoconutDetailsActivity::class.java, bundle)
        }
        // The previous adapter's scroll listener was removed above, so only this adapter's listener
        // stays on the popup RecyclerView.
        headerView!!.recyclerView?.addOnScrollListener(shopAdapter?.getOnScrollListener()!!)
        headerView!!.recyclerView?.layoutManager = shopAdapter?.getLayoutManager()
        headerView!!.recyclerView?.adapter = shopAdapter
        shopAdapter?.setLoadMoreEnabled(false)
        shopAdapter?.setItemActionListener(this)
        // Starts empty; loadActivities, called after this method, fills the first page.
        shopAdapter?.setData(null)
        // Shown once on the activity's decor view; later shop taps only rebind the popup that is
        // already visible.
        if (!headerView!!.isShowing()) {
            headerView!!.show(requireActivity().window.decorView as ViewGroup)
        }
    }

    fun getPageNum(): Int {
        return pageNum
    }

    override fun onLoadMore() {
        // Applies to the popup list: pageNum is bumped first, and loadActivities sends it as the
        // page to fetch.
        pageNum++
        loadActivities()
    }

    fun getHeaderView(): ShenYeShopPopup? {
        return headerView
    }

    companion object {

        /**
         * Stores the task id under "id", which loadShopList requires.
         */
        fun newInstance(id: String): CardStoreListFragment {
            val fragment = CardStoreListFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }


}
