/*
 * Converts dp and sp to pixels. The Int versions use the system display metrics and round half up:
 * 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28. The context versions use that context's
 * density and return an unrounded Float. sp2px also uses scaledDensity, so it follows the user's
 * font size.
 */
package app.format

import android.content.Context
import android.content.res.Resources

/**
 * dp and sp to pixels at the screen's density.
 */
object DensityUtils {

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun dp(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun dp(context: Context, dp: Double): Float = (dp * context.resources.displayMetrics.density).toFloat()

    @JvmStatic
    fun dip2px(context: Context, dp: Double): Float = dp(context, dp)

    @JvmStatic
    fun sp2px(sp: Float): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
}
