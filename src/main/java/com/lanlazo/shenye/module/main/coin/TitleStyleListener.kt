/*
 * Styles a pager tab title: the selected tab gets dark, fake-bold text and a deselected tab
 * lighter, normal text, while the swipe progress callbacks do nothing, so the style changes only
 * on selection.
 */
package com.lanlazo.shenye.module.main.coin

import android.widget.TextView
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TitleStyleListener(private val view: TextView) : CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onSelected(index: Int, totalCount: Int) {
        view.setTextColor(ResUtils.getColor(R.color.textDefault222))
        // Fake bold thickens the drawn glyphs through the paint, without needing a bold typeface.
        view.paint.isFakeBoldText = true
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        view.setTextColor(ResUtils.getColor(R.color.textDefault555))
        view.paint.isFakeBoldText = false
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }
}
