/*
 * On grant, tells the activity's share popup, if one exists, to save its bitmap; on any denial,
 * opens the app's settings page instead.
 */
package com.lanlazo.shenye.module.main.rank

import com.xuexiang.xutil.system.PermissionUtils

class PermissionResultCallback(
    private val activity: RankActivity
) : PermissionUtils.FullCallback {
    override fun onGranted(permissionsGranted: MutableList<String>) {
        activity.qrSharePopup?.saveBitmap()
    }

    override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
        PermissionUtils.launchAppDetailsSettings()
    }
}
