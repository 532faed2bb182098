/*
 * Shows a list of stores that can be applied to, with a header that holds the current address, a
 * relocate or permission button and a keyword search box, above a paged, swipe-refreshable
 * RecyclerView. The screen needs a position first. initView uses saved coordinates when it can,
 * and otherwise asks for location permission and waits for a fix from locationHelper. Each
 * position source sets the latitude and longitude strings, resets or keeps page, and calls
 * loadStores. loadStores chooses an API by type and fills the adapter. Reverse geocoding then
 * writes the address and button label into locationState, which the Compose header reads.
 */
package com.lanlazo.shenye.module.main.apply_stores

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.xuexiang.xutil.system.PermissionUtils
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.base.MyApp
import com.lanlazo.shenye.databinding.ActivityApplyStoresBinding
import com.lanlazo.shenye.third.tencent.map.LocationSearchActivity
import com.lanlazo.shenye.ui.components.CustomTextField
import com.lanlazo.shenye.utils.http.bean.ApplyStoreBean
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import location.LocationListener
import app.store.apply.ApplyStoreAdapter
import app.viewmodel.PermissionViewModel
import thread.ThreadUtils
import log.Logger
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.ShopApi
import app.popup.ConfirmPopup
import app.adapter2.BaseListAdapter
import app.prefs.LocationPrefs
import task.DelayedTaskRunner
import app.listener.ItemClickListener
import app.theme.AppColors
import app.keyboard.KeyboardUtils
import com.lanlazo.shenye.R

/**
 * Receives load-more requests from the adapter, item clicks, and swipe-to-refresh events, so
 * paging and refresh both end up in loadStores.
 */
class ApplyStoresActivity : BaseActivity<ActivityApplyStoresBinding>(),
    BaseListAdapter.ItemActionListener, ItemClickListener<ApplyStoreBean>,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in initView. The callbacks reach it through safe calls, so a response that arrives
     * while it is null changes nothing.
     */
    private var adapter: ApplyStoreAdapter? = null

    /**
     * Read from the "type" extra in initView and copied to adapter.mode. 0 calls the paged store
     * list and 1 calls the unpaged equity-card store list. Any other value sends no request.
     */
    var type = 0
    /**
     * Built lazily on the first showPermissionDialog call and reused after that, so its listener
     * is attached only once.
     */
    private var popup: ConfirmPopup? = null
    /**
     * Shared by the Compose header and loadStores. Its title is both the search box text and the
     * keyword sent with every list request, and its message and buttonText drive the address row.
     */
    val locationState: PermissionViewModel = PermissionViewModel()

    // 权限返回标识 1- 未做操作 2- 已向系统发起权限申请
    private var permissionState = 1
    /**
     * Kept as strings, and empty means no position is known yet. loadStores sends null for an
     * empty value, and onResume uses an empty latitude to decide whether to try locating again.
     */
    private var latitude = ""
    private var longitude = ""

    // 定位工具：定位成功后刷新列表并解析地址
    private val locationHelper = object : LocationListener(MyApp.getAppContext()) {
        // A null fix is ignored. Otherwise the coordinates are stored before onRefresh so that the
        // page-1 request carries them, and geocoding then fills the address row.
        override fun onLocationChanged(lng: LatLng?) {
            lng?.let {
                // 保存经纬度
                latitude = it.latitude.toString()
                longitude = it.longitude.toString()
                // 定位成功后刷新列表
                onRefresh()
                // 地址解析（获取详细地址/更新UI用）
                geocodeCurrentLocation()
            }

        }
    }

    /**
     * Starts at 1. onRefresh and onActivityResult reset it to 1, and onLoadMore increments it. In
     * the callbacks, page == 1 means the list is replaced instead of appended to.
     */
    var page: Int = 1

    /**
     * Builds one callback per response type and then sends one request chosen by type. Every
     * callback dismisses loadingDialog inside ThreadUtils.runOnUi before it touches the adapter,
     * so the dialog closes on success and on failure.
     */
    fun loadStores() {

        val listCallback = object : OnHttpResponseListener<BaseListBean<ApplyStoreBean>> {
            override fun onFailure(bean: ResponseDataBean<BaseListBean<ApplyStoreBean>>?) {
                ThreadUtils.runOnUi {
                    loadingDialog.dismiss()
                    // Only a failed first page clears the list. A failed later page leaves the
                    // rows already shown and keeps page at its incremented value.
                    if (page == 1) {
                        adapter?.setNewData(null)
                    }
                }
            }

            override fun onSuccess(bean: ResponseDataBean<BaseListBean<ApplyStoreBean>>?) {
                ThreadUtils.runOnUi {
                    loadingDialog.dismiss()
                    bean?.result?.let { data ->
                        data.records?.let {
                            // A full page of 10 or more records means more may follow. For
                            // example, 10 records set hasMore true, so scrolling can trigger
                            // onLoadMore for page 2, while 7 records set it false. Null records
                            // skip the whole update, hasMore included.
                            adapter?.setHasMore(it.size >= 10)
                            if (page == 1) {
                                adapter?.setNewData(it)
                            } else {
                                adapter?.addData(it)
                            }
                        }
                    }

                }
            }
        }

        val equityCallback = object : OnHttpResponseListener<Any?> {
            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUi {
                    loadingDialog.dismiss()
                    if (page == 1) {
                        adapter?.setNewData(null)
                    }
                }
            }
            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUi {
                    loadingDialog.dismiss()
                    bean?.let {
                        val data = it.result as List<ApplyStoreBean>?
                        data?.let {
                            // This request takes no page, so no further page is requested. This
                            // response's result is treated as a list of ApplyStoreBean, and the
                            // update is skipped when it is null.
                            adapter?.setHasMore(false)
                            if (page == 1) {
                                adapter?.setNewData(it)
                            } else {
                                adapter?.addData(it)
                            }
                        }

                    }

                }
            }
        }


        // Both branches read the "action_id" extra with !!, so the extras and that string must be
        // present whenever a request is sent.
        when (type) {
            // Page is sent only on this path. That is why this callback derives hasMore from the
            // record count.
            0 -> ShopApi().getApplyStoreList(
                listCallback,
                latitude.ifEmpty { null },
                longitude.ifEmpty { null },
                page,
                intent.extras!!.getString("action_id")!!,
                locationState.title
            )

            // No page is sent here, so later pages, if any were asked for, would reach the server
            // as the same request.
            1 -> EquityCardRepository().getEquityStoreList(
                equityCallback,
                latitude.ifEmpty { null },
                longitude.ifEmpty { null },
                intent.extras!!.getString("action_id")!!,
                locationState.title
            )
        }

    }

    /**
     * 腾讯地图根据经纬度查询附近的位置
     */
    private fun geocodeCurrentLocation() {
        // Reverse geocodes the fix that locationHelper has just delivered, without nearby POIs. On
        // success the address is shown and the button label changes. A null result is only logged,
        // and a failure leaves the header unchanged.
        val mLbsSearch = TencentSearch(this)
// 创建Geo2AddressParam实例，并设置逆地址解析参数
        // 2. 基于当前经纬度，构造逆地址解析参数对象（核心参数）
        val geoParam = Geo2AddressParam(locationHelper.getLatLng())
            .getPoi(false) // 不返回周边POI（仅需详细地址则设false，减少数据量）
            .setPoiOptions(
                Geo2AddressParam.PoiOptions()
                    .setRadius(1000) // 周边POI搜索半径（单位：米）
                    .setPolicy(2)
            )

        mLbsSearch.geo2address(geoParam, object : HttpResponseListener<BaseObject?> {
            override fun onSuccess(statusCode: Int, baseObject: BaseObject?) {
                if (baseObject == null) {
                    Logger.d("null")
                    return
                }
                val result = baseObject as Geo2AddressResultObject
                val  address = result.result.address
                locationState.setAddressMessage(address)
                // Changing the label away from "获取权限" also changes what the header button does: a
                // tap now opens the location search page instead of asking for permission.
                locationState.setAddressButtonText("重新定位")
            }

            override fun onFailure(statusCode: Int, errorMessage: String?, throwable: Throwable) {

            }
        })
    }

    /**
     * 腾讯地图根据经纬度查询附近的位置
     */
    fun geocodeSavedLocation() {
        // Same reverse geocoding as geocodeCurrentLocation, but it starts from the coordinates
        // stored in LocationPrefs. initView calls it when saved coordinates were loaded without a
        // fresh fix.
        val mLbsSearch = TencentSearch(this)
// 创建Geo2AddressParam实例，并设置逆地址解析参数
        // 2. 基于已保存的经纬度，构造逆地址解析参数对象（核心参数）
        val geoParam = Geo2AddressParam(LocationPrefs.getSavedLatLng())
            .getPoi(false) // 不返回周边POI（仅需详细地址则设false，减少数据量）
            .setPoiOptions(
                Geo2AddressParam.PoiOptions()
                    .setRadius(1000) // 周边POI搜索半径（单位：米）
                    .setPolicy(2)
            )

        mLbsSearch.geo2address(geoParam, object : HttpResponseListener<BaseObject?> {
            override fun onSuccess(statusCode: Int, baseObject: BaseObject?) {
                if (baseObject == null) {
                    Logger.d("null")
                    return
                }
                val result = baseObject as Geo2AddressResultObject
                val  address = result.result.address
                locationState.setAddressMessage(address)
                locationState.setAddressButtonText("重新定位")
            }

            override fun onFailure(statusCode: Int, errorMessage: String?, throwable: Throwable) {

            }
        })
    }

    /**
     * From API 23 (M) the fine-location permission is checked at runtime. If it is granted,
     * locating starts at once. If not, the explanation dialog is posted 500 ms later through
     * DelayedTaskRunner. Older versions start locating directly.
     */
    @SuppressLint("WrongConstant")
    private fun checkAndRequestLocation() {
        // 权限判断与处理
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
                // 权限已授予：直接启动定位
                locationHelper.startLocation(true)
            } else {
                // 延迟500毫秒弹出权限说明弹窗
                DelayedTaskRunner.getInstance().postDelayed(500L) { showPermissionDialog() }
            }
        } else {
            // 6.0以下：默认授予权限，启动定位
            locationHelper.startLocation(true)
        }
    }

    /**
     * page is incremented before loadStores so the request asks for the next page. The callbacks
     * then append, because page is no longer 1.
     */
    override fun onLoadMore() {
        page++
        loadStores()
    }

    /**
     * Request code 1 matches the navigateTo call in the header. The "address", "lat" and "lnt"
     * extras are read with !!, so all three must be present. The list then reloads from page 1 at
     * the chosen position, with the loading dialog shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 1 && resultCode == RESULT_OK && intent != null) {
            val bundle = intent.getExtras();
            if (bundle != null) {
                val  address = bundle.getString("address")
                this.locationState.setAddressMessage(address!!)
                this.latitude = bundle.getString("lat")!!
                this.longitude = bundle.getString("lnt")!!
                page = 1
                loadingDialog.show()
                loadStores()
            }
        }
    }

    /**
     * 弹出定位权限说明弹窗
     */
    fun showPermissionDialog() {
        // The dialog and its listener are built only once. Later calls just show the existing
        // dialog again.
        if (popup == null) {
            popup = ConfirmPopup(this, R.layout.pop_title_content)
            popup!!.setTitleText("温馨提示")
            popup!!.setContentText("附近店铺排序和导航需获取定位权限")
            popup!!.setSubmitText("确认")
            popup!!.setCancelText("拒绝")
            popup!!.setListener(object : ConfirmPopup.ConfirmListener {
                @SuppressLint("WrongConstant")
                override fun onSubmit() {
                    // Setting the state before the request lets onResume try locating once more
                    // when the user comes back from the system dialog or the settings page without
                    // a position.
                    permissionState = 2
                    PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION")
                        .rationale {
                            Logger.d("PermissionUtils:rationale")
                            // The rationale path and the denied path both send the user to the
                            // app's settings page instead of asking again in the app.
                            PermissionUtils.launchAppDetailsSettings()
                        }
                        .callback(object : PermissionUtils.FullCallback {
                            override fun onGranted(permissions: List<String>) {
                                // 权限授予后启动定位
                                Logger.d("PermissionUtils:onGranted")
                                locationHelper.startLocation(true)
                            }

                            override fun onDenied(
                                permissionsDenied: List<String>, permissionsRefused: List<String>
                            ) {
                                Logger.d("PermissionUtils:onDenied")
                                PermissionUtils.launchAppDetailsSettings()
                            }
                        })
                        .request()
                }

                override fun cancel() {
                    // Refusing the explanation closes the whole screen, so the list is never shown
                    // without a position request.
                    finish()
                }
            })
        }
        // This guard keeps repeated calls, such as a delayed post followed by a button tap, from
        // opening the same dialog twice.
        if (!popup!!.isShowing) {
            popup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    override fun onRefresh() {
        // The swipe spinner is stopped at once instead of when the response arrives. Progress is
        // shown only through loadingDialog on paths that show it.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadStores()
    }

    override fun onResume() {
        super.onResume()
        // The retry happens only after a permission request and only while no latitude exists.
        // Resetting the state to 1 limits it to a single retry per request.
        if (permissionState == 2 && latitude.isEmpty()) {
            permissionState = 1
            checkAndRequestLocation()
        }
    }

    /**
     * Sets up the Compose header first, then reads type, then wires the adapter and refresh
     * layout, and only then decides between using saved coordinates and asking for a position.
     * type and the adapter must be ready before any path reaches loadStores.
     */
    public override fun initView() {
        binding.composeTop.setContent {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 第一行：地址栏
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFF7FAFF)) // #F7FAFF
                        .padding(start = 10.dp, top = 7.dp, end = 15.dp, bottom = 7.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 2.1 左侧位置图标
                    Image(
                        painter = painterResource(R.drawable.ic_apply_top_location),
                        contentDescription = null
                    )

                    Spacer(modifier = Modifier.width(6.dp))

                    // 2.2 中间地址文字（自动填充剩余空间）
                    Text(
                        text = locationState.message,
                        modifier = Modifier.weight(1f), // 填充剩余空间
                        color = AppColors.textPrimary(),
                        fontSize = 15.sp,
                        overflow = TextOverflow.Ellipsis, // 文字过长显示省略号
                        maxLines = 1
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    // 2.3 右侧重新定位（圆角/渐变边框）
                    Text(
                        text = locationState.buttonText,
                        modifier = Modifier
                            .clip(CircleShape)
                            .border(
                                width = 0.5.dp,
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        Color(0xFF2720DE),
                                        Color(0xFF6F00FC)
                                    )
                                ), shape = CircleShape
                            )
                            .clickable {
                                // 未授权时申请定位权限，否则打开位置搜索页
                                if (locationState.buttonText == "获取权限") {
                                    // This label is the only one that leads to a permission
                                    // request. Any other label opens the search page.
                                    checkAndRequestLocation()
                                } else {
                                    val bundle = Bundle()
                                    // The stored coordinate strings are parsed to doubles and
                                    // passed as shopLat and shopLnt. The chosen place comes back
                                    // through onActivityResult under request code 1.
                                    bundle.putDouble("shopLat", latitude.toDouble())
                                    bundle.putDouble("shopLnt", longitude.toDouble())
                                    navigateTo(LocationSearchActivity::class.java, bundle, 1)
                                }
                            }
                            .padding(horizontal = 10.dp, vertical = 5.dp),
                        color = Color(0xFF6F00FC),
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                // 第二行：附近门店（带白色背景+内边距）
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White) // 整体白色背景
                        .padding(start = 15.dp, top = 13.dp, end = 15.dp, bottom = 15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 3.1 门店图标
                    Image(
                        painter = painterResource(R.drawable.ic_apply_store),
                        contentDescription = null
                    )

                    // 3.2 门店文字（内边距2dp）
                    Text(
                        text = "附近门店",
                        modifier = Modifier.padding(start = 2.dp),
                        color = AppColors.textPrimary(),
                        fontSize = 13.sp
                    )

                    // 搜索框：圆角灰色背景 + 左侧放大镜
                    // 第二行右侧：搜索框
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp),
                        contentAlignment = Alignment.TopStart // 控件内容靠左上
                    ) {
                        // 搜索框容器
                        CustomTextField(
                            value = locationState.title,
                            onValueChange = { locationState.setShopTitle(it) },
                            modifier = Modifier
                                .fillMaxWidth() // 填满父容器宽度（受外层padding限制）
                                .height(36.dp)
                                .background(Color(0xFFF6F6F6), CircleShape) // 圆角背景
                                .padding(start = 37.dp),
                            textStyle = TextStyle(fontSize = 15.sp),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search), // 显示"搜索"按钮
                            keyboardActions = KeyboardActions {
                                // 执行搜索逻辑
                                onRefresh()
                                // Pressing the search key reloads page 1 with the current
                                // locationState.title as the keyword, then hides the keyboard.
                                KeyboardUtils.hideKeyboard(this@ApplyStoresActivity) // 收起键盘
                            },
                            placeholder = inputHintLambda, // 搜索框提示
                            singleLine = true,
                            colors = TextFieldDefaults.textFieldColors(
                                textColor = AppColors.textPrimary(),
                                backgroundColor = Color.Transparent,
                                cursorColor = Color(0xFFB1B1B1),
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent
                            )
                        )
                        // 左侧放大镜图标（Box叠加）
                        Icon(
                            painter = painterResource(R.drawable.ic_exchange_search),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .padding(start = 11.dp),
                            tint = AppColors.iconTint()
                        )

                    }
                }
            }


        }
        if (intent.extras != null) {
            // A missing "type" extra leaves type at 0. It must be set here before it is copied to
            // adapter.mode and used by loadStores.
            type = intent.extras!!.getInt("type", 0)
        }
        //初始化adapter
        this.adapter = ApplyStoreAdapter(this, LinearLayoutManager(this), true)
        binding.recyclerView.also {
            // 设置滚动监听
            it.addOnScrollListener(adapter!!.getOnScrollListener())

            it.layoutManager = adapter!!.getLayoutManager()

            it.adapter = adapter
        }
        adapter!!.mode = type
        // The list starts empty, with no further page, until the first response replaces it.
        adapter!!.setHasMore(false)
        adapter!!.setNewData(null)
        // 设置加载更多监听
        this.adapter!!.setOnLoadMoreListener(this)
        adapter!!.listener = this
        binding.swipeRefresh.setOnRefreshListener(this)
        // 读取已保存的经纬度
        // 6.0+需先判断定位权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // On API 23 and above, saved coordinates are used only when permission is already
            // granted. Without permission latitude stays empty, so the branch below asks for
            // permission instead.
            val hasLocationPermission = PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")
            if (hasLocationPermission) {
                val savedLatLng = LocationPrefs.getSavedLatLng()
                savedLatLng?.let {
                    latitude = it.latitude.toString()
                    longitude = it.longitude.toString()
                }
            }
        } else {
            // 6.0以下直接读，无需额外权限
            val savedLatLng = LocationPrefs.getSavedLatLng()
            savedLatLng?.let {
                latitude = it.latitude.toString()
                longitude = it.longitude.toString()
            }
        }

        // 有经纬度直接请求门店列表，没有才申请权限重新定位
        if (latitude.isEmpty()) {
            // 本地无经纬度：申请权限并定位
            checkAndRequestLocation()
        } else {
            // 本地有经纬度：直接请求列表并解析地址（无需重新定位）
            loadStores()
            // The list request and this geocoding run independently, and both use the saved
            // position. No new fix is requested on this path.
            geocodeSavedLocation()
        }
    }

    override fun onItemClick(bean: ApplyStoreBean, position: Int, action: Int) {

    }

}
