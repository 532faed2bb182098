/*
 * Colours one tab title: black when selected and color_A9B0B9 when deselected, with empty onLeave
 * and onEnter, so the colour switches at once instead of blending during a swipe.
 */
package com.lanlazo.shenye.module.main.give

import android.widget.TextView
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

internal class TitleColorListener(
    private val textView: TextView,
) : CommonPagerTitleView.OnPagerTitleChangeListener {

    override fun onDeselected(
        index: Int, totalCount: Int,
    ) {
        textView.setTextColor(ResUtils.getColor(R.color.color_A9B0B9))
    }

    override fun onLeave(
        index: Int, totalCount: Int,
        leavePercent: Float, leftToRight: Boolean,
    ) {
    }

    override fun onSelected(
        index: Int, totalCount: Int,
    ) {
        textView.setTextColor(ResUtils.getColor(R.color.black))
    }

    override fun onEnter(
        index: Int, totalCount: Int,
        enterPercent: Float, leftToRight: Boolean,
    ) {
    }
}
