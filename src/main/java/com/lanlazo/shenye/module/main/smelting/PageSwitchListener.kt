package com.lanlazo.shenye.module.main.smelting

import android.view.View
import android.widget.ImageView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class PageSwitchListener(
    private val activity: SmeltingActivity,
    private val startShadow: ImageView,
    private val endShadow: ImageView,
) : CommonPagerTitleView.OnPagerTitleChangeListener {

    // Only tabs between the first and the last one switch the shadows
    override fun onDeselected(index: Int, totalCount: Int) {
        // Tabs at index 0 and the last index are excluded, so neither callback changes the shadows
        // there; with fewer than three pagers nothing ever changes.
        if ((index > 0) and (index < activity.defaultTabPagers.size - 1)) {
            startShadow.visibility = View.GONE
            endShadow.visibility = View.VISIBLE
        }
    }

    override fun onLeave(pos: Int, posOffset: Int, offset: Float, leftToRight: Boolean) {}

    /**
     * Shows the start shadow and hides the end one, the reverse of onDeselected.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        if ((index > 0) and (index < activity.defaultTabPagers.size - 1)) {
            startShadow.visibility = View.VISIBLE
            endShadow.visibility = View.GONE
        }
    }

    override fun onEnter(pos: Int, posOffset: Int, offset: Float, leftToRight: Boolean) {}
}
