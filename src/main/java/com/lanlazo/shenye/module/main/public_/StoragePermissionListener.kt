/*
 * Receives the runtime storage permission result for PublicActivity. A grant saves the bitmap, and
 * any denial opens the app's settings page so the user can enable access there.
 */
package com.lanlazo.shenye.module.main.public_

import com.xuexiang.xutil.system.PermissionUtils

class StoragePermissionListener(private val activity: PublicActivity) :
    PermissionUtils.FullCallback {
    override fun onGranted(permissionsGranted: List<String>) {
        activity.saveBitmap()
    }
    override fun onDenied(
        permissionsDeniedForever: List<String>,
        permissionsDenied: List<String>
    ) {
        PermissionUtils.launchAppDetailsSettings()
    }
}
