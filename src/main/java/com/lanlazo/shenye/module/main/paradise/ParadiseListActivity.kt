/*
 * Shows a list of paradise shops near the user's position, with a banner carousel, advertisement
 * links, a location bar, a keyword search and an availability filter. The position can come from
 * the last saved coordinates in initView, from the location listener, or from the location-search
 * screen result. Each source stores latitude and longitude as strings, and onRefresh then reloads
 * page 1 of the shops, the banners and the links, and reverse geocodes the address shown in the
 * location bar. Tapping a shop loads its detail into a reused popup and pages its coupons into a
 * new adapter keyed by shopId. Network callbacks switch to the UI thread before touching views,
 * and page counters are rolled back when a later page fails.
 */
package com.lanlazo.shenye.module.main.paradise

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.xuexiang.xutil.system.PermissionUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.base.MyApp
import com.lanlazo.shenye.databinding.ActivityParadiseListBinding
import com.lanlazo.shenye.module.main.asset_package.AssetPackageDetailsActivity
import com.lanlazo.shenye.module.main.bazaar.BazaarListActivity
import com.lanlazo.shenye.module.main.box.Box2Activity
import com.lanlazo.shenye.module.main.box.BoxActivity
import com.lanlazo.shenye.module.main.card.CardDetailsActivity
import com.lanlazo.shenye.module.main.card.CardNFRDetailsActivity
import com.lanlazo.shenye.module.main.card.CardTGNFRDetailsActivity
import com.lanlazo.shenye.module.main.card.OneGameDetailsActivity
import com.lanlazo.shenye.module.main.coconut.CoconutDetailsActivity
import com.lanlazo.shenye.module.main.factory.FactoryActivity
import com.lanlazo.shenye.module.main.help.HelpActivity
import com.lanlazo.shenye.module.main.home.BannerOutlineProvider
import com.lanlazo.shenye.module.main.nfr.ShenYeNFRListActivity
import com.lanlazo.shenye.module.main.rank.RankActivity
import com.lanlazo.shenye.module.main.selection.SelectionActivity
import com.lanlazo.shenye.module.main.time_limit.TimeTaskActivity
import com.lanlazo.shenye.module.main.web.WebActivity
import com.lanlazo.shenye.third.tencent.map.LocationSearchActivity
import com.lanlazo.shenye.ui.components.BannerList
import com.lanlazo.shenye.utils.http.bean.BannerBean
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.BoxTypeBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ParadiseShopBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import location.LocationListener
import app.viewmodel.LinkViewModel
import app.format.ToastUtils
import app.api.equitycard.BoxApi
import app.api.equitycard.ShopApi
import app.popup.ConfirmPopup
import app.popup.ShenYeShopPopup
import app.adapter2.BaseListAdapter
import app.prefs.LocationPrefs
import task.DelayedTaskRunner
import app.keyboard.KeyboardUtils
import app.card.list.ParadiseShopAdapter
import coupon.CouponListAdapter
import app.listener.ItemClickListener
import theme.AppColorsHolder
import banner.BannerItem
import log.Logger
import thread.ThreadUtils
import java.util.ArrayList

/**
 * 乐园
 */
class ParadiseListActivity : BaseActivity<ActivityParadiseListBinding>(), SwipeRefreshLayout.OnRefreshListener, BaseListAdapter.ItemActionListener, ItemClickListener<ParadiseShopBean> {
    /**
     * Created in initView; later code reaches it only through safe calls or after initView has
     * run.
     */
    private var shopAdapter: ParadiseShopAdapter? = null
    private var permissionDialog: ConfirmPopup? = null
    /**
     * Replaced by a new instance each time showShopHeader runs, so it always belongs to the shop
     * currently in the popup.
     */
    private var couponAdapter: CouponListAdapter? = null
    /**
     * Popup for shop detail, created on the first shop tap and reused for every later shop.
     */
    var shopHeader: ShenYeShopPopup? = null
        private set
    /**
     * Holds the location bar texts and the advertisement links that the Compose content in
     * initView reads.
     */
    val viewModel = LinkViewModel()
    /**
     * Set by loadShopDetail before its request; loadCoupons and the coupon click bundle read it
     * afterwards.
     */
    private var shopId = ""
    /**
     * Coordinates are kept as strings, and an empty string means no known position; the loaders
     * then send null instead of parsing.
     */
    private var latitude = ""
    private var longitude = ""
    private var searchKeyword = ""
    /**
     * "1" while the checkbox is checked and empty otherwise; it is sent as the isBonus filter.
     */
    private var onlyAvailable = ""
    /**
     * Shop list page, counted from 1. Refresh, search and the checkbox reset it to 1, and
     * onLoadMore increments it.
     */
    var pageNumber = 1
        private set
    /**
     * Becomes 2 when the user confirms the permission dialog. If onResume then finds no latitude,
     * it tries locating once and returns the state to 1.
     */
    private var locationRequestState = 1 // 1：初始化 2 请求权限

    /**
     * Built on the application context rather than on this activity.
     */
    private val locationListener: LocationListener =
        object : LocationListener(MyApp.getAppContext()) {
            override fun onLocationChanged(latLng: LatLng?) {
                // A null fix is ignored, so the previous coordinates and list stay.
                if (latLng != null) {
                    // 定位成功
                    Logger.d("latLng:$latLng")
                    latitude = latLng.latitude.toString()
                    longitude = latLng.longitude.toString()
                    // The new coordinates reload the list from page 1, then the address is looked
                    // up.
                    onRefresh()
                    reverseGeocode()
                }
            }
        }


    /**
     * Coupon page for the shop in the popup, counted from 1. showShopHeader resets it, and the
     * coupon load-more listener increments it.
     */
    var couponPage = 1
        private set

    /**
     * 盲盒打开页面
     */
    fun openBlindBox(id: String) {
        // Asks the server for the box type of id and picks a screen from activityType: "1" opens
        // Box2Activity, "2" opens BoxActivity, any other value shows a toast. A failed request
        // does nothing.
        BoxApi().getBoxType(object : OnHttpResponseListener<BoxTypeBean?> {
            override fun onSuccess(bean: ResponseDataBean<BoxTypeBean?>) {
                // Starting screens and showing toasts happen on the UI thread.
                ThreadUtils.runOnUiThread<Any> {
                    if (bean != null && bean.result != null) {
                        val data = bean.result
                        if (data!!.activityType == "1") {
                            Box2Activity.start(activity, id, data.type)
                        } else if (data.activityType == "2") {
                            BoxActivity.start(activity, id, data.type)
                        } else {
                            ToastUtils.show("没有查询到的盲盒类型")
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BoxTypeBean?>) {
            }
        }, id)
    }


    fun loadBanners() {
        // Shows the banner view only when the server returns a result. The result is cast to a
        // list of BannerBean, and showBanners may still hide the banner if no entry is active.
        ShopApi().getBanners(object : OnHttpResponseListener<Any?> {
            override fun onSuccess(bean: ResponseDataBean<Any?>) {
                ThreadUtils.runOnUiThread<Any> {
                    if (bean != null && bean.result != null) {
                        binding.banner.visibility = View.VISIBLE
                        showBanners(bean.result as List<BannerBean>)
                    } else {
                        binding.banner.visibility = View.GONE
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any?>) {
            }
        }, "2")
    }


    fun loadAdvertisements() {
        // The response is handled entirely by AdvertiseListener.
        ShopApi().getRedirectPage(AdvertiseListener())
    }


    /**
     * Requests the page in pageNumber with the current coordinates, keyword and filter. Page 1
     * replaces the adapter data and later pages append to it.
     */
    fun loadShopList() {
        Logger.d("getList:$pageNumber")
        ShopApi().getParadiseShopList(object : OnHttpResponseListener<BaseListBean<ParadiseShopBean>> {
            override fun onSuccess(response: ResponseDataBean<BaseListBean<ParadiseShopBean>>?) {
                ThreadUtils.runOnUiThread<Any> {
                    // Dismisses the loading dialog opened by loadShopDetail or onActivityResult;
                    // both callbacks dismiss it.
                    loadingDialog().dismiss()
                    if (response != null && response.result != null && response.result!!.records != null) {
                        val list: List<ParadiseShopBean> =
                            response.result!!.records as List<ParadiseShopBean>
                        // Load-more stays on only when a page returns at least 10 records. For
                        // example, 10 records means another page may exist, while 7 records means
                        // this was the last page.
                        shopAdapter?.setLoadMoreEnabled(list.size >= 10)
                        if (pageNumber == 1) {
                            shopAdapter?.setData(list)
                        } else {
                            // An empty later page leaves the shown list unchanged, and pageNumber
                            // keeps its incremented value.
                            if (!list.isEmpty()) {
                                shopAdapter?.addData(list)
                            }
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<ParadiseShopBean>>?) {
                ThreadUtils.runOnUiThread<Any?> {
                    loadingDialog().dismiss()
                    // On failure only page 1 clears the list; a failed later page keeps what is
                    // shown and rolls pageNumber back.
                    if (pageNumber == 1) {
                        shopAdapter?.setData(null)
                    } else {
                        pageNumber--
                    }
                }
            }
        },
            if (latitude.isNotEmpty()) latitude.toDouble() else null,
            if (longitude.isNotEmpty()) longitude.toDouble() else null,
            pageNumber,
            query = searchKeyword, isBonus = onlyAvailable
        )
    }


    /**
     * The increment happens before the request so that loadShopList sends the new page; a failure
     * decrements it again.
     */
    override fun onLoadMore() {
        pageNumber++
        Logger.d("onLoadMore:$pageNumber")
        loadShopList()
    }


    override fun onItemClick(data: ParadiseShopBean, position: Int, event: Int) {
        // 点击门店
        Logger.d("dianj$event")
        // Only event 0 opens the shop detail; other events are only logged.
        if (event == 0) {
            // 加载详情
            loadShopDetail(data)
        }
    }

    /**
     * 加载门店详情
     */
    private fun loadShopDetail(data: ParadiseShopBean) {
        loadingDialog().show()
        // shopId is set before the request so that the coupon loads started from the callback use
        // this shop.
        shopId = data.id
        ShopApi().getShopDetail(object : OnHttpResponseListener<ShenYeShopBean?> {
            override fun onSuccess(bean: ResponseDataBean<ShenYeShopBean?>) {
                ThreadUtils.runOnUiThread<Any> {
                    loadingDialog().dismiss()
                    if (bean != null && bean.result != null) {
                        // The header must be shown first because showShopHeader creates the coupon
                        // adapter and resets couponPage. Loading coupons earlier would fill the
                        // previous shop's adapter.
                        showShopHeader(bean.result!!)
                        loadCoupons()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<ShenYeShopBean?>) {
                ThreadUtils.runOnUiThread<Any> { loadingDialog().dismiss() }
            }
        }, if (latitude.isEmpty()) null else latitude, if (longitude.isEmpty()) null else longitude, shopId)
    }

    /**
     * Fetches couponPage for shopId. It uses the same rule of at least 10 records for load-more,
     * and the same replace-on-page-1, append-otherwise handling as the shop list.
     */
    private fun loadCoupons() {
        ShopApi().getShopActivityList(object : OnHttpResponseListener<BaseListBean<ShenYeShopActivityBean>?> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<ShenYeShopActivityBean>?>) {
                ThreadUtils.runOnUiThread<Any> {
                    if (bean != null && bean.result != null && bean.result!!.records != null) {
                        val datas: List<ShenYeShopActivityBean> =
                            bean.result!!.records as List<ShenYeShopActivityBean>
                        couponAdapter?.setLoadMoreEnabled(datas.size >= 10)
                        if (couponPage == 1) {
                            couponAdapter?.setData(datas)
                        } else {
                            couponAdapter?.addData(datas)
                        }
                        // The title shows the running total of coupon rows. For example, pages of
                        // 10 and then 3 records give "可用商品(13)".
                        if (shopHeader != null) {
                            val v = shopHeader!!.titleText
                            v?.text =
                                "可用商品(" + couponAdapter?.getData()?.size + ')'
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<ShenYeShopActivityBean>?>) {
                ThreadUtils.runOnUiThread<Any?> {
                    // Only a failed first page clears the coupon list; failed later pages keep
                    // earlier results and roll couponPage back.
                    if (couponPage == 1) {
                        couponAdapter?.setData(null)
                    } else {
                        couponPage--
                    }
                }
            }
        }, couponPage, shopId = shopId)
    }


    /**
     * Keeps only banners whose status is "1". The two lists are filled in the same order, so a
     * click position on the carousel indexes the matching BannerBean in list1.
     */
    private fun showBanners(imageBeans: List<BannerBean>) {
        val list: MutableList<BannerItem> = ArrayList<BannerItem>()
        val list1: MutableList<BannerBean> = ArrayList()
        for (i in imageBeans) {
            if (i.status == "1") {
                val bean = BannerItem()
                bean.imgUrl = i.imgUrl
                bean.title = i.name
                list.add(bean)
                list1.add(i)
            }
        }

        // With no active banners the view is hidden, but the empty source is still set and
        // scrolling is still started.
        if (list1.isEmpty()) {
            binding.banner.visibility = View.GONE
        } else {
            binding.banner.visibility = View.VISIBLE
        }
        binding.banner.setSource(list)
            .setOnItemClickListener { view, item, position -> // 点击链接
                val imageBean = list1.get(position)
                openBannerTarget(imageBean)
            }
            .startScroll()

        // A single banner stops auto scrolling and hides the page indicator; with two or more the
        // indicator shows.
        if (list.size == 1) {
            binding.banner.pauseScroll()
            binding.banner.setIndicatorShow(false)
        } else {
            binding.banner.setIndicatorShow(true)
        }
    }

    /**
     * 逆地址解析获取实际地址
     */
    private fun reverseGeocode() {
        // Runs only when a position is known. In the shown code, latitude and longitude are always
        // assigned together, so longitude is set too.
        if (latitude.isNotEmpty()) {
            val search = TencentSearch(this)
            val param = Geo2AddressParam(
                LatLng(latitude.toDouble(), longitude.toDouble())
            )
                .getPoi(false)
                .setPoiOptions(
                    Geo2AddressParam.PoiOptions().setRadius(1000).setPolicy(2)
                )
            // The reverse geocoding request runs asynchronously, and the listener below gets the
            // outcome.
            search.geo2address(param, object : HttpResponseListener<BaseObject> {
                override fun onSuccess(statusCode: Int, baseObject: BaseObject?) {
                    // On success the address replaces the location bar text and the button label
                    // becomes "重新定位". A failure leaves the earlier text in place.
                    if (baseObject != null) {
                        val result = baseObject as Geo2AddressResultObject
                        viewModel.updatePermissionMessage(result.result.address)
                        viewModel.updatePermissionTitle("重新定位")
                    } else {
                        Logger.d("null")
                    }
                }

                override fun onFailure(statusCode: Int, errorMessage: String?, throwable: Throwable?) {
                }
            })
        }
    }


    /**
     * Stops the swipe spinner at once rather than waiting for the responses, resets to page 1 and
     * reloads the list, address, banners and links. It runs on swipe, in initView, after a new
     * fix, after a picked location and on the login refresh event.
     */
    override fun onRefresh() {
        binding.swipeRefresh.isRefreshing = false
        pageNumber = 1
        Logger.d("onRefresh:" + 1)
        loadShopList()
        reverseGeocode()
        loadBanners()
        viewModel.loadLinks()
    }

    /**
     * 权限被拒绝时跳转到选择位置页面
     */
    class PermissionDeniedCallback internal constructor(private val activityWeakReference: ParadiseListActivity) : PermissionUtils.FullCallback {
        override fun onGranted(permissionsGranted: MutableList<String?>) {
        }

        override fun onDenied(permissionsDeniedForever: MutableList<String?>, permissionsDenied: MutableList<String?>) {
            activityWeakReference.startActivityForResult(
                Intent(activityWeakReference, LocationSearchActivity::class.java),
                1
            )
        }
    }

    @SuppressLint("WrongConstant")
    private fun checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // 已具有权限
                locationListener.startLocation(true)
            } else {
                //延迟处理弹窗信息
                DelayedTaskRunner.getInstance()
                    .postDelayed(500L) { this.showPermissionDialog() }
            }
        } else {
            locationListener.startLocation(true)
        }
    }

    /**
     * Covers returning from the system permission flow or the settings screen: if a grant happened
     * but no fix has arrived, locating starts here.
     */
    override fun onResume() {
        super.onResume()
        if (locationRequestState == 2 && latitude.isEmpty()) {
            // 请求权限之后定位失败
            locationRequestState = 1 // 初始化状态
            if (Build.VERSION.SDK_INT >= 23) {
                if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // 已具有权限
                    locationListener.startLocation(true)
                }
            } else {
                locationListener.startLocation(true)
            }
        }
    }

    override fun initView() {
        // Toggling the filter reloads from page 1 with the new isBonus value.
        binding.check.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onlyAvailable = if (isChecked) {
                "1"
            } else {
                ""
            }
            pageNumber = 1
            loadShopList()
        })

        // Location bar: an icon, the current address text taking the remaining width, and a
        // rounded button whose label comes from the view model.
        binding.composeView.setContent {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, end = 15.dp, top = 8.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_apply_top_location),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = viewModel.permissionMessage,
                    color = AppColorsHolder.textColor(),
                    fontSize = 15.sp, overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.weight(1f)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = viewModel.permissionTitle,
                    color = Color(0xFF6F00FC),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(0.5.dp, Brush.horizontalGradient(
                            colors = listOf(Color(0xFF2720DE), Color(0xFF6F00FC))
                        ), CircleShape)
                        .clickable {
                            // Each tap rechecks the permission and either relocates or shows the
                            // dialog again.
                            checkLocationPermission()
                        }
                        .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
                )
            }
        }

        // Advertisement blocks from the view model. Entries with an empty advertiseType are
        // skipped, and the bottom spacer appears only when there is at least one link.
        binding.composeAdvertising.setContent {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (viewModel.links.isNotEmpty()) {
                    for (bean in viewModel.links) {
                        if (bean.advertiseType.isNotEmpty()) {
                            BannerList(bean) {
                                openBannerTarget(it)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }


        // Pull-to-refresh works only while the app bar is expanded to within 1 px. Offset 0 or -1
        // enables it, and -40 disables it.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout?, verticalOffset: Int ->
            // 如果折叠了禁用下拉刷新
            binding.swipeRefresh.isEnabled = -verticalOffset <= 1
        })

        // When the key code 84 or Enter is released, the keyboard hides, the field text becomes
        // the keyword and page 1 reloads. Both branches return false, so the key event is not
        // consumed.
        binding.search.setOnKeyListener(View.OnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP && (keyCode == 84 || keyCode == KeyEvent.KEYCODE_ENTER)) {
                KeyboardUtils.hideSoftInput(this@ParadiseListActivity, v)
                searchKeyword = binding.search.text.toString()
                pageNumber = 1
                loadShopList()
                return@OnKeyListener false
            }
            false
        })
        // The adapter is attached to the RecyclerView with its own scroll listener and layout
        // manager. Load-more stays off and the data empty until the first page arrives.
        shopAdapter =
            ParadiseShopAdapter(this, LinearLayoutManager(this), true)
        binding.recyclerView.addOnScrollListener(shopAdapter!!.getScrollListener())
        binding.recyclerView.layoutManager = shopAdapter!!.getLayoutManager()
        binding.recyclerView.adapter = shopAdapter
        shopAdapter?.setListener(this)
        shopAdapter?.setLoadMoreEnabled(false)
        shopAdapter?.setOnLoadMoreListener(this)
        shopAdapter?.setData(null)
        shopAdapter?.activity = this
        binding.swipeRefresh.setOnRefreshListener(this)

        // 按轮廓裁剪 banner
        binding.banner.outlineProvider = BannerOutlineProvider()
        // Clips the banner to the outline from BannerOutlineProvider.
        binding.banner.clipToOutline = true

        // 当轮播图按压时禁止下拉刷新
        binding.banner.viewPager.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                // Pull-to-refresh is off while a finger is down or moving on the banner pager and
                // comes back on ACTION_UP. The listener returns false, so the pager still receives
                // the touches.
                binding.swipeRefresh.isEnabled = false
            }
            if (event.action == MotionEvent.ACTION_UP) {
                binding.swipeRefresh.isEnabled = true
            }
            false
        }

        // Restores the last saved position from LocationPrefs when location permission is granted,
        // or always below API 23. Without the permission the coordinates stay empty and the first
        // load has no position.
        if (Build.VERSION.SDK_INT >= 23) {
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                val latLng = LocationPrefs.lastLatLng()
                if(latLng != null){
                    latitude = latLng.latitude.toString()
                    longitude = latLng.longitude.toString()
                }
            }
        } else {
            val latLng = LocationPrefs.lastLatLng()
            if(latLng != null){
                latitude = latLng.latitude.toString()
                longitude = latLng.longitude.toString()
            }
        }

        // First load of the screen.
        onRefresh()
    }


    /**
     * Request code 1 comes from PermissionDeniedCallback. The result carries the "address", "lat"
     * and "lnt" extras, which replace the location text and coordinates. The loading dialog is
     * closed by the shop list callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val bundle = data.extras
            if (bundle != null) {
                viewModel.updatePermissionMessage(bundle.getString("address")!!)
                latitude = bundle.getString("lat")!!
                longitude = bundle.getString("lnt")!!
                loadingDialog().show()
                onRefresh()
            }
        }
    }

    /**
     * 轮播图点击事件
     */
    private fun openBannerTarget(imageBean: BannerBean) {
        // Returns without acting when isFastDoubleClick(2000) flags the tap as a repeat.
        if (isFastDoubleClick(2000)) {
            return
        }
        // Only redirectType "1" is handled; any other redirectType does nothing. Inside it,
        // appRedirectType picks the target screen, and unknown values fall through to the type and
        // URL checks at the end.
        if (imageBean.redirectType == "1") {
            when (imageBean.appRedirectType) {
                "1" -> ParadiseDetailsActivity.start(imageBean.appRedirectId, "")
                "2" -> ParadiseShop4Activity.start(imageBean.appRedirectId)
                "3" -> {
                    // 需要判断卡是 nfr 还是 普通的
                    if (imageBean.functionType == "1") {
                        // 普通卡
                        CardDetailsActivity.start(imageBean.appRedirectId)
                    } else if (imageBean.functionType == "2") {
                        // nfr
                        CardNFRDetailsActivity.start(imageBean.appRedirectId)
                    }
                }

                "4" -> openBlindBox(imageBean.appRedirectId)

                "5" -> navigateTo(BazaarListActivity::class.java)
                "6" -> navigateTo(FactoryActivity::class.java)
                "7" -> navigateTo(SelectionActivity::class.java)
                "8" -> navigateTo(ParadiseListActivity::class.java)
                "9" -> navigateTo(TimeTaskActivity::class.java)
                "10" -> navigateTo(ShenYeNFRListActivity::class.java)
                "11" -> loadAdvertisements()
                "12" -> {
                    // Type "12" chooses the detail screen by whether redirectUrl contains the
                    // asset package page path.
                    if (imageBean.redirectUrl.contains("pages/index/assetPackage/assetPackage")) {
                        AssetPackageDetailsActivity.start(imageBean.appRedirectId, imageBean.shopId)
                    } else {
                        CardTGNFRDetailsActivity.start(imageBean.appRedirectId, imageBean.shopId)
                    }
                }

                "13" -> OneGameDetailsActivity.start(imageBean.appRedirectId)
                "14" -> navigateTo(HelpActivity::class.java)
                else -> if (imageBean.type == "10") {
                    // For an unmatched appRedirectType, banner type "10" opens the rank screen;
                    // otherwise the redirectUrl is used if it is not empty.
                    navigateTo(RankActivity::class.java)
                } else {
                    if (imageBean.redirectUrl.isNotEmpty()) {
                        // url 跳转
                        // 如果是盲盒链接，直接跳转到盲盒页面
                        if (imageBean.redirectUrl.contains("blindbox")) {
                            // A blind box link is opened natively, using the id query parameter of
                            // the URL.
                            val uri = Uri.parse(imageBean.redirectUrl)
                            val id: String = uri.getQueryParameter("id")!!
                            openBlindBox(id)
                        } else {
                            // 通过 webview 进行跳转
                            val weburl =
                                if (imageBean.redirectUrl.contains("http")) {
                                    // A URL containing "http" is used as is; other values are
                                    // treated as a path on the app's web host.
                                    imageBean.redirectUrl
                                } else {
                                    "https://h5.example" + imageBean.redirectUrl
                                }
                            // Picks the separator for the extra parameters: "?" when the URL has
                            // no query yet, "&" otherwise. For example, "/a?x=1" becomes
                            // "/a?x=1&app=android&time=<current millis>".
                            var link = "?"
                            if (imageBean.redirectUrl.contains(link)) {
                                link = "&"
                            }
                            WebActivity.start(imageBean.name, weburl + link + "app=android&time=" + System.currentTimeMillis())
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads the whole screen when the "refresh_login_init" event arrives.
     */
    override fun onEvent(eventBean: EventBean?) {
        super.onEvent(eventBean)
        if (eventBean != null && eventBean.event == "refresh_login_init") {
            onRefresh()
        }
    }


    /**
     * 显示门店详情
     */
    private fun showShopHeader(shopBean: ShenYeShopBean) {
        // The popup is created once and rebound to each shop. The coupon adapter, its listeners
        // and couponPage are rebuilt on every call, and the popup is attached to the decor view
        // only if it is not already showing.
        if (shopHeader == null) {
            shopHeader = ShenYeShopPopup(this)
        }
        shopHeader!!.bindShop(shopBean)
        // A new coupon adapter is built on each shop open and set to null data, while the header
        // popup itself is reused; couponPage starts again from page 1 here.
        couponPage = 1
        couponAdapter = CouponListAdapter(this, LinearLayoutManager(this), true)
        // A coupon tap passes the coupon type and id, plus the current shop id and coordinates, to
        // CoconutDetailsActivity.
        couponAdapter?.setOnItemClickListener(ItemClickListener { data, position, event ->
            val bundle = Bundle()
            bundle.putString("action_coupon_type", data.couponType)
            bundle.putString("action_id", data.id)
            bundle.putString("action_shop_id", shopId)
            bundle.putString("action_shop_lat", latitude)
            bundle.putString("action_shop_lnt", longitude)

            navigateTo(CoconutDetailsActivity::class.java, bundle)
        })
        shopHeader!!.recyclerView?.addOnScrollListener(couponAdapter!!.getScrollListener())
        shopHeader!!.recyclerView?.layoutManager =
            couponAdapter!!.getLayoutManager()
        shopHeader!!.recyclerView?.adapter = couponAdapter
        couponAdapter?.setLoadMoreEnabled(false)
        couponAdapter?.setOnLoadMoreListener(object : BaseListAdapter.ItemActionListener {
            override fun onLoadMore() {
                // The page is incremented before loading; a failed later page decrements it again
                // in loadCoupons.
                couponPage++
                loadCoupons()
            }
        })
        couponAdapter?.setData(null)
        if (!shopHeader!!.isShowing) {
            shopHeader!!.showIn(getWindow().decorView as ViewGroup)
        }
    }


    /**
     * The dialog is built once and reused. Confirming sets locationRequestState to 2 and requests
     * the fine location permission; if a rationale is needed it opens the app settings screen
     * instead. Cancelling does nothing.
     */
    private fun showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = ConfirmPopup(this, R.layout.pop_title_content)
            permissionDialog!!.setTitleText("温馨提示")
            permissionDialog!!.setContentText("您正在使用位置信息，需授权定位权限")
            permissionDialog!!.setSubmitText("确认")
            permissionDialog!!.setCancelText("拒绝")
            permissionDialog!!.setListener(object : ConfirmPopup.ConfirmListener {
                @SuppressLint("WrongConstant")
                override fun onSubmit() {
                    locationRequestState = 2
                    PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .rationale {
                            Logger.d("PermissionUtils:rationale")
                            PermissionUtils.launchAppDetailsSettings()
                        }
                        .callback(PermissionDeniedCallback(this@ParadiseListActivity))
                        .request()
                }

                override fun cancel() {
                }
            })
        }
        if (!permissionDialog!!.isShowing) {
            permissionDialog!!.showAt(getWindow().decorView, Gravity.CENTER)
        }
    }

}
