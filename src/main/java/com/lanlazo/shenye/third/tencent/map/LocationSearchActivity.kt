/*
 * Shows a map screen where the user picks a place and sends its address and coordinates back to
 * the calling screen. The location SDK feeds device fixes to the map through the LocationSource
 * methods. The first fix, or shop coordinates from the intent, starts a reverse-geocode search
 * whose nearby POIs fill a paged list. Dragging the map, the locate button and the keyboard search
 * key each start a new search. List taps and first result pages move a pin that is held at the
 * screen centre. The shared fields pageIndex, isKeyword, currentLatLng and targetLatLng link each
 * search to load-more paging, and submit returns the selected row as the extras "address", "lat"
 * and "lnt".
 */
package com.lanlazo.shenye.third.tencent.map

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.lbssearch.`object`.result.SuggestionResultObject
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.map.geolocation.TencentLocationUtils
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityMapSearchBinding
import com.lanlazo.shenye.utils.http.bean.MapLocationBean
import com.youth.banner.util.LogUtils
import app.format.PriceFormatter
import app.format.ToastUtils
import app.keyboard.KeyboardUtils
import app.adapter2.BaseListAdapter
import app.map.LocationListAdapter
import app.listener.ItemClickListener
import log.Logger
import map.PlaceSearchClient
import pub.devrel.easypermissions.EasyPermissions

/**
 * Serves as the map's location source, the location SDK's listener and the list adapter's
 * load-more listener, so callbacks from the map, the SDK and the list all land on this one object.
 */
class LocationSearchActivity : BaseActivity<ActivityMapSearchBinding>(), LocationSource,
    TencentLocationListener, BaseListAdapter.ItemActionListener {

    /**
     * Assigned first thing in initView; every other method reads it, so none of them may run
     * before initView.
     */
    private lateinit var map: TencentMap
    /**
     * Where the pin currently is, set only through updateTargetLatLng. It is the origin for
     * distance labels, the point mMoveCamera flies to, and the position handed to keyword
     * suggestions.
     */
    private var targetLatLng: LatLng? = null

    private var uiSettings: UiSettings? = null
    private var locationManager: TencentLocationManager? = null
    private var locationRequest: TencentLocationRequest? = null
    /**
     * Given by the map in activate and cleared in deactivate; onLocationChanged forwards a fix
     * only while this is non-null.
     */
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null
    /**
     * The row that submit returns. It becomes the first row of each first result page or a tapped
     * row, and it is reset to null when a first page arrives empty.
     */
    private var selectedLocation: MapLocationBean? = null

    /**
     * addGpsMarker adds nothing while this is non-null, and addCenterMarker also stores its marker
     * here, so once a centre marker exists no GPS marker is added.
     */
    private var gpsMarker: Marker? = null
    private var pinOverlay: Marker? = null
    /**
     * Pixel position of the camera target, recorded by addCenterMarker; while it is null, onUp
     * starts no search.
     */
    private var screenCenter: Point? = null

    /**
     * First device fix; the locate button does nothing until it is set.
     */
    private var myLatLng: LatLng? = null
    /**
     * Centre of the latest address search; onLoadMore reuses it for the next page when isKeyword
     * is false.
     */
    private var currentLatLng: LatLng? = null

    private var country = "中国"
    private var keyword = ""
    /**
     * Filled from the intent extras and consumed once by the my-location callback, which then sets
     * both to null.
     */
    private var shopLnt: String? = ""
    private var shopLat: String?=""
    /**
     * One-based page number shared by both searches: each fresh search sets it to 1, and
     * onLoadMore increments it before fetching.
     */
    var pageIndex = 1
    /**
     * Tells onLoadMore which search to continue: keyword suggestions when true, the address search
     * around currentLatLng when false.
     */
    var isKeyword = false
    /**
     * Passed to searchAddress as isDistance. While false, the synthetic first row keeps distance 0
     * and is labelled "100m以内", and POIs keep the distance the service returned.
     */
    var isDay = false
    private var adapter: LocationListAdapter? = null


    /**
     * Order matters: map must be assigned before init and setupLocation read it. The adapter is
     * built last, which is why earlier paths reach it only through adapter?.
     */
    override fun initView() {
        map = binding.mapView.map
        checkPermission()
        init()
        setupLocation()
        initShopLocation()
        binding.viewSearch.setOnClickListener { expand() }
        binding.etSearch.setOnClickListener { expand() }
        binding.cancel.setOnClickListener { finish() }
        binding.down.setOnClickListener { collapseSearchBar() }
        // Recentres on the saved device fix and reruns the address search there, resetting paging
        // so load-more continues that search.
        binding.ivLocation.setOnClickListener {
            //将中心点设为当前位置，默认15级放大
            val latLng = myLatLng ?: return@setOnClickListener
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
            updateTargetLatLng(latLng)
            currentLatLng = latLng
            isKeyword = false
            pageIndex = 1
            searchAddress(latLng, pageIndex, isDay)
        }
        // Submit hides the keyboard and refuses to finish until a row is selected.
        binding.submit.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            if (selectedLocation == null) {
                ToastUtils.show("请选择地址")
                return@setOnClickListener
            }
            val bundle = Bundle()
            // Coordinates are sent as strings through Double.toString, so 22.5 arrives as "22.5".
            bundle.putString("address", selectedLocation!!.address)
            bundle.putString("lat", selectedLocation!!.latitude.toString())
            bundle.putString("lnt", selectedLocation!!.longitude.toString())
            setResult(RESULT_OK, Intent().putExtras(bundle))
            finish()

        }

        setAdapter()



    }

    //位置信息点击监听事件
    private val itemChangedListener = object : ItemClickListener<MapLocationBean> {
        // Unchecks every row and then checks only the tapped position, so exactly one row is
        // flagged. The whole list is redrawn, the pin target moves, and mMoveCamera adds the
        // centre marker once the camera animation finishes.
        override fun onItemClick(data: MapLocationBean, position: Int, extra: Int) {
            for (item in adapter?.getItems()!!) {
                item.check = false
            }
            adapter?.getItems()!![position].check = true
            selectedLocation = data!!
            adapter?.notifyDataSetChanged()
            updateTargetLatLng(LatLng(data.latitude, data.longitude))
            mMoveCamera()
        }
    }

    //检查权限
     fun checkPermission(){
         // Asks for fine and coarse location with request code 0 if either is missing. Setup in
         // initView carries on at once without waiting for the answer.
         val permissions = arrayOf(
             Manifest.permission.ACCESS_FINE_LOCATION,
             Manifest.permission.ACCESS_COARSE_LOCATION
         )
         if (!EasyPermissions.hasPermissions(this, *permissions)) {
             EasyPermissions.requestPermissions(
                 this, "必要的权限",
                 0, *permissions
             )
         } else {
             Log.i("location", "已获取权限")
         }
     }
    //初始化 UiSetting
    fun init() {
        // Rotation gestures are turned off; other gestures keep their defaults.
        uiSettings = map.uiSettings
        uiSettings?.let {
            it.isRotateGesturesEnabled = false
        }
    }
    //使用TecentMap的addTencentMapGestureListener方法监听手势操作
    private val tencentMapGestureListener: TencentMapGestureListener =
        object : TencentMapGestureListener {
            // When the finger lifts, the pixel where the centre marker is held is converted back
            // to a LatLng, so the new search follows wherever the map was dragged. isDay is set to
            // true, so distances are measured from the old pin.
            override fun onUp(x: Float, y: Float): Boolean {
                LogUtils.d("手指抬起了")
                //手指抬起时，按屏幕中心点换算经纬度并检索周边POI
                if (screenCenter != null) {
                    binding.pbProgress.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    currentLatLng = map.projection.fromScreenLocation(screenCenter)
                    pageIndex = 1
                    isDay = true
                    isKeyword = false
                    searchAddress(currentLatLng!!, pageIndex, isDay)

                }
                return true
            }

            // The remaining gesture callbacks do nothing and return false.
            override fun onDown(x: Float, y: Float): Boolean {
                return false
            }

            override fun onSingleTap(x: Float, y: Float): Boolean {
                return false
            }

            override fun onDoubleTap(x: Float, y: Float): Boolean {
                return false
            }
            override fun onScroll(x: Float, y: Float): Boolean {
                return false
            }

            override fun onFling(v: Float, v1: Float): Boolean {
                return false
            }

            override fun onMapStable() {
            }

            override fun onLongPress(x: Float, y: Float): Boolean {
                return false
            }
        }
    //内置定位的标点击回调
    private val onMyLocationChangeListener =
        TencentMap.OnMyLocationChangeListener { location ->
            LogUtils.d("内置定位标点击回调")
            // Shop coordinates from the intent win on the first callback. Clearing them afterwards
            // makes every later callback use the device location instead.
            if (!TextUtils.isEmpty(shopLnt) && !TextUtils.isEmpty(shopLat)) {
                currentLatLng = LatLng(shopLat!!.toDouble(), shopLnt!!.toDouble())
                shopLnt = null
                shopLat = null
            } else {
                currentLatLng = LatLng(location.latitude, location.longitude)
                // Only the device-location branch resets paging; the shop branch keeps the current
                // pageIndex.
                pageIndex = 1
            }
            // The camera, the pin target and the address search all use the same point, so the
            // first row and the pin agree.
            moveCamera(currentLatLng!!)

            updateTargetLatLng(currentLatLng!!)

            isKeyword = false
            searchAddress(currentLatLng!!, pageIndex, isDay)
        }
    //根据平台获取的坐标 调用地图检索地址
    fun searchAddress(latLng: LatLng, page: Int, isDistance: Boolean) {
        //调用位置信息扫描获取周边POI点
        if (page == 1) {
            // A first page empties the list and shows the full-screen progress, hiding the list.
            // Later pages keep the list and show only the smaller progress view.
            adapter?.clear()
            binding.pbProgress.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.viewProgress.visibility = View.VISIBLE
        }
        // A new search client is built per call. Each request asks for POIs, 20 per page within a
        // 5000 radius, with short addresses.
        val tencentSearch = TencentSearch(this)
        val geo2AddressParam = Geo2AddressParam(latLng)
        geo2AddressParam.getPoi(true)
        val poiOptions = Geo2AddressParam.PoiOptions()
            .setAddressFormat("short") //short为短地址
            .setPageIndex(page)
            .setPageSize(20)
            .setPolicy(5)
            .setRadius(5000)
        geo2AddressParam.setPoiOptions(poiOptions)

        tencentSearch.geo2address(
            geo2AddressParam,
            object : HttpResponseListener<Geo2AddressResultObject> {
                override fun onSuccess(statusCode: Int, addressBean: Geo2AddressResultObject) {
                    if (addressBean.isStatusOk) {
                        // A response without formatted_addresses or address_component, or with a
                        // non-zero status, returns here without touching the list or the progress
                        // views.
                        if (addressBean.result.formatted_addresses == null || addressBean.result.address_component == null || addressBean.status != 0
                        ) {
                            return
                        }
                        val locationList: MutableList<MapLocationBean> = java.util.ArrayList()
                        // Page 1 starts with a synthetic row for the queried point itself: its
                        // name is the recommended formatted address and its address is the
                        // district.
                        if (page == 1) {
                            binding.pbProgress.visibility =View.GONE
                            binding.recyclerView.visibility =View.VISIBLE
                            val location = MapLocationBean()
                            location.name = addressBean.result.formatted_addresses.recommend
                            location.address = addressBean.result.address_component.district
                            var distance = 0f
                            // The distance runs from the current pin to the queried point. With
                            // the pin at A and a drag to B 350.5 apart, the label reads "350.5m".
                            if (isDistance && targetLatLng != null) {
                                distance = TencentLocationUtils.distanceBetween(  //两坐标间距离
                                    targetLatLng!!.latitude, targetLatLng!!.longitude,
                                    latLng.latitude, latLng.longitude
                                ).toFloat()
                            }
                            // At 100 or less the row gets fixed text. Above 1000, for example
                            // 2500, the value 2.5 goes to PriceFormatter.format with 1 and false,
                            // and "km" is appended. Otherwise the raw Float string is followed by
                            // "m".
                            if (distance <= 100) {
                                location.distance = "100m以内"
                            } else if (distance > 1000) {
                                location.distance = PriceFormatter.format(
                                    distance.toDouble() / 1000,
                                    1,
                                    false
                                ) + "km"
                            } else {
                                location.distance = distance.toString() + "m"
                            }
                            location.latitude = latLng.latitude
                            location.longitude = latLng.longitude
                            LogUtils.d(location.toString())
                            locationList.add(location)
                        } else {
                            binding.viewProgress.visibility =View.GONE
                        }
                        val pois = addressBean.result.pois
                        if (pois != null) {
                            for (i in pois.indices) {
                                val location = MapLocationBean()
                                location.name = pois[i].title
                                // The province and city from ad_info are stripped from each POI
                                // address: with province "P" and city "C", "PCxyz" becomes "xyz".
                                // A null address, or a missing ad_info, gives "".
                                if (addressBean.result.ad_info != null) {
                                    val city =
                                        addressBean.result.ad_info.province + addressBean.result.ad_info.city
                                    location.address =
                                        if (pois[i].address == null) "" else pois[i].address.replace(
                                            city, ""
                                        )
                                } else {
                                    location.address = ""
                                }
                                // This adds the pin-to-query offset onto the POI's own distance,
                                // changing the result object. A POI 200 from the query point, with
                                // the pin 300 from it, is labelled "500.0m".
                                if (isDistance && targetLatLng != null) {
                                    pois[i]._distance +=
                                        TencentLocationUtils.distanceBetween( //两坐标间距离
                                            targetLatLng!!.latitude,
                                            targetLatLng!!.longitude,
                                            latLng.latitude,
                                            latLng.longitude
                                        ).toFloat()
                                }
                                val distance = pois[i]._distance
                                if (distance <= 100) {
                                    location.distance = "100m以内"
                                } else if (distance > 1000) {
                                    location.distance = PriceFormatter.format(
                                        distance.toDouble() / 1000, 1, false
                                    ) + "km"
                                } else {
                                    location.distance = pois[i]._distance.toString() + "m"
                                }
                                location.latitude = pois[i].latLng.latitude
                                location.longitude = pois[i].latLng.longitude
                                LogUtils.d(location.toString())
                                locationList.add(location)
                            }
                        }
                        // Load-more stays on only while a batch has at least 20 rows. On page 1
                        // the synthetic row counts, so 19 POIs plus that row is enough.
                        adapter?.setLoadMoreEnabled(locationList.size>=20)
                        // On a first page the first row is selected. Because locationList begins
                        // with the queried point, the pin target becomes latLng and the centre
                        // marker is placed without moving the camera.
                        if (page == 1) {
                            adapter?.setData(locationList)
                            val locationBeans = adapter?.getItems()
                            if (locationBeans != null) {
                                if (locationBeans.size > 0) {
                                    locationBeans[0].check = true
                                    selectedLocation = locationBeans[0]
                                    //清除地图上的标记
                                    map.clearAllOverlays()
                                    val mCenterLatLng = LatLng(
                                        selectedLocation!!.latitude,
                                        selectedLocation!!.longitude
                                    )
                                    updateTargetLatLng(mCenterLatLng)
                                    addCenterMarker(targetLatLng!!)

                                }
                                if (locationBeans.size == 0) {
                                    selectedLocation = null
                                }
                            }
                        } else {
                            // Later pages are appended to the existing rows, and the selection is
                            // left unchanged.
                            adapter?.addData(locationList)
                        }
                    }

                }

                // On failure both progress views are hidden, the list is shown, and a toast is
                // raised; the list keeps whatever it held.
                override fun onFailure(
                    statusCode: Int,
                    errorMessage: String?,
                    throwable: Throwable?
                ) {
                    hideSearchProgress()
                    ToastUtils.show("获取地址失败")
                }
            })
    }
    //定位设置
    fun setupLocation() {
        // The coordinate type is GCJ-02, matching the map. The 3000 ms interval hardly matters,
        // because onLocationChanged stops updates after the first good fix.
        locationManager = TencentLocationManager.getInstance(this)
        //获取位置的坐标系 TencentLocation.COORDINATE_TYPE_GCJ02
        locationManager!!.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02)

        //创建定位请求对象
        locationRequest = TencentLocationRequest.create()
        //设置定位周期(位置监听器回调周期)为3s
        locationRequest!!.interval = 3000

        //添加手势监听
        map.addTencentMapGestureListener(tencentMapGestureListener)

        // Once this object is the location source and my-location is enabled, the map drives
        // activate and deactivate, and the my-location callback then starts the first search.
        map.setLocationSource(this)
        map.isMyLocationEnabled = true

        //内置定位标的回调监听
        map.setOnMyLocationChangeListener(onMyLocationChangeListener)

    }
    //LocationSource 激活时开始定位
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        // The listener is stored before updates are requested, because fixes are forwarded only
        // while it is set.
        locationChangedListener = onLocationChangedListener
        //启动定位SDK
        val error = locationManager!!.requestLocationUpdates(
            locationRequest,
            this, Looper.myLooper()
        )
        // Return codes 1, 2 and 3 each show a toast; any other code, 0 included, is ignored.
        when (error) {
            1 -> Toast.makeText(
                this,
                "设备缺少使用腾讯定位服务需要的基本条件",
                Toast.LENGTH_SHORT
            ).show()
            2 -> Toast.makeText(
                this, "manifest 中配置的 key 不正确",
                Toast.LENGTH_SHORT
            ).show()
            3 -> Toast.makeText(
                this, "自动加载libtencentloc.so失败",
                Toast.LENGTH_SHORT
            ).show()
            else -> {
            }
        }
    }

    /**
     * Stops updates and drops the manager, the request and the listener. After this,
     * locationManager is null.
     */
    override fun deactivate() {
        locationManager!!.removeUpdates(this)
        locationManager = null
        //销毁定位参数
        locationRequest = null
        locationChangedListener = null
    }
    //定位回调
    override fun onLocationChanged(
        tencentLocation: TencentLocation?,
        error: Int,
        reason: String
    ) {
        //定位成功后回调
        val mListener = locationChangedListener
        // Only a fix with ERROR_OK, a live listener and a non-null location is used; all others
        // are dropped.
        if (TencentLocation.ERROR_OK == error && mListener != null && tencentLocation != null) {
            // Provider, latitude, longitude and accuracy are copied into an android Location so
            // the map's listener can draw the my-location point.
            val location = Location(tencentLocation.provider)
            location.latitude = tencentLocation.latitude
            location.longitude = tencentLocation.longitude
            location.accuracy = tencentLocation.accuracy
            // 这里的坐标系为 GCJ-02 坐标系
            val currentLatLng = LatLng(
                tencentLocation.latitude, tencentLocation.longitude
            )
            addGpsMarker(currentLatLng)
            mListener.onLocationChanged(location)
            // The first good fix is saved for the locate button, and updates are then removed, so
            // only one fix is ever taken.
            myLatLng = currentLatLng
            //只定位一次
            locationManager!!.removeUpdates(this)
        }
    }

    override fun onStatusUpdate(name: String, status: Int, desc: String) {

    }
    //添加GPS标记
    fun addGpsMarker(gpsLatLng: LatLng) {
        // Adds at most one GPS marker, using an icon anchored at its centre on the fix.
        if (gpsMarker != null) {
            return
        }
        val gpsIcon = BitmapFactory.decodeResource(
            this.resources,
            R.mipmap.navi_map_gps_locked
        )
        val options = MarkerOptions()
        options.icon(BitmapDescriptorFactory.fromBitmap(gpsIcon))
        options.anchor(0.5f, 0.5f)
        options.position(gpsLatLng)
        gpsMarker = map.addMarker(options)
    }

    //记录目标位置
    fun updateTargetLatLng(originLaLng: LatLng) {
        targetLatLng = originLaLng
    }

    //移动到目标位置，结束后添加中心标记
    fun mMoveCamera() {
        // Needs targetLatLng to be non-null. The centre marker is added only when the animation
        // finishes, so a cancelled move adds none.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(targetLatLng, 15f)
        map.animateCamera(cameraUpdate, object : TencentMap.CancelableCallback {
            override fun onFinish() {
                addCenterMarker(targetLatLng!!)
            }

            override fun onCancel() {}
        })
    }

    //在屏幕中心添加固定标记
    private fun addCenterMarker(latLng: LatLng) {
        // The new marker is stored in gpsMarker and held to the pixel of the camera target.
        // Dragging then moves the map under it, and onUp reads that same pixel back.
        gpsMarker = map.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(240f))
                .position(latLng)
        )
        val center = map.cameraPosition.target
        screenCenter = map.projection.toScreenLocation(center)
        gpsMarker!!.setFixingPointEnable(true)
        gpsMarker!!.setFixingPoint(screenCenter!!.x, screenCenter!!.y)
    }

    //移动到指定位置
    fun moveCamera(latLng: LatLng) {
        // Animates to latLng at zoom 15 with a callback that does nothing, so no marker is added
        // here.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15f)
        map.animateCamera(cameraUpdate, EmptyCancelableCallback())
    }

    /**
     * Reacts only to action id 3: it switches paging to keyword mode from page 1 and searches the
     * trimmed text. Returning false leaves the event unconsumed.
     */
    private val onEditorActionListener =
        TextView.OnEditorActionListener { _, actionId, _ -> //设置软键盘的搜索键
            if (actionId == 3) {
                isDay = true
                pageIndex = 1
                isKeyword = true
                searchKeyword(binding.etSearch.text.toString().trim())
            }
            false
        }
    //根据关键字检索
    fun searchKeyword(keyword: String) {
        // An empty keyword does nothing at all: the list, the progress views and the pin stay as
        // they were.
        if (keyword.isNotEmpty()) {
            if (pageIndex == 1) {
                adapter?.clear()
                binding.pbProgress.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.viewProgress.visibility = View.VISIBLE
            }
            // The page number and the current pin are passed along with the keyword; the outcome
            // arrives in the listener below.
            PlaceSearchClient.searchSuggestion(
                this,
                keyword,
                pageIndex,
                targetLatLng,
                object : HttpResponseListener<BaseObject> {
                    override fun onSuccess(code: Int, response: BaseObject?) {
                        if (response != null && response.status == 0) {
                            Logger.log(response.toString())
                            val locationList: MutableList<MapLocationBean> = ArrayList()
                            // A status-0 response is treated as a SuggestionResultObject. Rows
                            // with null data are skipped, although the search bar still collapses.
                            val lists = (response as SuggestionResultObject).data
                            if (lists != null) {
                                for (item in lists) {
                                    val location = MapLocationBean()
                                    location.name = item.title
                                    // As in the address search, each item's own province and city
                                    // are stripped from its address, and a null or empty address
                                    // gives "".
                                    location.address =
                                        if (item.address.isNullOrEmpty()) "" else item.address.replace(
                                            item.province + item.city, ""
                                        )
                                    var distance = 0f
                                    // The distance runs from the pin to the item. With no pin it
                                    // stays 0, so the label reads "100m以内".
                                    if (targetLatLng != null) {
                                        distance = TencentLocationUtils.distanceBetween(
                                            targetLatLng!!.latitude,
                                            targetLatLng!!.longitude,
                                            item.latLng.latitude,
                                            item.latLng.longitude
                                        ).toFloat()
                                    }
                                    if (distance <= 100) {
                                        location.distance = "100m以内"
                                    } else if (distance > 1000) {
                                        location.distance = PriceFormatter.format(
                                            distance.toDouble() / 1000, 1, false
                                        ) + "km"
                                    } else {
                                        location.distance = distance.toString() + "m"
                                    }
                                    location.latitude = item.latLng.latitude
                                    location.longitude = item.latLng.longitude
                                    LogUtils.d(location.toString())
                                    locationList.add(location)
                                }
                                adapter?.setLoadMoreEnabled(locationList.size>=20)
                                // A first page selects its first row and moves the pin there like
                                // the address search does, but it animates the camera first and
                                // adds the centre marker only when the animation ends.
                                if (pageIndex == 1) {
                                    binding.pbProgress.visibility = View.GONE
                                    binding.recyclerView.visibility = View.VISIBLE
                                    adapter?.setData(locationList)
                                    val locationBeans = adapter?.getItems()
                                    if (locationBeans != null) {
                                        if (locationBeans.size > 0) {
                                            locationBeans[0].check = true
                                            selectedLocation = locationBeans[0]
                                            //清除地图上的标记
                                            map.clearAllOverlays()
                                            val mCenterLatLng = LatLng(
                                                selectedLocation!!.latitude,
                                                selectedLocation!!.longitude
                                            )
                                            updateTargetLatLng(mCenterLatLng)
                                            mMoveCamera()
                                        }
                                        if (locationBeans.size == 0) {
                                            selectedLocation = null
                                        }
                                    }
                                } else {
                                    // Later pages are appended, and the small progress view is
                                    // hidden.
                                    adapter?.addData(locationList)
                                    binding.viewProgress.visibility = View.GONE
                                }
                            }
                            // Any successful status-0 response collapses the search bar; a
                            // non-zero status only hides the progress views.
                            collapseSearchBar()
                        } else {
                            hideSearchProgress()
                        }
                    }

                    override fun onFailure(
                        statusCode: Int,
                        errorMessage: String,
                        throwable: Throwable
                    ) {
                        LogUtils.d("搜索地址失败")
                        hideSearchProgress()
                    }

                })
        }

    }

    //初始化地图所需要显示的位置
    fun initShopLocation() { //清除marker等残余
        // Whenever extras exist, both shop strings are set: getDouble gives 0.0 for a missing key,
        // so the string is "0.0", which is not empty.
        pinOverlay?.remove()
        val bundle = intent.extras
        if (bundle != null) {
            val longitudeDouble = bundle.getDouble("shopLnt")
            shopLnt = java.lang.Double.toString(longitudeDouble)
            val latitudeDouble = bundle.getDouble("shopLat")
            shopLat = java.lang.Double.toString(latitudeDouble)
            //type 为 1 时隐藏提交按钮和列表区域
            if (bundle.getInt("type", 0) == 1) {
                binding.submit.visibility = View.GONE
                binding.viewContent.visibility = View.GONE
            }
        }
    }

    //收起搜索栏，输入框不可编辑
    private fun collapseSearchBar() {
        // Collapsing makes the input read-only with centred text and shrinks the list area to
        // weight 0.5, compared with 1.2 when expanded.
        binding.etSearch.gravity = Gravity.CENTER
        binding.etSearch.isFocusable = false
        binding.etSearch.isFocusableInTouchMode = false
        binding.etSearch.isCursorVisible = false
        val layoutParams =
            binding.viewContent.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 0.5F
        binding.viewContent.layoutParams = layoutParams
        binding.down.visibility = View.GONE
        // Focus is requested and then the keyboard is hidden, so the field keeps focus but shows
        // no soft input.
        binding.etSearch.requestFocus()
        com.xuexiang.xui.utils.KeyboardUtils.hideSoftInput(binding.etSearch)
    }

    //展开搜索栏，输入框可编辑
    fun expand() {
        // Expanding clears every overlay before the input is made editable and the keyboard is
        // shown.
        map.clearAllOverlays()
        binding.etSearch.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        binding.etSearch.isFocusable = true
        binding.etSearch.isFocusableInTouchMode = true
        binding.etSearch.isCursorVisible = true
        val layoutParams =
            binding.viewContent.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 1.2f
        binding.viewContent.layoutParams = layoutParams
        binding.down.visibility = View.VISIBLE
        binding.etSearch.requestFocus()
        com.xuexiang.xui.utils.KeyboardUtils.showSoftInput(binding.etSearch)
        // The search IME action and its listener are set on every expand, so the keyboard's search
        // key reaches onEditorActionListener.
        binding.etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        //设置软键盘的搜索键
        binding.etSearch.setOnEditorActionListener(onEditorActionListener)
    }

    //隐藏加载进度并显示列表
    private fun hideSearchProgress() {
        // Shared by the failure paths: both progress views are hidden and the list is shown.
        binding.pbProgress.visibility = View.GONE
        binding.viewProgress.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    //空回调
    private class EmptyCancelableCallback : TencentMap.CancelableCallback {
        /**
         * Used by moveCamera, which needs no work at the end of the animation.
         */
        override fun onCancel() {}
        override fun onFinish() {}
    }

    /**
     * The adapter supplies its own scroll listener and layout manager, so load-more detection
     * depends on the listener being attached to this RecyclerView.
     */
    fun setAdapter() {
        val mLayoutManager = LinearLayoutManager(this)
        adapter = LocationListAdapter(this, mLayoutManager, true)
        val scrollListener: BaseListAdapter<MapLocationBean>.LoadMoreScrollListener2 = adapter!!.getScrollListener()
        binding.recyclerView.addOnScrollListener(scrollListener)
        //设置适配器
        binding.recyclerView.layoutManager = adapter!!.getLayoutManager()
        binding.recyclerView.adapter = adapter
        adapter!!.activity = this

        //设置是否加载更多
        adapter!!.setLoadMoreEnabled(false)

        //设置加载更多监听
        adapter!!.setOnLoadMoreListener(this)

        // The list starts empty with load-more off, until the first result page turns it on.
        adapter!!.setData(null)


        // Row taps go to itemChangedListener, which moves the selection and the pin.
        adapter!!.itemClickListener = itemChangedListener

    }

    /**
     * The page number is incremented first and then the active search runs again. A keyword search
     * re-reads the text field, and an address search needs currentLatLng to have been set already.
     */
    override fun onLoadMore() {
        pageIndex++
        if (isKeyword) {
            searchKeyword(binding.etSearch.text.toString().trim())
        } else {
            searchAddress(currentLatLng!!, pageIndex, isDay)
        }
    }
    /**
     * The map view is destroyed before super.onDestroy, and the gesture listener is removed
     * afterwards.
     */
    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
        map.removeTencentMapGestureListener(tencentMapGestureListener)
    }

    /**
     * Each lifecycle callback passes the matching event to the map view before calling super.
     */
    override fun onPause() {
        //设置地图暂停
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding.mapView.onResume()
        super.onResume()
    }

    override fun onStart() {
        binding.mapView.onStart()
        super.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }
}
