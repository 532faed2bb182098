/*
 * Reacts to the result of a permission request on the game details screen.
 */
package com.lanlazo.shenye.module.main.card

import log.Logger
import app.prefs.LocationPrefs
import com.xuexiang.xutil.system.PermissionUtils

/**
 * 一个游戏详情页面内部权限申请回调实现
 */
class PermissionCallback(
    private val activity: OneGameDetailsActivity
) : PermissionUtils.FullCallback {

    override fun onGranted(permissionsGranted: List<String>) {
        Logger.log("PermissionUtils:onGranted")
        // When permission is granted, enabling the activity's location listener lets location
        // handling go ahead.
        activity.locationListener.isEnabled = true
    }

    override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
        Logger.log("PermissionUtils:onDenied")
        // When permission is denied, stores true under "one_game_permission", sets the activity's
        // locationStep to 2 and still fetches shops. The !! throws if LocationPrefs.instance is
        // null.
        LocationPrefs.instance!!.put("one_game_permission", true)
        activity.locationStep = 2
        activity.fetchShops()
    }
}
