/*
 * Gives the application without a Context being passed in, and moves work onto the main thread.
 * runOnUiThread runs a task at once when the caller is already on the main looper, and otherwise
 * posts it to a Handler on that looper. The runOnUi, runOnMainThread and runOnMain variants
 * forward to it. post differs in that its task waits until the current main-thread work has ended.
 */
package thread

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread: at once when the caller is on it, otherwise posted to it.
 */
object ThreadUtils {

    /**
     * Built once on the main looper, so a post from any thread runs on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Reads the current application through a reflective call into the framework. It throws if the
     * class or method cannot be found.
     */
    @JvmStatic
    @SuppressLint("PrivateApi")
    fun getApplication(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

    @JvmStatic
    fun getContext(): Context = getApplication()

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        // Running inline keeps the task in order with the caller's own code. A task posted from
        // another thread runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
    }

    /**
     * The block's result is dropped; only its side effects count.
     */
    fun <T> runOnUiThread(block: () -> T) = runOnUiThread(Runnable { block() })

    @JvmStatic
    fun runOnUi(runnable: Runnable) = runOnUiThread(runnable)

    fun <T> runOnUi(block: () -> T) = runOnUiThread(block)

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) = runOnUiThread(runnable)

    fun <T> runOnMainThread(block: () -> T) = runOnUiThread(block)

    @JvmStatic
    fun runOnMain(runnable: Runnable) = runOnUiThread(runnable)

    fun <T> runOnMain(block: () -> T) = runOnUiThread(block)

    /** Always queues, even on the main thread. */
    @JvmStatic
    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    fun <T> post(block: () -> T) = post(Runnable { block() })
}
