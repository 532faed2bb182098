package appinfo

import thread.ThreadUtils

/**
 * Version of the installed app, read from the package manager.
 */
object AppUtils {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getVersionCode(): Int {
        val context = ThreadUtils.getContext()
        // versionCode is deprecated from API 28 in favour of longVersionCode, hence the
        // suppression.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }

    @JvmStatic
    fun versionName(): String {
        val context = ThreadUtils.getContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
