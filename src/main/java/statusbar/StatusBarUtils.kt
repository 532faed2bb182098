/*
 * Makes an activity's status bar transparent, draws the content underneath it and sets whether the
 * bar's icons and text are dark. Every set method passes its two arguments straight to
 * setStatusBarMode, so they differ only in name. getStatusBarHeight gives the system status bar
 * height in pixels.
 */
package statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 沉浸式状态栏：透明状态栏、内容延伸到状态栏下；dark 为 true 时状态栏图标和文字为深色（用于浅色背景）
 */
object StatusBarUtils {

    @JvmStatic
    fun setStatusBarMode(activity: Activity, dark: Boolean) {
        val window = activity.window
        // With false, the layout extends under the system bars, and the screen must keep its own
        // content clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        // true selects dark icons for a light background; false selects light icons for a dark
        // one.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = dark
    }

    @JvmStatic
    fun setLightMode(activity: Activity, dark: Boolean) = setStatusBarMode(activity, dark)

    @JvmStatic
    fun setLightStatusBar(activity: Activity, dark: Boolean) = setStatusBarMode(activity, dark)

    @JvmStatic
    fun setDarkFont(activity: Activity, dark: Boolean) = setStatusBarMode(activity, dark)

    @JvmStatic
    fun setDarkMode(activity: Activity, dark: Boolean) = setStatusBarMode(activity, dark)

    @JvmStatic
    fun setImmersive(activity: Activity, dark: Boolean) = setStatusBarMode(activity, dark)

    @JvmStatic
    fun setStatusBarDarkFont(activity: Activity, dark: Boolean) = setStatusBarMode(activity, dark)

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, dark: Boolean) = setStatusBarMode(activity, dark)

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Looks up the framework's own dimension by name. If the lookup finds nothing it returns
        // 0, and the height is then 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
