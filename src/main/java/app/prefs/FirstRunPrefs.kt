/*
 * Keeps one lazily created instance over the user_info file, the same file UserPrefs uses, and
 * exposes a single first-run flag under key YXFirst02 that reads true until setFirstRun stores a
 * value.
 */
package app.prefs

import android.content.Context
import com.lanlazo.shenye.base.MyApp

/**
 * 用户信息
 */
class FirstRunPrefs private constructor(context: Context) : BasePrefs() {

    //第一次运行app
    val isFirstRun: Boolean
        get() = getOrCreate()!!.get("YXFirst02", true) as Boolean

    fun setFirstRun(firstRun: Boolean) {
        getOrCreate()!!.put("YXFirst02", firstRun)
    }

    companion object {

        private var prefs: FirstRunPrefs? = null

        @JvmStatic
        fun getOrCreate(): FirstRunPrefs? {
            // Double-checked creation under the class lock; it needs MyApp's context, so MyApp
            // must be ready before the first call.
            if (prefs == null) {
                synchronized(FirstRunPrefs::class.java) {
                    if (prefs == null) {
                        prefs = FirstRunPrefs(MyApp.getContext())
                    }
                }
            }
            return prefs
        }
    }

    init {
        preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE)
    }
}
