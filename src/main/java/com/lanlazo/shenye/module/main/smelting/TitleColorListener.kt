/*
 * Styles one tab title by selection state: the text stays white either way, and only fake bold
 * marks the selected tab.
 */
package com.lanlazo.shenye.module.main.smelting

import android.widget.TextView
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import indicator.ColorTransitionTitleView

class TitleColorListener(private val textView: TextView) : ColorTransitionTitleView.ColorTransitionListener {
    /**
     * Left empty, so the title does not change gradually during a drag and changes only when
     * selection settles.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        textView.setTextColor(ResUtils.getColor(R.color.white))
        textView.paint.isFakeBoldText = false
    }

    override fun onSelected(index: Int, totalCount: Int) {
        textView.setTextColor(ResUtils.getColor(R.color.white))
        textView.paint.isFakeBoldText = true
    }
}
