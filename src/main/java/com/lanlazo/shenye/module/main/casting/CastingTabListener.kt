/*
 * Toggles two arrow ImageViews as tab titles change selection, and ignores enter and leave
 * progress entirely. Selecting a title shows the left arrow and hides the right one, and
 * deselecting does the reverse.
 */
package com.lanlazo.shenye.module.main.casting

import android.view.View
import android.widget.ImageView
import indicator.ColorTransitionTitleView

class CastingTabListener(
    private val activity: CastingActivity,
    private val leftArrow: ImageView,
    private val rightArrow: ImageView,
) : ColorTransitionTitleView.ColorTransitionListener {

    override fun onEnter(percent: Int, leavePercent: Int, scrollX: Float, fromUser: Boolean) {}

    override fun onLeave(percent: Int, leavePercent: Int, scrollX: Float, fromUser: Boolean) {}

    override fun onDeselected(percent: Int, leavePercent: Int) {
        // Only values strictly between 0 and tabTitles.size - 1 act here. With 5 titles, values 1
        // to 3 toggle the arrows while 0 and 4 leave them unchanged; with 2 or fewer titles
        // nothing changes.
        if (percent > 0 && percent < activity.tabTitles.size - 1) {
            leftArrow.visibility = View.GONE
            rightArrow.visibility = View.VISIBLE
        }
    }

    override fun onSelected(percent: Int, leavePercent: Int) {
        if (percent > 0 && percent < activity.tabTitles.size - 1) {
            leftArrow.visibility = View.VISIBLE
            rightArrow.visibility = View.GONE
        }
    }
}
