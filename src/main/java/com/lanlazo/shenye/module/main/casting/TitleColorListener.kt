/*
 * Styles one tab title by selection state: the selected title gets textDefault222 with fake bold,
 * and a deselected title gets textDefault555 without bold.
 */
package com.lanlazo.shenye.module.main.casting

import android.widget.TextView
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import indicator.ColorTransitionTitleView

class TitleColorListener(private val titleView: TextView) : ColorTransitionTitleView.ColorTransitionListener {
    override fun onSelected(index: Int, totalCount: Int) {
        titleView.setTextColor(ResUtils.getColor(R.color.textDefault222))
        titleView.paint.isFakeBoldText = true
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        titleView.setTextColor(ResUtils.getColor(R.color.textDefault555))
        titleView.paint.isFakeBoldText = false
    }

    /**
     * onEnter and onLeave do nothing, so the color switches at once on selection instead of
     * blending during a swipe.
     */
    override fun onEnter(
        index: Int,
        totalCount: Int,
        leavePercent: Float,
        leftToRight: Boolean
    ) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
}
