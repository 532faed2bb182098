package ui

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object ActivityHelper {

    /**
     * Opens the soft keyboard for the view that has focus in the activity.
     */
    @JvmStatic
    fun showSoftInput(activity: Activity) {
        // With no focused view there is nothing to type into, so nothing happens.
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is a request that the system may decline.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
