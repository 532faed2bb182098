/*
 * Shows one shop's detail page: a header with the shop's info and images, a paged list of the
 * shop's items and a medal-bonus popup. initView reads the shop id from the intent, builds the
 * list and calls onRefresh, which resets paging and starts both the list request and the detail
 * request. Both responses are applied on the UI thread. The detail response caches shop, phone,
 * lat and lng, which the header's click handlers read later. onLoadMore moves the list forward one
 * page at a time, and onEvent reacts to login and payment-result events.
 */
package com.lanlazo.shenye.module.main.paradise

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityParadiseShopBinding
import com.lanlazo.shenye.module.main.pay.ParadiseDetailsPayActivity
import com.lanlazo.shenye.third.tencent.map.LocationMarkerMoveActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CustomerMedalDetailH5DTOBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.HomeDigitalBean
import com.lanlazo.shenye.utils.http.bean.MedalAdditionListBean
import com.lanlazo.shenye.utils.http.bean.ParadiseShopBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.api.equitycard.ShopApi
import app.listener.ItemClickListener
import app.card.list.HomeDigitalAdapter
import app.card.list.ImageListAdapter
import app.format.PhoneDialer
import app.format.ToastUtils
import app.popup.IndustryPopup
import app.prefs.UserPrefs
import log.Logger
import thread.ThreadUtils
import app.adapter2.BaseListAdapter

/**
 * 乐园 店铺 详情
 */
class ParadiseShopActivity : BaseActivity<ActivityParadiseShopBinding>(), BaseListAdapter.ItemActionListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only by a successful detail response and null until then, so a bonus click before the
     * detail arrives does nothing.
     */
    var shop: ParadiseShopBean? = null
    /**
     * Created on the first showBonusPopup call and then reused; its views are refilled each time
     * it is opened.
     */
    private var bonusPopup: IndustryPopup? = null

    private var adapter: HomeDigitalAdapter? = null

    /**
     * Stays empty unless the intent carries an "id" extra. It is sent with both requests, copied
     * into the adapter and passed to the payment screen.
     */
    var shopId: String = ""

    /**
     * Filled from the detail response; the call button shows a toast instead of dialing while it
     * is empty.
     */
    var phone: String = ""

    /**
     * Kept as strings from the detail response, with lng read from the response's lnt field. The
     * address button checks only lat for emptiness before parsing both.
     */
    private var lat: String = ""
    private var lng: String = ""

    /**
     * 1-based list page. onRefresh sets it to 1, onLoadMore increments it and a failed later page
     * decrements it again.
     */
    var page: Int = 1

    /**
     * Requests the current page of the shop's item list. Page 1 replaces the adapter's data and
     * later pages are appended.
     */
    fun loadShops() {
        val onHttpResponseListener: OnHttpResponseListener<BaseListBean<HomeDigitalBean>> =
            object : OnHttpResponseListener<BaseListBean<HomeDigitalBean>> {
                override fun onFailure(bean: ResponseDataBean<BaseListBean<HomeDigitalBean>>?) {
                    ThreadUtils.runOnUiThread {
                        helper.dismiss()
                        // Only a failed first page clears the list; a failed later page keeps what
                        // is already shown and steps page back so it is requested again.
                        if (page == 1) {
                            adapter?.setData(null)
                        } else {
                            page--
                        }
                    }
                }

                override fun onSuccess(bean: ResponseDataBean<BaseListBean<HomeDigitalBean>>?) {
                    ThreadUtils.runOnUiThread {
                        helper.dismiss()
                        if (bean != null && bean.result != null && bean.result.records != null) {
                            // "More" is assumed only when a page returns at least 10 records. For
                            // example, 10 records allow page+1 to be requested on the next
                            // load-more, while 7 records stop further paging.
                            adapter?.setHasMore(bean.result.records.size >= 10)
                            // A first page replaces the list even when it is empty, which clears
                            // it. An empty later page adds nothing. A null result or null records
                            // leaves the list unchanged.
                            if (page == 1) {
                                adapter?.setData(bean.result.records)
                            } else if (!bean.result.records.isEmpty()) {
                                adapter?.addData(bean.result.records)
                            }
                        }
                    }
                }
            }
        ShopApi().getParadiseShopBoxList(onHttpResponseListener, page, shopId = shopId)
    }

    /**
     * Loads the shop header. On success it fills the header views, the image strip and the cached
     * fields. A failed response changes nothing on screen.
     */
    fun loadShopDetail() {
        val onHttpResponseListener: OnHttpResponseListener<ParadiseShopBean> =
            object : OnHttpResponseListener<ParadiseShopBean> {
                override fun onSuccess(bean: ResponseDataBean<ParadiseShopBean>?) {
                    ThreadUtils.runOnUiThread {
                        if (bean != null && bean.result != null) {
                            shop = bean.result
                            binding.topName.text = bean.result.shortName
                            binding.topAddress.text = bean.result.address
                            binding.topCall.text = bean.result.phone
                            binding.topTime.text = bean.result.businessTime
                            binding.tag.text = bean.result.industryName
                            // Logged-in users keep the bonus text with a trailing hint icon.
                            // Logged-out users get a login prompt text with an arrow icon, and the
                            // bonus click then goes to login.
                            if (UserPrefs.isLoggedIn()) {
                                if (bean.result.customerMedalDetailH5DTO != null && bean.result.customerMedalDetailH5DTO !is String) {
                                    // A medal detail that comes back as a String is not parsed;
                                    // the bonus drawable, images, phone and location are still
                                    // updated for this response.
                                    // The untyped medal detail is written back to JSON and read
                                    // again to get a typed CustomerMedalDetailH5DTOBean.
                                    val element =
                                        Gson().toJson(bean.result.customerMedalDetailH5DTO)
                                    val medalDetailH5DTOBean: CustomerMedalDetailH5DTOBean =
                                        Gson().fromJson(
                                            element,
                                            CustomerMedalDetailH5DTOBean::class.java
                                        )
                                    if (medalDetailH5DTOBean.isCapping) {

                                    }
                                }
                                binding.bonus.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_gantanhao,
                                    0
                                )
                            } else {
                                binding.bonus.setText("登录查看勋章加成")
                                binding.bonus.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_login_right_right,
                                    0
                                )
                            }
                            // The image strip is hidden first and shown only when the response has
                            // images. Each successful response builds a new horizontal adapter and
                            // layout manager.
                            binding.topRecyclerView.visibility = View.GONE
                            if (!bean.result.shopImgList.isEmpty()) {
                                binding.topRecyclerView.visibility = View.VISIBLE
                                val imageListAdapter = ImageListAdapter(
                                    this@ParadiseShopActivity,
                                    bean.result.shopImgList.toMutableList(),
                                    R.layout.item_paradise_img
                                )
                                val layoutManager =
                                    LinearLayoutManager(this@ParadiseShopActivity)
                                layoutManager.orientation = RecyclerView.HORIZONTAL
                                binding.topRecyclerView.setLayoutManager(layoutManager)
                                binding.topRecyclerView.setAdapter(imageListAdapter)
                            }
                            // These cached values are what the call and address buttons read, so
                            // the buttons do nothing useful until a detail response has succeeded.
                            phone = bean.result.phone
                            lat = bean.result.lat
                            lng = bean.result.lnt
                        }
                    }
                }

                override fun onFailure(bean: ResponseDataBean<ParadiseShopBean>?) {
                }
            }
        ShopApi().getParadiseDetails(onHttpResponseListener, shopId)
    }

    /**
     * 乐园 支付
     */
    fun openPay(bean: HomeDigitalBean) {
        // Opens payment for the tapped item, using its punchActivityId together with this page's
        // shopId.
        ParadiseDetailsPayActivity.start(bean.punchActivityId, shopId)
    }

    /**
     * Must run before onRefresh, because loadShops writes only through adapter?. and shopId is
     * copied into the adapter here. initView therefore reads the intent id first.
     */
    fun initRecyclerView() {
        adapter = HomeDigitalAdapter(
            this,
            LinearLayoutManager(this), true
        )
        // The adapter supplies its own scroll listener and layout manager, so both come from the
        // same adapter instance.
        binding.recyclerView.addOnScrollListener(adapter!!.scrollListener)
        binding.recyclerView.setLayoutManager(adapter!!.getLayoutManager())
        binding.recyclerView.setAdapter(adapter)
        adapter?.activity = this
        adapter?.shopId = shopId
        // The list starts empty with no more pages until the first response arrives.
        adapter?.setHasMore(false)
        adapter?.setItemActionListener(this)
        adapter?.setData(null)
        // Only view type 0 reacts to clicks. It opens payment when the user is logged in and login
        // otherwise; every other type is ignored.
        adapter?.clickListener = ItemClickListener { bean, position, viewType ->
            when (viewType) {
                0 -> {
                    if (UserPrefs.isLoggedIn()) {
                        openPay(bean)
                    } else {
                        navigateToLogin(false)
                    }
                }


                else -> {}
            }
        }
        binding.refreshLayout.setOnRefreshListener(this)
    }

    /**
     * If this page fails, loadShops' failure path decrements page, so the next load-more asks for
     * the same page again.
     */
    override fun onLoadMore() {
        page++
        loadShops()
    }

    override fun onEvent(bean: EventBean?) {
        // Kotlin's nullable equals returns false for a null bean or event, so such events are
        // ignored.
        if (bean?.event.equals("refresh_login_init")) {
            onRefresh()
        }
        if (bean?.event.equals("wechat_pay")) {
            // The payment result code is read from obj as an Int. Code 0 is handled as success, -2
            // is ignored, and any other code shows a failure toast.
            val code: Int = bean!!.obj as Int
            when (code) {
                0 -> {
                    // Navigation to the success page happens only when orderId is non-empty.
                    // orderId is cleared after every code-0 event, so a repeated success event
                    // does not navigate twice.
                    if (orderId.length > 0) {
                        val bundle = Bundle()
                        bundle.putString("page", "page_paradise_success")
                        bundle.putString("orderId", orderId)
                        navigateTo(MainCompose::class.java, bundle, 1)
                    }
                    orderId = ""
                }

                -2 -> {
                }

                else -> {
                    ToastUtils.show("支付失败")
                }
            }
        }
    }

    /**
     * The spinner is stopped at once instead of after the responses, then page is reset and both
     * the list and the header are reloaded.
     */
    override fun onRefresh() {
        binding.refreshLayout.setRefreshing(false)
        page = 1
        loadShops()
        loadShopDetail()
    }


    companion object {}

    override fun initView() {
        // Pull-to-refresh is allowed only while the app bar is fully expanded. An offset of 0 or
        // -1 enables it, while -2 or lower disables it.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.refreshLayout.setEnabled(-verticalOffset <= 1)
        })
        binding.topBtnCall.setOnClickListener { v: View? ->
            if (phone.isEmpty()) {
                ToastUtils.show("该店铺没有添加联系方式")
                return@setOnClickListener
            }
            PhoneDialer.dial(this, phone)
        }
        binding.topBtnAddress.setOnClickListener { v: View? ->
            if (lat.isEmpty()) {
                ToastUtils.show("该店铺没有添加定位地址")
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putDouble("shopLat", lat.toDouble())
            bundle.putDouble("shopLnt", lng.toDouble())
            bundle.putString("address", binding.topAddress.getText().toString())
            navigateTo(LocationMarkerMoveActivity::class.java, bundle)
        }
        // Refresh is disabled while the image strip is scrolling and re-enabled when it returns to
        // state 0 (idle). This listener and the app bar listener both set the same flag, so the
        // last call wins.
        binding.topRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Logger.log("newState：$newState")
                binding.refreshLayout.setEnabled(newState == 0)
            }
        })
        binding.bonus.setOnClickListener { v: View? ->
            if (UserPrefs.isLoggedIn()) {
                if (shop != null) {
                    showBonusPopup(shop!!)
                }
            } else {
                navigateToLogin(false)
            }
        }
        // Without an "id" extra, shopId stays empty and both requests are still sent with it.
        val it = intent.getStringExtra("id")
        if (it != null) {
            shopId = it
        }
        initRecyclerView()
        onRefresh()
    }

    /**
     * Fills and shows the bonus popup from the shop's medal detail. If that detail is null or a
     * String, the popup opens with whatever text it already holds.
     */
    fun showBonusPopup(shop: ParadiseShopBean) {
        if (bonusPopup == null) {
            bonusPopup = IndustryPopup(
                this@ParadiseShopActivity,
                R.layout.pop_bonus_hint2
            )
        }
        if (shop.customerMedalDetailH5DTO != null && shop.customerMedalDetailH5DTO !is String) {
            // The untyped detail goes through JSON again to get a typed bean, the same conversion
            // loadShopDetail does.
            val element = Gson().toJson(shop.customerMedalDetailH5DTO)
            val medalDetailH5DTOBean: CustomerMedalDetailH5DTOBean =
                Gson().fromJson(element, CustomerMedalDetailH5DTOBean::class.java)
            bonusPopup!!.titleText.text = medalDetailH5DTOBean.industry
            bonusPopup!!.hint1Text.text =
                SpanUtils().append("用　　途：").setBold().append(medalDetailH5DTOBean.use).create()
            bonusPopup!!.hint2Text.text =
                SpanUtils().append("获取途径：").setBold().append(medalDetailH5DTOBean.accessChannels).create()
            bonusPopup!!.hint5Text.text =
                SpanUtils().append("升级途径：").setBold().append(medalDetailH5DTOBean.upChannels).create()
            bonusPopup!!.hint3Text.text = SpanUtils().append("加成逻辑：").setBold().create()
            bonusPopup!!.hint4Text.text = medalDetailH5DTOBean.addition
            bonusPopup!!.hint6Text.visibility = View.GONE
            if (medalDetailH5DTOBean.isCapping) {

            }
            // Old rows are cleared first, so opening the popup again rebuilds the list instead of
            // stacking duplicate rows.
            bonusPopup!!.industryLayout.removeAllViews()
            if (!medalDetailH5DTOBean.medalAdditionList.isEmpty()) {
                for (bean: MedalAdditionListBean in medalDetailH5DTOBean.medalAdditionList) {
                    // Each medal gets one row titled with its name. Each string in its
                    // additionDetailList becomes a sub-line inside that row's viewIndustry layout.
                    val view = LayoutInflater.from(this).inflate(
                        R.layout.item_bonus_hint2,
                        null, false
                    )
                    (view.findViewById<View?>(R.id.title) as TextView?)!!.text =
                        bean.medalName + "加成："
                    val layout = view.findViewById<LinearLayout>(R.id.viewIndustry)
                    if (!bean.additionDetailList.isEmpty()) {
                        for (str: String in bean.additionDetailList) {
                            val view2 = LayoutInflater.from(this).inflate(
                                R.layout.item_bonus_hint22,
                                null, false
                            )
                            (view2.findViewById<View?>(R.id.title) as TextView?)!!.text = str
                            layout.addView(view2)
                        }
                    }
                    bonusPopup!!.industryLayout.addView(view)
                }
            }
        }
        // The popup is shown centered on the window's decor view, and only if it is not already
        // visible, so repeated taps do not show it twice.
        if (!bonusPopup!!.isShowing) {
            bonusPopup!!.showAtAnchor(getWindow().getDecorView(), Gravity.CENTER)
        }
    }

    /**
     * A non-empty value lets a code-0 payment event open the success page. This class only reads
     * the value and resets it to empty.
     */
    var orderId: String = ""
}
