/*
 * Shows and hides the soft keyboard through InputMethodManager. Every call with a null context or
 * view returns at once.
 */
package app.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard. hideKeyboard and hide are the same as hideSoftInput.
 */
object KeyboardUtils {

    @JvmStatic
    fun hideSoftInput(context: Context?, view: View?) {
        if (context == null || view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any view in the window works here, because only its window token is used.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        // With nothing focused, the decor view stands in, since it carries the same window token.
        hideSoftInput(activity, activity.currentFocus ?: activity.window.decorView)
    }

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) = hideSoftInput(context, view)

    @JvmStatic
    fun hideKeyboard(activity: Activity) = hideSoftInput(activity)

    @JvmStatic
    fun hide(context: Context?, view: View?) = hideSoftInput(context, view)

    @JvmStatic
    fun showSoftInput(context: Context?, view: View?) {
        if (context == null || view == null) return
        // The view is made focusable and given focus first, because the input method opens for the
        // focused view.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT only asks for the keyboard, so the system may decline to show it.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun showSoftInput(activity: Activity) {
        showSoftInput(activity, activity.currentFocus ?: activity.window.decorView)
    }
}
