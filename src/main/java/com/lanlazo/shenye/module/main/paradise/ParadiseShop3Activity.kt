/*
 * Shows one paradise shop's detail screen: a collapsing header with the shop's name, address,
 * hours and banner, with call, navigate, share and member buttons, above a ViewPager with a
 * MagicIndicator tab strip. initView wires the listeners, reads the "id" extra into shopId and
 * calls onRefresh. onRefresh requests the shop details in the background and rebuilds the pager.
 * The detail response fills shop, phone, latitude and longitude, which the button handlers read
 * later. Pull-to-refresh works only while the app bar is fully expanded and no pager touch is
 * active, and onEvent turns a successful payment event into navigation to a success page.
 */
package com.lanlazo.shenye.module.main.paradise

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityParadiseShop3Binding
import com.lanlazo.shenye.third.tencent.map.LocationMarkerMoveActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ParadiseShopBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.share.ShareData
import app.share.ShareRequest
import app.popup.SharePopup
import app.api.equitycard.ShopApi
import app.format.PhoneDialer
import app.format.DensityUtils
import app.format.ToastUtils
import indicator.MagicIndicatorHelper
import indicator.PagerTitleAdapter
import indicator.IPagerIndicator
import indicator.PagerTitle
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import indicator.ColorTransitionTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import pager.PagesAdapter
import thread.ThreadUtils
import router.Router
import log.Logger
import statusbar.StatusBarUtils
import banner.BannerItem
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so the refresh layout calls onRefresh directly;
 * initView also calls it once for the first load.
 */
class ParadiseShop3Activity : BaseActivity<ActivityParadiseShop3Binding>(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Stays null until the first successful detail response; the share popup, the collapsed title
     * and the member tag handler read it.
     */
    var shop: ParadiseShopBean? = null
    /**
     * Created on the first share tap and reused afterwards, so the share data keeps the shop name
     * it had at that moment.
     */
    private var shareCallback: ShareRequest? = null
    var sharePopup: SharePopup? = null
    /**
     * Index of the selected page, updated by pager selection and title clicks and restored by
     * setupViewPager after each rebuild.
     */
    var currentTab = 0
    private var indicatorNavigator: CommonNavigator? = null
    /**
     * Kept so the next setupViewPager call can detach this listener before adding a new one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    //-----------------------------------
    // tab栏
    private val titles = ArrayList<String>() //标题
    private val fragments: ArrayList<Fragment> = ArrayList() //页面
    /**
     * Set from the intent's "id" extra in initView before the first onRefresh, and passed to the
     * detail request, the page fragment and the share link.
     */
    var shopId: String = ""
    var phone: String = ""
    private var latitude: String = ""
    private var longitude: String = ""

    /**
     * When non-empty at a successful wechat_pay event, this id is forwarded to the success page,
     * and it is reset to empty after every success event.
     */
    var pendingOrderId = ""

    /**
     * 请求数据
     */
    fun requestShopDetail() {
        // The request runs asynchronously and failures are ignored, so after a failed refresh the
        // header keeps whatever values it already showed.
        ShopApi().getParadiseDetails(object : OnHttpResponseListener<ParadiseShopBean> {
            override fun onFailure(bean: ResponseDataBean<ParadiseShopBean>?) {
            }

            override fun onSuccess(bean: ResponseDataBean<ParadiseShopBean>?) {
                // View updates are posted to the UI thread because the callback thread is not
                // guaranteed here; a null bean or result leaves every field unchanged.
                ThreadUtils.runOnUiThread {
                    bean?.result?.let { p ->
                        shop = p
                        binding.topName.text = p.shortName
                        binding.topAddress.text = p.address
                        binding.topTime.text = p.businessTime

                        // Only the exact string "1" hides the gold badge; any other value shows
                        // it.
                        if (p.shenyeShopTagType == "1") {
                            binding.goldShop.visibility = View.GONE
                        } else {
                            binding.goldShop.visibility = View.VISIBLE
                        }
                        // The member tag is shown for non-members, that is, when isMember is
                        // anything other than "1", and tapping it opens the member page.
                        if (p.isMember == "1") {
                            binding.tag.visibility = View.GONE
                        } else {
                            binding.tag.visibility = View.VISIBLE
                        }

                        // An empty image list leaves the banner as it was, so a refresh never
                        // clears images loaded earlier.
                        if (p.shopImgList.isNotEmpty()) {
                            loadBanner(p.shopImgList)
                        }
                        phone = p.phone
                        latitude = p.lat
                        longitude = p.lnt
                    }
                }
            }
        }, shopId)
    }

    /**
     * 轮播图
     */
    private fun loadBanner(list: List<String>) {
        // Each URL becomes one BannerItem with an empty title, keeping the response order.
        val bannerItems = ArrayList<BannerItem>()
        bannerItems.run {
            list.forEach { item ->
                add(BannerItem().apply {
                    imageUrl = item
                    title = ""
                })
            }
        }
        binding.banner.setSource(bannerItems)
            .startScroll()
        // With a single image the banner is started and then paused at once, so it stays still
        // instead of scrolling.
        if (bannerItems.size == 1) {
            binding.banner.pauseScroll()
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public fun setupViewPager() {
        // Both lists are cleared first so repeated refreshes do not pile up pages; the result is
        // one page with an empty title.
        titles.clear()
        fragments.clear()
        titles.add("")
        fragments.add(ParadiseShopNFRFragment.newInstance(shopId))
        val adapter = PagesAdapter(supportFragmentManager, fragments as List<Fragment?>?)
        // Detaching the old adapter before binding the new one makes the pager drop the previous
        // fragment list; an offscreen limit equal to the page count keeps every page alive.
        binding.viewPager.adapter = null
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter
        // The listener added by the previous call is removed first, so after several refreshes
        // the indicator still receives each pager event once.
        pageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
        // Forwards each pager event to the indicator so the tab line follows swipes, and records
        // the selected index in currentTab.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.magicIndicator.onPageSelected(position)
                currentTab = position
            }
        }.also { pageChangeListener = it })
        setupNavigator()

        // While a finger is down or moving on the pager, pull-to-refresh is disabled so horizontal
        // swipes are not read as a pull; ACTION_UP enables it again. Returning false leaves the
        // touch for the pager itself.
        binding.viewPager.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN ||
                event.action == MotionEvent.ACTION_MOVE
            ) {
                binding.refreshLayout.isEnabled = false
            }
            if (event.action == MotionEvent.ACTION_UP) {
                binding.refreshLayout.isEnabled = true
            }
            false
        }
        // Restores the tab chosen before the rebuild; with the single page this is index 0.
        binding.viewPager.currentItem = currentTab
    }

    /**
     * Builds a new navigator on every call; adjust mode spreads the titles across the full width
     * instead of letting them scroll.
     */
    private fun setupNavigator() {
        indicatorNavigator = CommonNavigator(this)
        indicatorNavigator!!.isAdjustMode = true
        indicatorNavigator!!.adapter = object : PagerTitleAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            // The indicator line is 3 dp tall and 24 dp wide with 2 dp rounded ends, and it is
            // drawn with the two given colors.
            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // fixed line width mode
                    mode = 2
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    lineWidth = UIUtil.dip2px(context, 24.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.0f)
                    setColors(
                        ResUtils.getColor(R.color.color_0B87F2),
                        ResUtils.getColor(R.color.color_6752EA)
                    )
                }
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): PagerTitle {
                // Each title inflates its own layout; index 0 gets the ic_tangguo_nfr icon on its
                // left, and any other index gets ic_app_lauch.
                return ColorTransitionTitleView(context).apply {
                    setContentView(R.layout.simple_pager_title_layout_paradise)
                    val view = findViewById<TextView>(R.id.title)
                    view.text = titles[index]
                    // com.xuexiang.xui.utils.DensityUtils.dp2px and com.xuexiang.xui.utils.DensityUtils.sp2px are given dp-style values; the text size is applied in raw
                    // pixels, so g must return pixels already.
                    view.setPadding(0, com.xuexiang.xui.utils.DensityUtils.dp2px(6F), com.xuexiang.xui.utils.DensityUtils.dp2px(33F), 0)
                    if (index == 0) {
                        view.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.ic_tangguo_nfr,
                            0,
                            0,
                            0
                        )
                    } else {
                        view.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.ic_app_lauch,
                            0,
                            0,
                            0
                        )
                    }
                    view.compoundDrawablePadding = com.xuexiang.xui.utils.DensityUtils.dp2px(10F)
                    view.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        com.xuexiang.xui.utils.DensityUtils.sp2px(16f).toFloat()
                    )
                    // Only selection changes recolor the title: selected is color_A9B0B9 and
                    // deselected is black. The enter and leave callbacks are empty, so the color
                    // switches at once instead of fading during a swipe.
                    onPagerTitleChangeListener = object :
                        ColorTransitionTitleView.ColorTransitionListener {
                        override fun onSelected(
                            index: Int,
                            totalCount: Int
                        ) {
                            view.setTextColor(ResUtils.getColor(R.color.color_A9B0B9))
                        }

                        override fun onLeave(
                            index: Int, totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onDeselected(
                            index: Int,
                            totalCount: Int
                        ) {
                            view.setTextColor(ResUtils.getColor(R.color.black))
                        }

                        override fun onEnter(
                            index: Int, totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    }
                    // A tap selects that page directly and records it, so a later rebuild restores
                    // the same tab.
                    setOnClickListener {
                        binding.viewPager.currentItem = index
                        currentTab = index
                    }
                }
            }

        }
        binding.magicIndicator.navigator = indicatorNavigator
        MagicIndicatorHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    public override fun initView() {
        StatusBarUtils.setDarkMode(this, false)
        binding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(
                appBarLayout: AppBarLayout,
                verticalOffset: Int
            ) {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses;
                // negating the value makes larger numbers mean more collapsed.
                var verticalOffset = verticalOffset
                //显示SwipeRefreshLayout
                verticalOffset = -verticalOffset
                // Refresh is allowed only within 1 px of full expansion; otherwise a downward drag
                // inside the header would start a refresh instead of expanding it.
                if (verticalOffset <= 1) {
                    binding.refreshLayout.isEnabled = true
                } else {
                    binding.refreshLayout.isEnabled = false
                }

                //头部渐变
                val maxDistance = DensityUtils.dp2px(100F)
                if (verticalOffset <= 0) {
                    //完全展开
                    binding.actionBar.setBgColorAlpha(0)
                    StatusBarUtils.setDarkMode(this@ParadiseShop3Activity, false)
                    binding.actionBar.setTitleText("", true)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                } else if (verticalOffset in 1 until maxDistance) {
                    //折叠或准备折叠状态
                    val percent = verticalOffset.toFloat() / maxDistance.toFloat()
                    binding.actionBar.setBgColorAlpha((255 * percent).toInt())
                    if (percent > 0.8) {
                        StatusBarUtils.setDarkMode(this@ParadiseShop3Activity, true)
                        shop?.let { binding.actionBar.setTitleText(it.shortName, true) }
                        binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                        binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                    } else {
                        StatusBarUtils.setDarkMode(this@ParadiseShop3Activity, false)
                        binding.actionBar.setTitleText("", true)
                        binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                        binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                    }
                } else {
                    //完全折叠
                    binding.actionBar.setBgColorAlpha(255)
                    StatusBarUtils.setDarkMode(this@ParadiseShop3Activity, true)
                    shop?.let { binding.actionBar.setTitleText(it.shortName, true) }
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                }
            }
        })

        //打电话
        binding.topBtnCall.setOnClickListener {
            // phone is empty until the detail response arrives, and also when the shop has no
            // number, so early taps show this toast.
            if (phone.isEmpty()) {
                ToastUtils.show("该店铺没有添加联系方式")
                return@setOnClickListener
            }
            PhoneDialer.instance.dial(this, phone)
        }

        //导航
        binding.topBtnAddress.setOnClickListener {
            // Only latitude is checked for emptiness here before both values are parsed below.
            if (latitude.isEmpty()) {
                ToastUtils.show("该店铺没有添加定位地址")
                return@setOnClickListener
            }
            val bundle = Bundle()
            // LocationMarkerMoveActivity receives the keys shopLat, shopLnt and address; the
            // address is taken from the header text rather than from shop.
            bundle.putDouble("shopLat", latitude.toDouble())
            bundle.putDouble("shopLnt", longitude.toDouble())
            bundle.putString("address", binding.topAddress.text.toString())
            navigateTo(LocationMarkerMoveActivity::class.java, bundle)
        }

        binding.tag.setOnClickListener {
            ShopMemberActivity.start(shop!!.id)
        }

        //分享
        binding.topBtnShare.setOnClickListener {
            showSharePopup()
        }

        // shopId has to be set before onRefresh, because the detail request and the page fragment
        // both take it.
        intent.getStringExtra("id")?.let { shopId = it }
        //刷新控件
        binding.refreshLayout.setOnRefreshListener(this)
        onRefresh()
    }

    /**
     * Does nothing until shop has loaded. The popup and its share callback are each built once and
     * cached, and the lock on the activity keeps overlapping calls from creating two popups.
     */
    @Synchronized
    private fun showSharePopup() {
        shop?.let {
            if (sharePopup == null) {
                if (shareCallback == null) {
                    val data = ShareData.create(
                        "Sample App",
                        shop?.shortName,
                        "",
                        R.mipmap.ic_launcher,
                        "https://app.example/pages/index/paradise/store-details/store-details?id=" + shopId
                    )
                    shareCallback = object : ShareRequest(data) {
                        override fun showLoading(messageId: Int) {
                            Logger.d("sharePrepare")
                        }

                        override fun hideLoading() {
                            Logger.d("shareStarted")
                        }
                    }
                }
                sharePopup = object : SharePopup(this@ParadiseShop3Activity, shareCallback!!) {}
            }
            // A second tap while the popup is open does not stack another popup.
            if (!sharePopup!!.isShowing) {
                sharePopup!!.show(window.decorView as ViewGroup)
            }
        }
    }

    /**
     * refresh_login_init reloads the whole screen. For wechat_pay, obj is cast to Int: 0 means
     * success, -2 means cancelled and does nothing, and any other code shows a failure toast.
     */
    override fun onEvent(bean: EventBean?) {
        if (bean == null) return
        if (bean.event == "refresh_login_init") {
            onRefresh()
        } else if (bean.event == "wechat_pay") {
            val errCode = bean.obj as Int
            when (errCode) {
                0 -> {
                    //支付成功
                    if(pendingOrderId.isNotEmpty()){
                        val bundle = Bundle()
                        bundle.putString("page", "page_paradise_success")
                        bundle.putString("orderId", pendingOrderId)
                        navigateTo(MainCompose::class.java, bundle, 1)
                    }
                    // Cleared after every success event so an old order id cannot be reused by a
                    // later payment result.
                    pendingOrderId = ""
                }

                -2 -> {
                    //取消支付

                }

                else -> {
                    ToastUtils.show("支付失败")
                }
            }
        }
    }

    //下拉刷新
    override fun onRefresh() {
        // The spinner is stopped immediately; the detail data arrives later through
        // requestShopDetail's callback.
        binding.refreshLayout.isRefreshing = false
        requestShopDetail()
        // The tab strip is hidden on every refresh before the pager and its navigator are rebuilt.
        binding.magicIndicator.visibility = View.GONE
        setupViewPager()
    }

    /**
     * 静态跳转类
     */
    companion object {
        /**
         * The id is passed under the "id" key, which initView reads back into shopId; start is
         * only an alias for launch.
         */
        fun launch(id: String) {
            val map: MutableMap<String, Any> = HashMap()
            map["id"] = id
            Router.navigate(ParadiseShop3Activity::class.java, map)
        }

        fun start(id: String) = launch(id)
    }
}
