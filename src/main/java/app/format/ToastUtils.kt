/*
 * Shows short toasts. Each show skips empty or null text, then posts to the UI thread, where any
 * toast it still holds can be cancelled before the new one is made and kept.
 */
package app.format

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.StringRes
import thread.ThreadUtils

/**
 * Short toasts from any thread; an empty message shows nothing.
 */
object ToastUtils {

    /**
     * The last toast made; it is read and written only inside the posted runnable.
     */
    private var toast: Toast? = null

    @JvmStatic
    fun show(message: CharSequence?) = show(ThreadUtils.getContext(), message, Toast.LENGTH_SHORT, true)

    @JvmStatic
    fun show(@StringRes resId: Int) = show(ThreadUtils.getContext().getString(resId))

    /**
     * cancelPrevious: the toast still on screen is dismissed first.
     */
    @JvmStatic
    fun show(context: Context, message: CharSequence?, duration: Int, cancelPrevious: Boolean) {
        // Checked before posting, so empty text never reaches the UI thread.
        if (TextUtils.isEmpty(message)) return
        ThreadUtils.runOnUiThread(Runnable {
            if (cancelPrevious) toast?.cancel()
            // The application context is used, so the toast does not keep the caller's activity
            // alive.
            toast = Toast.makeText(context.applicationContext, message, duration).also { it.show() }
        })
    }

    @JvmStatic
    fun showToast(message: CharSequence?) = show(message)

    @JvmStatic
    fun showShort(message: CharSequence?) = show(message)

    @JvmStatic
    fun showError(message: CharSequence?) = show(message)
}
