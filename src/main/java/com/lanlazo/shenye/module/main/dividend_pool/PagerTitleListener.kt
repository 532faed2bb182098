/*
 * Implements all four title-change callbacks of CommonPagerTitleView with empty bodies, so a title
 * view given this listener keeps its look while its page is entered, left, selected or deselected.
 */
package com.lanlazo.shenye.module.main.dividend_pool

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class PagerTitleListener : CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onDeselected(index: Int, totalCount: Int) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onSelected(index: Int, totalCount: Int) {
    }
}
