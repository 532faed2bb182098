/*
 * Shows a shop on the map and offers navigation to it. initView reads the shop coordinates and
 * address from the intent extras, centres the map on them at zoom 15 with a default marker, and
 * wires the submit button to a NavigationDialog. Each lifecycle override forwards to the map view
 * before calling super, so the map is started, paused, stopped and destroyed along with the
 * activity.
 */
package com.lanlazo.shenye.third.tencent.map

import android.os.Bundle
import android.view.ViewGroup
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityMapCenterBinding
import app.prefs.LocationPrefs
import map.NavigationDialog

/**
 * 门店位置：地图中心标出门店（extras shopLat、shopLnt、address），"导航"打开地图应用选择框
 */
class LocationMarkerMoveActivity : BaseActivity<ActivityMapCenterBinding>() {

    private var navigationDialog: NavigationDialog? = null

    override fun initView() {
        binding.actionBar.setTitleText("门店位置", true)
        // Without extras an empty Bundle is used, so both coordinates read as 0.0 and the address
        // as an empty string.
        val bundle = intent.extras ?: Bundle()
        val shopLatLng = LatLng(bundle.getDouble("shopLat"), bundle.getDouble("shopLnt"))
        val address = bundle.getString("address").orEmpty()
        binding.address.text = address

        // If the map view has no map, the camera and marker steps are skipped and only the address
        // text shows.
        binding.mapView.map?.let { map ->
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(shopLatLng, 15f))
            map.addMarker(MarkerOptions().position(shopLatLng).icon(BitmapDescriptorFactory.defaultMarker()))
        }

        binding.submit.setOnClickListener {
            // The dialog is built on the first tap only. Later taps reuse it, refresh its origin
            // and destination, and show it again.
            if (navigationDialog == null) {
                navigationDialog = object : NavigationDialog(this) {
                    override fun getBottomMargin(): Int = 0
                }
            }
            // 出发地为最后一次定位，没有定位时只标出门店
            val myLatLng = LocationPrefs.latLng
            navigationDialog!!.setDestination(shopLatLng)
            navigationDialog!!.setDestinationName(address)
            navigationDialog!!.setOrigin(myLatLng)
            navigationDialog!!.setOriginName(if (myLatLng == null) "" else "我的位置")
            // The dialog is attached to the window's decor view, so it is placed over the whole
            // screen.
            navigationDialog!!.show(window.decorView as ViewGroup)
        }
    }

    override fun onStart() {
        binding.mapView.onStart()
        super.onStart()
    }

    override fun onResume() {
        binding.mapView.onResume()
        super.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }
}
