/*
 * Styles one pager title: the selected title is drawn in fake bold and the others are not. The
 * color is white in both states, so only the weight marks the selection. onEnter and onLeave do
 * nothing, so the change happens at selection rather than gradually during a swipe.
 */
package com.lanlazo.shenye.module.main.casting

import android.widget.TextView
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TitleStyleListener(private val textView: TextView) : CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onSelected(index: Int, totalCount: Int) {
        textView.setTextColor(ResUtils.getColor(R.color.white))
        textView.paint.isFakeBoldText = true
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        textView.setTextColor(ResUtils.getColor(R.color.white))
        textView.paint.isFakeBoldText = false
    }
}
