/*
 * Shows one shop's page, filling a header, an image banner, a game banner and a paged card list
 * from four ShopApi calls. All four loads start from onRefresh, which runs on every onResume and
 * on pull-to-refresh, using the shopId read from the launch intent in initView. Each success
 * callback switches to the UI thread before touching views. The shop detail result is kept in
 * fields that the call, map, member and share actions read later, so those actions depend on
 * loadShop having succeeded. A scroll listener fades the action bar in over the first 100dp and
 * enables pull-to-refresh only at the top.
 */
package com.lanlazo.shenye.module.main.paradise

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityParadiseShop4Binding
import com.lanlazo.shenye.third.tencent.map.LocationMarkerMoveActivity
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.OneGameBean
import com.lanlazo.shenye.utils.http.bean.ParadiseShopBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import statusbar.StatusBarUtils
import app.api.equitycard.ShopApi
import banner.BannerItem
import app.card.list.AssetCardAdapter
import app.card.list.HomeDigitalViewModel
import app.format.DensityUtils
import app.format.PhoneDialer
import app.format.ToastUtils
import app.popup.InfoPopup
import app.popup.SharePopup
import app.prefs.UserPrefs
import app.share.ShareData
import app.share.ShareRequest
import thread.ThreadUtils
import router.Router
import log.Logger
import org.greenrobot.eventbus.EventBus
import app.adapter2.BaseListAdapter

/**
 * Acts as its own refresh listener and as the item action listener of the card adapter, whose
 * onLoadMore drives card paging.
 */
class ParadiseShop4Activity : BaseActivity<ActivityParadiseShop4Binding>(), SwipeRefreshLayout.OnRefreshListener,
    BaseListAdapter.ItemActionListener {

    /**
     * Null until loadShop succeeds; the share dialog and the action bar title need it, and the
     * member tag click dereferences it with !!.
     */
    var shop: ParadiseShopBean? = null

    private var loginPopup: InfoPopup? = null
    private var adapter: AssetCardAdapter? = null
    private var shareListener: ShareRequest? = null
    var sharePopup: SharePopup? = null
    private val dataRequest = HomeDigitalViewModel()

    /**
     * Filled from the "id" intent extra in initView; sent with every shop, game and card request.
     */
    var shopId = ""
    /**
     * phone, shopLat and shopLnt start empty and are overwritten on each successful loadShop;
     * their click handlers treat empty as "not provided".
     */
    var phone = ""
    private var shopLat = ""
    private var shopLnt = ""
    /**
     * Snapshot of the last game list shown in the multi-item banner, used to skip rebuilding it
     * when nothing visible changed.
     */
    private val oneGameList: MutableList<OneGameBean> = mutableListOf()
    /**
     * 1-based card page; reset to 1 by onRefresh, raised by onLoadMore and lowered again if that
     * page fails.
     */
    var page = 1

    override fun initView() {
        StatusBarUtils.setLightMode(this, false)
        binding.apply {
            // Pull-to-refresh works only at scrollY 0 or 1, so a downward drag inside the scrolled
            // content does not trigger it.
            scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                binding.refreshLayout.isEnabled = scrollY <= 1
                // 滚动前100dp内标题栏逐渐变为不透明
                val headHei = DensityUtils.dp2px(100F)
                // Three bands: at the top the bar is clear with white icons and no title, inside
                // the first 100dp it fades, and beyond that it is opaque with black icons and the
                // shop name.
                if (scrollY <= 0) {
                    binding.actionBar.setBgColorAlpha(0)
                    StatusBarUtils.setLightMode(this@ParadiseShop4Activity, false)
                    binding.actionBar.setTitleText("", true)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                } else if (scrollY in 1..<headHei) {
                    // On a screen where 100dp is 300px, scrollY 150 gives ratio 0.5 and alpha 127,
                    // and scrollY 270 gives 0.9, which passes the 0.8 threshold and switches to
                    // dark icons.
                    val ratio = (scrollY.toFloat() / headHei)
                    binding.actionBar.setBgColorAlpha((ratio * 255).toInt())
                    // Dark status-bar icons and the black title appear only once the bar is over
                    // 80% opaque, while the background is light enough for them to be read.
                    if (ratio > 0.8) {
                        StatusBarUtils.setLightMode(this@ParadiseShop4Activity, true)
                        shop?.let { binding.actionBar.setTitleText(it.shortName, true) }
                        binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                        binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                    } else {
                        StatusBarUtils.setLightMode(this@ParadiseShop4Activity, false)
                        binding.actionBar.setTitleText("", true)
                        binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                        binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                    }
                } else {
                    binding.actionBar.setBgColorAlpha(255)
                    StatusBarUtils.setLightMode(this@ParadiseShop4Activity, true)
                    shop?.let { binding.actionBar.setTitleText(it.shortName, true) }
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                }
            })
            topBtnCall.setOnClickListener {
                if (phone.isEmpty()) {
                    ToastUtils.showToast("该店铺没有添加联系方式")
                } else {
                    PhoneDialer.dial(this@ParadiseShop4Activity, phone)
                }
            }
            topBtnAddress.setOnClickListener {
                // Only the latitude is checked for emptiness; both coordinates are parsed as
                // doubles and passed together with the displayed address.
                if (shopLat.isEmpty()) {
                    ToastUtils.showToast("该店铺没有添加定位地址")
                } else {
                    val appBar = Bundle().apply {
                        putDouble("shopLat", shopLat.toDouble())
                        putDouble("shopLnt", shopLnt.toDouble())
                        putString("address", topAddress.text.toString())
                    }
                    navigateTo(LocationMarkerMoveActivity::class.java, appBar)
                }
            }
            tvBackHome.setOnClickListener {
                EventBus.getDefault()
                    .post(EventBean("go_to_home"))
            }
            tag.setOnClickListener {
                ShopMemberActivity.start(shop!!.id)
            }
            topBtnShare.setOnClickListener { showShareDialog() }
            // Guests get the login popup instead of the shop's equity page.
            topBtnEquity.setOnClickListener {
                if (!UserPrefs.isLoggedIn()) {
                    showLoginPopup()
                } else {
                    ParadiseShop4EquityActivity.start(shopId)
                }
            }
            // Read here so shopId is set before onResume calls onRefresh.
            intent.getStringExtra("id")?.let { shopId = it }

            refreshLayout.setOnRefreshListener(this@ParadiseShop4Activity)
            initAdapter()
        }
    }

    /**
     * Reloads everything whenever the page returns to the foreground, so data edited on another
     * screen shows up.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    override fun onPause() {
        super.onPause()
        binding.oneGameBanner.stopAutoPlay()
    }

    /**
     * The spinner is stopped at once rather than when the requests finish; page is reset before
     * loadCards so the reload replaces the list.
     */
    override fun onRefresh() {
        binding.refreshLayout.setRefreshing(false)
        loadShop()
        loadOneGames(shopId)
        page = 1
        loadCards()
    }

    /**
     * Raises the page before requesting it; the failure callback in loadCards undoes this.
     */
    override fun onLoadMore() {
        page++
        loadCards()
    }

    /**
     * Failures are ignored, so the header keeps whatever an earlier load put there.
     */
    fun loadShop() {
        val listener = object : OnHttpResponseListener<ParadiseShopBean> {
            override fun onSuccess(bean: ResponseDataBean<ParadiseShopBean>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let { result ->
                        shop = result
                        binding.topName.text = result.shortName
                        if (result.address.length > 0) {
                            binding.topAddress.visibility = View.VISIBLE
                            binding.topAddress.text = result.address
                        } else {
                            binding.topAddress.visibility = View.GONE
                        }
                        if (result.businessTime.length > 0) {
                            binding.topTime.visibility = View.VISIBLE
                            binding.topTime.text = result.businessTime
                        } else {
                            binding.topTime.visibility = View.GONE
                        }
                        // Tag type "1" hides the gold badge, and any other value shows it.
                        if (result.shenyeShopTagType == "1") {
                            binding.goldShop.visibility = View.GONE
                        } else {
                            binding.goldShop.visibility = View.VISIBLE
                        }
                        // The membership tag is shown only to non-members; tapping it opens
                        // ShopMemberActivity.
                        if (result.isMember == "1") {
                            binding.tag.visibility = View.GONE
                        } else {
                            binding.tag.visibility = View.VISIBLE
                        }
                        if (result.shopImgList.isNotEmpty()) {
                            setBannerImages(result.shopImgList)
                        }
                        phone = result.phone
                        shopLat = result.lat
                        shopLnt = result.lnt
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<ParadiseShopBean>?) {
            }
        }
        ShopApi().getParadiseDetails(listener, shopId)
    }

    fun loadOneGames(shopId: String) {
        val listener = object : OnHttpResponseListener<List<OneGameBean>> {
            override fun onSuccess(bean: ResponseDataBean<List<OneGameBean>>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let { result -> setOneGameList(result) }
                }
            }

            override fun onFailure(bean: ResponseDataBean<List<OneGameBean>>?) {
            }
        }
        ShopApi().getParadisePunchList(listener, shopId)
    }

    /**
     * Turns each URL into a title-less BannerItem; an empty list is never passed because loadShop
     * checks for that first.
     */
    private fun setBannerImages(list: List<String>) {
        val items = ArrayList<BannerItem>()
        for (imgUrl in list) {
            val item = BannerItem()
            item.imageUrl = imgUrl
            item.title = ""
            items.add(item)
        }

        binding.banner.setBannerData(items)
            .start()
        // A single image would otherwise auto-play onto itself, so play is stopped after start.
        if (items.size == 1) {
            binding.banner.stopAutoPlay()
        }
    }

    /**
     * hasInit is a constant false, so looping is switched off on every call. An empty or null list
     * hides the whole banner area.
     */
    private fun setOneGameList(dataList: List<OneGameBean>?) {
        val hasInit = false
        Logger.i("dataList.isNullOrEmpty() ${dataList.isNullOrEmpty()}")
        binding.oneGameBanner.setLoopEnabled(hasInit)
        if (dataList.isNullOrEmpty()) {
            binding.viewBanner.visibility = View.GONE
        } else {
            binding.viewBanner.visibility = View.VISIBLE
            if (dataList.size > 1) {
                binding.oneGameBanner.visibility = View.VISIBLE
                binding.oneGameBannerOne.visibility = View.GONE
                binding.oneGameBanner.stopAutoPlay()
                // A different count always rebuilds. An equal count is compared index by index,
                // which cannot go out of range because both lists have the same size.
                if (dataList.size != oneGameList.size) {
                    binding.oneGameBanner.setBannerData(dataList)
                        .start()
                } else {
                    // 数量相同时，仅在名称或状态变化后重新设置数据
                    var change = false
                    dataList.forEachIndexed { index, item ->
                        if (item.name != oneGameList[index].name) {
                            change = true
                        }
                        if (item.status != oneGameList[index].status) {
                            change = true
                        }
                    }
                    // Rebuilding only on a name or status change keeps the current position when a
                    // refresh returns the same games; otherwise auto-play resumes after the stop
                    // above.
                    if (change) {
                        binding.oneGameBanner.setBannerData(dataList)
                        if (dataList.size > 1) {
                            binding.oneGameBanner.start()
                        }
                    } else {
                        if (dataList.size > 1) {
                            binding.oneGameBanner.startAutoPlay()
                        }
                    }
                }
                // Copied rather than kept by reference, so the next comparison is against what was
                // actually shown.
                oneGameList.clear()
                oneGameList.addAll(dataList)
            } else {
                // A single game goes to a separate banner view, and oneGameList is not updated in
                // this case.
                binding.oneGameBanner.visibility = View.GONE
                binding.oneGameBannerOne.visibility = View.VISIBLE
                binding.oneGameBannerOne.setBannerData(dataList)
                    .start()
            }
        }
    }

    /**
     * The adapter provides both the layout manager and the scroll listener that triggers
     * onLoadMore; it starts empty with no further pages until loadCards reports otherwise.
     */
    fun initAdapter() {
        adapter = AssetCardAdapter(this, LinearLayoutManager(this), false)
        binding.recyclerView.addOnScrollListener(adapter!!.getScrollListener())
        binding.recyclerView.layoutManager = adapter!!.getLayoutManager()
        binding.recyclerView.adapter = adapter
        adapter?.activity = activity
        adapter?.setHasMore(false)
        adapter?.setItemActionListener(this)
        adapter?.setData(null)
    }

    fun loadCards() {
        ShopApi().getParadiseShopCardList(object : OnHttpResponseListener<BaseListBean<CardBean>> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.records?.let { list ->
                        run {
                            // A full page of 10 or more records counts as more to come. For
                            // example, 10 records allow a further page, while 7 end paging.
                            adapter?.setHasMore(list.size >= 10)
                            // Page 1 replaces the list and hides it when empty; later pages append
                            // only non-empty results.
                            if (page == 1) {
                                if (list.isNotEmpty()) {
                                    binding.recyclerView.visibility = View.VISIBLE
                                    adapter?.setData(list)
                                } else {
                                    binding.recyclerView.visibility = View.GONE
                                }
                            } else {
                                if (list.isNotEmpty()) {
                                    adapter?.addData(list)
                                }
                            }
                        }
                    }
                }
            }

            // A failed first page clears the list, and a failed later page steps page back so the
            // next load-more retries the same page.
            override fun onFailure(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                ThreadUtils.runOnUiThread {
                    if (page == 1) {
                        adapter?.setData(null)
                    } else {
                        page--
                    }
                }
            }

        }, page, shopId = shopId)
    }

    /**
     * Built once and reused; the isShowing check stops a second tap from stacking another popup.
     */
    fun showLoginPopup() {
        if (loginPopup == null) {
            // 创建popup
            loginPopup = InfoPopup(this, R.layout.pop_title_content)
            loginPopup!!.setContentText("未登录，请先进行登录")
            loginPopup!!.setListener {
                navigateToLogin(false)
            }
        }
        if (!loginPopup!!.isShowing) {
            loginPopup!!.showAt(
                this.window.decorView,
                Gravity.CENTER
            )
        }
    }

    /**
     * The share request and popup are created once, and only after shop has loaded, because the
     * share title uses the shop's shortName.
     */
    @Synchronized
    fun showShareDialog() {
        if (shop != null && sharePopup == null) {

            if (shareListener == null) {
                val shareData = ShareData.create(
                    "Sample Paradise",
                    shop?.shortName,
                    "",
                    R.mipmap.ic_launcher,
                    "https://share.example/pages/index/shenye-paradise/store-details/store-details?id=${shopId}"
                )
                shareListener =
                    ShareListener(shareData)
            }

            sharePopup = object : SharePopup(this, shareListener) {
            }
        }
        // 店铺信息未加载时没有可用的分享弹窗
        val popup = sharePopup ?: return
        if (!popup.isShowing) {
            popup.show(this.window.decorView as ViewGroup)
        }
    }

    /**
     * Logs only, in place of showing a loading indicator while sharing.
     */
    private class ShareListener(var shareData: ShareData) : ShareRequest(shareData) {
        override fun showLoading(shareMedia: Int) {
            Logger.d("sharePrepare")
        }

        override fun hideLoading() {
            Logger.d("shareStarted")
        }
    }

    companion object {
        /**
         * Passes the id under the "id" key that initView reads with getStringExtra.
         */
        fun start(id: String) {
            val bundle: MutableMap<String, Any> = HashMap()
            bundle["id"] = id
            Router.navigate(ParadiseShop4Activity::class.java, bundle)

        }

        fun navigate(id: String) = start(id)
    }
}
