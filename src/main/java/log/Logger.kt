/*
 * Writes to logcat only while AppConfig.debug is true. The flag is read on every call, so a change
 * takes effect at once, and the short names forward to the long ones.
 */
package log

import android.util.Log
import app.config.AppConfig

/**
 * Debug log under one tag; prints only in a debug build.
 */
object Logger {

    private const val TAG = "[Logger]"

    @JvmStatic
    val isDebug get() = AppConfig.debug

    @JvmStatic
    fun log(message: String?) {
        // A null message is printed as the text null.
        if (isDebug) Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun logWithTag(tag: String, message: String?) {
        if (isDebug) Log.d(tag, message.toString())
    }

    @JvmStatic
    fun debug(message: String?) = log(message)

    @JvmStatic
    fun d(message: String?) = log(message)

    @JvmStatic
    fun info(message: String?) {
        if (isDebug) Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun i(message: String?) = info(message)

    @JvmStatic
    fun error(message: String?) {
        if (isDebug) Log.e(TAG, message.toString())
    }
}
