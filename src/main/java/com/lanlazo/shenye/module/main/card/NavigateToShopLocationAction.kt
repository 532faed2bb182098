/*
 * Opens the map marker screen for a shop, passing its latitude, longitude and address in a Bundle
 * through the activity's navigateTo. Shops without a usable latitude get a toast instead.
 */
package com.lanlazo.shenye.module.main.card

import android.os.Bundle
import com.lanlazo.shenye.third.tencent.map.LocationMarkerMoveActivity
import com.lanlazo.shenye.utils.http.bean.ShopVOBean
import app.format.ToastUtils

internal class NavigateToShopLocationAction(
    private val item: ShopVOBean,
    private val activity: OneGameDetailsActivity
) : () -> Unit {
    override fun invoke() {
        // A latitude of zero or below counts as no location. For example, 0.0 shows the toast and
        // returns before any navigation, and so does any negative latitude.
        if (item.shopLat <= 0.0) {
            ToastUtils.show("该店铺没有添加定位地址")
            return
        }

        val bundle = Bundle()
        bundle.putDouble("shopLat", item.shopLat)
        bundle.putDouble("shopLnt", item.shopLnt)
        bundle.putString("address", item.address)
        activity.navigateTo(LocationMarkerMoveActivity::class.java, bundle)
    }
}
